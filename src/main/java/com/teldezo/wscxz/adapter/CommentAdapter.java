/*
 * Lists CommentVo comments in item_comment rows, each showing the commenter's avatar cropped to a
 * circle, the nickname and the comment text.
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
import com.teldezo.wscxz.model.CommentVo;

public final class CommentAdapter extends MyAdapter<CommentVo> {

    /**
     * Held so the inner holder can start Glide loads.
     */
    private Context context;

    public CommentAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.faceIv)
        ImageView faceIv;
        @BindView(R.id.nickTv)
        TextView nickTv;
        @BindView(R.id.contentTv)
        TextView contentTv;

        ViewHolder() {
            super(R.layout.item_comment);
        }

        @Override
        public void onBindView(int position) {
            CommentVo comment = getItem(position);
            // Glide loads the face asynchronously, and circleCrop trims the image to a circle
            // before it reaches faceIv.
            Glide.with(context).load(comment.getFace()).circleCrop().into(faceIv);
            // Nickname and content are set straight from the CommentVo, with no blank or null
            // handling.
            nickTv.setText(comment.getNick());
            contentTv.setText(comment.getContent());
        }
    }
}
