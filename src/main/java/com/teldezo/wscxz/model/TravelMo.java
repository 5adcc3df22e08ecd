/*
 * A Realm-persisted travel plan: a user id plus where and when the trip starts and ends. Locations
 * and times are stored as plain strings, so no format, and no start-before-end order, is checked
 * here. Each getter and setter is plain field access on the managed record.
 */
package com.teldezo.wscxz.model;

import io.realm.RealmObject;

/**
 * The travel plan of a user (one per userId).
 */
public class TravelMo extends RealmObject {
    private long userId;
    private String startLocation;
    private String startTime;
    private String endLocation;
    private String endTime;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
