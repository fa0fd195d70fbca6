/*
 * One expandable-list adapter serves five list screens. The mode picks the screen, and each method
 * casts the stored activity to that screen's class and reads its group list and child list
 * directly. The activity therefore owns the data and the adapter keeps no copy. Group n's children
 * are the n-th inner list of the activity's child list, so the two lists must stay the same length
 * and in step. After changing them the activity has to call notifyDataSetChanged. Only mode 1
 * checks positions against list sizes; the other modes rely on the list view asking only for
 * positions within the counts returned here.
 */
package app.contacts.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContactsListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContactsListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.AllJobLogListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogListActivity;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleSearchActivity;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

import app.util.AppUtils;
import avatar.AvatarModel;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class RecordListAdapter extends BaseExpandableListAdapter {
    /**
     * Held as the shared base type and cast to the screen class on every call. If the mode does
     * not match the activity's real class, every call throws ClassCastException.
     */
    public final AaseActivity activity;
    // 0: customer contacts, 1: law firm contacts, 2: all job logs, 3: job logs, otherwise: schedule search
    public final int mode;

    /**
     * Nothing checks that mode and activity agree; the caller has to pair them correctly.
     */
    public RecordListAdapter(AaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getChild(int groupPosition, int childPosition) {
        int mode = this.mode;
        Object obj = null;
        AaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                CustomerContactsListActivity customerContactsListActivity = (CustomerContactsListActivity) baseActivity;
                ArrayList arrayList = customerContactsListActivity.groupedContacts;
                if (arrayList != null && !arrayList.isEmpty()) {
                    obj = ((List) customerContactsListActivity.groupedContacts.get(groupPosition)).get(childPosition);
                }
                return obj;
            case 1:
                LawFirmContactsListActivity lawFirmContactsListActivity = (LawFirmContactsListActivity) baseActivity;
                ArrayList arrayList2 = lawFirmContactsListActivity.groupedContacts;
                if (arrayList2 != null && groupPosition < arrayList2.size()) {
                    List list = (List) lawFirmContactsListActivity.groupedContacts.get(groupPosition);
                    if (childPosition < list.size()) {
                        obj = list.get(childPosition);
                    }
                }
                return obj;
            case 2:
                AllJobLogListActivity allJobLogListActivity = (AllJobLogListActivity) baseActivity;
                ArrayList arrayList3 = allJobLogListActivity.childList;
                if (arrayList3 != null && !arrayList3.isEmpty()) {
                    obj = ((List) allJobLogListActivity.childList.get(groupPosition)).get(childPosition);
                }
                return obj;
            case 3:
                JobLogListActivity jobLogListActivity = (JobLogListActivity) baseActivity;
                ArrayList arrayList4 = jobLogListActivity.groupItems;
                if (arrayList4 != null && !arrayList4.isEmpty()) {
                    obj = ((List) jobLogListActivity.groupItems.get(groupPosition)).get(childPosition);
                }
                return obj;
            default:
                ScheduleSearchActivity scheduleSearchActivity = (ScheduleSearchActivity) baseActivity;
                ArrayList arrayList5 = scheduleSearchActivity.children;
                if (arrayList5 != null && !arrayList5.isEmpty()) {
                    obj = ((List) scheduleSearchActivity.children.get(groupPosition)).get(childPosition);
                }
                return obj;
        }
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getChildId(int groupPosition, int childPosition) {
        AaseActivity baseActivity;
        int mode = this.mode;
        if (mode == 0) {
            baseActivity = this.activity;
            return ((CustomerContacts) ((List) ((CustomerContactsListActivity) baseActivity).groupedContacts.get(groupPosition)).get(childPosition)).ID;
        }
        if (mode != 1) {
            return 0L;
        }
        LawFirmContactsListActivity lawFirmContactsListActivity = (LawFirmContactsListActivity) this.activity;
        long id = 0;
        ArrayList arrayList = lawFirmContactsListActivity.groupedContacts;
        if (arrayList != null && groupPosition < arrayList.size()) {
            List list = (List) lawFirmContactsListActivity.groupedContacts.get(groupPosition);
            if (childPosition < list.size()) {
                id = ((LawFirmContacts) list.get(childPosition)).ID;
            }
        }
        return id;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        String openStatText;
        String allOpenStatText;
        int mode = this.mode;
        // publicText is only used by mode 3; mode 2 uses the same text as a literal.
        String publicText = "对委托人公开：公开";
        AaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                CustomerContacts customerContacts = (CustomerContacts) getChild(groupPosition, childPosition);
                if (view == null) {
                    // Customer and law-firm contacts share the same row layout and fill it the
                    // same way.
                    view = View.inflate((CustomerContactsListActivity) baseActivity, R.layout.item_law_firm_contacts_list, null);
                }
                ImageView imageView = (ImageView) AppUtils.findViewCached(view, R.id.image);
                ((TextView) AppUtils.findViewCached(view, R.id.text1)).setText(customerContacts.FullName);
                // With no WebUrl, the avatar is an AvatarModel built from FullName; otherwise the
                // image is loaded from the URL.
                if (TextUtils.isEmpty(customerContacts.WebUrl)) {
                    ImageLoader.with(imageView).load(new AvatarModel(customerContacts.FullName)).into(imageView);
                } else {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    String webUrl = customerContacts.WebUrl;
                    imageLoader.getClass();
                    ImageLoader.display(imageView, webUrl);
                }
                return view;
            case 1:
                LawFirmContacts lawFirmContacts = (LawFirmContacts) getChild(groupPosition, childPosition);
                if (view == null) {
                    view = View.inflate((LawFirmContactsListActivity) baseActivity, R.layout.item_law_firm_contacts_list, null);
                }
                // Only mode 1 guards against null, because only its getChild can return null for
                // an in-range request count. With a null child the row is returned with whatever
                // name and image the view already had.
                if (lawFirmContacts != null) {
                    ImageView avatarView = (ImageView) AppUtils.findViewCached(view, R.id.image);
                    ((TextView) AppUtils.findViewCached(view, R.id.text1)).setText(lawFirmContacts.FullName);
                    if (TextUtils.isEmpty(lawFirmContacts.WebUrl)) {
                        ImageLoader.with(avatarView).load(new AvatarModel(lawFirmContacts.FullName)).into(avatarView);
                    } else {
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        String webUrl = lawFirmContacts.WebUrl;
                        imageLoader.getClass();
                        ImageLoader.display(avatarView, webUrl);
                    }
                }
                return view;
            case 2:
                JobLog jobLog = (JobLog) getChild(groupPosition, childPosition);
                if (view == null) {
                    view = View.inflate((AllJobLogListActivity) baseActivity, R.layout.item_alljoblog_list, null);
                }
                TextView textView = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView textView2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView textView3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView textView4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView textView5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView textView6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
                TextView textView7 = (TextView) AppUtils.findViewCached(view, R.id.text7);
                textView.setText(jobLog.BegTime);
                // The builder starts with ColsName and a space, and BillHelper.appendAndSetText
                // receives it with ColsName2 and text2. The same helper fills text3 and text5 with
                // a label prefix and a value.
                StringBuilder sb = new StringBuilder();
                sb.append(jobLog.ColsName);
                sb.append(" ");
                BillHelper.appendAndSetText(sb, jobLog.ColsName2, textView2);
                // The case label wins: when CaseId is set, text3 shows CaseIDTxt even if CustName
                // is also set. The row is hidden only when both are empty. VISIBLE is set again
                // explicitly because a recycled view may have been hidden by an earlier row.
                if (!TextUtils.isEmpty(jobLog.CaseId)) {
                    textView3.setVisibility(View.VISIBLE);
                    BillHelper.appendAndSetText(new StringBuilder("案件："), jobLog.CaseIDTxt, textView3);
                } else if (!TextUtils.isEmpty(jobLog.CustName)) {
                    textView3.setVisibility(View.VISIBLE);
                    BillHelper.appendAndSetText(new StringBuilder("客户："), jobLog.CustName, textView3);
                } else {
                    textView3.setVisibility(View.GONE);
                }
                Object[] objArr = new Object[2];
                // LongTime / 60 and LongTime % 60 give the two parts of the duration. For example,
                // 135 shows as 2:15, and 65 shows as 1:5 because %d does not pad with zeros.
                int longTime = jobLog.LongTime;
                objArr[0] = Integer.valueOf(longTime / 60);
                objArr[1] = Integer.valueOf(longTime % 60);
                textView4.setText(String.format("工作时长：%d:%d", objArr));
                BillHelper.appendAndSetText(new StringBuilder("工作描述："), jobLog.Des, textView5);
                // Only OpenStat 1 counts as public; any other value, not just 0, shows the
                // not-public text.
                if (jobLog.OpenStat == 1) {
                    allOpenStatText = "对委托人公开：公开";
                } else {
                    allOpenStatText = "对委托人公开：不公开";
                }
                textView6.setText(allOpenStatText);
                textView7.setText(String.format("创建人：%s", jobLog.UserName));
                return view;
            case 3:
                // Mode 3 fills its six fields like mode 2 but has no creator line, and its order
                // differs: description in text4, open state in text5, duration in text6.
                JobLog jobLog2 = (JobLog) getChild(groupPosition, childPosition);
                if (view == null) {
                    view = View.inflate((JobLogListActivity) baseActivity, R.layout.item_joblog_list, null);
                }
                TextView textView8 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView textView9 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView textView10 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView textView11 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView textView12 = (TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView textView13 = (TextView) AppUtils.findViewCached(view, R.id.text6);
                textView8.setText(jobLog2.BegTime);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(jobLog2.ColsName);
                sb2.append(" ");
                BillHelper.appendAndSetText(sb2, jobLog2.ColsName2, textView9);
                if (!TextUtils.isEmpty(jobLog2.CaseId)) {
                    textView10.setVisibility(View.VISIBLE);
                    BillHelper.appendAndSetText(new StringBuilder("案件："), jobLog2.CaseIDTxt, textView10);
                } else if (!TextUtils.isEmpty(jobLog2.CustName)) {
                    textView10.setVisibility(View.VISIBLE);
                    BillHelper.appendAndSetText(new StringBuilder("客户："), jobLog2.CustName, textView10);
                } else {
                    textView10.setVisibility(View.GONE);
                }
                BillHelper.appendAndSetText(new StringBuilder("工作描述："), jobLog2.Des, textView11);
                if (jobLog2.OpenStat != 1) {
                    openStatText = "对委托人公开：不公开";
                } else {
                    openStatText = publicText;
                }
                textView12.setText(openStatText);
                Object[] objArr2 = new Object[2];
                int longTime2 = jobLog2.LongTime;
                objArr2[0] = Integer.valueOf(longTime2 / 60);
                objArr2[1] = Integer.valueOf(longTime2 % 60);
                textView13.setText(String.format("工作时长：%d:%d", objArr2));
                return view;
            default:
                Schedule schedule = (Schedule) getChild(groupPosition, childPosition);
                if (view == null) {
                    view = View.inflate((ScheduleSearchActivity) baseActivity, R.layout.item_schedule_list6, null);
                }
                ImageView imageView2 = (ImageView) AppUtils.findViewCached(view, R.id.icon);
                TextView textView14 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView textView15 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView textView16 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView textView17 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                // substring(11, 16) takes the five characters at indexes 11 to 15. BegTime and
                // EndTime must therefore be at least 16 characters long, or this throws
                // StringIndexOutOfBoundsException.
                textView14.setText(schedule.BegTime.substring(11, 16));
                textView15.setText(schedule.EndTime.substring(11, 16));
                textView16.setText(schedule.Title);
                textView17.setText(schedule.Des);
                // The constant-first equals is null-safe: a null V1, like any value other than "1"
                // or "2", falls through to the collaborative icon.
                if ("1".equals(schedule.V1)) {
                    imageView2.setImageResource(R.mipmap.private_schedule);
                } else if ("2".equals(schedule.V1)) {
                    imageView2.setImageResource(R.mipmap.public_schedules);
                } else {
                    imageView2.setImageResource(R.mipmap.collaborative_schedule);
                }
                return view;
        }
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getChildrenCount(int groupPosition) {
        int mode = this.mode;
        AaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                return ((List) ((CustomerContactsListActivity) baseActivity).groupedContacts.get(groupPosition)).size();
            case 1:
                return ((List) ((LawFirmContactsListActivity) baseActivity).groupedContacts.get(groupPosition)).size();
            case 2:
                return ((List) ((AllJobLogListActivity) baseActivity).childList.get(groupPosition)).size();
            case 3:
                return ((List) ((JobLogListActivity) baseActivity).groupItems.get(groupPosition)).size();
            default:
                return ((List) ((ScheduleSearchActivity) baseActivity).children.get(groupPosition)).size();
        }
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getGroup(int groupPosition) {
        int mode = this.mode;
        AaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                CustomerContactsListActivity customerContactsListActivity = (CustomerContactsListActivity) baseActivity;
                ArrayList arrayList = customerContactsListActivity.groupKeys;
                if (arrayList != null && !arrayList.isEmpty()) {
                    return customerContactsListActivity.groupKeys.get(groupPosition);
                }
                return null;
            case 1:
                LawFirmContactsListActivity lawFirmContactsListActivity = (LawFirmContactsListActivity) baseActivity;
                ArrayList arrayList2 = lawFirmContactsListActivity.groupTitles;
                if (arrayList2 == null || groupPosition >= arrayList2.size()) {
                    return null;
                }
                return lawFirmContactsListActivity.groupTitles.get(groupPosition);
            case 2:
                AllJobLogListActivity allJobLogListActivity = (AllJobLogListActivity) baseActivity;
                ArrayList arrayList3 = allJobLogListActivity.groupList;
                if (arrayList3 == null || arrayList3.isEmpty()) {
                    return null;
                }
                return allJobLogListActivity.groupList.get(groupPosition);
            case 3:
                JobLogListActivity jobLogListActivity = (JobLogListActivity) baseActivity;
                ArrayList arrayList4 = jobLogListActivity.groupDates;
                if (arrayList4 == null || arrayList4.isEmpty()) {
                    return null;
                }
                return jobLogListActivity.groupDates.get(groupPosition);
            default:
                ScheduleSearchActivity scheduleSearchActivity = (ScheduleSearchActivity) baseActivity;
                ArrayList arrayList5 = scheduleSearchActivity.groups;
                if (arrayList5 == null || arrayList5.isEmpty()) {
                    return null;
                }
                return scheduleSearchActivity.groups.get(groupPosition);
        }
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getGroupCount() {
        List list;
        int mode = this.mode;
        AaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                list = ((CustomerContactsListActivity) baseActivity).groupKeys;
                break;
            case 1:
                list = ((LawFirmContactsListActivity) baseActivity).groupTitles;
                break;
            case 2:
                list = ((AllJobLogListActivity) baseActivity).groupList;
                break;
            case 3:
                list = ((JobLogListActivity) baseActivity).groupDates;
                break;
            default:
                list = ((ScheduleSearchActivity) baseActivity).groups;
                break;
        }
        return list.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getGroupId(int groupPosition) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                return 0L;
            }
            return groupPosition;
        }
        return groupPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        int mode = this.mode;
        AaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                if (view == null) {
                    view = View.inflate((CustomerContactsListActivity) baseActivity, R.layout.group_contacts_list, null);
                }
                ((TextView) view).setText((String) getGroup(groupPosition));
                return view;
            case 1:
                if (view == null) {
                    view = View.inflate((LawFirmContactsListActivity) baseActivity, R.layout.group_contacts_list, null);
                }
                String groupName = (String) getGroup(groupPosition);
                // When mode 1 has no title for the position, setText is skipped and a recycled
                // header keeps its old text.
                if (groupName != null) {
                    ((TextView) view).setText(groupName);
                }
                return view;
            case 2:
                if (view == null) {
                    view = View.inflate((AllJobLogListActivity) baseActivity, R.layout.group_joblog_list, null);
                }
                ((TextView) view).setText((String) getGroup(groupPosition));
                return view;
            case 3:
                if (view == null) {
                    view = View.inflate((JobLogListActivity) baseActivity, R.layout.group_joblog_list, null);
                }
                ((TextView) view).setText((String) getGroup(groupPosition));
                return view;
            default:
                if (view == null) {
                    view = View.inflate((ScheduleSearchActivity) baseActivity, R.layout.group_schedule_list, null);
                }
                ((TextView) view).setText((String) getGroup(groupPosition));
                return view;
        }
    }

    @Override // android.widget.ExpandableListAdapter
    public final boolean hasStableIds() {
        int mode = this.mode;
        if (mode != 0 && mode != 1) {
            return false;
        }
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
