/*
 * Realm-stored record of one itinerary day, with plain getters and setters over its fields. On a
 * managed object the setters must run inside a Realm write transaction. No field is marked as a
 * primary key, so Realm itself does not keep id unique.
 */
package com.teldezo.wscxz.model;

import io.realm.RealmObject;

/**
 * One day of a user's itinerary; weather 0 = not chosen, 1..6 = the weather icons.
 */
public class AssistantMo extends RealmObject {
    /**
     * Not a Realm primary key; the code that creates records has to choose unique values.
     */
    private long id;
    private long userId;
    /**
     * Kept as text, so Realm cannot order or compare it as a date.
     */
    private String date;
    private String city;
    private String hotel;
    private String note;
    /**
     * Also text rather than a number, so any sum needs parsing first.
     */
    private String consumption;
    /**
     * A new object starts at 0, meaning no weather has been chosen.
     */
    private int weather;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }
}
