/*
 * Stand-in for the Huawei UCS GrsCapability (not served by any registry): service-URL lookup given
 * to a credential client.
 */
package com.huawei.wisesecurity.ucs.credential.outer;

public interface GrsCapability {
    String synGetGrsUrl(String serviceName, String key);
}
