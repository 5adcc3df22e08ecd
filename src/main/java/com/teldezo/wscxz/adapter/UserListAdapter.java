/*
 * Shows a list of UserVo users in item_user rows, each with a rounded avatar, a sex icon and a
 * follow icon. onCreateViewHolder makes a holder bound to that layout. On each bind, the holder
 * reads the row's user through getItem. It then looks up the follow state in the default Realm
 * database, matching the logged-in app user against the row's user, so the icon shows what is
 * stored locally.
 */
package com.teldezo.wscxz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyAdapter;
import com.teldezo.wscxz.http.response.UserVo;
import com.teldezo.wscxz.model.FollowMo;
import com.teldezo.wscxz.other.AppUtil;

import io.realm.Realm;

public class UserListAdapter extends MyAdapter<UserVo> {
    private Context context;

    public UserListAdapter(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @NonNull
    @Override
    public UserListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserListAdapter.ViewHolder();
    }

    /**
     * Inner class, so the bind code can use the adapter's context for Glide, resources and Realm.
     */
    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.faceIv)
        ImageView faceIv;
        @BindView(R.id.sexTv)
        TextView sexTv;
        @BindView(R.id.followTv)
        TextView followTv;

        ViewHolder() {
            super(R.layout.item_user);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindView(int position) {
            UserVo item = getItem(position);

            /** 加载圆角图片*/
            Glide.with(context).load(item.getFace())
                    .transform(new RoundedCorners((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())))
                    .into(faceIv);
            // Only sex value 1 gets the boy icon. Every other value, including 0 or any unknown
            // code, gets the girl icon.
            sexTv.setBackgroundResource(item.getSex()==1?R.drawable.icon_boy:R.drawable.icon_girl);

            // A Realm instance is opened for each bind and closed again after the lookup.
            Realm realm = Realm.getDefaultInstance();
            // Finds the first follow record from the logged-in user (AppUtil.getAppUser) to this
            // row's user. findFirst returns null when there is none.
            FollowMo followMo = realm
                    .where(FollowMo.class)
                    .equalTo("userId", AppUtil.getAppUser().getUserId())
                    .equalTo("toUserId", item.getUserId()).findFirst();
            realm.close();
            // The filled follow icon appears only when a record exists and its follow flag is
            // true. A missing record counts as not followed.
            followTv.setBackgroundResource(followMo!=null&&followMo.isFollow()?R.drawable.follow_p:R.drawable.follow_n);
        }
    }
}
