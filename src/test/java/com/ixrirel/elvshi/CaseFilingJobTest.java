/*
 * Covers case filing under Robolectric: registering cases of each template from the 办公 grid,
 * required-field checks, the conflict search, editing from a case's detail, a case's files and the
 * lawyer fee split. Tests act through the host helper from JobTestBase and read stored rows back
 * with AppHost.row to check what a save wrote. Private helpers cover repeated steps: opening a
 * grid entry as account 13800000002, clicking a view inside a list row and reading a field's
 * error. openLitigationForm chains the category and type pickers and the conflict check to reach
 * the first template's form.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.mycase.CaseDetailActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.MyCaseListActivity_;
import com.ixrirel.elvshi.ui.activity.office.CaseExamineActivity_;
import com.ixrirel.elvshi.ui.activity.office.ChooseFilesActivity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_1Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_2Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_3Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_4Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_5Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office61Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office_lawyerPrice_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 立案: filing and editing a case, the conflict check and the lawyer fee split, from the 办公 grid. */
@RunWith(RobolectricTestRunner.class)
public class CaseFilingJobTest extends JobTestBase {

    /** Signs in and taps a grid entry of the 办公 tab (AppHost.tap takes any view inside the TabHost for a tab). */
    private void openFromGrid(String name) {
        host.signIn("13800000002");
        host.office(name);
    }

    /** Taps the view with this id inside row POSITION of a list (a row's own button). */
    private void tapInRow(String listId, int position, int id) {
        ListView list = (ListView) host.find(listId);
        // getChildAt counts only laid-out children, headers included, so the row position is
        // shifted; with one header and the first visible position 0, row 0 is child 1.
        list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(id).performClick();
        // Runs the work the click queued so the next screen or dialog is in place.
        host.settle();
    }

    private CharSequence error(String id) {
        // Callers wrap this in String.valueOf because getError returns a CharSequence, which may
        // not equal a plain String in assertEquals.
        return ((TextView) host.find(id)).getError();
    }

    /** From the grid to the litigation form: type 诉讼案件/民事案件, the conflict check finds nothing, 去立案. */
    private void openLitigationForm() {
        openFromGrid("案件登记");
        host.tap("ajlb");
        // The first item of each picker chooses the litigation category and the civil type.
        host.item("select_dialog_listview", 0);
        host.tap("ajlx");
        host.item("select_dialog_listview", 0);
        host.tap("button1");
        // Confirming the type leads first to the conflict check, not straight to the form.
        assertEquals(Office61Activity_.class, host.current().getClass());
        host.type("text1", "赵六");
        host.type("text2", "钱八");
        host.tap("button1");
        // No earlier case matches these parties, so the check offers 去立案.
        host.tap("去立案");
        assertEquals(Office41_1Activity_.class, host.current().getClass());
    }

    @Test
    public void fileACaseThenSeeItInMyCases() {
        openLitigationForm();
        // The case-number field arrives prefilled with the firm's short name.
        assertEquals("正义", host.text("anh_2"));
        host.tap("wtr");
        host.type("gjc", "张三");
        host.tap("button1");
        // The client search lists hits; the button in the first row picks that client into wtr.
        tapInRow("list", 0, android.R.id.button1);
        assertEquals("张三", host.text("wtr"));
        host.type("ay", "借款合同纠纷");
        host.type("dsr", "张三");
        host.type("dfdsr", "王二");
        host.type("dlf", "8000");
        host.tap("zfbz");
        host.item("select_dialog_listview", 1);
        host.tap("value");
        // The value picker answers 代理身份, which the litigation types require.
        host.item("select_dialog_listview", 0);
        host.tap("button1");
        // a new case by a firm user goes on to the fee split
        assertEquals(Office_lawyerPrice_.class, host.current().getClass());
        host.back();
        // The label found by text is not clickable itself, so the loop climbs to the first
        // clickable ancestor and clicks that.
        View v = host.find("案件管理");
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
        assertEquals(MyCaseListActivity_.class, host.current().getClass());
        assertEquals("借款合同纠纷", host.text("text1"));
        // The case number is built from the current calendar year; this new civil case gets number
        // 001.
        assertEquals("案号　：(" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + ")正义民字第001号", host.text("text2"));
        assertEquals("当事人：张三", host.text("text4"));
        assertEquals("对方当事人：王二", host.text("text5"));
        assertEquals("主办律师：李娜", host.text("text6"));
        // the conflict check finds the case filed
        host.back();
        host.office("利益冲突检索");
        host.type("wtr", "张三");
        host.type("dfdsr", "王二");
        host.tap("button1");
        // The conflict check now finds the case just filed by these parties.
        assertEquals("对方当事人：王二", host.text("text5"));
    }

