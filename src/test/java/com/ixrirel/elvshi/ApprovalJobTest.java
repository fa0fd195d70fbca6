/*
 * Drives the approval and seal-application screens end to end under Robolectric through the host
 * helper from JobTestBase, signing in by phone number as an applicant or as an approver. Each test
 * starts at the 办公 grid, moves between screens by tapping views found by id or by label, and
 * checks the current activity class, row texts, toasts or field errors. The first test switches
 * from applicant to approver and back, so its later checks depend on the approval submitted
 * earlier in the same test.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity_;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingListActivity_;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialLockActivity_;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity_;
import com.ixrirel.elvshi.ui.activity.official.OfficialApplyActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity_;
import com.ixrirel.elvshi.ui.activity.official.OfficialRecordActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Approvals and seal applications (审批, 用印), run from the 办公 grid against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobTest extends JobTestBase {

    /** The applicant asks for a seal on generated documents; the approver approves it. */
    @Test
    public void sealApplicationIsApprovedAndShowsInTheApplicantsRecords() {
        host.signIn("13800000002");
        host.office("用印申请");
        // Tapping the case field opens a case picker; its button1 confirms the choice and fills
        // xgaj with that case number.
        host.tap("xgaj");
        host.tap("button1");
        assertEquals("(2025)正义顾字第003号", host.text("xgaj"));
        host.tap("button1");
        host.tap("授权委托书");
        host.tap("submitBtn");
        // The record screen's first text row labels the case number with full-width spaces, unlike
        // the lists.
        assertEquals(OfficialRecordActivity_.class, host.current().getClass());
        assertEquals("案　　号：(2025)正义顾字第003号", host.text("text1"));
        assertNotNull(host.find("收函方/委托人：杭州某科技有限公司"));

        // As in every approver test here, the first listView entry is chosen before the 办公 grid is
        // opened.
        host.signInAs("13800000001");
        host.item("listView", 0);
        host.office("待审批");
        assertEquals("案号：(2025)正义顾字第003号", host.text("text2"));
        assertEquals("审批状态：待审批", host.text("text5"));
        host.tap("button1");
        assertEquals(AuditingActivity_.class, host.current().getClass());
        assertNotNull(host.find("收函方/委托人：杭州某科技有限公司"));
        // The approve switch; the rejection test leaves it untapped, and its submission ends as
        // not approved.
        host.tap("kaiguan");
        host.type("make", "同意用印");
        host.tap("submitBtn");
        assertEquals(AuditingListActivity_.class, host.current().getClass());
        // The decided application leaves the pending list, so its first row now shows the next
        // pending case.
        assertEquals("案号：(2025)正义民字第002号", host.text("text2"));
        host.back();
        host.office("已审批");
        assertEquals("案号：(2025)正义顾字第003号", host.text("text2"));
        assertEquals("审批状态：审批通过", host.text("text5"));

        host.signInAs("13800000002");
        host.office("用印记录");
        // The letter number carries the current year, so the expected text is built from
        // Year.now().
        assertEquals("函号/编号：正义函字(" + java.time.Year.now() + ")003号", host.text("text1"));
        assertEquals("案号：(2025)正义顾字第003号", host.text("text2"));
        assertEquals("收函方/委托人：杭州某科技有限公司", host.text("text4"));
        assertEquals("用印事项：授权委托书", host.text("text5"));
        assertEquals("审批状态：审批通过", host.text("text7"));
        host.item("list", 0);
        assertEquals(OfficialRecordActivity_.class, host.current().getClass());
        assertNotNull(host.find("收函方/委托人：杭州某科技有限公司"));
        // Two backs leave the record and then the records list, returning to the grid.
        host.back();
        host.back();
        host.office("我的申请");
        assertEquals("案号：(2025)正义顾字第003号", host.text("text2"));
        assertEquals("审批状态：审批通过", host.text("text5"));
        host.tap("button1");
        // An application that has been decided opens read-only: no submit button and no approve
        // switch, but the approver's remark still shows.
        assertNull(host.find("submitBtn"));
        assertNull(host.find("kaiguan"));
        assertNotNull(host.find("同意用印"));
    }

    /** The drawer's keyword narrows the pending list; a keyword nothing matches leaves it empty. */
    @Test
    public void pendingApprovalsSearch() {
        host.signIn("13800000001");
        host.item("listView", 0);
        host.office("待审批");
        // Opens the right drawer with the search form; its views are looked up inside
        // id_right_menu because the list rows also carry a button1.
        host.tap("base_right_btn");
        ((EditText) host.in("id_right_menu", "gjc")).setText("民字第001号");
        host.tapIn("id_right_menu", "button1");
        assertEquals("案号：(2024)正义民字第001号", host.text("text2"));
        assertEquals("提交人：张伟", host.text("text4"));
        // Exactly one pending application matches this keyword.
        assertEquals(1, host.rows("list"));
        host.tap("base_right_btn");
        ((EditText) host.in("id_right_menu", "gjc")).setText("无此案号");
        host.tapIn("id_right_menu", "button1");
        assertEquals(0, host.rows("list"));
    }

    /** A closing approval whose record has no archive number opens with the number empty. */
    @Test
    public void closingApprovalWithoutArchiveNumberOpens() {
        // Drops the GdNums column from the audits row with ID 2 before sign-in, so the screen
        // opens a record that has no archive number.
        AppHost.row("audits", "ID", "2").remove("GdNums");
        host.signIn("13800000001");
        host.item("listView", 0);
        host.office("待审批");
        host.tap("base_right_btn");
        ((EditText) host.in("id_right_menu", "gjc")).setText("民字第001号");
        host.tapIn("id_right_menu", "button1");
        // After the search only the matching row is left, and its button1 opens the approval.
        host.tap("button1");
        assertEquals(AuditingActivity_.class, host.current().getClass());
        assertEquals("", host.text("dagdh"));
    }

    /** The approver locks a seal application's Word document, opens it, then rejects the application. */
    @Test
    public void lockViewAndRejectSealDocuments() {
        host.signIn("13800000001");
        host.item("listView", 0);
        host.office("待审批");
        // With no search, the first pending row opens a different application from the one the
        // first test approves.
        host.tap("button1");
        assertNotNull(host.find("收函方/委托人：致仲裁委所函"));
        host.tap("文书锁定");
        assertEquals(OfficialLockActivity_.class, host.current().getClass());
        // Ticks the checkbox of the listed document on the lock screen before submitting.
        host.tapIn("container_layout", "checkbox");
        host.tap("submitBtn");
        assertEquals("锁定成功", AppHost.latestToast());
        assertEquals(AuditingActivity_.class, host.current().getClass());
        // Tapping the document's row on the approval screen opens the viewer.
        host.tap("收函方/委托人：致仲裁委所函");
        assertEquals(OfficialViewActivity_.class, host.current().getClass());
        host.back();
        // The approve switch is left off, so this remark goes with a rejection.
        host.type("make", "材料不全");
        host.tap("submitBtn");
        assertEquals("案号：(2024)正义民字第001号", host.text("text2"));
        host.back();
        host.office("已审批");
        assertEquals("案号：(2025)正义民字第002号", host.text("text2"));
        assertEquals("审批状态：审批不通过", host.text("text5"));
    }

    /**
     * Manual mode: the seal matter picked, an own file uploaded on the files screen (the system
     * file picker's answer handed to it), the application sent; its record lists the file.
     */
    @Test
    public void manualSealApplicationWithAnUploadedFile() throws Exception {
        host.signIn("13800000002");
        host.office("用印申请");
        host.tap("手动模式");
        // The manual form is the pager's second child; its views are reached through it because
        // the automatic page has views with the same ids, such as xgaj and button1.
        View manual = ((OfficialApplyActivity) host.current()).viewPager.getChildAt(1);
        manual.findViewById(R.id.yysx).performClick();
        // Lets the click's picker dialog appear before an item is chosen in it.
        host.settle();
        host.choose("介绍信");
        // In manual mode the case is optional, as its hint says.
        assertEquals("请选择案件(选填)", ((EditText) manual.findViewById(R.id.xgaj)).getHint().toString());
        ((EditText) manual.findViewById(R.id.shf)).setText("西湖区看守所");
        ((EditText) manual.findViewById(R.id.lyrq)).setText("2025-06-01");
        manual.findViewById(R.id.xgwj).performClick();
        host.settle();
        assertEquals(OfficialFilesActivity_.class, host.current().getClass());
        // A temporary file that starts with a PDF header serves as the user's document.
        java.io.File file = java.io.File.createTempFile("介绍信", ".pdf");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4".getBytes());
        ((OfficialFilesActivity_) host.current()).onActivityResult(1, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        host.settle();
        host.back();
        // After back, the form shows how many files were uploaded in the xgwj field.
        assertEquals("已上传1个文件", ((EditText) manual.findViewById(R.id.xgwj)).getText().toString());
        manual.findViewById(android.R.id.button1).performClick();
        host.settle();
        assertEquals(OfficialRecordActivity_.class, host.current().getClass());
        assertNotNull(host.find("收函方/委托人：西湖区看守所"));
    }

    /** The apply forms' checks: a case for the automatic mode, the seal matter for the manual one. */
    @Test
    public void sealApplicationFormsCheckTheirFields() {
        host.signIn("13800000002");
        host.office("用印申请");
        host.tap("button1");
        // Submitting the empty automatic form puts an error on the case field instead of leaving
        // the screen.
        assertEquals("案件不能为空", ((EditText) host.find("xgaj")).getError().toString());
        host.tap("手动模式");
        View manual = ((OfficialApplyActivity) host.current()).viewPager.getChildAt(1);
        manual.findViewById(android.R.id.button1).performClick();
        host.settle();
        // The manual form needs the seal matter and marks that field with an error.
        assertEquals("用印事项不能为空", ((EditText) manual.findViewById(R.id.yysx)).getError().toString());
    }
}
