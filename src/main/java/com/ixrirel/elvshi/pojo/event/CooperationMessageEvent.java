/*
 * Event carrying a single int, badger, set once by its constructor.
 */
package com.ixrirel.elvshi.pojo.event;

public class CooperationMessageEvent {
	public int badger;

	public CooperationMessageEvent(int badger) {
		this.badger = badger;
	}

}
