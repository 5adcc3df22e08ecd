/*
 * Shows one note, looked up in Realm by the id passed in the Intent, with its images (via Glide),
 * text and counters, and lets the user toggle its "look" and "like" flags or open a comment
 * dialog. Each toggle flips the stored flag inside a Realm transaction and then redraws that row's
 * icon and counter. The comment dialog's refresh callback reruns initData, which reloads the whole
 * screen from Realm. The Realm instance is opened when the activity object is created and closed
 * in onDestroy.
 */
package com.teldezo.wscxz.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.dialog.CommentDialog;
import com.teldezo.wscxz.model.NotesMo;
import com.teldezo.wscxz.other.StringUtil;
import com.hjq.bar.TitleBar;

import io.realm.Realm;

public class NoteActivity extends MyActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.img1Iv)
    ImageView img1Iv;
    @BindView(R.id.img2Iv)
    ImageView img2Iv;
    @BindView(R.id.img3Iv)
    ImageView img3Iv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.likeTv)
    TextView likeTv;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.lookTv)
    TextView lookTv;
    @BindView(R.id.commentTv)
    TextView commentTv;

    /**
     * Opened at construction and closed in onDestroy; notesMo is a managed object of this
     * instance, so it is read and written only while the instance is open.
     */
    private Realm realm = Realm.getDefaultInstance();

    private NotesMo notesMo;

    /**
     * Puts the note id under the "id" key that initData reads back as a long, so both sides must
     * use the same key and type.
     */
    public static void jump(Context context, long id) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
        // These are the three row ids that onClick switches on.
        setOnClickListener(
                R.id.lookLl,
                R.id.likeLl,
                R.id.commentLl
        );
    }

    private long id;

    @Override
    protected void initData() {
        // Falls back to -1 when the extra is absent; if no note has that id, the query returns
        // null and the method returns early, leaving the views as the layout defines them.
        id = getIntent().getLongExtra("id", -1);
        notesMo = realm.where(NotesMo.class).equalTo("id", id).findFirst();
        if (notesMo == null) return;
        titleBar.setTitle(notesMo.getTitle());
        Glide.with(this).load(notesMo.getImg1()).into(img1Iv);
        Glide.with(this).load(notesMo.getImg2()).into(img2Iv);
        // The third image is optional and is loaded only when its path is non-blank, while the
        // first two are loaded unconditionally.
        if (StringUtil.isNotBlank(notesMo.getImg3()))
            Glide.with(this).load(notesMo.getImg3()).into(img3Iv);
        contentTv.setText(notesMo.getContent());
        like.setBackgroundResource(notesMo.isLike() ? R.drawable.ic_like_p : R.drawable.ic_like);
        // The shown count is the stored base count plus one while liked, e.g. 12 likes shows 13
        // when liked and 12 when not; the stored count itself is never changed here. Appending ""
        // makes a String so setText does not treat the int as a resource id.
        likeTv.setText((notesMo.isLike() ? notesMo.getLikes() + 1 : notesMo.getLikes()) + "");
        look.setBackgroundResource(notesMo.isLook() ? R.drawable.ic_look_p : R.drawable.ic_look);
        lookTv.setText((notesMo.isLook() ? notesMo.getLooks() + 1 : notesMo.getLooks()) + "");
        // Appending "" keeps setText from reading the int as a resource id.
        commentTv.setText(notesMo.getComment() + "");
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commentLl:
                // The dialog gets the note id, and its refresh callback re-queries and redraws
                // every field through initData.
                new CommentDialog.Builder(this, notesMo.getId(), new CommentDialog.OnRefreshListener() {
                    @Override
                    public void refresh() {
                        initData();
                    }
                }).show();
                break;
            case R.id.lookLl:
                // Realm only allows writes to managed objects inside a transaction; committing
                // before the lines below means they read the new flag.
                realm.beginTransaction();
                notesMo.setLook(!notesMo.isLook());
                realm.commitTransaction();
                // Same icon and count rule as in initData, so the row matches what a reload would
                // show.
                look.setBackgroundResource(notesMo.isLook() ? R.drawable.ic_look_p : R.drawable.ic_look);
                lookTv.setText((notesMo.isLook() ? notesMo.getLooks() + 1 : notesMo.getLooks()) + "");
                break;
            case R.id.likeLl:
                realm.beginTransaction();
                notesMo.setLike(!notesMo.isLike());
                realm.commitTransaction();
                like.setBackgroundResource(notesMo.isLike() ? R.drawable.ic_like_p : R.drawable.ic_like);
                likeTv.setText((notesMo.isLike() ? notesMo.getLikes() + 1 : notesMo.getLikes()) + "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the getDefaultInstance call made when the field was initialised.
        realm.close();
    }
}
