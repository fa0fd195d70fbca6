/*
 * Serves as one ListView adapter for sixteen different list screens, with the integer kind picking
 * which screen is served. Each Adapter callback switches on kind, casts owner to that screen's
 * class and reads or changes that screen's own list field, so the adapter holds no copy of the
 * data. getView binds each row, sets this adapter as the click listener on its tappable views and
 * stores the row's item in a view tag. onClick later switches on kind again, reads that tag back
 * and opens a screen, returns a result, shows a dialog or sends a request. Kinds 12 and 15 use
 * more than one row layout, so getItemViewType, getViewTypeCount and getView must agree on their
 * type numbers.
 */
package app.adapter2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.audit.AuditListBaseFragment;
import app.audit.MyAuditListBaseFragment;
import image.ImageLoader;
import callbacks.RequestCode;
import app.contacts.ContactsFragment;
import app.contacts.MessageListListener;
import app.contacts.PushListFragment;
import dialog.LawyerInfoDialog;
import avatar.AvatarModel;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;
import app.util.AppUtils;

import com.android.agnetty.utils.StringUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.Auditing;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.Checkin;
import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.Notice;
import com.ixrirel.elvshi.pojo.PushMessage;
import com.ixrirel.elvshi.pojo.Suggestion;
import com.ixrirel.elvshi.pojo.TaskInfo;
import com.ixrirel.elvshi.pojo.XtMessage;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.DialogClickListener;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.allcase.SelectAllCaseActivity;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity_;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanHomeActivity_;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinLocationActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinRecordActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerDetailActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity;
import com.ixrirel.elvshi.ui.activity.notice.NoticeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.office.PriceOptionDialog;
import com.ixrirel.elvshi.ui.activity.office.Office_lawyerPrice;
import com.ixrirel.elvshi.ui.activity.office.Office_searchCustomActivity;
import com.ixrirel.elvshi.ui.activity.office.Office_searchLawyerActivity;
import com.ixrirel.elvshi.ui.activity.other.WebActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalTuiguangActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity_;
import com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectDetailActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectListBaseFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity_;
import com.ixrirel.elvshi.ui.activity.zhencha.ErrorPrintConsumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class MultiTypeListAdapter extends BaseAdapter implements View.OnClickListener {
    // selects which screen this adapter serves and how owner is read
    public final int kind;
    /**
     * The screen that owns the list. Each method casts it by kind: 0 SelectAllCaseActivity, 1
     * AuditListBaseFragment, 2 MyAuditListBaseFragment, 3 CheckinRecordActivity, 4
     * ContactsActivity, 5 PublicContactsListActivity, 6 CooperationLawyerListActivity, 7
     * SelectCaseActivity, 8 Office_lawyerPrice, 9 Office_searchCustomActivity, 10
     * Office_searchLawyerActivity, 11 TaskListActivity, 12 XtMessageListFragment, 13
     * XtProjectListBaseFragment, 14 ContactsFragment, and PushListFragment for any other value. If
     * the pair does not match, the first cast throws ClassCastException.
     */
    public final Object owner;

    /**
     * Both values are final, so one instance serves one screen for its whole life. Any kind
     * outside 0 to 14 falls into the PushListFragment branches, but getItemViewType and
     * getViewTypeCount only give that list two row types when kind is exactly 15.
     */
    public MultiTypeListAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The size is read from the owner's live list on every call. Anything that adds or removes
     * entries must therefore change that list and then call notifyDataSetChanged, so the ListView
     * reads the new count.
     */
    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                return ((SelectAllCaseActivity)owner).items.size();
            case 1:
                return ((AuditListBaseFragment) owner).items.size();
            case 2:
                return ((MyAuditListBaseFragment) owner).items.size();
            case 3:
                return ((CheckinRecordActivity) owner).records.size();
            case 4:
                return ((ContactsActivity) owner).recentContacts.size();
            case 5:
                return ((PublicContactsListActivity) owner).contacts.size();
            case 6:
                return ((CooperationLawyerListActivity) owner).items.size();
            case 7:
                return ((SelectCaseActivity) owner).adapterData.size();
            // Only the price screen's list is checked for null. Until priceItems is assigned, the
            // list reports zero rows, so getItem and getView are never asked for a price row.
            case 8:
                return ((Office_lawyerPrice) owner).priceItems != null ? ((Office_lawyerPrice) owner).priceItems.size() : 0;
            case 9:
                return ((Office_searchCustomActivity) owner).dataList.size();
            case 10:
                return ((Office_searchLawyerActivity) owner).dataList.size();
            case 11:
                return ((TaskListActivity) owner).items.size();
            case 12:
                return ((XtMessageListFragment) owner).dataList.size();
            case 13:
                return ((XtProjectListBaseFragment) owner).items.size();
            case 14:
                return ((ContactsFragment) owner).items.size();
            // Kind 15 and every other value not listed above land here.
            default:
                return ((PushListFragment) owner).items.size();
        }
    }

    /**
     * Returns the element at position from the same owner list that getCount measured. getView
     * casts the result back to that screen's model type.
     */
    @Override
    public final Object getItem(int position) {
        switch (kind) {
            case 0:
                return ((SelectAllCaseActivity)owner).items.get(position);
            case 1:
                return ((AuditListBaseFragment) owner).items.get(position);
            case 2:
                return ((MyAuditListBaseFragment) owner).items.get(position);
            case 3:
                return ((CheckinRecordActivity) owner).records.get(position);
            case 4:
                return ((ContactsActivity) owner).recentContacts.get(position);
            case 5:
                return ((PublicContactsListActivity) owner).contacts.get(position);
            case 6:
                return ((CooperationLawyerListActivity) owner).items.get(position);
            case 7:
                return ((SelectCaseActivity) owner).adapterData.get(position);
            case 8:
                return ((Office_lawyerPrice) owner).priceItems.get(position);
            case 9:
                return ((Office_searchCustomActivity) owner).dataList.get(position);
            case 10:
                return ((Office_searchLawyerActivity) owner).dataList.get(position);
            case 11:
                return ((TaskListActivity) owner).items.get(position);
            case 12:
                return ((XtMessageListFragment) owner).dataList.get(position);
            case 13:
                return ((XtProjectListBaseFragment) owner).items.get(position);
            case 14:
                return ((ContactsFragment) owner).items.get(position);
            default:
                return ((PushListFragment) owner).items.get(position);
        }
    }

    /**
     * Only kinds 4, 5, 11, 13 and 14 return real row ids, taken from the model's id, uuid or ID
     * field. Every other kind reports 0 for each row.
     */
    @Override
    public final long getItemId(int position) {
        switch (kind) {
         // The default is written first, but switch matching does not depend on order. Kinds 4, 5,
         // 11, 13 and 14 still reach their own cases below.
         default:
            return 0;
        case 4:
            return ((ContactsActivity) owner).recentContacts.get(position).id;
        case 5:
            return ((PublicContactsListActivity) owner).contacts.get(position).uuid;
        case 14:
            return ((ContactsFragment) owner).items.get(position).id;
        // The owner's list is cast to TaskInfo here before ID is read, in the same way getView
        // does for kind 11.
        case 11:
            return ((TaskInfo) ((TaskListActivity) owner).items.get(position)).ID;
        case 13:
            return ((XtProjectListBaseFragment) owner).items.get(position).ID;
        }
    }

    /**
     * Chooses which layout a row uses. For message lists (kind 12) the owner's searchType string
     * decides; for push lists (kind 15) the message's SStat decides. Any other kind falls back to
     * the BaseAdapter default of a single type.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (kind) {
            case 12:
                // searchType must hold a decimal integer, or parseInt throws
                // NumberFormatException. This happens for every row, because searchType is parsed
                // each time.
                int type=Integer.parseInt(((XtMessageListFragment) owner).searchType);
                switch (type){
                    case 1:
                    case 2:
                        return type;
                    // Search type 3 splits by project. A message with ProjectID 5 keeps type 3 and
                    // the project layout, while ProjectID 0 gives type 4 and the layout without a
                    // project title. For example, ProjectID 0 means 0 > 0 is false, so the method
                    // returns 4.
                    case 3:
                        XtMessage item=(XtMessage)getItem(position);
                        return item.ProjectID >0 ? type : 4;
                }
                // A searchType other than 1, 2 or 3 falls through to the default type. getView's
                // kind-12 switch has no layout for that type.
                break;
            // A push message with SStat 0 is type 0 and any other SStat value is type 1. getView
            // inflates item_message_list for type 0 and item_message_list2 for type 1.
            case 15:
                return ((PushMessage)getItem(position)).SStat != 0 ? 1: 0;
        }
        return super.getItemViewType(position);
    }

    /**
     * The counts must be larger than every type getItemViewType can return. Kind 12 returns types
     * 1 to 4, so it needs 5. Kind 15 returns 0 or 1, so it needs 2. ListView keeps a separate
     * recycle pool per type, so a too-small count would hand getView a view with the wrong layout.
     */
    @Override
    public final int getViewTypeCount() {
        switch (kind) {
            case 12:
                return 5;
            case 15:
                return 2;
        }
        return super.getViewTypeCount();
    }

    /**
     * After telling the ListView to refresh, the two contact lists also show or hide their
     * clear-history control depending on whether any rows remain.
     */
    @Override
    public final void notifyDataSetChanged() {
        switch (kind) {
        case 4:
                super.notifyDataSetChanged();
                // getCount reads the owner's list directly, so an emptied recent list (size 0)
                // hides clearRecentView with GONE. Any size of 1 or more shows it.
                if ( getCount() > 0){
                    ((ContactsActivity) owner).clearRecentView.setVisibility(View.VISIBLE);
                }else {
                    ((ContactsActivity) owner).clearRecentView.setVisibility(View.GONE);
                }
                break;
            case 14:
                super.notifyDataSetChanged();
                if ( getCount() > 0){
                    ((ContactsFragment) owner).clearView.setVisibility(View.VISIBLE);
                }else {
                    ((ContactsFragment) owner).clearView.setVisibility(View.GONE);
                }
                break;
        // All other kinds only forward the refresh to BaseAdapter.
        default:
            super.notifyDataSetChanged();
            break;
        }
    }

    /**
     * Every click arrives here from a view that getView registered with setOnClickListener(this).
     * Each branch reads back the item that getView stored as that view's tag, so a branch's cast
     * only works if getView tagged the same view with the same model type.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
        case 0:
            {
                // The tapped row's Case goes back to the caller in the "caseItem" extra with
                // RESULT_OK, and the picker then finishes. This matches kind 7, except that kind 7
                // delegates the return to finishWithResult.
                Case item = (Case)v.getTag();
                android.content.Intent intent = new android.content.Intent();
                intent.putExtra("caseItem", item);
                ((SelectAllCaseActivity)owner).setResult(Activity.RESULT_OK, intent);
                ((SelectAllCaseActivity)owner).finish();
            }
            break;
        case 1:
            {
                Auditing item = (Auditing)v.getTag();
                // The fragment's activity is used to build the Intent, but the request is started
                // from the fragment so that the result comes back to the fragment.
                AuditingListActivity activity = ((AuditListBaseFragment) owner).activity;
                Intent intent = new Intent(activity, AuditingActivity_.class);
                intent.putExtra("auditingItem", item);
                // If the activity is present, the check is true and the result-returning branch
                // runs.
                if (activity instanceof Activity) {
                    // Request code 1 is what the list fragment's onActivityResult sees when the
                    // audit screen returns (it reloads the list).
                    ((AuditListBaseFragment) owner).startActivityForResult(intent, 1);
                } else {
                    activity.startActivity(intent, null);
                }
            }
            break;
        case 2:
            {
                // Same audit screen as kind 1, but started from the hosting activity with the
                // readOnly extra set to true, so the activity rather than the fragment gets
                // request code 1 back.
                Auditing item = (Auditing)v.getTag();
                BaseFragmentActivity activity = ((MyAuditListBaseFragment) owner).activity;
                Intent intent = new Intent(activity, AuditingActivity_.class);
                intent.putExtra("auditingItem", item);
                intent.putExtra("readOnly", true);
                if (activity instanceof Activity) {
                    activity.startActivityForResult(intent, 1, null);
                } else {
                    activity.startActivity(intent, null);
                }
            }
            break;
        case 3:
            {
                Checkin item = (Checkin)v.getTag();
                // MapX and MapY are stored as strings and parsed as floats. A blank or non-numeric
                // value throws NumberFormatException, and no location screen opens.
                LatLng latlng = new LatLng(Float.parseFloat(item.MapX), Float.parseFloat(item.MapY));
                CheckinRecordActivity activity = (CheckinRecordActivity) owner;
                Intent intent = new Intent(activity, CheckinLocationActivity_.class);
                intent.putExtra("latlng", latlng);
                if (activity instanceof Activity) {
                    // On Android a negative request code makes startActivityForResult deliver no
                    // result, so this simply shows the check-in location.
                    activity.startActivityForResult(intent, -1, null);
                } else {
                    activity.startActivity(intent, null);
                }
            }
            break;
        case 4:
            {
                CommonContacts item = (CommonContacts)v.getTag();
                ContactsActivity activity = (ContactsActivity) owner;
                // ask for the call permission, then dial
                PermissionRequest permissionResult = new PermissionBuilder(activity).request("android.permission.CALL_PHONE");
                // The consumer gets code 18, the activity and the contact when the CALL_PHONE
                // request produces a result. RequestCode(18) is passed as the error callback. Kind
                // 14 does the same with code 25 and the fragment as target.
                com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer onResult = new com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer(18,
                        activity, item);
                RequestCode onError = new RequestCode(18);
                permissionResult.subscribe(new PermissionResultHandler(onResult, onError));
            }
            break;
        case 5:
            {
                PublicContacts item = (PublicContacts)v.getTag();
                ((PublicContactsListActivity) owner).callContact(item);
            }
            break;
        case 6:
            {
                CooperationLawyer item = (CooperationLawyer)v.getTag();
                CooperationLawyerListActivity activity = (CooperationLawyerListActivity) owner;
                // Both tappable views in a lawyer row carry the same CooperationLawyer tag, so the
                // view id tells them apart. Any other id does nothing.
                switch (v.getId()) {
                case R.id.button1:
                    // Only the positive button acts, through DialogClickListener with code 2, the
                    // activity and the lawyer. The negative button gets DialogButtonListener(6).
                    new AlertDialog.Builder(activity).setTitle(R.string.notice)
                            .setMessage("确认达成，并结束该案源的申请？")
                            .setPositiveButton(R.string.ok, new DialogClickListener(2, activity, item))
                            .setNegativeButton(R.string.cancel, new DialogButtonListener(6)).create()
                            .show();
                    break;
                case R.id.detail:
                    Intent intent = new Intent(activity, CooperationLawyerDetailActivity_.class);
                    // Uid is turned into a String by concatenating it with an empty string, so the
                    // detail screen reads "lawyerId" as a String extra. The push-list
                    // "JoinMessage" branch also sends lawyerId as a String.
                    intent.putExtra("lawyerId", "" + item.Uid);
                    activity.startActivityForResult(intent, -1, null);
                    break;
                }
            }
            break;
        case 7:
            {
                Case item = (Case)v.getTag();
                ((SelectCaseActivity) owner).finishWithResult(item);
            }
            break;
        case 8:
            // The edit and delete controls use the platform ids android.R.id.button1 and button2,
            // matching the lookups in getView for kind 8. The price row is taken from the tag that
            // getView set on each button.
            if (v.getId() == android.R.id.button1) {
                CaseLawyerPrice item = (CaseLawyerPrice)v.getTag();
                ((Office_lawyerPrice) owner).priceOptionDialog = new PriceOptionDialog((Office_lawyerPrice) owner, (Office_lawyerPrice) owner, item);
                ((Office_lawyerPrice) owner).priceOptionDialog.show();
            }else if (v.getId() == android.R.id.button2) {
                // Delete removes the tagged price from the owner's list, which is the same list
                // getCount reads. It marks the screen as having unsaved changes and refreshes
                // priceListAdapter. List.remove(Object) removes only the first entry equal to the
                // item.
                CaseLawyerPrice item = (CaseLawyerPrice)v.getTag();
                ((Office_lawyerPrice) owner).hasUnsavedData = true;
                ((Office_lawyerPrice) owner).priceItems.remove(item);
                ((Office_lawyerPrice) owner).priceListAdapter.notifyDataSetChanged();
            }
            break;
        case 9:
            {
                Custom item = (Custom)v.getTag();
                android.content.Intent intent = new android.content.Intent();
                intent.putExtra("customItem", item);
                ((Office_searchCustomActivity) owner).setResult(Activity.RESULT_OK, intent);
                ((Office_searchCustomActivity) owner).finish();
            }
            break;
        case 10:
            {
                Lawyer item = (Lawyer)v.getTag();
                android.content.Intent intent = new android.content.Intent();
                intent.putExtra("lawyer", item);
                ((Office_searchLawyerActivity) owner).setResult(Activity.RESULT_OK, intent);
                ((Office_searchLawyerActivity) owner).finish();
            }
            break;
        case 11:
            {
                TaskInfo task = (TaskInfo)v.getTag();
                // The activity is only needed as a Context, both to start screens and to build
                // their Intents.
                Context context = (TaskListActivity) owner;
                // Only tasks 1001, 1003 and 1005 have an action. getView makes the button
                // invisible for every other ID, so other tasks do nothing here.
                if (task.ID == 1001) {
                    context.startActivity(new Intent(context, PublicContacterAddActivity_.class));
                } else if (task.ID == 1003) {
                    // When the user's Attestation is 0, ZmxyActivity_ opens first, with "target"
                    // naming the auth edit screen to continue to. Otherwise the auth edit screen
                    // opens directly.
                    if (AppGlobal.mUser.Attestation == 0) {
                        Intent intent = new Intent(context, ZmxyActivity_.class);
                        intent.putExtra("target", "PersonalAuthEditActivity");
                        context.startActivity(intent);
                    }else {
                        context.startActivity(new Intent(context, PersonalAuthEditActivity_.class));
                    }
                } else if (task.ID == 1005) {
                    context.startActivity(new Intent(context, PersonalTuiguangActivity_.class));
                }
            }
            break;
        case 12:
            {
                int id=v.getId();
                // The row root (rootLayout) carries the message in its R.id.object tag, set at the
                // end of getView. Inner controls have no tag of their own, so their item is read
                // from their parent. Those controls must therefore be direct children of the
                // tagged root, or the cast fails.
                XtMessage item = id==R.id.rootLayout? (XtMessage)v.getTag(R.id.object): (XtMessage)((View)v.getParent()).getTag(R.id.object);
                XtMessageListFragment fragment = (XtMessageListFragment) owner;
                // button1 and button2 exist only in the type-1 invitation layout. They pass states
                // 4 and 5 to setNoticeState, the same values the type-2 layout shows as its status
                // levels 2 and 3.
                switch (id) {
                    case R.id.button1:
                        // Accept: setNoticeState with state 4.
                        fragment.setNoticeState(item, 4);
                        break;
                    case R.id.button2:
                        fragment.setNoticeState(item, 5);
                        break;
                    // For search types 1 and 2 the title opens the project detail. For other types
                    // it opens the stage list with request code 1, so the fragment gets a result
                    // back.
                    case R.id.text1:
                        if (!"1".equals(fragment.searchType) && !"2".equals(fragment.searchType)) {
                            Intent intent = new Intent(fragment.activity, XtProjectStageListActivity_.class);
                            intent.putExtra("itemId", item.ProjectID);
                            fragment.startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(fragment.activity, XtProjectDetailActivity_.class);
                            intent.putExtra("itemId", item.ProjectID);
                            fragment.startActivity(intent);
                        }
                        // falls through to mark the message as read
                    case R.id.rootLayout:
                        // Whether reached by a row tap or by falling through from the title, a
                        // type-3 message in state 1 is set to state 2. That is the same state-1
                        // check that makes getView show the status view, so the status view is
                        // hidden once the list shows the new state.
                        if ("3".equals(fragment.searchType)) {
                            if (item.State==1)
                                fragment.setNoticeState(item, 2);
                        }
                        break;
                    case R.id.text2:
                    case R.id.image:
                        // The sender name and avatar both open a dialog about the message's
                        // sender, identified by UserID.
                        LawyerInfoDialog dialog = new LawyerInfoDialog(fragment.activity, item.UserID);
                        dialog.show();
                        break;
                }
            }
            break;
        case 13:
            {
                // Project rows keep the XtProject in the R.id.object tag on both the avatar and
                // the creator name, so either tap opens the creator's info dialog.
                XtProject item = (XtProject)v.getTag(R.id.object);
                LawyerInfoDialog dialog = new LawyerInfoDialog(((XtProjectListBaseFragment) owner).activity, item.UserID);
                dialog.show();
            }
            break;
        case 14:
            {
                CommonContacts item = (CommonContacts)v.getTag();
                ContactsFragment fragment = (ContactsFragment) owner;
                // ask for the call permission, then dial
                PermissionRequest permissionResult = new PermissionBuilder(fragment.activity).request("android.permission.CALL_PHONE");
                // Uses request code 25 and the fragment (not its activity) as the target. Failures
                // go to ErrorPrintConsumer(1) instead of a RequestCode handler.
                com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer onResult = new com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer(25,
                        fragment, item);
                // ErrorPrintConsumer(1) is the error callback for the permission request.
                ErrorPrintConsumer onError = new ErrorPrintConsumer(1);
                permissionResult.subscribe(new PermissionResultHandler(onResult, onError));
            }
            break;
        default:
            {
                // Push messages route by their Key, compared without regard to case, with KeyID as
                // the target object's id. A key that matches no branch does nothing.
                PushMessage item = (PushMessage)v.getTag();
                PushListFragment fragment = (PushListFragment) owner;
                String key = item.Key;
                String keyId = item.KeyID;
                // The six review-request keys open the audit screen for KeyID in editable mode.
                // Their matching "…Result" keys are sent to the read-only branch at the end.
                if ("ShouAn".equalsIgnoreCase(key)) {
                    Intent intent = new Intent(fragment.activity, AuditingActivity_.class);
                    intent.putExtra("ObjID", keyId);
                    fragment.startActivity(intent);
                } else if ("JianMianPrice".equalsIgnoreCase(key)) {
                    Intent intent = new Intent(fragment.activity, AuditingActivity_.class);
                    intent.putExtra("ObjID", keyId);
                    fragment.startActivity(intent);
                } else if ("JieAn".equalsIgnoreCase(key)) {
                    Intent intent = new Intent(fragment.activity, AuditingActivity_.class);
                    intent.putExtra("ObjID", keyId);
                    fragment.startActivity(intent);
                } else if ("GuiDangPrice".equalsIgnoreCase(key)) {
                    Intent intent = new Intent(fragment.activity, AuditingActivity_.class);
                    intent.putExtra("ObjID", keyId);
                    fragment.startActivity(intent);
                } else if ("TuiFei".equalsIgnoreCase(key)) {
                    Intent intent = new Intent(fragment.activity, AuditingActivity_.class);
                    intent.putExtra("ObjID", keyId);
                    fragment.startActivity(intent);
                } else if ("GongZhang".equalsIgnoreCase(key)) {
                    Intent intent = new Intent(fragment.activity, AuditingActivity_.class);
                    intent.putExtra("ObjID", keyId);
                    fragment.startActivity(intent);
                } else if ("Finance".equalsIgnoreCase(key)) {
                    // Finance and CaseCourt records are fetched by KeyID first.
                    // MessageListListener with codes 3 and 1 handles the response, so nothing
                    // opens until the request returns.
                    AppRequest request = new AppRequest.Build("Finance/GetFinanceRecord").addParam("ObjID", keyId)
                            .create();
                    new HttpJsonFuture.Builder(fragment.activity).setData(request).setListener(new MessageListListener(fragment, 3)).execute();
                } else if ("CaseCourt".equalsIgnoreCase(key)) {
                    AppRequest request = new AppRequest.Build("Court/GetCaseCourtDetail").addParam("ObjID", keyId)
                            .create();
                    new HttpJsonFuture.Builder(fragment.activity).setData(request).setListener(new MessageListListener(fragment, 1)).execute();
                } else if ("CaseTimeEnd".equalsIgnoreCase(key)) {
                    // Only the ID is set on a new Case. The detail helper is given that bare
                    // object, not a loaded case.
                    Case caseItem = new Case();
                    caseItem.ID = keyId;
                    AppUtils.showCaseDetail(fragment.activity, caseItem);
                } else if (!"ShouAnResult".equalsIgnoreCase(key) && !"JianMianPriceResult".equalsIgnoreCase(key)
                        && !"JieAnResult".equalsIgnoreCase(key) && !"GuiDangPriceResult".equalsIgnoreCase(key)
                        && !"TuiFeiResult".equalsIgnoreCase(key) && !"GongZhangResult".equalsIgnoreCase(key)) {
                    // This block is reached only when the key is none of the six review-request
                    // keys, Finance, CaseCourt, CaseTimeEnd, or any of the six "…Result" keys.
                    if ("GongGao".equalsIgnoreCase(key)) {
                        Intent intent = new Intent(fragment.activity, NoticeDetailActivity_.class);
                        Notice notice = new Notice();
                        // GongGao, Suggestion, CustomDes, XtDetail and BaohanDetail parse KeyID as
                        // an int without a guard. A non-numeric KeyID throws NumberFormatException
                        // from the click handler.
                        notice.ID = Integer.parseInt(keyId);
                        intent.putExtra("noticeItem", notice);
                        fragment.startActivity(intent);
                    } else if ("MyJobs".equalsIgnoreCase(key)) {
                        AppRequest request = new AppRequest.Build("Job/GetJobsDetail").addParam("ObjID", keyId)
                                .create();
                        new HttpJsonFuture.Builder(fragment.activity).setData(request).setListener(new MessageListListener(fragment, 2)).execute();
                    } else if ("Suggestion".equalsIgnoreCase(key)) {
                        Intent intent = new Intent(fragment.activity, ReplySuggestionActivity_.class);
                        Suggestion suggestion = new Suggestion();
                        suggestion.ID = Integer.parseInt(keyId);
                        intent.putExtra("suggestionItem", suggestion);
                        fragment.startActivity(intent);
                    } else if ("CustomDes".equalsIgnoreCase(key)) {
                        Custom custom = new Custom();
                        custom.ID = Integer.parseInt(keyId);
                        AppUtils.showCustomDetail(fragment.activity, custom);
                    } else if ("CaseDes".equalsIgnoreCase(key)) {
                        Case caseItem = new Case();
                        caseItem.ID = keyId;
                        AppUtils.showCaseDetail(fragment.activity, caseItem);
                    } else if ("JoinMessage".equalsIgnoreCase(key)) {
                        Intent intent = new Intent(fragment.activity, CooperationChatActivity_.class);
                        intent.putExtra("lawyerId", keyId);
                        fragment.startActivity(intent);
                    } else if ("SqJoin".equalsIgnoreCase(key)) {
                        Intent intent = new Intent(fragment.activity, CooperationTaskDetailActivity_.class);
                        intent.putExtra("itemId", keyId);
                        fragment.startActivity(intent);
                    } else if ("Join".equalsIgnoreCase(key)) {
                        Intent intent = new Intent(fragment.activity, CooperationTaskDetailActivity_.class);
                        intent.putExtra("itemId", keyId);
                        fragment.startActivity(intent);
                    } else if ("XtHome".equalsIgnoreCase(key)) {
                        Intent intent = new Intent(fragment.activity, XtMessageListActivity_.class);
                        intent.putExtra("tab", "3");
                        fragment.startActivity(intent);
                    } else if ("XtDetail".equalsIgnoreCase(key)) {
                        // XtDetail, Baohan, Web and BaohanDetail build their Intent from
                        // getActivity() and start it with request code -1, which on Android
                        // returns no result.
                        FragmentActivity activity = fragment.getActivity();
                        Intent intent = new Intent(activity, XtProjectStageListActivity_.class);
                        intent.putExtra("itemId", Integer.parseInt(keyId));
                        fragment.startActivityForResult(intent, -1);
                    } else if ("XtInvite".equalsIgnoreCase(key)) {
                        Intent intent = new Intent(fragment.activity, XtMessageListActivity_.class);
                        intent.putExtra("tab", "1");
                        fragment.startActivity(intent);
                    } else if ("Baohan".equalsIgnoreCase(key)) {
                        // If KeyID does not parse, Baohan passes tab -1 instead of failing, and
                        // the home screen chooses its own default for that value.
                        int tab;
                        try {
                            tab = Integer.parseInt(keyId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tab = -1;
                        }
                        FragmentActivity activity = fragment.getActivity();
                        Intent intent = new Intent(activity, BaohanHomeActivity_.class);
                        intent.putExtra("mDefaultTab", tab);
                        fragment.startActivityForResult(intent, -1);
                    } else if ("Home".equalsIgnoreCase(key)) {
                        int tab;
                        try {
                            tab = Integer.parseInt(keyId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tab = -1;
                        }
                        HomeActivity homeActivity = fragment.activity;
                        // Only tabs 0 to 4 switch the home screen. A value like 7, or -1 from a
                        // failed parse, leaves the current tab unchanged.
                        if (tab >= 0 && tab <= 4) {
                            homeActivity.tabHost.setCurrentTab(tab);
                        }
                    } else if ("Web".equalsIgnoreCase(key)) {
                        try {
                            // KeyID holds a URL-encoded address, and "utf-8" is a charset every
                            // Java runtime must support. For example, "a%2Fb" decodes to "a/b"
                            // before it is passed as the url extra.
                            String url = URLDecoder.decode(keyId, "utf-8");
                            FragmentActivity activity = fragment.getActivity();
                            Intent intent = new Intent(activity, WebActivity_.class);
                            intent.putExtra("url", url);
                            fragment.startActivityForResult(intent, -1);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if ("BaohanDetail".equalsIgnoreCase(key)) {
                        FragmentActivity activity = fragment.getActivity();
                        Intent intent = new Intent(activity, BaohanDetailActivity_.class);
                        intent.putExtra("ID", Integer.parseInt(keyId));
                        fragment.startActivityForResult(intent, -1);
                    }
                } else {
                    // result notifications open the audit read-only
                    Intent intent = new Intent(fragment.activity, AuditingActivity_.class);
                    // KeyID names the audit record; readOnly true is the same flag kind 2 sends.
                    intent.putExtra("ObjID", keyId);
                    intent.putExtra("readOnly", true);
                    fragment.startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * Every branch follows the same recycling pattern: inflate the layout only when convertView is
     * null, otherwise reuse it, then rebind every field. Because recycled rows keep old text,
     * visibility and tags, each branch must set these again for every item.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        switch (kind) {
            case 0: {
                Case item = (Case) getItem(position);
                // The ListView passes back a view made by this same method for the same view type,
                // so reusing it keeps the layout item_select_case expects.
                if (convertView == null) {
                    view = View.inflate(((SelectAllCaseActivity) owner), R.layout.item_select_case, null);
                } else {
                    view = convertView;
                }
                // The views are looked up by id on the row every time it is bound.
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text6);
                TextView button1 = (android.widget.TextView) AppUtils.findViewCached(view, android.R.id.button1);
                // The nested helper calls each take one TextView and a label.
                // BillHelper.setTextAndNewBuilder starts with text1 and AyMake, and each
                // appendSetTextNew call passes the previous result along with the next field. The
                // result of the outermost call has ZBLS appended and becomes text6's text. Kind 7
                // repeats this exactly.
                text6.setText(
                        BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text1, item.AyMake, "案号　："), item.CaseID, text2, "委托人："), item.Title, text3, "当事人："),
                                item.LxRen, text4, "对方当事人："),
                                item.DfTxt, text5, "主办律师：")
                                .append(item.ZBLS).toString());
                // The select control carries the Case that onClick returns to the caller.
                button1.setOnClickListener(this);
                button1.setTag(item);
            }
            break;
            case 1: {
                Auditing item = (Auditing) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((AuditListBaseFragment) owner).activity, R.layout.item_auditing, null);
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView button1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.button1);
                text5.setText(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text1, item.AuditName, "案号："), item.CaseIDS, text2, "提交时间："),
                        item.AddTime, text3, "提交人："), item.SubName, text4, "审批状态：")
                        .append(item.StatName).toString());
                button1.setOnClickListener(this);
                button1.setTag(item);
                // The status text is colored by Stat 0, 1 or 2. Any other value keeps whatever
                // color the recycled row last had.
                switch (item.Stat) {
                    case 2:
                        text5.setTextColor(0xFFFF6464);
                        break;
                    case 1:
                        text5.setTextColor(0xFF5FC191);
                        break;
                    case 0:
                        text5.setTextColor(0xFF2C9FDF);
                        break;
                }
            }
            break;
            case 2: {
                Auditing item = (Auditing) getItem(position);
                if (convertView == null) {
                    // Same row binding as kind 1. The two audit kinds differ only in what onClick
                    // opens.
                    view = View.inflate(((MyAuditListBaseFragment) owner).activity, R.layout.item_auditing, null);
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView button1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.button1);
                text5.setText(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text1, item.AuditName, "案号："), item.CaseIDS, text2, "提交时间："),
                        item.AddTime, text3, "提交人："), item.SubName, text4, "审批状态：")
                        .append(item.StatName).toString());
                button1.setOnClickListener(this);
                button1.setTag(item);
                switch (item.Stat) {
                    case 2:
                        text5.setTextColor(0xFFFF6464);
                        break;
                    case 1:
                        text5.setTextColor(0xFF5FC191);
                        break;
                    case 0:
                        text5.setTextColor(0xFF2C9FDF);
                        break;
                }
            }
            break;
            case 3: {
                Checkin item = (Checkin) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((CheckinRecordActivity) owner), R.layout.item_checkin_record, null);
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text6);
                text1.setText(item.UName);
                // SCols 1 picks one prefix (签到：) and every other value the other (签退：). VName and
                // text2 go through the shared helper, and the date is appended last.
                text3.setText(BillHelper.appendSetTextNew(new StringBuilder().append(item.SCols == 1 ? "签到：" : "签退：")
                        , item.VName, text2, "日期：")
                        .append(item.Addtime.substring(0, 10)).toString());
                // Addtime must be at least 16 characters in the "yyyy-MM-dd HH:mm:ss" layout.
                // Characters 0 to 9 give the date above, and 11 to 15 give the hour and minute
                // here, for example "08:30". A shorter string throws
                // StringIndexOutOfBoundsException.
                text4.setText("时间：" + item.Addtime.substring(11, 16));
                text5.setText(item.Address);
                text5.setOnClickListener(this);
                text5.setTag(item);
                // The remark row is hidden when empty; on a recycled row this also clears a remark
                // left from the previous item.
                if (StringUtil.isNotEmpty(item.Remark)) {
                    text6.setText("备注：" + item.Remark);
                    text6.setVisibility(View.VISIBLE);
                } else {
                    text6.setVisibility(View.GONE);
                }
            }
            break;
            case 4: {
                CommonContacts item = (CommonContacts) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((ContactsActivity) owner), R.layout.item_common_contacts_list, null);
                } else {
                    view = convertView;
                }
                ImageView image = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.image);
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                ImageView callPhoneBtn = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.callPhoneBtn);
                text1.setText(item.name);
                // With no picture URL, the avatar is drawn from the contact's name through
                // AvatarModel. Otherwise the image is loaded from imageUrl.
                if (TextUtils.isEmpty(item.imageUrl)) {
                    ImageLoader.with(image).load(new AvatarModel(item.name)).into(image);
                } else {
                    ImageLoader.display(image, item.imageUrl);
                }
                // The number and call button are hidden together when there is no phone. The call
                // button is tagged and listened to only when there is a number, which is when
                // onClick can be reached.
                if (TextUtils.isEmpty(item.phone)) {
                    text2.setVisibility(View.GONE);
                    callPhoneBtn.setVisibility(View.GONE);
                } else {
                    text2.setVisibility(View.VISIBLE);
                    callPhoneBtn.setVisibility(View.VISIBLE);
                    text2.setText(item.phone);
                    callPhoneBtn.setTag(item);
                    callPhoneBtn.setOnClickListener(this);
                }
            }
            break;
            case 5: {
                PublicContacts item = (PublicContacts) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((PublicContactsListActivity) owner), R.layout.item_public_contacts_list, null);
                } else {
                    view = convertView;
                }
                ImageView image = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.image);
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                ImageView callPhoneBtn = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.callPhoneBtn);
                // The job title is shown after the name through Html.fromHtml, in a smaller grey
                // font and in parentheses. With no job title only fullName is set.
                if (TextUtils.isEmpty(item.jobName)) {
                    text1.setText(item.fullName);
                } else {
                    text1.setText(Html.fromHtml(item.fullName + " <small><font color='#666666'>(" + item.jobName + ")</font></small>"));
                }
                if (TextUtils.isEmpty(item.imageUrl)) {
                    // If the ImageView already holds an AvatarModel from an earlier bind, it is
                    // renamed instead of replaced. A new one is made only the first time or after
                    // a URL-loaded image.
                    Drawable drawable = image.getDrawable();
                    if (drawable instanceof AvatarModel) {
                        ((AvatarModel) drawable).setName(item.fullName);
                    } else {
                        drawable = new AvatarModel(item.fullName);
                    }
                    image.setImageDrawable(drawable);
                } else {
                    ImageLoader.display(image, item.imageUrl);
                }
                if (TextUtils.isEmpty(item.phone)) {
                    text2.setVisibility(View.GONE);
                    callPhoneBtn.setVisibility(View.GONE);
                } else {
                    text2.setVisibility(View.VISIBLE);
                    callPhoneBtn.setVisibility(View.VISIBLE);
                    text2.setText(item.phone);
                    callPhoneBtn.setTag(item);
                    callPhoneBtn.setOnClickListener(this);
                }
            }
            break;
            case 6: {
                CooperationLawyer item = (CooperationLawyer) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((CooperationLawyerListActivity) owner), R.layout.item_cooperation_task_lawyer_list, null);
                } else {
                    view = convertView;
                }
                ImageView image = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.image);
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text5);
                Button button1 = (android.widget.Button) AppUtils.findViewCached(view, R.id.button1);
                TextView detail = (android.widget.TextView) AppUtils.findViewCached(view, R.id.detail);
                // The confirm button and the detail link share one listener and one tag. onClick
                // tells them apart by view id.
                button1.setOnClickListener(this);
                detail.setOnClickListener(this);
                button1.setTag(item);
                detail.setTag(item);
                // The picture loads from PicPath, cropped to the center and made round, with the
                // default contact icon both while it loads and on error.
                ImageLoader.with(((CooperationLawyerListActivity) owner)).load(item.PicPath)
                        .placeholder(R.mipmap.contacts_default_icon)
                        .transforms(new CenterCrop(), new transform.CircleTransform())
                        .error(R.mipmap.contacts_default_icon)
                        .into(image);
                text1.setText(item.FullName);
                text2.setText(item.ZyYearTitle);
                text4.setText(item.Address);
                text5.setText(item.LawyerName);
            }
            break;
            case 7: {
                // Same layout and binding as kind 0. Only the owner class and the click action
                // differ.
                Case item = (Case) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((SelectCaseActivity) owner), R.layout.item_select_case, null);
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text6);
                TextView button1 = (android.widget.TextView) AppUtils.findViewCached(view, android.R.id.button1);
                text6.setText(
                        BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text1, item.AyMake, "案号　："), item.CaseID, text2, "委托人："), item.Title, text3, "当事人："),
                                item.LxRen, text4, "对方当事人："),
                                item.DfTxt, text5, "主办律师：")
                                .append(item.ZBLS).toString());
                button1.setOnClickListener(this);
                button1.setTag(item);
            }
            break;
            // The edit and delete controls use platform ids, matching the ids that onClick checks
            // for kind 8.
            case 8: {
                CaseLawyerPrice item = (CaseLawyerPrice) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((Office_lawyerPrice) owner), R.layout.item_office_lawyerprice, null);
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView editButton = (android.widget.TextView) AppUtils.findViewCached(view, android.R.id.button1);
                TextView deleteButton = (android.widget.TextView) AppUtils.findViewCached(view, android.R.id.button2);
                // Unlike the other chains, this one starts from a plain StringBuilder holding its
                // label. text1 goes to the helper, and the final string with formatLawyerPrice()
                // appended is set on text2.
                text2.setText(BillHelper.appendSetTextNew(new StringBuilder("办案律师："), item.FullName, text1, "业绩分成：")
                        .append(item.formatLawyerPrice()).toString());
                editButton.setOnClickListener(this);
                editButton.setTag(item);
                deleteButton.setOnClickListener(this);
                deleteButton.setTag(item);
            }
            break;
            case 9: {
                Custom item = (Custom) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((Office_searchCustomActivity) owner), R.layout.item_office_wtr, null);
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView button1 = (android.widget.TextView) AppUtils.findViewCached(view, android.R.id.button1);
                // Province is appended to the builder before City goes through appendSetTextNew
                // with text4. Addtime is then appended, and the whole result is set on text5.
                text5.setText(
                        BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text1, item.Title, "地　　区：")
                                        .append(item.Province), item.City, text4, "入库时间：")
                                .append(item.Addtime).toString());
                button1.setOnClickListener(this);
                button1.setTag(item);
            }
            break;
            case 10: {
                Lawyer item = (Lawyer) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((Office_searchLawyerActivity) owner), R.layout.item_office_lawyer, null);
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView button1 = (android.widget.TextView) AppUtils.findViewCached(view, android.R.id.button1);
                text3.setText(
                        BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text1, item.FullName, "用户名："),
                                        item.Uname, text2, "用户组：")
                                .append(item.GroupsName).toString());
                button1.setOnClickListener(this);
                button1.setTag(item);
            }
            break;
            case 11: {
                // The owner's items list is read directly and cast to TaskInfo, as getItemId does.
                TaskInfo task = (TaskInfo) ((TaskListActivity) owner).items.get(position);
                if (convertView == null) {
                    view = View.inflate(((TaskListActivity) owner), R.layout.item_task_list, null);
                } else {
                    view = convertView;
                }
                TextView detil = (android.widget.TextView) AppUtils.findViewCached(view, R.id.detil);
                TextView detailButton = (android.widget.TextView) AppUtils.findViewCached(view, R.id.button1);
                detil.setText(task.Make);
                detailButton.setOnClickListener(this);
                // Stat 0 means the task is still open: the button is enabled with 去完成. Any other
                // Stat disables it and shows 已完成, so onClick only fires for open tasks.
                if (task.Stat == 0) {
                    detailButton.setEnabled(true);
                    detailButton.setText("去完成");
                } else {
                    detailButton.setEnabled(false);
                    detailButton.setText("已完成");
                }
                // The task IDs that onClick handles (1001, 1003, 1005) keep a visible button.
                // Others use INVISIBLE rather than GONE, so the row keeps the same layout width.
                if (task.ID == 1001 || task.ID == 1003 || task.ID == 1005) {
                    detailButton.setVisibility(View.VISIBLE);
                } else {
                    detailButton.setVisibility(View.INVISIBLE);
                }
                detailButton.setTag(task);
            }
            break;
            case 12: {
                XtMessage item = (XtMessage) getItem(position);
                // The view type here comes from the same method the ListView used to choose
                // convertView, so a recycled view always matches the layout for its case.
                switch (getItemViewType(position)) {
                    case 1:
                        if (convertView == null) {
                            view = View.inflate(((XtMessageListFragment) owner).activity, R.layout.item_xt_message1_list, null);
                        } else {
                            view = convertView;
                        }
                        TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                        TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                        TextView text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                        TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                        ImageView image = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.image);
                        Button acceptBtn = (android.widget.Button) AppUtils.findViewCached(view, R.id.button1);
                        Button refuseBtn = (android.widget.Button) AppUtils.findViewCached(view, R.id.button2);
                        text1.setText(item.ProjectTitle);
                        text2.setText(item.UserName);
                        text3.setText(item.LawyerName);
                        text4.setText(item.NoticeTime);
                        // The sender avatar loads with the default contact icon as placeholder and
                        // error image, and is cropped to a circle. The same call is repeated for
                        // layout type 2.
                        BillHelper.loadImage(ImageLoader.with(((XtMessageListFragment) owner).activity), item.UserAvatar, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon)
                                .apply(RequestOptions.circleCropTransform()).into(image);
                        text1.setOnClickListener(this);
                        text2.setOnClickListener(this);
                        image.setOnClickListener(this);
                        acceptBtn.setOnClickListener(this);
                        refuseBtn.setOnClickListener(this);
                        break;
                    case 2:
                        if (convertView == null) {
                            view = View.inflate(((XtMessageListFragment) owner).activity, R.layout.item_xt_message2_list, null);
                        } else {
                            view = convertView;
                        }
                        text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                        text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                        text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                        text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                        TextView tv_status = (android.widget.TextView) AppUtils.findViewCached(view, R.id.status);
                        image = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.image);
                        text1.setText(item.ProjectTitle);
                        text2.setText(item.UserName);
                        text3.setText(item.LawyerName);
                        text4.setText(item.NoticeTime);
                        // getCompoundDrawables()[0] is the left drawable of the status text.
                        // States 3, 4 and 5 set its level to 1, 2 or 3 and set a matching label.
                        // Other states leave the level and label unchanged.
                        Drawable leftImage = tv_status.getCompoundDrawables()[0];
                        switch (item.State) {
                            case 3:
                                leftImage.setLevel(1);
                                tv_status.setText("等待回复");
                                break;
                            case 4:
                                leftImage.setLevel(2);
                                tv_status.setText("接受邀请");
                                break;
                            case 5:
                                leftImage.setLevel(3);
                                tv_status.setText("拒绝邀请");
                                break;
                        }
                        BillHelper.loadImage(ImageLoader.with(((XtMessageListFragment) owner).activity), item.UserAvatar, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon)
                                .apply(RequestOptions.circleCropTransform()).into(image);
                        text1.setOnClickListener(this);
                        text2.setOnClickListener(this);
                        image.setOnClickListener(this);
                        break;
                    case 3:
                        if (convertView == null) {
                            view = View.inflate(((XtMessageListFragment) owner).activity, R.layout.item_xt_message3_list, null);
                        } else {
                            view = convertView;
                        }
                        text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                        text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                        text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                        text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                        tv_status = (android.widget.TextView) AppUtils.findViewCached(view, R.id.status);
                        text1.setText(item.ProjectTitle);
                        text2.setText(item.Title);
                        text3.setText(item.NoticeTime);
                        text4.setText(item.Content);
                        // State 1 is the state that onClick changes to 2 for search type 3, so the
                        // status view stays visible until that happens.
                        tv_status.setVisibility(item.State==1? View.VISIBLE:View.GONE);
                        text1.setOnClickListener(this);
                        // The whole row is clickable here. onClick finds it by the rootLayout id
                        // and reads its R.id.object tag directly.
                        view.setOnClickListener(this);
                        break;
                    case 4:
                        if (convertView == null) {
                            view = View.inflate(((XtMessageListFragment) owner).activity, R.layout.item_xt_message4_list, null);
                        } else {
                            view = convertView;
                        }
                        text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                        text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                        text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                        tv_status = (android.widget.TextView) AppUtils.findViewCached(view, R.id.status);
                        text2.setText(item.Title);
                        text3.setText(item.NoticeTime);
                        text4.setText(item.Content);
                        tv_status.setVisibility(item.State==1? View.VISIBLE:View.GONE);
                        view.setOnClickListener(this);
                        break;
                    // getViewTypeCount allows type 0, which has no layout, so the incoming
                    // convertView is returned as it is.
                    default:
                        view=convertView;
                }
                // Every message row's root carries its item under R.id.object. onClick reads it
                // from here, either on the root itself or on the parent of a tapped child.
                view.setTag(R.id.object, item);
            }
            break;
            case 13: {
                XtProject item = (XtProject) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((XtProjectListBaseFragment) owner).activity, R.layout.item_xt_project_list, null);
                    // Listeners are attached only when the row is first inflated, because recycled
                    // views keep them. The item itself changes per bind through the tags set
                    // below.
                    AppUtils.findViewCached(view,R.id.image).setOnClickListener(this);
                    AppUtils.findViewCached(view,R.id.text5).setOnClickListener(this);
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text5 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text6);
                ProgressBar progressBar = (android.widget.ProgressBar)AppUtils.findViewCached(view, R.id.progressBar);
                TextView progressTxt = (android.widget.TextView) AppUtils.findViewCached(view, R.id.progressTxt);
                ImageView image = (android.widget.ImageView)AppUtils.findViewCached(view, R.id.image);
                text1.setText(item.Title);
                text2.setText(item.StateName);
                text5.setText(item.CreateUserName);
                text6.setText(item.CreateTime);
                progressBar.setProgress(item.getProgress());
                // Shows finished over total tasks, for example 3 finished of 8 gives "3/8". The
                // bar's value comes from item.getProgress().
                progressTxt.setText(String.format("%d/%d", item.FinishedTaskCount, item.TotalTaskCount));
                BillHelper.loadImage(ImageLoader.with(((XtProjectListBaseFragment) owner).activity), item.CreateUserAvatar, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon)
                        .apply(RequestOptions.circleCropTransform()).into(image);
                // The avatar and creator name carry the project under R.id.object for the info
                // dialog in onClick.
                image.setTag(R.id.object, item);
                text5.setTag(R.id.object, item);
            }
            break;
            case 14: {
                CommonContacts item = (CommonContacts) getItem(position);
                if (convertView == null) {
                    view = View.inflate(((ContactsFragment) owner).activity, R.layout.item_common_contacts_list, null);
                } else {
                    view = convertView;
                }
                ImageView image = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.image);
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                ImageView callPhoneBtn = (android.widget.ImageView) AppUtils.findViewCached(view, R.id.callPhoneBtn);
                text1.setText(item.name);
                if (TextUtils.isEmpty(item.imageUrl)) {
                    ImageLoader.with(image).load(new AvatarModel(item.name)).into(image);
                } else {
                    ImageLoader.display(image, item.imageUrl);
                }
                if (TextUtils.isEmpty(item.phone)) {
                    text2.setVisibility(View.GONE);
                    callPhoneBtn.setVisibility(View.GONE);
                } else {
                    text2.setVisibility(View.VISIBLE);
                    callPhoneBtn.setVisibility(View.VISIBLE);
                    text2.setText(item.phone);
                    callPhoneBtn.setTag(item);
                    callPhoneBtn.setOnClickListener(this);
                }
            }
            break;
            default: {
                PushMessage item = (PushMessage) getItem(position);
                // The type, 0 or 1 from SStat, picks between the two message layouts. A recycled
                // view already has the layout for its type, so only a fresh inflate needs to
                // choose.
                int itemViewType = getItemViewType(position);
                if (convertView == null) {
                    if (itemViewType == 0) {
                        view = View.inflate(((PushListFragment) owner).activity, R.layout.item_message_list, null);
                    } else {
                        view = View.inflate(((PushListFragment) owner).activity, R.layout.item_message_list2, null);
                    }
                } else {
                    view = convertView;
                }
                TextView text1 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (android.widget.TextView) AppUtils.findViewCached(view, R.id.text4);
                View contentLayout = AppUtils.findViewCached(view, R.id.contentLayout);
                contentLayout.setOnClickListener(this);
                contentLayout.setTag(item);
                text1.setText(item.Title);
                // Characters 5 to 9 of Btime are shown. For a "yyyy-MM-dd…" value that is the
                // "MM-dd" part, and a Btime shorter than 10 characters throws
                // StringIndexOutOfBoundsException.
                text2.setText(item.Btime.substring(5, 10));
                text3.setText(item.Make);
                text4.setText(item.BtimeTxt);
            }
        }
        return view;
    }

}
