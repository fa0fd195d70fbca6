/*
 * Routes a view click to one action, chosen by an integer id and applied to a target object, both
 * fixed when the listener is built. onClick switches on the id, casts target to the class that id
 * expects and runs that class's action. Most ids call finish on an activity. Id 2 zeroes
 * countdownSeconds on MainActivity and re-sends message 1 to its countdownHandler. Id 6 opens
 * OfficialLockActivity_ from a fragment, and id 19 calls loadNextPage on a list fragment. The
 * caller must pair each id with a target of the matching class, because a mismatch throws
 * ClassCastException only at click time.
 */
package com.huawei.hms.maps.provider.copyright;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.MainActivity;
import com.ixrirel.elvshi.ui.activity.CityPickerActivity;
import com.ixrirel.elvshi.ui.activity.CommonLocationActivity;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialLockActivity_;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthBaseInfoActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthBigTagActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthDesTagActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthProfessionActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthSetPriceActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AddressAddActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AddressListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AlipayAddActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AlipayListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadActivity;
import com.ixrirel.elvshi.ui.activity.baohan.JifenDetailActivity;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutActivity;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutRecordDetailActivity;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutRecordListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.RequestFormActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanListFragment2;
import com.ixrirel.elvshi.ui.activity.bill.BillFormActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinCommitActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinLocationActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinOperationActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinUserActivity;

import app.audit.OfficialAuditFragment;
import compat.AppConstants;