    /**
     * Templates 2 to 5 (criminal, administrative, non-litigation, service): each type's form refuses
     * an empty client (the service form an empty date first), then files the case, which then
     * shows in 我的案件 with the values entered.
     */
    @Test
    public void fileCasesOfTheOtherTemplates() {
        host.signIn("13800000002");
        // category and type in the pickers, the form, its first refusal, the matter typed, the client the list shows
        Object[][] templates = {
                {0, 2, Office41_2Activity_.class, "委托人不能为空", "诈骗罪", "张三"},
                {0, 3, Office41_3Activity_.class, "委托人不能为空", null, "张三"},
                {1, 0, Office41_4Activity_.class, "委托人不能为空", "年度顾问", "张三"},
                {1, 1, Office41_5Activity_.class, "服务时间不能为空", "股权尽调", "王五"},
        };
        // Each pass starts at the grid and ends by backing out of the fee screen, so passes run in
        // the same session.
        for (Object[] t : templates) {
            host.office("案件登记");
            host.tap("ajlb");
            host.item("select_dialog_listview", (Integer) t[0]);
            host.tap("ajlx");
            host.item("select_dialog_listview", (Integer) t[1]);
            host.tap("button1");
            assertEquals(t[2], host.current().getClass());
            // Clears earlier toasts so latestToast returns the refusal raised by this submit, not
            // one from an earlier pass.
            org.robolectric.shadows.ShadowToast.reset();
            host.tap("button1");
            // The service form flags its missing date as an error on fwsj; the other forms refuse
            // with a toast.
            String refusal = t[2] == Office41_5Activity_.class ? String.valueOf(error("fwsj")) : AppHost.latestToast();
            assertEquals(t[3], refusal);
            if (t[2] == Office41_5Activity_.class) {
                // Tapping the date field opens a date dialog that button1 confirms.
                host.tap("fwsj");
                host.tap("button1");
                host.type("fwfy", "6000");
                host.type("wtr", "王五");
                host.type("dssx", (String) t[4]);
            } else {
                host.tap("wtr");
                host.type("gjc", "张三");
                host.tap("button1");
                tapInRow("list", 0, android.R.id.button1);
                host.type("dsr", "张三");
                if (t[4] != null) {
                    host.type("ay", (String) t[4]);
                }
                // The form of type index 3 has no opposing party or subsidy question, so those
                // steps are skipped for it.
                if (t[2] != Office41_3Activity_.class) {
                    host.type("dfdsr", "王二");
                    host.tap("zfbz");
                    host.item("select_dialog_listview", 1);
                }
                // Only category 0, litigation, asks for 代理身份.
                if ((Integer) t[0] == 0) {
                    // 代理身份, a column the litigation types must answer
                    host.tap("value");
                    host.item("select_dialog_listview", 0);
                }
            }
            host.tap("button1");
            assertEquals(Office_lawyerPrice_.class, host.current().getClass());
            host.back();
        }
        host.office("案件管理");
        assertEquals(MyCaseListActivity_.class, host.current().getClass());
        // listTexts joins the rows' texts with '|', so the checks below look for whole fields
        // between pipes.
        String rows = host.listTexts("list");
        for (Object[] t : templates) {
            assertTrue(rows, rows.contains("委托人：" + t[5] + "|"));
            if (t[4] != null) {
                assertTrue(rows, rows.contains("|" + t[4] + "|"));
            }
        }
        // No row shows "null", so each column the list displays was filled by its form.
        assertFalse(rows, rows.contains("null"));
        host.tapRow("list", "股权尽调");
        // The service case's detail shows the client typed into its form.
        assertEquals("委 托 人：王五", host.text("text5"));
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        openLitigationForm();
        // The client is checked first, and a missing client is reported by toast.
        host.tap("button1");
        assertEquals("委托人不能为空", AppHost.latestToast());
        host.tap("wtr");
        host.type("gjc", "张三");
        host.tap("button1");
        tapInRow("list", 0, android.R.id.button1);
        host.tap("button1");
        assertEquals("当事人不能为空", String.valueOf(error("dsr")));
        host.type("dsr", "张三");
        host.type("dfdsr", "王二");
        host.tap("button1");
        // 是否补贴 not answered: the subsidy amount is asked for
        assertNotNull(error("bzje"));
        host.tap("zfbz");
        host.item("select_dialog_listview", 1);
        host.tap("sffs");
        // Fee mode index 4 is 风险代理收费.
        host.item("select_dialog_listview", 4);
        host.tap("button1");
        // 风险代理收费 needs its notes
        assertNotNull(error("fxsfsm"));
        // Each refusal keeps the user on the form.
        assertEquals(Office41_1Activity_.class, host.current().getClass());
    }

