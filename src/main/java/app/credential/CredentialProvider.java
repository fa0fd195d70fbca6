/*
 * Requests credentials by handing a shared client, context, network capability and config to a new
 * request helper and fetcher on each call. The session helper is built once in the constructor and
 * reused by every request. After each fetch, successful or not, the fetcher's key store code is
 * turned into a text label in storageType, so that field always reflects the latest call.
 */
package app.credential;

import android.content.Context;

import com.google.android.material.internal.MultiKindHelper;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import errors.AppException;
import helper.ListSpinnerHelper;

public final class CredentialProvider {
    public final Context context;
    public final android.support.v4.media.session.TripleHolder sessionHelper;
    public final String appId;
    public final CredentialClient client;
    public final NetworkCapability networkCapability;
    public final BillListRightMenuBase config;
    /**
     * Null until the first requestCredential call, then the label from the most recent call,
     * including calls whose fetch threw.
     */
    public String storageType;

    public CredentialProvider(CredentialClient client, Context context, NetworkCapability networkCapability,
                              BillListRightMenuBase config, String appId) {
        this.client = client;
        this.context = context;
        this.networkCapability = networkCapability;
        this.appId = appId;
        this.config = config;
        // Built from the same context, config and capability the provider holds, and shared by
        // every request helper created later.
        this.sessionHelper = new android.support.v4.media.session.TripleHolder(context, config, networkCapability);
    }

    public final Credential requestCredential(int credentialType, String filterId, String filterValue)
            throws AppException {
        // A fresh helper per call, so nothing from an earlier request carries over; its four
        // fields are assigned before the fetcher receives it.
        ListSpinnerHelper requestHelper = new ListSpinnerHelper(9, 0);
        requestHelper.client = client;
        requestHelper.context = context;
        requestHelper.sessionHelper = sessionHelper;
        requestHelper.networkCapability = networkCapability;
        fetcher.CredentialFetcher reqCredParams = new fetcher.CredentialFetcher(requestHelper);
        try {
            // config must be a MultiKindHelper instance, otherwise the cast throws ClassCastException before
            // any fetch.
            return reqCredParams.fetch(credentialType, ((MultiKindHelper) config).m(), appId, filterId, filterValue,
                    reqCredParams);
        } finally {
            // Record which key store backed the request.
            switch (reqCredParams.keyStoreType) {
                // Example: a fetch ending with keyStoreType 2 sets storageType to "AndroidKS_EC",
                // even when the fetch threw.
                case 0:
                    storageType = "Kid";
                    break;
                case 1:
                    storageType = "AndroidKS";
                    break;
                case 2:
                    storageType = "AndroidKS_EC";
                    break;
                case 3:
                    storageType = "Huks_EC";
                    break;
                // Codes outside 0 to 3 give an empty label instead of keeping the previous one.
                default:
                    storageType = "";
                    break;
            }
        }
    }
}
