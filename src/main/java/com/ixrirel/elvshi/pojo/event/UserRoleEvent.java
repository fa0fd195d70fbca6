/*
 * Event carrying one int state, assigned by its only constructor.
 */
package com.ixrirel.elvshi.pojo.event;

public class UserRoleEvent {
    public int state;

    public UserRoleEvent(int state) {
        this.state = state;
    }
}
