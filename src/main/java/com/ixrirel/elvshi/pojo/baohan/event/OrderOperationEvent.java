/*
 * Carries no fields; an instance serves only as a signal type.
 */
package com.ixrirel.elvshi.pojo.baohan.event;

public class OrderOperationEvent {
}
