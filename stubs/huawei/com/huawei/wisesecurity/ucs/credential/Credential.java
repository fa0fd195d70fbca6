/*
 * Stand-in for the Huawei UCS Credential (not served by any registry): an issued credential.
 */
package com.huawei.wisesecurity.ucs.credential;

public class Credential {
    public Credential(String accessKey, long expireTime) {
    }
}
