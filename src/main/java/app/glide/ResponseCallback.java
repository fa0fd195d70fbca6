/*
 * Routes the results of Agnetty network requests back to the screen, fragment or background task
 * that started them. Each instance pairs a target object with an integer action. onStart,
 * onComplete and onException all switch on that action and cast target to the type the action
 * expects, so a mismatched pair fails with a ClassCastException. For most actions, onComplete
 * reads an AppResponse from the result's attachment, acts only when Status is 0, and writes the
 * parsed rows into the target's fields, lists and views. The matching onStart and onException
 * branches show and dismiss the target's progress indicator. Actions with no branch in onStart or
 * onException fall back to the base listener, except action 29, which both of them silence.
 */
package app.glide;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.PrefUtil;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.MainActivity;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.AuditCols;
import com.ixrirel.elvshi.pojo.AuditRecord;
import com.ixrirel.elvshi.pojo.Auditing;
import com.ixrirel.elvshi.pojo.BannerInfo;
import com.ixrirel.elvshi.pojo.Bill;
import com.ixrirel.elvshi.pojo.BillWrap;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.Checkin;
import com.ixrirel.elvshi.pojo.CheckinCols;
import com.ixrirel.elvshi.pojo.IProduct;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.UserProfile;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.pojo.baohan.FileGroup;
import com.ixrirel.elvshi.pojo.baohan.FileItem;
import com.ixrirel.elvshi.pojo.baohan.JiFen;
import com.ixrirel.elvshi.pojo.baohan.JifenOutRecord;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;
import com.ixrirel.elvshi.pojo.event.CooperationMessageEvent;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.CommonLocationActivity;
import com.ixrirel.elvshi.ui.activity.allcase.AllCaseListActivity;
import com.ixrirel.elvshi.ui.activity.allcase.SelectAllCaseActivity;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialLockActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthBaseInfoActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthBigTagActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AddressListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AlipayAddActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AlipayAddActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.AlipayListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailActivity;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutRecordDetailActivity;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutRecordListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.RequestFormActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailTabBaseFragment;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailPaymentFragment;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanJifenFragment;
import com.ixrirel.elvshi.ui.activity.baohan.FilterPredicate;
import com.ixrirel.elvshi.ui.activity.bill.BillSearchActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinMenuFragment;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinRecordActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinUserActivity;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter2.CaseSearchFragment;
import app.audit.AuditListBaseFragment;
import app.audit.AuditRecordFragment;
import app.audit.MyAuditListBaseFragment;
import app.audit.SearchMenuFragment;
import app.callbacks.CrashHandler;
import app.sync.CalendarSync;
import app.sync.JobSyncTask;
import app.util.AppUtils;
import app.util.misc.CoordTransform;
import app.task.BackgroundTaskRunner;
import image.ImageLoader;

/**
 * One listener class serves every request kind. A new request needs a new action number plus
 * branches in whichever of the three callbacks it uses, and every branch for that action must cast
 * target to the same type.
 */
