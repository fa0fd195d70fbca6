package com.ixrirel.elvshi.pojo;

/**
 * An event of the phone's calendar as the schedule sync reads and writes it: the provider's event
 * id, its fields, the first reminder in minutes, and the server schedule id kept in sync_data1.
 */
public class CalendarEvent {
    private long eventId;
    private String title;
    private String description;
    private long beginTime;
    private long endTime;
    private int remind;
    private String repeat;
    private String address;
    private int scheduleId;
    /** The provider's "deleted" column: 1 when the event is marked deleted. */
    private int delete;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** Only events of this app's calendar are read, so its id is not kept. */
    public void setCalendarId(long calendarId) {
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public boolean isDeleted() {
        return delete == 1;
    }
}