    @Test
    public void conflictCheckListsTheHits() {
        openFromGrid("利益冲突检索");
        assertEquals(CaseExamineActivity_.class, host.current().getClass());
        host.tap("button1");
        // Submitting with both fields empty is refused by toast.
        assertEquals("请输入委托人/当事人和对方当事人", AppHost.latestToast());
        host.type("wtr", "张三");
        host.type("dfdsr", "李四");
        host.tap("button1");
        // host.show() is passed as the message so a failure prints the screen.
        assertTrue(host.show(), host.show().contains("(2024)正义民字第001号"));
        host.type("dfdsr", "无此人");
        host.tap("button1");
        assertEquals("未检测到相关案件", AppHost.latestToast());
        // With no hit, the earlier result is no longer shown.
        assertFalse(host.show().contains("(2024)正义民字第001号"));
    }

    @Test
    public void editACaseFromItsDetail() {
        openFromGrid("案件管理");
        host.item("list", 1);
        assertEquals(CaseDetailActivity_.class, host.current().getClass());
        host.tap("base_right_btn");
        host.tap("修改案件信息");
        assertEquals(Office41_1Activity_.class, host.current().getClass());
        // The edit form opens with the stored opposing party filled in.
        assertEquals("陈某", host.text("dfdsr"));
        host.type("dlf", "45000");
        host.tap("ssdw");
        host.choose("被告");
        host.tap("button1");
        assertEquals(CaseDetailActivity_.class, host.current().getClass());
        assertEquals("代 理 费：45000元", host.text("text4"));
        // The chosen role is saved in the TSsdw column of case ID 2.
        assertEquals("被告", AppHost.row("cases", "ID", "2").get("TSsdw").getAsString());
    }

