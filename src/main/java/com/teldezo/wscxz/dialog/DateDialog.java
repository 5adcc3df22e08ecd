/*
 * Wraps a DatePicker in the shared confirm/cancel dialog. The picker is read only when confirm is
 * tapped, and its values go to the listener together with the dialog that show() stored. Cancel
 * just reports to the listener before CommonDialog closes the dialog.
 */
package com.teldezo.wscxz.dialog;

import android.content.Context;
import android.widget.DatePicker;

import com.hjq.base.BaseDialog;
import com.teldezo.wscxz.R;

/** A date picker (today at first); confirm hands back year, month counted from 1, and day. */
public final class DateDialog {

    public interface OnListener {
        void onSelected(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final DatePicker datePicker;
        private OnListener listener;

        public Builder(Context context) {
            super(context, R.layout.dialog_date);
            datePicker = findViewById(R.id.datePicker);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * For example, a picker on the third month reports 2, and the listener receives 3.
         * setListener must have been called first.
         */
        @Override
        protected void onConfirm() {
            // DatePicker counts months from 0.
            listener.onSelected(dialog, datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        }

        @Override
        protected void onCancel() {
            listener.onCancel(dialog);
        }
    }
}
