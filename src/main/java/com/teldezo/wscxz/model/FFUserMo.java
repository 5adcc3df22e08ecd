/*
 * Realm-stored user profile with plain getters and setters; setters on a managed object need a
 * write transaction. master and login are plain flags, and nothing in this class stops two rows
 * from both being master.
 */
package com.teldezo.wscxz.model;

import io.realm.RealmObject;

/**
 * A user kept on the device; the one with master == true is the app's own user.
 */
public class FFUserMo extends RealmObject {
    private long userId;
    private String nick;
    private String face;
    /**
     * Stored as an int code with no meaning defined here.
     */
    private int sex;
    private int age;
    private String city;
    /**
     * Starts as false, so a new row is not the app's own user until it is set.
     */
    private boolean master;
    /**
     * Starts as false on a new object.
     */
    private boolean login;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
