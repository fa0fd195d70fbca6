/*
 * Stand-in for the Honor Push SDK's RemoteNotificationContent (the SDK is not served by any
 * registry): the title and body of a pushed notification.
 */
package com.hihonor.push.sdk;

public class RemoteNotificationContent {
    private String title;
    private String body;

    public RemoteNotificationContent(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }
}
