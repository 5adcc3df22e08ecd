/*
 * Wraps a MessageDialog with fixed Chinese title, message and button texts. Only the confirm
 * button has an action set here.
 */
package com.teldezo.wscxz.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.base.BaseDialog;
import com.teldezo.wscxz.dialog.MessageDialog;

/** Tells that a new version is out; confirm opens this app's page in the app store. */
public final class UpdateDialog {

    private final Context context;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        new MessageDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("有新版本可以更新，是否前往应用市场更新？")
                .setConfirm("立即更新")
                .setCancel("以后再说")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName()));
                        // Starting an activity from a non-activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, or Android throws. An Activity context starts it
                        // in its own task.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // If no app handles market: URIs, startActivity throws
                        // ActivityNotFoundException into this click handler.
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
