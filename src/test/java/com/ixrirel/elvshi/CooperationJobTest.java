/*
 * Drives the cooperation tab end to end through the shared host helper. Each test signs a lawyer
 * in by phone number, taps through screens by label or view id, and checks both what the screens
 * show and the rows the backend holds afterwards. Tests that need a second party call switchUser
 * partway through, so the rows one lawyer leaves on the backend are what the other lawyer sees.
 * The one global state the class touches is the geocoder's place and the two location properties
 * that publishATask sets; closeHost resets them after each test.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrirel.elvshi.ui.activity.HomeActivity_;
import com.ixrirel.elvshi.ui.activity.auth.AuthBaseInfoActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.ChatListActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerDetailActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerListActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationPublishActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.PersonalCenterActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The cooperation (案源) jobs, run from the home screen's 案源 tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceParts.PlaceGeocoder.class)
public class CooperationJobTest extends JobTestBase {

    @Override
    public void closeHost() {
        // The base teardown runs first. Then the place and the two location properties that
        // PlaceGeocoder.standAt sets are dropped. They are JVM-wide statics, so without this a
        // later test would see the geocoder answer for the old point.
        super.closeHost();
        DeviceParts.PlaceGeocoder.place = null;
        System.clearProperty("elvshi.location.lat");
        System.clearProperty("elvshi.location.lng");
    }

    /** Signs in as the given lawyer (of one firm) and opens the 案源 tab. */
    private void openCooperation(String phone) {
        host.signIn(phone);
        host.tap("案源");
    }

    /**
     * Ends the app and signs another lawyer in on a fresh device: the app's stored settings (the
     * agreement, the saved log-in) are cleared, as on another phone.
     */
    private void switchUser(String phone) {
        host.signInAs(phone);
        host.tap("案源");
    }

    /**
     * The cast lets ListView and other adapter-backed lists be read through one type.
     */
    private AdapterView<?> list(String id) {
        return (AdapterView<?>) host.find(id);
    }

    /** Taps the view with this id inside the row at this data position. */
    private void tapInRow(String listId, int position, String viewId) {
        AdapterView<?> list = list(listId);
        // Data positions skip header views. With one header, data row 0 is child 1 of a ListView.
        // Other AdapterViews have no headers, so the position is used as it is.
        int pos = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        // getChildAt counts only the rows on screen, so the position is shifted by the first
        // visible one. A row that is not on screen yields null.
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        // The view's name is resolved to the app's resource id at run time, so callers pass ids
        // such as button1 as strings. An unknown name gives 0, so findViewById finds nothing.
        int id = AppHost.app().getResources().getIdentifier(viewId, "id", AppHost.app().getPackageName());
        row.findViewById(id).performClick();
        host.settle();
    }

    /** Picks the row of the shown choice dialog. */
    private void choose(int position) {
        ListView items = null;
        // Every dialog Robolectric recorded is scanned, and the last one that is still showing and
        // is an AlertDialog with a list wins. Older, dismissed choice dialogs are passed over.
        // With no match, items stays null.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof android.app.AlertDialog
                    && ((android.app.AlertDialog) dialog).getListView() != null) {
                items = ((android.app.AlertDialog) dialog).getListView();
            }
        }
        // Passing the row's view and id mirrors a real tap, so the dialog's item listener gets the
        // same arguments it would get on a device.
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        host.settle();
    }

    /** The chat screen's message box. */
    private android.widget.EditText input() {
        // The activity's field is read directly, so the current screen must be the chat activity
        // or the cast fails.
        return ((CooperationChatActivity) host.current()).inputEdit;
    }

    /** Taps the item with this title of the task screen's menu (a PopupMenu on base_right_btn). */
    private void menu(String title) {
        // The menu items exist only once the popup is open, so the right button is tapped before
        // the title.
        host.tap("base_right_btn");
        host.tap(title);
    }

    /** The position of the task with this title in the task list. */
    private int taskRow(String title) {
        List<String> titles = host.texts("list", "text1");
        // The assertion fails with the full list of titles when the title is absent. Without it,
        // indexOf would return -1 and the caller would open a wrong row.
        assertTrue(title + " in " + titles, titles.contains(title));
        return titles.indexOf(title);
    }

    @Test
    public void browseTasksFilterByCaseTypeAndMarkAllRead() {
        openCooperation("13800000002");
        // Three seeded tasks are visible to this lawyer before any filter.
        assertEquals(3, host.rows("list"));
        // the tasks were new to this user: the list marks them all read on the server
        for (JsonObject task : AppHost.backend().rows("coopTasks")) {
            assertEquals(0, task.get("IsNew").getAsInt());
        }
        host.tap("colsType");
        // The third case type matches no seeded task. choose(1) below brings back all three rows.
        choose(2);
        assertEquals("刑事诉讼", host.text("colsType"));
        assertEquals(0, host.rows("list"));
        host.tap("colsType");
        choose(1);
        assertEquals(3, host.rows("list"));
        host.tap("orderType");
        // Sorting by amount from high to low is checked twice: on the titles, and on the text2
        // prices 3000, 2000, 0.
        choose(1);
        assertEquals("金额由高到低", host.text("orderType"));
        assertEquals(List.of("寻杭州本地律师代理借贷案件开庭", "上海交通事故案件协作", "南京合同纠纷案源合作"),
                host.texts("list", "text1"));
        assertEquals(List.of("3000", "2000", "0"), host.texts("list", "text2"));
        // Picking a city in the address picker narrows the list to the one task placed there.
        host.tap("address");
        host.tap("上海市");
        host.tap("确定");
        assertEquals("上海市", host.text("address"));
        assertEquals(List.of("上海交通事故案件协作"), host.texts("list", "text1"));
    }

    @Test
    public void unreadMessagesShowOnTheTab() {
        host.signIn("13800000001");
        host.item("listView", 0);
        host.tap("案源");
        assertEquals("1", host.text("base_btn1_dot"));
    }

    @Test
    public void findLawyersBySpecialtyAndViewAProfile() {
        openCooperation("13800000002");
        host.tap("律师");
        // Four lawyers show unfiltered. The specialty filter's second choice leaves two, and one
        // of them is opened next.
        assertEquals(4, host.rows("list"));
        host.tap("zyly");
        choose(1);
        assertEquals(2, host.rows("list"));
        // The row is found by name, not by position, because the order after filtering is not
        // asserted.
        host.item("list", host.texts("list", "text1").indexOf("王芳"));
        assertEquals(CooperationLawyerDetailActivity_.class, host.current().getClass());
        assertTrue(host.show(), host.show().contains("王芳"));
        assertTrue(host.show(), host.show().contains("明德律师事务所"));
    }

    @Test
    public void publishATask() {
        // the lawyer stands in Shenzhen's Nanshan district: the new form starts with that area
        DeviceParts.PlaceGeocoder.standAt(22.5333, 113.9305, "广东省", "深圳市", "南山区");
        openCooperation("13800000002");
        host.tap("base_left_btn");
        assertEquals(CooperationPublishActivity_.class, host.current().getClass());
        // The three area pickers start from the province, city and district names the geocoder
        // returned.
        assertEquals("广东省 深圳市 南山区", host.text("sheng") + " " + host.text("shi") + " " + host.text("qu"));
        host.type("title", "深圳劳动仲裁代理");
        host.type("endTime", "2026-12-31");
        // the related case comes from the case picker
        host.tap("xgaj");
        // Picking the first case returns to the form. Its number is then read back from the field
        // and looked up in cases, so the test does not depend on which case comes first.
        host.item("list", 0);
        assertEquals(CooperationPublishActivity_.class, host.current().getClass());
        String caseNumber = ((TitleEditText) host.find("xgaj")).getValue().toString();
        JsonObject related = AppHost.row("cases", "CaseID", caseNumber);
        assertNotNull(caseNumber, related);
        host.type("price", "5000");
        // Both amount and share are given, because the default distribution type refuses an amount
        // without a share.
        host.type("bili", "30");
        host.tap("ssjd");
        host.tap("二审");
        host.type("make", "需出庭两次");
        host.tap("button1");
        assertEquals("案源添加成功", AppHost.latestToast());
        JsonObject task = AppHost.row("coopTasks", "Title", "深圳劳动仲裁代理");
        assertNotNull(task);
        assertEquals(102, task.get("FUid").getAsInt());
        assertEquals("5000", task.get("Price").getAsString());
        // The task stores the case's ID column, not the case number shown in the form.
        assertEquals(related.get("ID").getAsString(), task.get("CaseId").getAsString());
        // The place is stored as three area codes, not as the names the form shows.
        assertEquals("440000 440300 440305", task.get("Province").getAsString() + " "
                + task.get("Capital").getAsString() + " " + task.get("City").getAsString());
        // The list refreshes on return and holds the three seeded tasks plus this one.
        assertEquals(4, host.rows("list"));
        assertEquals("二审", task.get("SsJd").getAsString());
        // the list shows the price, note, kind and place as the form sent them
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("深圳劳动仲裁代理|5000|需出庭两次|民商诉讼|地点：广东省深圳市南山区|"));
    }

    @Test
    public void publishFormRefusesMissingFields() {
        openCooperation("13800000002");
        host.tap("base_left_btn");
        host.tap("button1");
        TitleEditText title = (TitleEditText) host.find("title");
        // The error is set on the inner editText of TitleEditText. String.valueOf turns a missing
        // error into the text "null", so the assertion fails readably.
        assertEquals("不能为空", String.valueOf(title.editText.getError()));
        host.type("title", "苏州劳动仲裁代理");
        host.tap("button1");
        // The end date is a plain TextView, so its error is read from the view itself.
        assertEquals("截止日期不能为空", String.valueOf(((TextView) host.find("endTime")).getError()));
        // 协作分配 (the default) needs the share as well as the amount
        host.type("endTime", "2026-12-31");
        host.type("price", "5000");
        host.tap("button1");
        assertEquals("不能为空", String.valueOf(((TitleEditText) host.find("bili")).editText.getError()));
        // None of the refused submissions reached the backend, which still holds only the three
        // seeded tasks.
        assertEquals(3, AppHost.backend().rows("coopTasks").size());
    }

    @Test
    public void anUncertifiedLawyerIsSentToCertification() {
        // RzStat is changed on the backend row before sign-in. After that, both publishing and
        // applying lead to the certification screen.
        AppHost.row("users", "Mobile", "13800000002").addProperty("RzStat", 1);
        openCooperation("13800000002");
        host.tap("base_left_btn");
        assertTrue(host.show(), host.show().contains("请先完成执业认证"));
        host.tap("确定");
        assertEquals(AuthBaseInfoActivity_.class, host.current().getClass());
        // Back returns to the list, so the apply path is then tried with the same user.
        host.back();
        host.item("list", taskRow("寻杭州本地律师代理借贷案件开庭"));
        host.tap("报名");
        host.tap("确定");
        assertEquals(AuthBaseInfoActivity_.class, host.current().getClass());
        // The refused application left no row for this applicant.
        assertNull(AppHost.row("coopApplies", "Uid", "102"));
    }

    @Test
    public void applyForATaskThenTheOwnerAwardsIt() {
        openCooperation("13800000002");
        host.item("list", taskRow("寻杭州本地律师代理借贷案件开庭"));
        assertEquals(CooperationTaskDetailActivity_.class, host.current().getClass());
        host.tap("报名");
        assertEquals("申请成功", AppHost.latestToast());
        // After applying, the detail's button shows the already-applied text in place of the apply
        // action.
        assertEquals("已申请此案源", host.text("button1"));
        assertNotNull(AppHost.row("coopApplies", "Uid", "102"));

        // The second lawyer, on a fresh device, reaches the same application through the task's
        // applicant count.
        switchUser("13800000003");
        host.item("list", taskRow("寻杭州本地律师代理借贷案件开庭"));
        host.tap("sqCount");
        assertEquals(CooperationLawyerListActivity_.class, host.current().getClass());
        int lina = host.texts("list", "text1").indexOf("李娜");
        // The confirm button sits inside the applicant's row. It is tapped there by data position,
        // not through the list's item click.
        tapInRow("list", lina, "button1");
        host.tap("确定");
        assertEquals("已确定合作律师", AppHost.latestToast());
        assertEquals(CooperationTaskDetailActivity_.class, host.current().getClass());
        JsonObject task = AppHost.row("coopTasks", "ID", "1");
        // Awarding sets the task's Stat to 1 and records the chosen applicant in ToUid.
        assertEquals(1, task.get("Stat").getAsInt());
        assertEquals("102", task.get("ToUid").getAsString());
        // From the task detail, the text view leads to the chosen lawyer's profile.
        host.tap("text");
        assertEquals("李娜", host.text("lawyerName"));
    }

    @Test
    public void ownerDeletesATask() {
        openCooperation("13800000003");
        host.item("list", taskRow("寻杭州本地律师代理借贷案件开庭"));
        // Deletion is reached through the detail's popup menu and then confirmed.
        menu("删除案源");
        host.tap("确定");
        assertEquals(HomeActivity_.class, host.current().getClass());
        assertEquals(null, AppHost.row("coopTasks", "ID", "1"));
        // After confirming, the app returns home, and the list shows the two remaining tasks.
        assertEquals(2, host.rows("list"));
    }

    @Test
    public void ownerRepublishesAnExpiredTask() {
        openCooperation("13800000002");
        host.item("list", taskRow("上海交通事故案件协作"));
        // Republishing opens the publish form with the task's title already filled.
        menu("重新发布");
        assertEquals(CooperationPublishActivity_.class, host.current().getClass());
        assertEquals("上海交通事故案件协作", ((TitleEditText) host.find("title")).getValue().toString());
        host.type("endTime", "2026-12-31");
        // The amount goes in fixPrice. The stored Price below shows that it took that value.
        host.type("fixPrice", "2500");
        host.tap("button1");
        // Task 3 itself carries the new end date and price.
        JsonObject task = AppHost.row("coopTasks", "ID", "3");
        assertEquals("2026-12-31 2500", task.get("OverTime").getAsString() + " " + task.get("Price").getAsString());
        // recruiting again, with the court and stage the form kept
        assertEquals("招募中", host.text("text2"));
        assertTrue(host.show(), host.show().contains("\"上海市徐汇区人民法院\"") && host.show().contains("\"一审\""));
    }

    @Test
    public void chatWithTheTaskOwner() {
        openCooperation("13800000002");
        host.item("list", taskRow("寻杭州本地律师代理借贷案件开庭"));
        host.tap("联系发布人");
        assertEquals(CooperationChatActivity_.class, host.current().getClass());
        input().setText("王律师您好，借贷案我可以代理");
        host.tap("发送");
        // Sending clears the box and shows the message at once.
        assertEquals("", input().getText().toString());
        assertTrue(host.show().contains("王律师您好，借贷案我可以代理"));
        JsonObject sent = AppHost.row("coopMessages", "Message", "王律师您好，借贷案我可以代理");
        // The stored message runs from the applicant to the task owner.
        assertEquals(102, sent.get("Uid").getAsInt());
        assertEquals(202, sent.get("ToUid").getAsInt());

        switchUser("13800000003");
        // The owner finds the message in the chat list with an unread count of 1.
        host.tap("消息");
        assertEquals(ChatListActivity_.class, host.current().getClass());
        int lina = host.texts("list", "text1").indexOf("李娜");
        assertEquals("1", host.texts("list", "messageCount").get(lina));
        host.item("list", lina);
        assertTrue(host.show().contains("王律师您好，借贷案我可以代理"));
        input().setText("好的，请联系我");
        host.tap("发送");
        host.back();
        assertEquals(ChatListActivity_.class, host.current().getClass());
        // IsLook is checked on the row fetched before the owner opened the chat, after the owner
        // has read and answered it.
        assertEquals(1, sent.get("IsLook").getAsInt());
    }

    @Test
    public void olderMessagesLoadOnPull() {
        openCooperation("13800000002");
        host.item("list", taskRow("寻杭州本地律师代理借贷案件开庭"));
        host.tap("联系发布人");
        // Eleven messages is one more than a page, so exactly one is left for the pull.
        for (int i = 1; i <= 11; i++) {
            input().setText(String.format("消息%02d", i));
            host.tap("发送");
        }
        // Leaving and reopening the chat makes it load from the backend rather than show what was
        // just sent.
        host.back();
        host.tap("联系发布人");
        // a page holds the ten newest; pulling down fetches the one before them
        List<String> shown = host.texts("list", "text");
        assertEquals(List.of("消息02", "消息11"), List.of(shown.get(0), shown.get(shown.size() - 1)));
        host.pull("list", false);
        shown = host.texts("list", "text");
        assertEquals(List.of("消息01", "消息02"), shown.subList(0, 2));
        // All eleven now show, from the oldest to the newest.
        assertEquals(11, shown.size());
    }

    @Test
    public void personalCentreListsMyApplicationsAndMyTasks() {
        host.signIn("13800000001");
        host.item("listView", 0);
        host.tap("案源");
        // The personal centre opens on this lawyer's applications. The 我的发布 tab switches to the
        // tasks this lawyer published.
        host.tap("我的");
        assertEquals(PersonalCenterActivity_.class, host.current().getClass());
        // 张伟 applied for task 1 and published task 2
        assertEquals(List.of("寻杭州本地律师代理借贷案件开庭"), host.texts("list", "text1"));
        host.tap("我的发布");
        assertEquals(List.of("南京合同纠纷案源合作"), host.texts("list", "text1"));
        host.item("list", 0);
        assertEquals(CooperationTaskDetailActivity_.class, host.current().getClass());
    }
}
