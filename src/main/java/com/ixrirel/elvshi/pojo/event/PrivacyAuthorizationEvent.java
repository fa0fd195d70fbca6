/*
 * Empty event class whose only meaning is its own type.
 */
package com.ixrirel.elvshi.pojo.event;

public class PrivacyAuthorizationEvent {
}
