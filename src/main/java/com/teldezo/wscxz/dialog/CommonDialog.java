/*
 * Holds the part shared by the app's confirm/cancel dialogs. The builder inflates the subclass's
 * layout, finds the title and button views in it, and sends both button clicks to its own onClick.
 * onClick runs the subclass hook, onConfirm or onCancel, and then dismisses the dialog. show()
 * keeps the built dialog in a field so that those hooks can hand it to their listeners.
 */
package com.teldezo.wscxz.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.teldezo.wscxz.R;

/**
 * Shared builder of the dialogs with a title and confirm/cancel buttons (dialog_buttons.xml).
 * Either button calls the subclass's hook, then closes the dialog.
 */
public final class CommonDialog {

    /**
     * B is the concrete builder type, so the setters below return it and chained calls keep the
     * subclass's own methods.
     */
    public abstract static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private final TextView titleTv;
        private final TextView confirmTv;
        private final TextView cancelTv;
        /** The dialog that show() made; handed to the listeners. */
        protected BaseDialog dialog;

        /**
         * The layout given here must contain the title, confirm and cancel views with these ids.
         */
        public Builder(Context context, int layoutId) {
            super(context);
            setContentView(layoutId);
            titleTv = findViewById(R.id.dialogTitleTv);
            confirmTv = findViewById(R.id.dialogConfirmTv);
            cancelTv = findViewById(R.id.dialogCancelTv);
            setOnClickListener(R.id.dialogConfirmTv, R.id.dialogCancelTv);
        }

        @SuppressWarnings("unchecked")
        public B setTitle(CharSequence title) {
            titleTv.setText(title);
            // The cast holds as long as each subclass passes itself as B, as the dialogs here do.
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setConfirm(CharSequence text) {
            confirmTv.setText(text);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setCancel(CharSequence text) {
            cancelTv.setText(text);
            return (B) this;
        }

        @Override
        public BaseDialog show() {
            // The hooks pass this field on. Before show() has run it is still null.
            dialog = super.show();
            return dialog;
        }

        @Override
        public void onClick(View v) {
            // Any id other than the confirm view counts as cancel.
            if (v.getId() == R.id.dialogConfirmTv) {
                onConfirm();
            } else {
                onCancel();
            }
            // Runs after the hook, so the listener gets the dialog while it is still open.
            dismiss();
        }

        protected abstract void onConfirm();

        protected abstract void onCancel();
    }
}
