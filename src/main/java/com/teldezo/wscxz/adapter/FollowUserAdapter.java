/*
 * Shows followed users as avatar tiles. For each FollowMo it looks up the target user in the
 * default Realm by toUserId. It then loads that user's face into item_follow_user with rounded
 * corners and closes the Realm.
 */
package com.teldezo.wscxz.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyAdapter;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.model.FollowMo;

import io.realm.Realm;

public class FollowUserAdapter extends MyAdapter<FollowMo> {

    /**
     * Held so the inner holder can start Glide loads and read display metrics.
     */
    private Context context;

    public FollowUserAdapter(@NonNull Context context) {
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

        ViewHolder() {
            super(R.layout.item_follow_user);
        }

        @Override
        public void onBindView(int position) {
            FollowMo follow = getItem(position);
            Realm realm = Realm.getDefaultInstance();
            // Resolves the followed account, not the follower, by matching userId against
            // follow.getToUserId().
            FFUserMo user = realm.where(FFUserMo.class).equalTo("userId", follow.getToUserId()).findFirst();

            // RoundedCorners takes a pixel radius, so 5dp is converted for the screen density; at
            // density 2.0 that is 10px, and the int cast drops any fraction.
            Glide.with(context).load(user.getFace()).transform(new RoundedCorners((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics()))).into(faceIv);
            // Closes the Realm after getFace() has been read, since the managed user object can't
            // be read once closed.
            realm.close();
        }
    }
}
