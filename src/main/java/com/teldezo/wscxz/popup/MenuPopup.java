/*
 * Builds and shows a PopupWindow whose content is the popup_menu layout, filled with one TextView
 * per string in the list. Builder collects the entries and the listener. showAsDropDown then
 * inflates the layout, adds the rows, shows the window below the anchor and returns it, so callers
 * can also dismiss it themselves. A row click passes the window, the index and the text to the
 * listener, then dismisses.
 */
package com.teldezo.wscxz.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldezo.wscxz.R;

/** A drop-down list of entries; choosing one calls the listener and closes the popup. */
public final class MenuPopup {

    public interface OnListener<T> {
        void onSelected(PopupWindow popupWindow, int position, T item);
    }

    public static final class Builder {

        private final Context context;
        /**
         * Defaults to empty, so showing without setList gives a popup with no rows instead of
         * failing on null.
         */
        private String[] list = new String[0];
        private OnListener<String> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setList(String[] list) {
            this.list = list;
            return this;
        }

        public Builder setListener(OnListener<String> listener) {
            this.listener = listener;
            return this;
        }

        public PopupWindow showAsDropDown(View anchor) {
            LinearLayout menuLl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
            final PopupWindow popup = new PopupWindow(menuLl,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 12 dp in pixels, truncated. At density 3.0 it is 36, so each row gets 72 px of side
            // padding and 36 px top and bottom.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < list.length; i++) {
                // A final copy per iteration, so each click listener keeps its own index.
                final int position = i;
                TextView itemTv = new TextView(context);
                itemTv.setText(list[i]);
                itemTv.setPadding(padding * 2, padding, padding * 2, padding);
                itemTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is used without a null check, so it must be set before any row
                        // is clicked.
                        listener.onSelected(popup, position, list[position]);
                        popup.dismiss();
                    }
                });
                menuLl.addView(itemTv);
            }
            popup.showAsDropDown(anchor);
            return popup;
        }
    }
}
