/*
 * Puts one EditText under the shared title and buttons. setContent and setHint prepare the field
 * before show(). On confirm, the field's current text goes to the listener, and cancel reports
 * without it. CommonDialog closes the dialog after either.
 */
package com.teldezo.wscxz.dialog;

import android.content.Context;
import android.widget.EditText;

import com.hjq.base.BaseDialog;
import com.teldezo.wscxz.R;

/** A title and one text field; confirm hands back the field's text. */
public final class InputDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final EditText inputEt;
        private OnListener listener;

        public Builder(Context context) {
            super(context, R.layout.dialog_input);
            inputEt = findViewById(R.id.inputEt);
        }

        /** Prefills the field. */
        public Builder setContent(CharSequence content) {
            inputEt.setText(content);
            return this;
        }

        /**
         * The hint shows only while the field is empty.
         */
        public Builder setHint(CharSequence hint) {
            inputEt.setHint(hint);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            // An EditText never returns null text, so an empty field reaches the listener as "".
            listener.onConfirm(dialog, inputEt.getText().toString());
        }

        @Override
        protected void onCancel() {
            // Whatever was typed is dropped when cancel is tapped.
            listener.onCancel(dialog);
        }
    }
}
