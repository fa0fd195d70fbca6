/*
 * Event carrying a single float progress value, fixed by its constructor.
 */
package com.ixrirel.elvshi.pojo.event;

public class PublicContactsProgressEvent {

    public float progress;

    public PublicContactsProgressEvent(float progress) {
        this.progress = progress;
    }
}
