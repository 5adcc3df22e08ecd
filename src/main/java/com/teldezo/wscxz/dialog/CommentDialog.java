/*
 * Shows a bottom-anchored dialog that lists the stored comments for one note id from the default
 * Realm and lets the user add a new one. The Builder opens its own Realm instance when it is
 * constructed and loads the matching CommentVo rows into a CommentAdapter. It closes that instance
 * when the shown dialog is dismissed. Sending a comment writes a new CommentVo and raises the
 * note's comment count in one transaction, then reloads the list and calls the caller's refresh
 * listener.
 */
package com.teldezo.wscxz.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.adapter.CommentAdapter;
import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.model.CommentVo;
import com.teldezo.wscxz.model.NotesMo;
import com.teldezo.wscxz.other.AppUtil;
import com.teldezo.wscxz.other.StringUtil;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public final class CommentDialog {
    /**
     * Supplied by the caller and called only after a comment has been committed, so the caller can
     * redraw whatever shows the note's count.
     */
    public interface OnRefreshListener {
        void refresh();
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private TextView dismissTv;
        private RecyclerView cRlv;
        private EditText commentEt;
        private TextView sendTv;

        /**
         * The note id used by every query here: comments are matched on their own "id" field, and
         * the NotesMo row on its "id".
         */
        private long id;
        private CommentAdapter adapter;
        private Context context;
        private OnRefreshListener onRefreshListener;

        /**
         * Every query and write in this builder goes through this instance, so it has to stay open
         * until the dialog is dismissed.
         */
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();

        public Builder(Context context, long id, OnRefreshListener onRefreshListener) {
            super(context);
            this.context = context;
            this.id = id;
            this.onRefreshListener = onRefreshListener;

            setContentView(R.layout.dialog_comment);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.BOTTOM);

            dismissTv = findViewById(R.id.dismissTv);
            cRlv = findViewById(R.id.cRlv);
            commentEt = findViewById(R.id.commentEt);
            sendTv = findViewById(R.id.sendTv);

            // Routes taps on both views to onClick below.
            setOnClickListener(R.id.dismissTv, R.id.sendTv);

            cRlv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new CommentAdapter(context);
            cRlv.setAdapter(adapter);

            // The live results are copied into an ArrayList, so the adapter holds a snapshot that
            // changes only when the list is set again after a send.
            RealmResults<CommentVo> result = realm.where(CommentVo.class).equalTo("id", id).findAll();
            adapter.setData(new ArrayList<>(result));
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            // However the dialog is dismissed, its Realm instance is closed then.
            dialog.setOnDismissListener(d -> realm.close());
            return dialog;
        }


        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dismissTv: {
                    this.dismiss();
                    break;
                }

                case R.id.sendTv: {
                    // Text made only of whitespace trims to empty, so it is treated like an empty
                    // field: a toast is shown and nothing is written.
                    if (StringUtil.isBlank(commentEt.getText().toString().trim())) {
                        Toast.makeText(context, "说点什么吧", Toast.LENGTH_SHORT).show();
                    } else {
                        // The new comment and the count increment share one transaction, so both
                        // are committed together.
                        realm.beginTransaction();

                        CommentVo commentVo = realm.createObject(CommentVo.class);
                        commentVo.setId(id);
                        commentVo.setFace(AppUtil.getAppUser().getFace());
                        commentVo.setNick(AppUtil.getAppUser().getNick());
                        commentVo.setContent(commentEt.getText().toString().trim());

                        NotesMo notesMo = realm.where(NotesMo.class).equalTo("id", id).findFirst();
                        // For example, a count of 3 becomes 4.
                        notesMo.setComment(notesMo.getComment() + 1);

                        realm.commitTransaction();

                        // Querying again after the commit picks up the new row, and the adapter
                        // gets a fresh snapshot.
                        RealmResults<CommentVo> result = realm.where(CommentVo.class).equalTo("id", id).findAll();
                        List<CommentVo> data = new ArrayList<>(result);
                        adapter.setData(data);
                        // Clearing the field keeps a second tap from sending the same text again.
                        commentEt.setText("");
                        onRefreshListener.refresh();
                    }
                    break;
                }
            }
        }
    }
}
