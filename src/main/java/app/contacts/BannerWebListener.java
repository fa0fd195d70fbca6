/*
 * Handles the replies to network requests made for a HomeFragment. The kind passed to the
 * constructor chooses one of two behaviours. Kind 0 loads banners: a Status 0 reply supplies the
 * banner list, while a non-zero status or an exception resets the stored banner preference and
 * calls applyBanners with null, which falls back to built-in images. Any other kind opens the web
 * screen at the address carried in the reply, or shows a toast with the reply's text on failure,
 * and dismisses the activity's progress either way.
 */
package app.contacts;

import android.app.Activity;
import android.content.Intent;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.PrefUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.BannerInfo;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.other.WebActivity_;
import compat.AppConstants;
import app.util.AppUtils;

public final class BannerWebListener extends AgnettyFutureListener {
    /**
     * Chooses the branch in every callback: 0 is the banner load and any other value is the
     * web-link request. onStart singles out only 1.
     */
    public final int kind;
    /**
     * Its activity and banner views are what the callbacks update, so the activity must still be
     * set when a callback arrives.
     */
    public final HomeFragment owner;

    public BannerWebListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }

    @Override // com.android.agnetty.core.AgnettyFutureListener
    public final void onComplete(AgnettyResult result) {
        switch (this.kind) {
            case 0: {
                AppResponse attach = (AppResponse) result.getAttach();
                if (attach.Status == 0) {
                    // Status 0 means success. An empty result list still ends up with the two
                    // fallback banners inside applyBanners.
                    HomeFragment.applyBanners(this.owner, attach.resultsToList(BannerInfo.class));
                } else {
                    // Resetting the stored value under home_banner_info_key keeps stale banner
                    // data from outliving a failed load.
                    PrefUtil.putString(this.owner.activity, "home_banner_info_key", "");
                    HomeFragment.applyBanners(this.owner, null);
                }
                return;
            }
            default: {
                // Progress is dismissed before the status check, so both outcomes close it.
                this.owner.activity.dismissProgress();
                AppResponse attach = (AppResponse) result.getAttach();
                if (attach.Status == 0) {
                    // On success the target address comes back in Message, not in the results.
                    String url = attach.Message;
                    HomeActivity activity = this.owner.activity;
                    int code = WebActivity_.FLAG_NONE2;
                    Intent intent = new Intent(activity, WebActivity_.class);
                    intent.putExtra("url", url);
                    if (activity instanceof Activity) {
                        Object lock = AppConstants.LOCK;
                        activity.startActivityForResult(intent, -1, null);
                    } else {
                        activity.startActivity(intent, null);
                    }
                } else {
                    AppUtils.showToast(this.owner.activity, attach.Message);
                }
                return;
            }
        }
    }

    @Override // com.android.agnetty.core.AgnettyFutureListener
    public final void onException(AgnettyResult result) {
        switch (this.kind) {
            // A failed banner request takes the same fallback as a non-zero status.
            case 0:
                PrefUtil.putString(this.owner.activity, "home_banner_info_key", "");
                HomeFragment.applyBanners(this.owner, null);
                return;
            default:
                this.owner.activity.dismissProgress();
                AppUtils.showToastRes(this.owner.activity, R.string.network_exception_message);
                return;
        }
    }

    @Override // com.android.agnetty.core.AgnettyFutureListener
    public final void onStart(AgnettyResult result) {
        switch (this.kind) {
            // Only kind 1 shows progress. Kind 0 loads quietly.
            case 1:
                this.owner.activity.showProgress();
                return;
            default:
                super.onStart(result);
                return;
        }
    }
}
