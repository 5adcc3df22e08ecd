/*
 * Renders NotesMo notes as item_notes cards with a cover, title, author avatar, and counters for
 * likes, views and comments. The author is looked up in the default Realm by the note's userId.
 * The Realm is opened at the start of each bind and closed at its end.
 */
package com.teldezo.wscxz.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyAdapter;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.model.NotesMo;

import io.realm.Realm;

public final class NoteAdapter extends MyAdapter<NotesMo> {

    /**
     * Held so the inner holder can start Glide loads.
     */
    private Context context;

    public NoteAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {

        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.faceIv)
        ImageView faceIv;
        /**
         * like and look are icon views whose background switches between a pressed and a plain
         * drawable, while likeTv and lookTv hold the counts beside them.
         */
        @BindView(R.id.like)
        TextView like;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.look)
        TextView look;
        @BindView(R.id.lookTv)
        TextView lookTv;
        @BindView(R.id.msgTv)
        TextView msgTv;

        ViewHolder() {
            super(R.layout.item_notes);
        }

        @Override
        public void onBindView(int position) {
            Realm realm = Realm.getDefaultInstance();
            NotesMo notesMo = getItem(position);
            FFUserMo userMo = realm.where(FFUserMo.class).equalTo("userId", notesMo.getUserId()).findFirst();

            Glide.with(context).load(notesMo.getCover()).into(coverIv);
            // The avatar is loaded only when the author exists in the local Realm; otherwise
            // faceIv is not touched in this bind.
            if (userMo != null) {
                Glide.with(context).load(userMo.getFace()).circleCrop().into(faceIv);
            }
            titleTv.setText(notesMo.getTitle());

            like.setBackgroundResource(notesMo.isLike() ? R.drawable.ic_like_p : R.drawable.ic_like);
            // When isLike() is true the stored count is shown plus one; for example, getLikes() of
            // 10 displays 11. The + "" concatenation hands setText a String.
            likeTv.setText((notesMo.isLike() ? notesMo.getLikes() + 1 : notesMo.getLikes()) + "");
            look.setBackgroundResource(notesMo.isLook() ? R.drawable.ic_look_p : R.drawable.ic_look);
            // View counts follow the same rule through isLook() and getLooks().
            lookTv.setText((notesMo.isLook() ? notesMo.getLooks() + 1 : notesMo.getLooks()) + "");
            // The comment count is shown as stored, with no adjustment.
            msgTv.setText(notesMo.getComment() + "");
            // Comes after the last read of userMo, so the managed author record is still readable
            // above.
            realm.close();
        }
    }
}
