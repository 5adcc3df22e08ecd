/*
 * Shows a message under the shared title and buttons. Confirm and cancel are forwarded to the
 * listener with the dialog that show() stored, and CommonDialog dismisses it afterwards.
 */
package com.teldezo.wscxz.dialog;

import android.content.Context;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.teldezo.wscxz.R;

/** A title, a message and confirm/cancel buttons. */
public final class MessageDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        /**
         * Does nothing by default, so a caller that only handles confirm still gets a cancel
         * button that simply closes the dialog.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView messageTv;
        private OnListener listener;

        public Builder(Context context) {
            super(context, R.layout.dialog_message);
            messageTv = findViewById(R.id.messageTv);
        }

        public Builder setMessage(CharSequence message) {
            messageTv.setText(message);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            // setListener must have been called before a button is tapped.
            listener.onConfirm(dialog);
        }

        @Override
        protected void onCancel() {
            listener.onCancel(dialog);
        }
    }
}
