/*
 * Stand-in for the Huawei Location Kit RequestLocationUpdatesResponse (the kit is not served by
 * any registry): the (empty) answer to a location-updates request, sent as JSON.
 */
package com.huawei.hms.support.api.entity.location.updates;

public class RequestLocationUpdatesResponse {
}
