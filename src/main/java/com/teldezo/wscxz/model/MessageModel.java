/*
 * Realm-stored conversation header. It links to its messages only through ids: each
 * ChatModel.chatId matches this id, and lastChatId names the newest one. Plain getters and
 * setters; writes to a managed object need a transaction.
 */
package com.teldezo.wscxz.model;

import io.realm.RealmObject;

/**
 * One conversation between userId and toUserId; lastChatId is the id of its newest ChatModel.
 */
public class MessageModel extends RealmObject {
    /**
     * An int, the same type as ChatModel.chatId, which refers to it. No primary-key mark, so
     * uniqueness is up to the creator.
     */
    private int id;
    private long userId;
    private long toUserId;
    private long createTime;
    /**
     * Must be updated whenever a newer ChatModel is added. A new object holds 0 until then.
     */
    private int lastChatId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLastChatId() {
        return lastChatId;
    }

    public void setLastChatId(int lastChatId) {
        this.lastChatId = lastChatId;
    }
}
