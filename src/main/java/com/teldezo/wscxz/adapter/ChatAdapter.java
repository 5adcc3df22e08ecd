/*
 * Shows a conversation as item_chat rows, placing each ChatModel in a left or right bubble. For
 * every bind it opens the default Realm and looks up the sender's FFUserMo by userId. It also
 * looks up the logged-in user as the record flagged master. It then picks a side and loads the
 * sender's avatar before closing the Realm.
 */
package com.teldezo.wscxz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyAdapter;
import com.teldezo.wscxz.model.ChatModel;
import com.teldezo.wscxz.model.FFUserMo;

import io.realm.Realm;

public final class ChatAdapter extends MyAdapter<ChatModel> {
    /**
     * Kept so the inner ViewHolder can start Glide loads.
     */
    private Context context;

    public ChatAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Each row layout holds both a left and a right bubble, and binding leaves exactly one of them
     * visible.
     */
    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.leftHeadCiv)
        ImageView leftHeadCiv;
        @BindView(R.id.rightHeadCiv)
        ImageView rightHeadCiv;
        @BindView(R.id.leftContentTv)
        TextView leftContentTv;
        @BindView(R.id.rightContentTv)
        TextView rightContentTv;
        @BindView(R.id.leftMessage)
        RelativeLayout leftMessage;
        @BindView(R.id.rightMessage)
        RelativeLayout rightMessage;

        ViewHolder() {
            super(R.layout.item_chat);
        }

        @Override
        public void onBindView(int position) {
            ChatModel chatModel = getItem(position);
            Realm realm = Realm.getDefaultInstance();
            // Two queries run per bind: the sender matched on the message's userId, and the
            // account stored with master set to true, which stands for the logged-in user.
            FFUserMo ffUserModel = realm.where(FFUserMo.class).equalTo("userId", chatModel.getUserId()).findFirst();
            FFUserMo loginFFUserModel = realm.where(FFUserMo.class).equalTo("master", true).findFirst();

            // Messages from the logged-in user are shown on the right
            if (loginFFUserModel.getUserId() == chatModel.getUserId()) {
                // Both visibilities are set each time, so a recycled row that last showed the
                // other side switches over fully.
                leftMessage.setVisibility(View.GONE);
                rightMessage.setVisibility(View.VISIBLE);
                rightContentTv.setText(chatModel.getContent());
                // The face value is read here, before realm.close() below, because a managed Realm
                // object can no longer be read once its instance is closed.
                Glide.with(context).load(ffUserModel.getFace()).into(rightHeadCiv);
            } else {
                leftMessage.setVisibility(View.VISIBLE);
                rightMessage.setVisibility(View.GONE);
                leftContentTv.setText(chatModel.getContent());
                Glide.with(context).load(ffUserModel.getFace()).into(leftHeadCiv);
            }
            // Pairs with getDefaultInstance at the start of the bind, so each row releases its own
            // Realm reference.
            realm.close();
        }
    }
}