/**
 * One instance serves one id and one target, so the same class can be set on many views, each
 * built with its own pair; both fields are final and public and are set only by the constructor.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 2 to 28 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int dispatchId;
    /**
     * Held as Object and cast per case: MainActivity for id 2, the fragment classes for ids 6 and
     * 19, and the activity class named in the case for every other id.
     */
    public final Object target;

    /**
     * No checks happen here. A null target passes the cast and then fails with
     * NullPointerException on its first member access. A target of another class fails the cast
     * with ClassCastException.
     */
    public DispatchClickListener(Object target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is never read; the outcome depends only on dispatchId and target.
        switch (dispatchId) {
            // Ids 0 and 1 served the map copyright widget (PhoneCopyrightDelegate, WebViewDialog),
            // which is not part of the build.
            case 2:
                final MainActivity activity = (MainActivity) target;
                // Every queued message 1 is dropped before a new one is sent, so a burst of clicks
                // leaves one message 1 from this path instead of one per click.
                activity.countdownHandler.removeMessages(1);
                // Zeroed before the send, so the value is already 0 by the time message 1 is
                // handled.
                activity.countdownSeconds = 0;
                activity.countdownHandler.sendEmptyMessage(1);
                break;
            // Cases 3, 4 and 5 each cast target to their activity class and call finish; no intent
            // or result is built here.
            case 3:
                final CityPickerActivity activityCityPicker = (CityPickerActivity) target;
                int searchMode = CityPickerActivity.SEARCH_MODE_DEFAULT;
                activityCityPicker.finish();
                break;
            case 4:
                final CommonLocationActivity activityLocation = (CommonLocationActivity) target;
                int searchLocationMode = CommonLocationActivity.DEFAULT_VALUE;
                activityLocation.finish();
                break;
            case 5:
                final AuditingActivity activityAuditing = (AuditingActivity) target;
                int searchAuditingMode = AuditingActivity.DEFAULT_CONST;
                activityAuditing.finish();
                break;
            case 6:
                final OfficialAuditFragment fragment = (OfficialAuditFragment) target;
                // A null array and an empty one both skip the launch, so the click does nothing;
                // an array of length 3 passes, and all three entries travel in the "officials"
                // extra.
                if (fragment.audit.FileUpLoadExtend != null && fragment.audit.FileUpLoadExtend.length != 0) {
                    int auditingDefaultConst = OfficialLockActivity_.DEFAULT_CONST4;
                    final Intent intent = new Intent(fragment.activity, OfficialLockActivity_.class);
                    intent.putExtra("officials", fragment.audit.FileUpLoadExtend);
                    // A launch that returns a result, with request code 1 and no options bundle,
                    // is used only when fragment.activity is an Activity; otherwise a plain
                    // startActivity with a null bundle opens the screen and no result comes back.
                    if (fragment.activity instanceof Activity) {
                        Object appConsts = AppConstants.LOCK;
                        fragment.activity.startActivityForResult(intent, 1, null);
                    } else {
                        fragment.activity.startActivity(intent, null);
                    }
                }
                break;
            // Cases 7 through 18 repeat the pattern of 3 to 5: cast target to the activity class
            // named in the case and finish it.
            case 7:
                final OfficialViewActivity activityOfficialView = (OfficialViewActivity) target;
                int modePdf = OfficialViewActivity.DEFAULT_VALUE;
                activityOfficialView.finish();
                break;
            case 8:
                final AuthBaseInfoActivity activityAuthBaseInfo = (AuthBaseInfoActivity) target;
                int modeBaseinfo = AuthBaseInfoActivity.DEFAULT_VALUE;
                activityAuthBaseInfo.finish();
                break;
            case 9:
                final AuthBigTagActivity activityAuthBigtag = (AuthBigTagActivity) target;
                int modeBigtag = AuthBigTagActivity.DEFAULT_VALUE;
                activityAuthBigtag.finish();
                break;
            case 10:
                final AuthDesTagActivity activityAuthDesTag = (AuthDesTagActivity) target;
                int modeDesTag = AuthDesTagActivity.DEFAULT_VALUE;
                activityAuthDesTag.finish();
                break;
            case 11:
                final AuthProfessionActivity activityAuthProfession = (AuthProfessionActivity) target;
                int modeProfession = AuthProfessionActivity.NONE;
                activityAuthProfession.finish();
                break;
            case 12:
                final AuthSetPriceActivity activityAuthSetPrice = (AuthSetPriceActivity) target;
                int modeSetPrice = AuthSetPriceActivity.NONE;
                activityAuthSetPrice.finish();
                break;
            case 13:
                final AddressAddActivity activityAddressAdd = (AddressAddActivity) target;
                int modeAddressAdd = AddressAddActivity.DEFAULT_CODE;
                activityAddressAdd.finish();
                break;
            case 14:
                final AddressListActivity activityAddressList = (AddressListActivity) target;
                int modeAddressList = AddressListActivity.DEFAULT_FLAG;
                activityAddressList.finish();
                break;
            case 15:
                final AlipayAddActivity activityAlipayAdd = (AlipayAddActivity) target;
                int modeAlipayAdd = AlipayAddActivity.DEFAULT_FLAG;
                activityAlipayAdd.finish();
                break;
            case 16:
                final AlipayListActivity activityAlipayList = (AlipayListActivity) target;
                int modeAlipayList = AlipayListActivity.DEFAULT_FLAG;
                activityAlipayList.finish();
                break;
            case 17:
                final BaohanDetailActivity activityBaohanDetail = (BaohanDetailActivity) target;
                int modeBaohanDetail = BaohanDetailActivity.DEFAULT_VALUE;
                activityBaohanDetail.finish();
                break;
            case 18:
                final BaohanFileUploadActivity activityFileUpload = (BaohanFileUploadActivity) target;
                int modeFileUpload = BaohanFileUploadActivity.DEFAULT_VALUE;
                activityFileUpload.finish();
                break;
            // Unlike the cases around it, this one keeps its screen open and calls loadNextPage on
            // the BaohanListFragment2 target, once per click.
            case 19:
                final BaohanListFragment2 fragmentTuijian = (BaohanListFragment2) target;
                int currentPageTuijian = BaohanListFragment2.INITIAL_VALUE;
                fragmentTuijian.loadNextPage();
                break;
            // Cases 20 through 28 return to the close pattern, each casting target to its activity
            // class and calling finish.
            case 20:
                final JifenDetailActivity activityJifenDetail = (JifenDetailActivity) target;
                int modeJifenDetail = JifenDetailActivity.DEFAULT_VALUE;
                activityJifenDetail.finish();
                break;
            case 21:
                final JifenOutActivity activityJifenOut = (JifenOutActivity) target;
                int modeJifenOut = JifenOutActivity.DEFAULT_VALUE;
                activityJifenOut.finish();
                break;
            case 22:
                final JifenOutRecordDetailActivity activityJifenDetail1 = (JifenOutRecordDetailActivity) target;
                int modeJifenDetail1 = JifenOutRecordDetailActivity.DEFAULT_VALUE;
                activityJifenDetail1.finish();
                break;
            case 23:
                final JifenOutRecordListActivity activityJifenList = (JifenOutRecordListActivity) target;
                int modeJifenList = JifenOutRecordListActivity.DEFAULT_VALUE;
                activityJifenList.finish();
                break;
            case 24:
                final RequestFormActivity activityRequestForm = (RequestFormActivity) target;
                int modeRequestForm = RequestFormActivity.DEFAULT_VALUE;
                activityRequestForm.finish();
                break;
            case 25:
                final BillFormActivity activityBillForm = (BillFormActivity) target;
                int modeBillForm = BillFormActivity.REQUEST_CODE;
                activityBillForm.finish();
                break;
            case 26:
                final CheckinCommitActivity activityCheckinCommit = (CheckinCommitActivity) target;
                int modeCheckinCommit = CheckinCommitActivity.ZERO_FLAG;
                activityCheckinCommit.finish();
                break;
            case 27:
                final CheckinLocationActivity activityCheckinLocation = (CheckinLocationActivity) target;
                int modeCheckinLocation = CheckinLocationActivity.DEFAULT_VALUE;
                activityCheckinLocation.finish();
                break;
            case 28:
                final CheckinOperationActivity activityCheckinOperation = (CheckinOperationActivity) target;
                int modeCheckinOperation = CheckinOperationActivity.ZERO_FLAG;
                activityCheckinOperation.finish();
                break;
            // Every id without a case of its own lands here, so such an id needs a
            // CheckinUserActivity target: an id of 40 finishes a CheckinUserActivity, and with any
            // other class it throws ClassCastException.
            default:
                final CheckinUserActivity activityCheckinUser = (CheckinUserActivity) target;
                int modeCheckinUser = CheckinUserActivity.DEFAULT_TYPE;
                activityCheckinUser.finish();
                break;
        }
    }
}
