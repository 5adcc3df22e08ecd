package com.teldezo.wscxz.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hjq.base.BaseDialog;
import com.teldezo.wscxz.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * A list to choose from: radio buttons when single select (the RadioGroup keeps one checked),
 * check boxes otherwise. Confirm hands back position → item of the checked entries.
 */
public final class SelectDialog {

    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final RadioGroup selectRg;
        /**
         * With no setList call, show() makes no entries and confirm hands back an empty map.
         */
        private String[] list = new String[0];
        private boolean single;
        /**
         * A Set, so the same position given twice counts once; positions outside the list are
         * never checked.
         */
        private final Set<Integer> selected = new HashSet<>();
        private OnListener<String> listener;

        public Builder(Context context) {
            super(context, R.layout.dialog_select);
            selectRg = findViewById(R.id.selectRg);
        }

        /**
         * Keeps the passed array; entry i shows list[i].
         */
        public Builder setList(String... list) {
            this.list = list;
            return this;
        }

        public Builder setSingleSelect() {
            single = true;
            return this;
        }

        /** Preselects the entry at this position. */
        public Builder setSelect(int position) {
            // In single select with several positions, the RadioGroup leaves only the last one
            // checked.
            selected.add(position);
            return this;
        }

        public Builder setListener(OnListener<String> listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public BaseDialog show() {
            // The entries are made here, once list and mode are known.
            selectRg.removeAllViews();
            // The group is emptied first, so a second show() rebuilds the entries instead of
            // adding more.
            for (int i = 0; i < list.length; i++) {
                // The RadioGroup ties only radio buttons together, so any number of check boxes
                // can be checked.
                CompoundButton button = single ? new RadioButton(getContext()) : new CheckBox(getContext());
                button.setText(list[i]);
                selectRg.addView(button);
                // Checked after adding, so the RadioGroup knows which one is checked.
                button.setChecked(selected.contains(i));
            }
            return super.show();
        }

        @Override
        protected void onConfirm() {
            // Nothing checked gives an empty map, not null.
            HashMap<Integer, String> data = new HashMap<>();
            // Child index equals list position, since entries were added in order: checking 0 and
            // 2 of {"a","b","c"} gives {0:"a", 2:"c"}.
            for (int i = 0; i < selectRg.getChildCount(); i++) {
                if (((CompoundButton) selectRg.getChildAt(i)).isChecked()) {
                    data.put(i, list[i]);
                }
            }
            listener.onSelected(dialog, data);
        }

        @Override
        protected void onCancel() {
            listener.onCancel(dialog);
        }
    }
}
