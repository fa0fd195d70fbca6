/*
 * Stand-in for the Huawei UCS Credential (not served by any registry): an issued credential.
 */
package com.huawei.wisesecurity.ucs.credential;

public class Credential {
    private final String accessKey;
    private final long expireTime;

    public Credential(String accessKey, long expireTime) {
        this.accessKey = accessKey;
        this.expireTime = expireTime;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
