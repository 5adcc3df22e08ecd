/*
 * Realm-stored comment, holding the commenter's picture, nickname and text.
 */
package com.teldezo.wscxz.model;

import io.realm.RealmObject;

/**
 * A comment on a note; id holds the note's id.
 */
public class CommentVo extends RealmObject {
    /**
     * Because this holds the note's id, every comment on one note shares it, and it does not
     * identify a single comment.
     */
    private long id;
    private String face;
    private String nick;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
