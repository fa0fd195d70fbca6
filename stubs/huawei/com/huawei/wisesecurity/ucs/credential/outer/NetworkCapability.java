/*
 * Stand-in for the Huawei UCS NetworkCapability (not served by any registry): the network access
 * a credential client is given.
 */
package com.huawei.wisesecurity.ucs.credential.outer;

public interface NetworkCapability {
}
