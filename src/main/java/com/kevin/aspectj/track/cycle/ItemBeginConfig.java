/*
 * Plain holder for one begun event: the wall-clock time in milliseconds when it started, plus its
 * event id and name.
 */
package com.kevin.aspectj.track.cycle;

public class ItemBeginConfig {

    private long startTimeMillis;
    private  String evnetId;
    private String eventName;

    /**
     * Leaves the start time at 0 and both strings null until the setters are called.
     */
    public ItemBeginConfig() {
    }

    public ItemBeginConfig( long startTimeMillis , String evnetId , String eventName ) {
        this.startTimeMillis = startTimeMillis;
        this.evnetId = evnetId;
        this.eventName = eventName;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis( long startTimeMillis ) {
        this.startTimeMillis = startTimeMillis;
    }

    public String getEvnetId() {
        return evnetId;
    }

    public void setEvnetId( String evnetId ) {
        this.evnetId = evnetId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
