/*
 * Realm-stored follow relation between two user ids, with plain getters and setters.
 */
package com.teldezo.wscxz.model;

import io.realm.RealmObject;

/**
 * userId follows toUserId while follow is true.
 */
public class FollowMo extends RealmObject {
    private long userId;
    private long toUserId;
    /**
     * Starts as false, so a new row records no follow until it is set.
     */
    private boolean follow;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
