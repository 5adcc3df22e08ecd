/*
 * Lists conversations as item_message rows. For each MessageModel it opens the default Realm and
 * resolves the other party by toUserId to get the avatar and nick. It resolves the last ChatModel
 * by lastChatId to get the preview text and its time, then closes the Realm.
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
import com.teldezo.wscxz.model.ChatModel;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.model.MessageModel;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MessageAdapter extends MyAdapter<MessageModel> {

    private Context context;

    public MessageAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.headCiv)
        ImageView headCiv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.lastMessageTv)
        TextView lastMessageTv;
        @BindView(R.id.timeTextZz)
        TextView timeTv;

        ViewHolder() {
            super(R.layout.item_message);
        }

        @Override
        public void onBindView(int position) {
            MessageModel messageModel = getItem(position);
            Realm realm = Realm.getDefaultInstance();
            // A user not stored locally shows no avatar and no name.
            FFUserMo user = realm.where(FFUserMo.class).equalTo("userId", messageModel.getToUserId()).findFirst();
            // circleCrop makes the avatar round; when user is null the model passed to Glide is
            // null.
            Glide.with(context).load(user != null ? user.getFace() : null).circleCrop().into(headCiv);
            nameTv.setText(user != null ? user.getNick() : "");
            // The preview looks the ChatModel up by its id rather than scanning the chat for its
            // newest entry.
            ChatModel latestChat = realm.where(ChatModel.class).equalTo("id", messageModel.getLastChatId()).findFirst();
            // Without a stored last message, the preview and time stay blank.
            lastMessageTv.setText("");
            timeTv.setText("");
            if (latestChat != null) {
                lastMessageTv.setText(latestChat.getContent());
                // createTime is read as epoch milliseconds in the device's default time zone. With
                // a four-digit year the formatted string has 19 characters, so substring(11, 16)
                // keeps the characters at indexes 11 to 15: hour, colon and minutes.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(latestChat.getCreateTime()));
                // Show only "HH:mm"
                timeTv.setText(time.substring(11, time.length() - 3));
            }
            // Runs after every read from user and latestChat, since their fields are unreadable
            // once the Realm is closed.
            realm.close();
        }
    }
}