public final class ResponseCallback extends AgnettyFutureListener {
    // selects which request, and which kind of target, this listener handles
    public final int action;
    /**
     * The object the callbacks act on. Its runtime type must match what the action's branches cast
     * it to, for example AllCaseListActivity for action 5 or a CalendarSync for action 2.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a wrong target type only shows up later, as a
     * ClassCastException inside a callback.
     */
    public ResponseCallback(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    /**
     * Handles a finished request. Every branch except 1 reads the AppResponse attachment. The
     * paged list branches share one pattern: on Status 0 they append the rows and keep
     * pull-to-load enabled only when a full page came back, on Status 1 they disable it, and any
     * other status leaves it as it was.
     */
    @Override
    public final void onComplete(AgnettyResult agnettyResult) {
        switch (this.action) {
            case 0: {
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                // Banners are cached only on success; a failed status does nothing here.
                if (response.Status == 0) {
                    ((MainActivity) this.target).cacheBannerFile(response.resultsToObject(BannerInfo.class));
                }
                return;
            }
            case 1: {
                // The stored crash log is emptied whatever the response says, and onException does
                // the same, so the log is cleared after any outcome. Mode 0 is
                // Context.MODE_PRIVATE, and commit writes synchronously on the calling thread.
                SharedPreferences.Editor edit = ((CrashHandler) this.target).context.getSharedPreferences("crash_preference_name", 0).edit();
                edit.putString("crash_log", "");
                edit.commit();
                return;
            }
            case 2: {
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    List schedules = response.resultsToList(Schedule.class);
                    JobSyncTask syncTask = (JobSyncTask) this.target;
                    // The sync time is recorded before the schedules are handed off, so it marks
                    // when the server answered, not when the local processing ends.
                    PrefUtil.putLong(syncTask.context, "schedule_sync_time_key", new Date().getTime());
                    // The work runs through BackgroundTaskRunner. The cast means the target of
                    // action 2 must actually be a CalendarSync, not just any JobSyncTask.
                    BackgroundTaskRunner.execute(new BannerDataTask((CalendarSync) syncTask, schedules, 1));
                } else {
                    ((JobSyncTask) this.target).syncState = 0;
                }
                return;
            }
            case 3: {
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    try {
                        JSONObject json = new JSONObject(response.Results);
                        // Results must be a JSON object with numeric lat and lon. The converted
                        // pair comes back with latitude at index 0 and longitude at index 1, and
                        // is passed to LatLng in that order.
                        double[] coords = CoordTransform.wgs84ToGcj02(json.getDouble("lat"), json.getDouble("lon"));
                        CommonLocationActivity activity = (CommonLocationActivity) this.target;
                        LatLng latLng = new LatLng(coords[0], coords[1]);
                        activity.showLocation(latLng);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonLocationActivity activity = (CommonLocationActivity) this.target;
                    // A failed status shows this toast, while onException shows a different fixed
                    // text, so the two failures read differently to the user.
                    AppUtils.showToast(activity, "数据加载出错");
                }
                return;
            }
            case 4: {
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    try {
                        // Results must be a plain integer string such as "3". Anything else,
                        // including null, throws; the throw is caught below, leaving ayCount
                        // unchanged and posting no event.
                        int parseInt = Integer.parseInt(response.Results);
                        // The global is updated before the event is posted, so a subscriber that
                        // reads AppGlobal.mUser sees the new count.
                        AppGlobal.mUser.ayCount = parseInt;
                        EventBus.getDefault().post(new CooperationMessageEvent(parseInt));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 5: {
                AllCaseListActivity activity = (AllCaseListActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                int status = response.Status;
                if (status == 0) {
                    List<Case> cases = response.resultsToList(Case.class);
                    activity.items.addAll(cases);
                    activity.adapter.notifyDataSetChanged();
                    // A page here is a fixed 10 rows. With 10 results more may follow, so loading
                    // stays enabled; with 7 this was the last page and loading is turned off.
                    activity.listView.setPullLoadEnable(cases.size() >= 10);
                } else if (status == 1) {
                    activity.listView.setPullLoadEnable(false);
                }
                return;
            }
            case 6: {
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    ((CaseSearchFragment) this.target).caseTypes = response.resultsToArray(CaseCols.class);
                }
                return;
            }
            case 7: {
                SelectAllCaseActivity activity = (SelectAllCaseActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                int status = response.Status;
                if (status == 0) {
                    List<Case> cases = response.resultsToList(Case.class);
                    activity.items.addAll(cases);
                    activity.adapter.notifyDataSetChanged();
                    // Unlike action 5, the page size comes from the activity. With pageSize 20, a
                    // batch of 20 keeps loading enabled and a batch of 19 turns it off.
                    activity.listView.setPullLoadEnable(cases.size() >= activity.pageSize);
                } else if (status == 1) {
                    activity.listView.setPullLoadEnable(false);
                }
                return;
            }
            case 8: {
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    ((SearchMenuFragment) this.target).categories = response.resultsToArray(AuditCols.class);
                }
                return;
            }
            case 9: {
                // No Status check is made. Whatever resultsToArray yields is rendered, and a null
                // or empty array hides the fragment instead.
                AuditRecord[] records = ((AppResponse) agnettyResult.getAttach()).resultsToArray(AuditRecord.class);
                AuditRecordFragment fragment = (AuditRecordFragment) this.target;
                if (records != null && records.length != 0) {
                    for (AuditRecord record : records) {
                        // Each record inflates its own row and appends it to container, so a
                        // second call adds rows after the first set instead of replacing them.
                        View item = View.inflate(fragment.activity2, R.layout.audit_record_item, null);
                        TextView personView = (TextView) item.findViewById(R.id.text1);
                        TextView markView = (TextView) item.findViewById(R.id.text2);
                        TextView timeView = (TextView) item.findViewById(R.id.text3);
                        ImageView statView = (ImageView) item.findViewById(R.id.image);
                        personView.setText(record.AuditPerson);
                        markView.setText(record.AuditMark);
                        timeView.setText(record.AuditTime);
                        // AuditStat 1 selects R.mipmap.tongguo; any other value selects
                        // R.mipmap.tongguobu.
                        statView.setImageResource(record.AuditStat == 1 ? R.mipmap.tongguo : R.mipmap.tongguobu);
                        fragment.container.addView(item);
                    }
                    return;
                }
                // No records: the fragment's whole view (its cached contentView) is hidden.
                fragment.contentView.setVisibility(View.GONE);
                return;
            }
            case 10: {
                AuditListBaseFragment fragment = (AuditListBaseFragment) this.target;
                fragment.activity.dismissProgress();
                // Only page 1 stops the refresh header and stamps its time; later pages leave the
                // header alone.
                if (fragment.page == 1) {
                    fragment.listView.stopRefresh();
                    fragment.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
                }
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                int status = response.Status;
                if (status == 0) {
                    List<Auditing> auditings = response.resultsToList(Auditing.class);
                    for (Auditing auditing : auditings) {
                        // Rows without a CaseId get the placeholder written into CaseIDS, a
                        // different field, so CaseId itself stays empty.
                        if (TextUtils.isEmpty(auditing.CaseId)) {
                            auditing.CaseIDS = "无";
                        }
                    }
                    fragment.items.addAll(auditings);
                    fragment.adapter.notifyDataSetChanged();
                    if (auditings.size() >= fragment.pageSize) {
                        fragment.listView.setPullLoadEnable(true);
                    } else {
                        fragment.listView.setPullLoadEnable(false);
                    }
                } else if (status == 1) {
                    fragment.listView.setPullLoadEnable(false);
                }
                View view = fragment.emptyView;
                // This runs after every status, so the empty view matches the list even when this
                // call failed. 0 and 8 are View.VISIBLE and View.GONE.
                view.setVisibility(fragment.items.isEmpty() ? 0 : 8);
                return;
            }
            case 11: {
                MyAuditListBaseFragment fragment = (MyAuditListBaseFragment) this.target;
                fragment.activity.dismissProgress();
                if (fragment.page == 1) {
                    fragment.listView.stopRefresh();
                    fragment.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
                }
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                int status = response.Status;
                if (status == 0) {
                    List<Auditing> auditings = response.resultsToList(Auditing.class);
                    for (Auditing auditing : auditings) {
                        if (TextUtils.isEmpty(auditing.CaseId)) {
                            auditing.CaseIDS = "无";
                        }
                    }
                    fragment.items.addAll(auditings);
                    fragment.adapter.notifyDataSetChanged();
                    // Uses a fixed page of 10, where action 10 uses fragment.pageSize. This branch
                    // also updates no empty view.
                    fragment.listView.setPullLoadEnable(auditings.size() >= 10);
                } else if (status == 1) {
                    fragment.listView.setPullLoadEnable(false);
                }
                return;
            }
            case 12: {
                OfficialLockActivity activity = (OfficialLockActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                // The server message is shown for every status. Only a success closes the screen,
                // with RESULT_OK.
                AppUtils.showToast(activity, response.Message);
                if (response.Status == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                return;
            }
            case 13: {
                AuthBaseInfoActivity activity = (AuthBaseInfoActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    UserProfile[] profiles = response.resultsToArray(UserProfile.class);
                    // An empty array on success leaves userProfile and the form untouched. When
                    // several profiles arrive, only the first is used.
                    if (profiles.length > 0) {
                        activity.userProfile = profiles[0];
                        AuthBaseInfoActivity.fillForm(activity);
                    }
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                return;
            }
            case 14: {
                AuthBigTagActivity activity = (AuthBigTagActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    // The products array is replaced wholesale, not merged, before the adapter
                    // redraws.
                    activity.products = response.resultsToArray(IProduct.class);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                return;
            }
            case 15: {
                AddressListActivity activity = (AddressListActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    // Rows are appended without clearing, so addresses already in the list stay
                    // and a repeated load adds the new rows after them.
                    activity.addresses.addAll(response.resultsToList(Address.class));
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 16: {
                AlipayAddActivity activity = (AlipayAddActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    // Only the first returned account is sent back. The caller gets it under the
                    // "item" extra, with RESULT_OK, in its onActivityResult.
                    AlipayAccount account = response.getFirstObject(AlipayAccount.class);
                    Intent intent = new Intent();
                    intent.putExtra("item", account);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                return;
            }
            case 17: {
                AlipayListActivity activity = (AlipayListActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                int status = response.Status;
                ArrayList<AlipayAccount> accounts = activity.accounts;
                if (status == 0) {
                    List<AlipayAccount> loaded = response.resultsToList(AlipayAccount.class);
                    // Clearing before adding makes each successful load replace the list instead
                    // of extending it.
                    accounts.clear();
                    accounts.addAll(loaded);
                    activity.adapter.notifyDataSetChanged();
                }
                // nothing to choose from yet: open the add screen
                if (accounts.isEmpty() && activity.selectMode) {
                    // This check runs after any status, so a failed load that leaves the list
                    // empty in select mode also opens the add screen, with request code 1.
                    Intent intent = new Intent(activity, AlipayAddActivity_.class);
                    activity.startActivityForResult(intent, 1, null);
                }
                return;
            }
            case 18: {
                BaohanDetailActivity activity = (BaohanDetailActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    activity.detail = response.getFirstObject(OrderDetail.class);
                    // IsEdit 0 hides rightTextView; any other value shows it and sets its text.
                    if (activity.detail.IsEdit == 0) {
                        activity.rightTextView.setVisibility(View.GONE);
                    } else {
                        activity.rightTextView.setVisibility(View.VISIBLE);
                        activity.rightTextView.setText("修改");
                    }
                    // Stat shows at most one of the two buttons: 4 shows button4, 5 shows button6,
                    // and any other value hides both.
                    if (activity.detail.Stat == 4) {
                        activity.findViewById(R.id.button4).setVisibility(View.VISIBLE);
                    } else {
                        activity.findViewById(R.id.button4).setVisibility(View.GONE);
                    }
                    if (activity.detail.Stat == 5) {
                        activity.findViewById(R.id.button6).setVisibility(View.VISIBLE);
                    } else {
                        activity.findViewById(R.id.button6).setVisibility(View.GONE);
                    }
                    // showTab(1) runs only on success, after detail and the buttons are set.
                    activity.showTab(1);
                }
                return;
            }
            case 19: {
                BaohanJifenFragment fragment = (BaohanJifenFragment) this.target;
                fragment.activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                int status = response.Status;
                // Status 0 with rows rebuilds the list. Status 0 with no rows and Status 1 both
                // clear it and hide the submit button and message. Any other status leaves the
                // previous list on screen.
                if (status == 0) {
                    JiFen[] jiFens = response.resultsToArray(JiFen.class);
                    if (jiFens.length > 0) {
                        fragment.containerLayout.removeAllViews();
                        fragment.submitButton.setVisibility(View.VISIBLE);
                        fragment.messageView.setVisibility(View.VISIBLE);
                        for (JiFen jiFen : jiFens) {
                            ViewGroup containerLayout = fragment.containerLayout;
                            View item = View.inflate(fragment.activity, R.layout.baohan_jifen_list_item, null);
                            ((TextView) item.findViewById(R.id.value)).setText("+" + jiFen.EMoney + " 元");
                            // Each row carries its JiFen as a tag and sends clicks to the
                            // fragment, so the fragment's click handler receives the row whose tag
                            // holds that entry.
                            item.setTag(jiFen);
                            item.setOnClickListener(fragment);
                            containerLayout.addView(item);
                        }
                    } else {
                        fragment.containerLayout.removeAllViews();
                        fragment.submitButton.setVisibility(View.GONE);
                        fragment.messageView.setVisibility(View.GONE);
                    }
                } else if (status == 1) {
                    fragment.containerLayout.removeAllViews();
                    fragment.submitButton.setVisibility(View.GONE);
                    fragment.messageView.setVisibility(View.GONE);
                }
                return;
            }
            case 20: {
                BaohanDetailTabBaseFragment fragment = (BaohanDetailTabBaseFragment) this.target;
                fragment.activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    FileGroup[] groups = response.resultsToArray(FileGroup.class);
                    // Needs a container that has already been measured. The usable width is the
                    // measured width minus the left and right padding.
                    int width = fragment.containerLayout.getMeasuredWidth() - fragment.containerLayout.getPaddingLeft() - fragment.containerLayout.getPaddingRight();
                    int columnCount = fragment.columnCount;
                    int dividerPx = fragment.dividerPx;
                    // three thumbnails per row, height equal to width
                    fragment.tabIndex = (width - columnCount * dividerPx * 2) / 3;
                    // Example: usable width 1080, columnCount 3 and dividerPx 10 give (1080 - 60)
                    // / 3 = 340. Adding a 10 px margin on each side makes each cell 360 px, and
                    // three cells fill 1080. Dividing by 1.0 and casting back leaves position
                    // equal to tabIndex.
                    fragment.position = (int) (fragment.tabIndex / 1.0);
                    // Each FileGroup becomes a labelled field appended to containerLayout. Nothing
                    // is removed first, so a repeat call adds the groups again below the old ones.
                    for (FileGroup group : groups) {
                        ViewGroup containerLayout = fragment.containerLayout;
                        View field = View.inflate(fragment.activity, R.layout.baohan_detail_file_field, null);
                        TextView label = (TextView) field.findViewById(R.id.label);
                        ViewGroup grid = (GridLayout) field.findViewById(R.id.container_layout);
                        label.setText(group.Title);
                        // group.FileList must be non-null. An empty array gives a label with no
                        // thumbnails.
                        for (int index = 0; index < group.FileList.length; index++) {
                            FileItem fileItem = group.FileList[index];
                            // Each thumbnail gets fresh LayoutParams with the computed square size
                            // and the divider as its margin on all four sides.
                            ViewGroup.MarginLayoutParams layoutParams = new GridLayout.LayoutParams();
                            layoutParams.width = fragment.tabIndex;
                            layoutParams.height = fragment.position;
                            layoutParams.setMargins(dividerPx, dividerPx, dividerPx, dividerPx);
                            ImageView imageView = (ImageView) View.inflate(fragment.activity, R.layout.baohan_detail_file_item, null);
                            // Thumbnails load from SLPath. The loading image shows both while
                            // fetching and on error, and the picture is center-cropped to fill the
                            // square cell.
                            ImageLoader.with(fragment.activity).load(fileItem.SLPath).placeholder(R.mipmap.img_loading)
                                    .error(R.mipmap.img_loading).centerCrop().into(imageView);
                            // The FileItem tag lets the fragment's click handler know which file
                            // was tapped.
                            imageView.setTag(fileItem);
                            imageView.setOnClickListener(fragment);
                            grid.addView(imageView, layoutParams);
                        }
                        containerLayout.addView(field);
                    }
                }
                return;
            }
            case 21: {
                // Only this branch runs the base onComplete before its own work.
                super.onComplete(agnettyResult);
                BaohanDetailPaymentFragment fragment = (BaohanDetailPaymentFragment) this.target;
                fragment.activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    // On success, Results is stored as the order's PayFile before bindPaymentInfo
                    // is called.
                    fragment.orderDetail.PayFile = response.Results;
                    fragment.bindPaymentInfo();
                } else {
                    BaohanDetailActivity activity = fragment.activity;
                    String message = response.Message;
                    AppUtils.showToast(activity, message);
                }
                return;
            }
            case 22: {
                JifenOutRecordDetailActivity activity = (JifenOutRecordDetailActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    JiFen[] jiFens = response.resultsToArray(JiFen.class);
                    // The list is cleared before it is rebuilt, so a reload replaces the rows
                    // instead of adding to them.
                    activity.listContainer.removeAllViews();
                    for (JiFen jiFen : jiFens) {
                        ViewGroup listContainer = activity.listContainer;
                        View item = View.inflate(activity, R.layout.fifenout_detail_order_item, null);
                        TextView valueView = (TextView) item.findViewById(R.id.value);
                        valueView.setText(jiFen.EMoney + " 元");
                        // Stat 3 strikes through the amount and reveals the stat marker; other
                        // values leave both as inflated.
                        if (jiFen.Stat == 3) {
                            // strike through the amount (anti-aliased)
                            valueView.getPaint().setFlags(17);
                            item.findViewById(R.id.stat).setVisibility(View.VISIBLE);
                        }
                        item.setTag(jiFen);
                        item.setOnClickListener(activity);
                        listContainer.addView(item);
                    }
                }
                return;
            }
            case 23: {
                JifenOutRecordListActivity activity = (JifenOutRecordListActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    // Appends without clearing, so items grows across calls.
                    activity.items.addAll(response.resultsToList(JifenOutRecord.class));
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 24: {
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    Address[] addresses = response.resultsToArray(Address.class);
                    RequestFormActivity activity = (RequestFormActivity) this.target;
                    // With no current selection, the first address is used. Otherwise the first
                    // predicate match is used, falling back to the first address. With no saved
                    // address, nothing is chosen.
                    if (addresses.length == 0) {
                        return;
                    }
                    if (activity.selectedAddress == null) {
                        activity.setAddress(addresses[0]);
                    } else {
                        // FilterPredicate is built from this listener and 0; orElse falls back to
                        // the first address when nothing matches.
                        activity.setAddress((Address) Arrays.stream(addresses).filter(new FilterPredicate(this, 0)).findFirst().orElse(addresses[0]));
                    }
                }
                return;
            }
            case 25: {
                BillSearchActivity activity = (BillSearchActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                int status = response.Status;
                if (status == 0) {
                    // The rows sit in the BillsNew list of a BillWrap object, not at the top level
                    // of Results.
                    List<Bill> bills = response.resultsToObject(BillWrap.class).BillsNew;
                    activity.bills.addAll(bills);
                    activity.adapter.notifyDataSetChanged();
                    if (bills.size() >= activity.pageSize) {
                        activity.listView.setPullLoadEnable(true);
                    } else {
                        activity.listView.setPullLoadEnable(false);
                    }
                } else if (status == 1) {
                    activity.listView.setPullLoadEnable(false);
                }
                return;
            }
            case 26: {
                CheckinActivity activity = (CheckinActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    try {
                        JSONObject json = new JSONObject(response.Results);
                        // getInt throws JSONException when QD or QT is missing or not numeric.
                        // That lands in the catch, which shows a toast instead of the counts.
                        int qdCount = json.getInt("QD");
                        int qtCount = json.getInt("QT");
                        // Each count is rendered underlined and bold through Html.fromHtml. With
                        // QD 12, the view shows an underlined, bold 12.
                        activity.signCountView.setText(Html.fromHtml("<u><b>" + qdCount + "</b></u>"));
                        activity.lateCountView.setText(Html.fromHtml("<u><b>" + qtCount + "</b></u>"));
                    } catch (JSONException e) {
                        AppUtils.showToast(activity, "数据解析错误");
                    }
                }
                return;
            }
            case 27: {
                CheckinRecordActivity activity = (CheckinRecordActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                int status = response.Status;
                if (status == 0) {
                    List<Checkin> checkins = response.resultsToList(Checkin.class);
                    activity.records.addAll(checkins);
                    activity.adapter.notifyDataSetChanged();
                    if (checkins.size() >= activity.pageSize) {
                        activity.listView.setPullLoadEnable(true);
                    } else {
                        activity.listView.setPullLoadEnable(false);
                    }
                } else if (status == 1) {
                    activity.listView.setPullLoadEnable(false);
                }
                return;
            }
            case 28: {
                CheckinUserActivity activity = (CheckinUserActivity) this.target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    // Appends without clearing, like the other lists that only load.
                    List lawyers = response.resultsToList(Lawyer.class);
                    activity.users.addAll(lawyers);
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            // Every action outside 0 to 28, including 29, lands here and casts target to
            // CheckinMenuFragment.
            default: {
                AppResponse response = (AppResponse) agnettyResult.getAttach();
                if (response.Status == 0) {
                    ((CheckinMenuFragment) this.target).caseTypes = response.resultsToArray(CheckinCols.class);
                }
                return;
            }
        }
    }

    /**
     * Handles a failed request. Most branches only dismiss the progress that onStart showed, a few
     * also show a message, and actions without a branch reach the base handler.
     */
    @Override
    public final void onException(AgnettyResult agnettyResult) {
        switch (this.action) {
            case 1: {
                // Same clearing as in onComplete, so the log is emptied whether the request
                // succeeded or failed.
                SharedPreferences.Editor edit = ((CrashHandler) this.target).context.getSharedPreferences("crash_preference_name", 0).edit();
                edit.putString("crash_log", "");
                edit.commit();
                return;
            }
            case 2:
                // The base handling runs first, then syncState goes back to 0, as it does on a
                // failed status in onComplete.
                super.onException(agnettyResult);
                ((JobSyncTask) this.target).syncState = 0;
                return;
            case 3: {
                super.onException(agnettyResult);
                CommonLocationActivity activity = (CommonLocationActivity) this.target;
                AppUtils.showToast(activity, "数据加载失败");
                return;
            }
            case 5:
                ((AllCaseListActivity) this.target).dismissProgress();
                return;
            case 7:
                ((SelectAllCaseActivity) this.target).dismissProgress();
                return;
            case 10:
                ((AuditListBaseFragment) this.target).activity.dismissProgress();
                return;
            case 11:
                ((MyAuditListBaseFragment) this.target).activity.dismissProgress();
                return;
            case 12: {
                OfficialLockActivity activity = (OfficialLockActivity) this.target;
                activity.dismissProgress();
                // A network failure shows the shared network message. A failed status in
                // onComplete shows the server's own Message instead.
                AppUtils.showToastRes(activity, R.string.network_exception_message);
                return;
            }
            case 13: {
                AuthBaseInfoActivity activity = (AuthBaseInfoActivity) this.target;
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.network_exception_message);
                return;
            }
            case 14: {
                AuthBigTagActivity activity = (AuthBigTagActivity) this.target;
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.network_exception_message);
                return;
            }
            case 15:
                ((AddressListActivity) this.target).dismissProgress();
                return;
            case 16: {
                AlipayAddActivity activity = (AlipayAddActivity) this.target;
                activity.dismissProgress();
                // Adding an account reports the load_fail string, not the network message used by
                // actions 12 to 14.
                AppUtils.showToastRes(activity, R.string.load_fail);
                return;
            }
            case 17:
                ((AlipayListActivity) this.target).dismissProgress();
                return;
            case 18:
                ((BaohanDetailActivity) this.target).dismissProgress();
                return;
            case 19:
                ((BaohanJifenFragment) this.target).activity.dismissProgress();
                return;
            case 20:
                ((BaohanDetailTabBaseFragment) this.target).activity.dismissProgress();
                return;
            case 21: {
                BaohanDetailPaymentFragment fragment = (BaohanDetailPaymentFragment) this.target;
                fragment.activity.dismissProgress();
                BaohanDetailActivity activity = fragment.activity;
                // Reports submit_fail, while a failed status in onComplete shows the server's
                // Message.
                AppUtils.showToastRes(activity, R.string.submit_fail);
                return;
            }
            case 22:
                ((JifenOutRecordDetailActivity) this.target).dismissProgress();
                return;
            case 23:
                ((JifenOutRecordListActivity) this.target).dismissProgress();
                return;
            case 25:
                ((BillSearchActivity) this.target).dismissProgress();
                return;
            case 26:
                ((CheckinActivity) this.target).dismissProgress();
                return;
            case 27:
                ((CheckinRecordActivity) this.target).dismissProgress();
                return;
            case 28:
                ((CheckinUserActivity) this.target).dismissProgress();
                return;
            // Action 29, which onComplete handles in its CheckinMenuFragment default branch, skips
            // the base handler here, as it does in onStart.
            case 29:
                return;
            // Actions 0, 4, 6, 8, 9 and 24, along with any unknown action, fall through to the
            // base handler.
            default:
                super.onException(agnettyResult);
                return;
        }
    }

    /**
     * Runs before a request starts. Each listed action shows its target's progress indicator,
     * which the matching onComplete and onException branches dismiss.
     */
    @Override
    public final void onStart(AgnettyResult agnettyResult) {
        switch (this.action) {
            case 5:
                ((AllCaseListActivity) this.target).showProgress();
                return;
            case 7:
                ((SelectAllCaseActivity) this.target).showProgress();
                return;
            // Fragments show progress on their host activity, which is also where onComplete and
            // onException dismiss it.
            case 10:
                ((AuditListBaseFragment) this.target).activity.showProgress();
                return;
            case 11:
                ((MyAuditListBaseFragment) this.target).activity.showProgress();
                return;
            case 13:
                ((AuthBaseInfoActivity) this.target).showProgress();
                return;
            case 16:
                ((AlipayAddActivity) this.target).showProgress();
                return;
            case 18:
                ((BaohanDetailActivity) this.target).showProgress();
                return;
            case 20:
                ((BaohanDetailTabBaseFragment) this.target).activity.showProgress();
                return;
            case 21:
                ((BaohanDetailPaymentFragment) this.target).activity.showProgress();
                return;
            case 22:
                ((JifenOutRecordDetailActivity) this.target).showProgress();
                return;
            case 25:
                ((BillSearchActivity) this.target).showProgress();
                return;
            case 26:
                ((CheckinActivity) this.target).showProgress();
                return;
            case 27:
                ((CheckinRecordActivity) this.target).showProgress();
                return;
            case 28:
                ((CheckinUserActivity) this.target).showProgress();
                return;
            case 29:
                return;
            // Every other action gets only the base onStart here. That includes 12, 14, 15, 17, 19
            // and 23, whose callbacks still dismiss progress.
            default:
                super.onStart(agnettyResult);
                return;
        }
    }
}
