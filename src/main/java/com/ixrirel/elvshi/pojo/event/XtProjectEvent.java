/*
 * Event pairing an int type with an XtProject item; the no-argument constructor leaves type at
 * zero and item null.
 */
package com.ixrirel.elvshi.pojo.event;

import com.ixrirel.elvshi.pojo.XtProject;

public class XtProjectEvent {

    public int type;
    public XtProject item;

    public XtProjectEvent() {
    }

    public XtProjectEvent(int type, XtProject item) {
        this.type = type;
        this.item = item;
    }
}
