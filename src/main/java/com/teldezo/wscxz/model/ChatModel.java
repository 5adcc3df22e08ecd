/*
 * Realm-stored chat message. It is tied to its conversation only through the number chatId, since
 * there is no Realm link. Plain getters and setters, with writes to a managed object needing a
 * transaction.
 */
package com.teldezo.wscxz.model;

import io.realm.RealmObject;

/**
 * One chat message; chatId is the id of the MessageModel (conversation) it belongs to.
 */
public class ChatModel extends RealmObject {
    /**
     * An int with no primary-key mark, so uniqueness is up to whoever creates messages.
     * MessageModel.lastChatId points at this value.
     */
    private int id;
    private int chatId;
    private long userId;
    private String content;
    /**
     * A number, so messages can be ordered by it in a Realm query.
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
