/*
 * Realm-stored travel note. It holds the title, one cover plus three image strings, and the body
 * text. Alongside these are counters for others' likes, views and comments, and the app user's own
 * like and view flags. Getters and setters are plain, so nothing keeps the counters in step with
 * the flags or with the stored CommentVo rows. Setters on a managed object need a write
 * transaction.
 */
package com.teldezo.wscxz.model;

import io.realm.RealmObject;

/**
 * A travel note; like/look are the app user's own like and view, likes/looks the others' counts.
 */
public class NotesMo extends RealmObject {
    /**
     * CommentVo.id holds this value to attach comments to the note, and there is no primary-key
     * mark to keep it unique.
     */
    private long id;
    private long userId;
    private String title;
    /**
     * The cover and img1 to img3 are stored as strings, and any of them may be null on a new
     * object.
     */
    private String cover;
    private String img1;
    private String img2;
    private String img3;
    private String content;
    /**
     * A count that the setters never change by themselves. Toggling like has to adjust it
     * separately, for example 4 going to 5 when like turns true.
     */
    private int likes;
    private int looks;
    /**
     * Stored apart from the CommentVo rows with this note's id, so it can differ from their number
     * unless callers update both.
     */
    private int comment;
    /**
     * Both flags start false on a new object, meaning the app user has neither liked nor viewed
     * the note.
     */
    private boolean like;
    private boolean look;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLooks() {
        return looks;
    }

    public void setLooks(int looks) {
        this.looks = looks;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isLook() {
        return look;
    }

    public void setLook(boolean look) {
        this.look = look;
    }
}
