/*
 * Drives the project-collaboration screens end to end under Robolectric, using the shared host
 * from JobTestBase to sign in, tap by id or text, type and go back. After each step a test checks
 * two things: which activity is shown, and the rows the backend keeps, read through AppHost.row
 * and AppHost.backend. Private helpers find RecyclerView rows by their visible text, scrolling
 * when needed, and read row texts in adapter order. They also reach a fragment's file-picker
 * button by reflection and write temporary files to pick. Most tests enter through openSeedStage,
 * which opens the seeded project with ID 1 as its owner, so their assertions rest on that seed's
 * stages, tasks, files and notices.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrirel.elvshi.ui.activity.xtProject.XtHistoryActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtHomeActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectAddActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectDetailActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectEditActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageAddActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskAddActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskEditActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskListActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskFilesUploadFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.XtProjectFilesBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collaboration project (协同) jobs, run from the 办公 grid against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobTest extends JobTestBase {

    /** Signs in as 李娜 and opens 项目协同 from the 办公 grid. */
    private void openProjects() {
        // Uses the second seeded number, so the overload below skips the firm choice that only the
        // first number gets.
        openProjects("13800000002");
    }

    /** Signs in (张伟, 13800000001, picks his first firm) and opens 项目协同 from the 办公 grid. */
    private void openProjects(String phone) {
        host.signIn(phone);
        // The firm list is tapped only for this one number. Any other phone is expected to reach
        // the office grid straight after sign-in.
        if ("13800000001".equals(phone)) {
            host.item("listView", 0);
        }
        host.office("项目协同");
        // Asserting the home screen here makes every caller fail at the sign-in step rather than
        // on a later tap that finds nothing.
        assertEquals(XtHomeActivity_.class, host.current().getClass());
    }

    /**
     * Taps the view with this id (the row itself when null) in the RecyclerView row that shows
     * this text, scrolling down to it as a finger would.
     */
    private void clickInRow(String listId, String rowText, String viewId) {
        View row = row((RecyclerView) host.find(listId), rowText);
        // With a null viewId, id stays 0 and the whole row becomes the target. Otherwise the id is
        // looked up by name in the app's own package.
        int id = viewId == null ? 0 : AppHost.app().getResources().getIdentifier(viewId, "id", AppHost.app().getPackageName());
        View target = id == 0 ? row : row.findViewById(id);
        // findViewById returns null when this row has no view with that id. The message names both
        // the id and the row text.
        assertNotNull("no " + viewId + " in row " + rowText, target);
        target.performClick();
        // settle lets the work the click posted run before the caller checks the screen or the
        // backend.
        host.settle();
    }

    /** The row of a RecyclerView that shows this text, scrolled to as a finger would. */
    private View row(RecyclerView list, String rowText) {
        // Only attached children are searched, because a RecyclerView keeps views only for rows
        // near the screen. So each failed pass scrolls and settles, up to 20 passes before giving
        // up.
        for (int attempt = 0; attempt < 20; attempt++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (has(list.getChildAt(i), rowText)) {
                    return list.getChildAt(i);
                }
            }
            // Scrolls half the list's height: a list 800 px tall moves 400 px per pass. A list not
            // yet laid out, with height 0, still moves 50 px, so every pass makes progress.
            list.scrollBy(0, Math.max(50, list.getHeight() / 2));
            host.settle();
        }
        // The failure message carries host.show(), the screen's text, so a missing row can be
        // diagnosed from the test report.
        throw new AssertionError("no row " + rowText + "\n" + host.show());
    }

    /** The texts of the view with this id in the rows a RecyclerView shows, top to bottom. */
    private java.util.List<String> shownTexts(String listId, String viewId) {
        RecyclerView list = (RecyclerView) host.find(listId);
        int id = AppHost.app().getResources().getIdentifier(viewId, "id", AppHost.app().getPackageName());
        // Keyed by adapter position, so the TreeMap orders texts by place in the data rather than
        // by child index. The two can differ after scrolling or a drag. Only attached rows are
        // read, and rows lacking a TextView with this id are skipped.
        java.util.TreeMap<Integer, String> byPosition = new java.util.TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                byPosition.put(list.getChildAdapterPosition(list.getChildAt(i)), ((TextView) v).getText().toString());
            }
        }
        // Returns an empty list when no attached row has a TextView with this id.
        return new java.util.ArrayList<>(byPosition.values());
    }

    /** Drags the row showing rowText to the place of the one showing ontoText. */
    private void drag(String rowText, String ontoText) {
        RecyclerView list = (RecyclerView) host.find("listView");
        // Each row is found, scrolling if needed, before its adapter position is taken. host.drag
        // then gets positions in the data, not child indexes.
        host.drag("listView", list.getChildAdapterPosition(row(list, rowText)), list.getChildAdapterPosition(row(list, ontoText)));
    }

    /** The button under a file list (the file picker) of the fragment of this class the screen shows. */
    private View footerButton(Class<?> fragmentClass) {
        // Only a visible fragment of the class counts, because the manager can hold several such
        // fragments attached but hidden.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f) && f.isVisible()) {
                try {
                    // getField finds only public fields, inherited ones included. A missing or
                    // non-public footerView surfaces as an IllegalStateException wrapping the
                    // reflective error.
                    return ((View) f.getClass().getField("footerView").get(f)).findViewById(R.id.button);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName() + " shown");
    }

    /** A file of this name and text, as one on the device a person picks. */
    private static java.io.File deviceFile(String name, String text) throws java.io.IOException {
        // A fresh temporary directory per call lets the file carry exactly the requested name,
        // with no clash between calls.
        java.io.File dir = java.nio.file.Files.createTempDirectory("pick").toFile();
        // deleteOnExit removes entries in the reverse order they were registered. The file goes
        // first, leaving the directory empty so it can be removed too.
        dir.deleteOnExit();
        java.io.File file = new java.io.File(dir, name);
        // Written as UTF-8, so the download check in the upload test can compare the served bytes
        // with the same text decoded the same way.
        java.nio.file.Files.write(file.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        file.deleteOnExit();
        return file;
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals this string; a
     * substring does not match. contentEquals compares characters, so styled text matches too.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (has(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the item with this title of a screen's PopupMenu, after a tap on base_right_btn shows it. */
    private void menu(String title) {
        // The popup must be open before an item can be tapped by its title, hence this order.
        host.tap("base_right_btn");
        host.tap(title);
    }

    /** Opens the seeded project as its owner 张伟, then the stage with this title. */
    private void openSeedStage(String stage) {
        openProjects("13800000001");
        // The seeded project is the first row of its owner's home list.
        host.item("list", 0);
        assertEquals(XtProjectStageListActivity_.class, host.current().getClass());
        // With a null stage the test stays on the stage list.
        if (stage != null) {
            clickInRow("listView", stage, null);
            assertEquals(XtProjectTaskListActivity_.class, host.current().getClass());
        }
    }

    @Test
    public void browseProjectsAndSearch() {
        openProjects();
        // 李娜 has one unread project notice; she takes part in 张伟's project but runs none
        assertEquals("1", host.text("base_btn1_dot"));
        assertEquals(0, host.rows("list"));
        host.tap("我参与的");
        assertEquals(1, host.rows("list"));
        // A term that matches nothing empties the list. A matching term brings the one project
        // back and stays shown in the filter bar.
        search("不存在的项目");
        assertEquals(0, host.rows("list"));
        search("劳动争议");
        assertEquals(1, host.rows("list"));
        assertEquals("劳动争议", host.text("searchTxt"));
        // no project is finished yet
        host.tap("base_right_btn2");
        assertEquals(XtHistoryActivity_.class, host.current().getClass());
        assertEquals(0, host.rows("list"));
    }

    /** Opens the search box from the filter bar, types the words and presses the keyboard's search key. */
    private void search(String words) {
        host.tap("searchTxt");
        host.type("searchEdit", words);
        host.enter("searchEdit");
    }

    /** Fills the first step of the project form (name, the first type, the dates). */
    private void fillProject(String name, String begin, String end) {
        host.type("projectName", name);
        host.tap("projectType");
        host.tap("确定");
        host.type("beginTime", begin);
        host.type("endTime", end);
    }

    @Test
    public void createAProjectInThreeSteps() {
        openProjects();
        host.tap("新建");
        assertEquals(XtProjectAddActivity_.class, host.current().getClass());
        fillProject("苏州劳动争议项目", "2026-01-01 09:00", "2026-12-31 18:00");
        // The first type in the picker shows as its big and small type names. The backend stores
        // them as the codes 1 and 11, checked below.
        assertEquals("诉讼项目 民事诉讼", host.text("projectType"));
        // The place picker is walked by tapping the field, then province, city and district, then
        // confirming.
        for (String place : new String[] {"address", "浙江省", "杭州市", "滨江区", "确定"}) {
            host.tap(place);
        }
        host.tap("下一步");
        // The second step adds the seeded owner as a member through the button in his row.
        clickInRow("listView", "张伟", "button");
        host.tap("下一步");
        // On the last step the submit button reads as the finish label instead of next-step.
        assertEquals("完成创建", host.text("submitBtn"));
        host.tap("完成创建");
        assertEquals(XtHomeActivity_.class, host.current().getClass());
        JsonObject project = AppHost.row("xtProjects", "Title", "苏州劳动争议项目");
        assertNotNull(project);
        assertEquals("1", project.get("BigType").getAsString());
        assertEquals("11", project.get("SmallType").getAsString());
        // The maker, user 102, owns the project. Member 101 is both in UserList and the addressee
        // of the new notice, which is the invitation.
        assertEquals(102, project.get("UserID").getAsInt());
        assertTrue(project.get("UserList").getAsString(), project.get("UserList").getAsString().contains("101"));
        assertEquals("101", AppHost.row("xtNotices", "ProjectTitle", "苏州劳动争议项目").get("ToUid").getAsString());
        // The maker now runs exactly one project, shown on the default tab.
        assertEquals(1, host.rows("list"));
        // the project's detail names its type and place; 李娜's sent invitations hold hers to 张伟
        host.item("list", 0);
        menu("查看项目资料");
        assertEquals("诉讼项目 民事诉讼|浙江省 杭州市 滨江区", host.text("text3") + "|" + host.text("text4"));
        // Two backs leave the detail and then the stage list, returning to the home screen, where
        // the message tabs are.
        host.back();
        host.back();
        host.tap("消息");
        host.tap("发出邀请");
        assertEquals("张伟", host.text("text2"));
    }

    @Test
    public void projectFormChecksItsFields() {
        openProjects();
        host.tap("新建");
        host.tap("下一步");
        // An empty name stops step one with an error on the name field.
        assertEquals("不能为空", String.valueOf(((TextView) host.find("projectName")).getError()));
        // The end time is set before the begin time, so the date check rejects step one.
        fillProject("苏州劳动争议项目", "2026-12-31 18:00", "2026-01-01 09:00");
        host.tap("下一步");
        assertEquals("截止时间必须大于开始时间", String.valueOf(((TextView) host.find("endTime")).getError()));
        // The button still reads next-step and the project table still holds only the seeded row,
        // so nothing was saved.
        assertEquals("下一步", host.text("submitBtn"));
        assertEquals(1, AppHost.backend().rows("xtProjects").size());
    }

    @Test
    public void addAStageThenFinishTheProject() {
        openSeedStage(null);
        // The stage list's button opens the stage form.
        host.tap("button");
        assertEquals(XtProjectStageAddActivity_.class, host.current().getClass());
        host.type("stageName", "调解");
        host.tap("submitBtn");
        assertEquals(XtProjectStageListActivity_.class, host.current().getClass());
        // The new stage is linked to the seeded project's ID 1.
        assertEquals("1", AppHost.row("xtStages", "Title", "调解").get("ProjectID").getAsString());
        assertTrue(host.show().contains("调解"));
        menu("完结项目");
        host.tap("确定");
        // Finishing the project sets its State to 2; the row itself is kept.
        assertEquals(2, AppHost.row("xtProjects", "ID", "1").get("State").getAsInt());
    }

    @Test
    public void deleteAProject() {
        openSeedStage(null);
        menu("删除项目");
        host.tap("确定");
        assertEquals(XtHomeActivity_.class, host.current().getClass());
        // Deleting keeps the row but sets State to 0, and the home list no longer shows it.
        assertEquals(0, AppHost.row("xtProjects", "ID", "1").get("State").getAsInt());
        assertEquals(0, host.rows("list"));
    }

    @Test
    public void completeATaskRenameThenDeleteTheStage() {
        openSeedStage("仲裁开庭");
        // Tapping text5 in a task row completes the task, setting its State to 2.
        clickInRow("listView", "准备庭审提纲", "text5");
        assertEquals(2, AppHost.row("xtTasks", "ID", "2").get("State").getAsInt());
        menu("编辑阶段名称");
        assertEquals("仲裁开庭", host.text("stageName"));
        host.type("stageName", "仲裁庭审");
        host.tap("submitBtn");
        // Saving the stage name returns to the task list of the renamed stage.
        assertEquals(XtProjectTaskListActivity_.class, host.current().getClass());
        assertEquals("仲裁庭审", AppHost.row("xtStages", "ID", "2").get("Title").getAsString());
        menu("删除阶段");
        host.tap("确定");
        assertEquals(XtProjectStageListActivity_.class, host.current().getClass());
        // Unlike a project, a deleted stage is removed from the table outright.
        assertNull(AppHost.row("xtStages", "ID", "2"));
    }

    @Test
    public void createATaskInThreeSteps() {
        openSeedStage("证据收集");
        host.tap("button");
        assertEquals(XtProjectTaskAddActivity_.class, host.current().getClass());
        host.type("taskName", "收集考勤记录");
        host.tap("紧急");
        host.type("endTime", "2025-06-30 18:00");
        host.tap("下一步");
        // a task needs an executor from the project's members
        host.tap("下一步");
        assertEquals("请添加执行人", AppHost.latestToast());
        clickInRow("listView", "张伟", "button");
        host.tap("下一步");
        host.tap("submitBtn");
        JsonObject task = AppHost.row("xtTasks", "Title", "收集考勤记录");
        assertNotNull(task);
        // The task is linked to the stage that was opened, whose ID is 1.
        assertEquals("1", task.get("StageID").getAsString());
        assertEquals(XtProjectTaskListActivity_.class, host.current().getClass());
        // text6 in a task row opens the task's detail rather than completing it.
        clickInRow("listView", "收集考勤记录", "text6");
        assertEquals("紧急", host.text("text3"));
        host.tap("任务成员");
        assertEquals("张伟", host.text("text1"));
    }

    @Test
    public void commentOnATaskThenDeleteIt() {
        openSeedStage("证据收集");
        clickInRow("listView", "整理工资流水", "text6");
        assertEquals(XtProjectTaskDetailActivity_.class, host.current().getClass());
        // button4 opens the comment box on the task detail.
        host.tap("button4");
        host.type("text", "已收到，谢谢");
        host.tap("发送");
        JsonObject comment = AppHost.row("xtComments", "Descript", "已收到，谢谢");
        assertNotNull(comment);
        // The comment is linked to the task shown, whose ID is 1.
        assertEquals("1", comment.get("TaskID").getAsString());
        assertTrue(host.show().contains("已收到，谢谢"));
        menu("删除任务");
        host.tap("确定");
        assertEquals(XtProjectTaskListActivity_.class, host.current().getClass());
        // Deleting the task removes its row, and the screen returns to the stage's task list.
        assertNull(AppHost.row("xtTasks", "ID", "1"));
    }

    @Test
    public void viewAndEditTheProjectDetails() {
        openSeedStage(null);
        menu("查看项目资料");
        assertEquals(XtProjectDetailActivity_.class, host.current().getClass());
        assertEquals("诉讼项目 劳动仲裁", host.text("text3"));
        // button3 shows the files tab, which lists the seeded file.
        host.tap("button3");
        assertTrue(host.show().contains("仲裁申请书.png"));
        // button1 goes back to the info tab, and its button opens the edit form filled from the
        // stored project.
        host.tap("button1");
        host.tap("button");
        assertEquals(XtProjectEditActivity_.class, host.current().getClass());
        assertEquals("杭州某科技公司劳动争议系列案", host.text("projectName"));
        host.type("projectName", "杭州某科技公司劳动争议案");
        host.tap("submitBtn");
        assertEquals("杭州某科技公司劳动争议案", AppHost.row("xtProjects", "ID", "1").get("Title").getAsString());
    }

    /** The begin-time picker of the project form opens on the begin time, so OK keeps it. */
    @Test
    public void projectBeginPickerOpensOnTheBeginTime() {
        openSeedStage(null);
        menu("查看项目资料");
        host.tap("button1");
        host.tap("button");
        host.tap("beginTime");
        // Confirming the picker unchanged must leave the stored begin time, shown to the minute,
        // in place.
        host.tap("确定");
        assertEquals("2025-03-01 09:00", host.text("beginTime"));
    }

    @Test
    public void projectMessagesAndInvitations() {
        // 张伟's invitation to 王芳 waits for her answer among those he sent, its state beside its icon
        openProjects("13800000001");
        host.tap("消息");
        host.tap("发出邀请");
        assertEquals("等待回复", host.text("status"));
        // signInAs switches to the third seeded account within the same run, before opening the
        // office entry.
        host.signInAs("13800000003");
        host.office("项目协同");
        host.tap("消息");
        assertEquals(XtMessageListActivity_.class, host.current().getClass());
        // 王芳 was invited to 张伟's project: the invitation tab shows it, with its badge
        assertEquals("1", host.text("base_btn1_dot"));
        assertEquals(1, host.rows("list"));
        assertTrue(host.show().contains("杭州某科技公司劳动争议系列案"));
        host.tap("接受");
        // Notice 3 is that invitation. Accepting it sets Done to 1 and Unread to 0, and drops it
        // from the pending list.
        JsonObject invitation = AppHost.row("xtNotices", "ID", "3");
        assertEquals(1, invitation.get("Done").getAsInt());
        assertEquals(0, invitation.get("Unread").getAsInt());
        assertEquals(0, host.rows("list"));
        // she now takes part in it and opens it, though it is another firm's
        host.back();
        host.tap("我参与的");
        // The accepted project appears on the participating tab, and its title bar shows its name.
        host.item("list", 0);
        assertEquals("杭州某科技公司劳动争议系列案", host.text("base_id_title"));
    }

    @Test
    public void dragAStageAboveAnother() {
        openSeedStage(null);
        // Dragging the second stage onto the first swaps their Sort values: stage 2 gets 1 and
        // stage 1 gets 2.
        drag("仲裁开庭", "证据收集");
        assertEquals(1, AppHost.row("xtStages", "ID", "2").get("Sort").getAsInt());
        assertEquals(2, AppHost.row("xtStages", "ID", "1").get("Sort").getAsInt());
        // the project opened again shows the new order
        host.back();
        host.item("list", 0);
        // shownTexts reads the rows in adapter order, so this checks the order the reloaded list
        // shows.
        assertEquals(java.util.Arrays.asList("仲裁开庭", "证据收集"), shownTexts("listView", "text1"));
    }

    @Test
    public void dragATaskAboveAnother() {
        openSeedStage("仲裁开庭");
        // As with stages, task 3 takes Sort 1 and task 2 moves to 2.
        drag("提交证据目录", "准备庭审提纲");
        assertEquals(1, AppHost.row("xtTasks", "ID", "3").get("Sort").getAsInt());
        assertEquals(2, AppHost.row("xtTasks", "ID", "2").get("Sort").getAsInt());
        host.back();
        // The stage is opened again so the task order is read from a fresh load.
        clickInRow("listView", "仲裁开庭", null);
        assertEquals(java.util.Arrays.asList("提交证据目录", "准备庭审提纲"), shownTexts("listView", "text1"));
    }

    @Test
    public void uploadOpenAndDeleteATaskFile() throws Exception {
        openSeedStage("仲裁开庭");
        clickInRow("listView", "提交证据目录", "text6");
        host.tap("button3");
        java.io.File file = deviceFile("劳动合同.pdf", "%PDF-1.4 劳动合同");
        // The file is handed to the picker opened by the upload fragment's footer button.
        host.pick(footerButton(XtTaskFilesUploadFragment.class), file);
        JsonObject stored = AppHost.row("xtFiles", "Title", "劳动合同.pdf");
        assertNotNull(stored);
        // RelationID 3 is the task's ID, and Type 2 marks a task file; the project file test below
        // expects Type 1 instead.
        assertEquals(3, stored.get("RelationID").getAsInt());
        assertEquals(2, stored.get("Type").getAsInt());
        // The files tab badge counts the one file.
        assertEquals("1", host.text("base_btn1_dot"));
        // The first row's second line joins the uploader's name to the CreateTime the backend
        // stored.
        assertEquals("由张伟上传于" + stored.get("CreateTime").getAsString(), shownTexts("listView", "text2").get(0));
        // a tap on its name opens the file the server keeps in the app that views it
        android.content.Intent view = host.startedBy(() -> row((RecyclerView) host.find("listView"), "劳动合同.pdf").findViewById(R.id.text1).performClick());
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        assertEquals(stored.get("Path").getAsString(), view.getDataString());
        // Opening the intent's URL reads the stored bytes back, proving the server serves what was
        // picked.
        try (java.io.InputStream in = new java.net.URL(view.getDataString()).openStream()) {
            assertEquals("%PDF-1.4 劳动合同", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        clickInRow("listView", "劳动合同.pdf", "button");
        host.tap("确定");
        assertNull(AppHost.row("xtFiles", "Title", "劳动合同.pdf"));
        assertTrue(shownTexts("listView", "text1").isEmpty());
        // With no files left, the badge view is gone from the screen, so find returns null.
        assertNull(host.find("base_btn1_dot"));
    }

    @Test
    public void uploadAndDeleteAProjectFile() throws Exception {
        openSeedStage(null);
        menu("查看项目资料");
        host.tap("button3");
        host.pick(footerButton(com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFilesFragment.class), deviceFile("证据清单.docx", "证据清单"));
        JsonObject stored = AppHost.row("xtFiles", "Title", "证据清单.docx");
        // RelationID 1 is the project's ID, and Type 1 marks a project file.
        assertEquals(1, stored.get("RelationID").getAsInt());
        assertEquals(1, stored.get("Type").getAsInt());
        // The seeded file is listed first and the new one after it.
        assertEquals(java.util.Arrays.asList("仲裁申请书.png", "证据清单.docx"), shownTexts("listView", "text1"));
        clickInRow("listView", "仲裁申请书.png", "button");
        host.tap("确定");
        // Deleting the seeded file removes its row, ID 1.
        assertNull(AppHost.row("xtFiles", "ID", "1"));
        assertEquals(java.util.Arrays.asList("证据清单.docx"), shownTexts("listView", "text1"));
    }

    @Test
    public void editATask() {
        openSeedStage("仲裁开庭");
        clickInRow("listView", "准备庭审提纲", "text6");
        host.tap("button");
        assertEquals(XtProjectTaskEditActivity_.class, host.current().getClass());
        assertEquals("准备庭审提纲", host.text("taskName"));
        host.type("taskName", "准备开庭提纲");
        // the deadline the server keeps to the second passes the form's check as it is
        host.tap("submitBtn");
        JsonObject task = AppHost.row("xtTasks", "ID", "2");
        assertEquals("准备开庭提纲", task.get("Title").getAsString());
        // The stored deadline still carries its seconds after the save.
        assertEquals("2025-06-30 18:00:00", task.get("ExpiryTime").getAsString());
        // Saving returns to the task detail, which shows the new title.
        assertEquals(XtProjectTaskDetailActivity_.class, host.current().getClass());
        assertEquals("准备开庭提纲", host.text("text1"));
    }

    /** A whole round: a project made in the app, with a file, gets two stages and a task within its dates. */
    @Test
    public void aProjectMadeInTheAppTakesStagesAndATask() throws Exception {
        openProjects();
        host.tap("新建");
        fillProject("苏州劳动争议项目", "2026-01-01 09:00", "2026-12-31 18:00");
        // Both steps are passed without adding a member. The file is then picked on the last step,
        // before the project exists.
        host.tap("下一步");
        host.tap("下一步");
        host.pick(footerButton(XtProjectFilesBaseFragment.class), deviceFile("委托合同.pdf", "%PDF-1.4 委托合同"));
        host.tap("完成创建");
        JsonObject project = AppHost.row("xtProjects", "Title", "苏州劳动争议项目");
        // The file is linked to the ID the backend gave the new project at creation.
        assertEquals(project.get("ID").getAsInt(), AppHost.row("xtFiles", "Title", "委托合同.pdf").get("RelationID").getAsInt());
        // The new project is the maker's only one, so it is the first row.
        host.item("list", 0);
        for (String stage : new String[] {"立案", "开庭"}) {
            host.tap("button");
            host.type("stageName", stage);
            host.tap("submitBtn");
        }
        // The stages show in the order they were added.
        assertEquals(java.util.Arrays.asList("立案", "开庭"), shownTexts("listView", "text1"));
        clickInRow("listView", "开庭", null);
        host.tap("button");
        // the project's times come back from the server to the second and show to the minute
        assertEquals("项目起止时间： 2026-01-01 09:00 到 2026-12-31 18:00", host.text("endTimeNotice"));
        host.type("taskName", "准备质证意见");
        // A deadline after the project's end, then one before its start, are each refused with
        // their own error. A deadline inside the range lets the form go on.
        host.type("endTime", "2027-01-10 18:00");
        host.tap("下一步");
        assertEquals("截止时间应小于项目截止时间", String.valueOf(((TextView) host.find("endTime")).getError()));
        host.type("endTime", "2025-12-31 18:00");
        host.tap("下一步");
        assertEquals("截止时间应大于项目开始时间", String.valueOf(((TextView) host.find("endTime")).getError()));
        host.type("endTime", "2026-06-30 18:00");
        host.tap("下一步");
        // the maker of the project is its member
        clickInRow("listView", "李娜", "button");
        host.tap("下一步");
        host.tap("submitBtn");
        JsonObject task = AppHost.row("xtTasks", "Title", "准备质证意见");
        // The task is linked to the second new stage through that stage's ID.
        assertEquals(AppHost.row("xtStages", "Title", "开庭").get("ID").getAsInt(), task.get("StageID").getAsInt());
        // The task list shows the deadline with seconds, as stored, though it was typed to the
        // minute.
        assertEquals(java.util.Arrays.asList("2026-06-30 18:00:00"), shownTexts("listView", "text4"));
    }

}
