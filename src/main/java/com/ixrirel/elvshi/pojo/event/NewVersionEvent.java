/*
 * Event with a status code, message text and a versionInfo that neither constructor sets, so it
 * stays null until assigned.
 */
package com.ixrirel.elvshi.pojo.event;

import com.ixrirel.elvshi.application.AppApplication;
import com.ixrirel.elvshi.pojo.NewVersionInfo;

public class NewVersionEvent {
    public int status;
    public String message;
    public NewVersionInfo versionInfo;

    public NewVersionEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Looks the message up as a string resource through AppApplication.instance, so that instance
     * must already exist.
     */
    public NewVersionEvent(int status, int messageId) {
        this.status = status;
        this.message = AppApplication.instance.getString(messageId);
    }
}
