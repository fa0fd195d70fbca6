/*
 * Stand-in for the Huawei UCS CredentialClient (not served by any registry): the client a
 * credential provider is built around; the stand-in only holds its context.
 */
package com.huawei.wisesecurity.ucs.credential;

import android.content.Context;

public class CredentialClient {
    private final Context context;

    public CredentialClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