    /** Cases of templates 2 to 5 open in their own form from the detail's edit menu, filled in, and save the new fee. */
    @Test
    public void editCasesOfTheOtherTemplates() {
        // Account 13800000003 owns one case of each of templates 2 to 5.
        host.signIn("13800000003");
        host.office("案件管理");
        // row in 我的案件 (newest first), its form, a stored value the form shows, the fee field
        Object[][] cases = {
                {0, Office41_5Activity_.class, "dssx", "股权转让尽职调查", "fwfy"},
                {1, Office41_4Activity_.class, "ssbd", "100000", "dlf"},
                {2, Office41_3Activity_.class, "qsrq", "2025-05-01", "gwf"},
                {3, Office41_2Activity_.class, "kss", "南京市看守所", "dlf"},
        };
        for (Object[] c : cases) {
            host.item("list", (Integer) c[0]);
            host.tap("base_right_btn");
            host.tap("修改案件信息");
            assertEquals(c[1], host.current().getClass());
            assertEquals(c[3], host.text((String) c[2]));
            // The fee is built from the row index, e.g. row 2 gives 92000, so each pass checks its
            // own save.
            host.type((String) c[4], "9" + c[0] + "000");
            if (c[1] == Office41_2Activity_.class) {
                // the litigation types must name the opposing party
                host.tap("button1");
                // This stored criminal case has no opposing party, so the first submit is refused
                // until one is typed.
                assertEquals("对方当事人不能为空", String.valueOf(error("dfdsr")));
                host.type("dfdsr", "南京某商贸公司");
            }
            host.tap("button1");
            assertEquals(CaseDetailActivity_.class, host.current().getClass());
            assertEquals("代 理 费：9" + c[0] + "000元", host.text("text4"));
            host.back();
        }
        // the criminal form's own 律师身份 is kept beside the type's extra columns
        assertEquals("辩护人", AppHost.row("cases", "ID", "6").get("DLShenFen").getAsString());
    }

    @Test
    public void caseFilesOfACase() throws java.io.IOException {
        openFromGrid("案件管理");
        host.tap("base_right_btn");
        // the drawer's slide runs frame by frame on a screen
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) host.find("id_drawerLayout");
        // Twenty steps of 50 ms, one computeScroll per step, let the drawer finish sliding open
        // before gjc is typed into.
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            host.advance(java.time.Duration.ofMillis(50));
        }
        host.type("gjc", "李四");
        host.tap("button1");
        host.item("list", 0);
        host.tap("base_right_btn");
        host.tap("修改案件信息");
        // moreBtn shows the form's further fields, among them xgwj with the case's files.
        host.tap("moreBtn");
        assertEquals("委托合同.png", host.text("xgwj"));
        host.tap("xgwj");
        assertEquals(ChooseFilesActivity_.class, host.current().getClass());
        assertEquals("委托合同.png", host.text("text1"));
        host.tap("button");
        // The row's delete button first asks for confirmation.
        assertEquals("是否确定删除", host.text("message"));
        host.tap("确定");
        assertNull(host.find("委托合同.png"));
        // the footer's button opens the system's document picker, which hands back the picked file
        java.io.File pdf = new java.io.File(AppHost.app().getCacheDir(), "起诉状.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // host.pick clicks the view and hands back this file as the system picker's result.
        host.pick(host.find("button"), pdf);
        assertEquals(ChooseFilesActivity_.class, host.current().getClass());
        assertEquals("起诉状.pdf", host.text("text1"));
        // The stored row for the new file has Mid 1.
        assertEquals("1", AppHost.row("caseFiles", "FileName", "起诉状.pdf").get("Mid").getAsString());
        // Closing the files screen returns to the form, which now lists the new file.
        host.tap("closeBtn");
        assertEquals(Office41_1Activity_.class, host.current().getClass());
        assertEquals("起诉状.pdf", host.text("xgwj"));
    }

    @Test
    public void splitTheLawyerFee() {
        openFromGrid("案件管理");
        // The third case in the list is the one whose fee is split.
        host.item("list", 2);
        host.tap("base_right_btn");
        host.tap("律师费分配");
        assertEquals(Office_lawyerPrice_.class, host.current().getClass());
        // The first lawyer row's button opens its share entry; 60 is typed as the share.
        tapInRow("list", 0, android.R.id.button1);
        host.type("text2", "60");
        host.tap("button1");
        // base_right_txt saves the split and returns to the case detail.
        host.tap("base_right_txt");
        assertEquals(CaseDetailActivity_.class, host.current().getClass());
        // The saved share shows with two decimals, so 60 becomes "60.00%".
        assertTrue(host.show(), host.show().contains("text2 AppCompatTextView \"60.00%\""));
    }
}
