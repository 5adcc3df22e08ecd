/*
 * Has the system pick one image and reports the result to a listener stored in a static field by
 * start(). The screen has no layout of its own: it opens the system picker once and, when the
 * result arrives, hands on either a one-element list with the content URI or a cancel, then
 * finishes.
 */
package com.teldezo.wscxz.activity.photoUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/** Asks the system for one image and hands its address to the listener given to start(). */
public class PhotoActivity extends Activity {

    public interface OnPhotoSelectListener {
        void onSelected(List<String> data);

        void onCancel();
    }

    private static final int REQUEST_PICK = 1;
    /**
     * Kept static because the caller and this activity share no instance; it holds one pending
     * request at a time.
     */
    private static OnPhotoSelectListener sListener;

    public static void start(Activity activity, OnPhotoSelectListener listener) {
        // Set before the start, so the result can always find it; a second start before the result
        // replaces the first listener.
        sListener = listener;
        activity.startActivity(new Intent(activity, PhotoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation opens the picker; after recreation the earlier request's result
        // still arrives.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read and cleared together, so the listener is called at most once and not kept
        // afterwards.
        OnPhotoSelectListener listener = sListener;
        sListener = null;
        if (listener != null) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                listener.onSelected(Collections.singletonList(data.getData().toString()));
            } else {
                listener.onCancel();
            }
        }
        finish();
    }
}
