/*
 * Robolectric tests that drive the case-management and customer screens from the office grid
 * through the host inherited from JobTestBase. Each test signs in, opens a grid entry, then taps,
 * types and opens rows by view id or text, checking shown texts, the current activity class,
 * toasts and the backend rows the screens write. Lists are read with column, which parses the
 * host's text dump of the screen. Row order, counts, amounts and case ids in the assertions all
 * depend on the seeded data of the account signed in.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeAddActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case1InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case2InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case3InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case4InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case5InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.CaseDetailActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.CustomInfoActivity_;
import com.ixrirel.elvshi.ui.activity.office.CustomListActivity_;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity_;
import com.ixrirel.elvshi.ui.activity.office.Office_searchLawyerActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseBillActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseCourtActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseFinanceActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseJianchaActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseJobLogActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseLessenActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseOfficialActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseTuiFeiActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseZhenchaActivity_;
import com.ixrirel.elvshi.ui.activity.other.CustomCaseActivity_;
import com.ixrirel.elvshi.ui.activity.zhencha.JianChaAddActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 案件管理 and 客户: the case lists, a case's detail and records, the customers, from the 办公 grid. */
@RunWith(RobolectricTestRunner.class)
public class CaseJobTest extends JobTestBase {

    /**
     * All tests but intakeSummaryByTemplate open their screen through this, so they see the same
     * account's cases and customers.
     */
    private void openFromGrid(String name) {
        host.signIn("13800000002");
        host.office(name);
    }

    /** The texts of one view id in every shown row, one a line. */
    private String column(String id) {
        // Reads the dump from show(), in which each view is a line of its id, a space and its text
        // in quotes.
        StringBuilder sb = new StringBuilder();
        for (String line : host.show().split("\n")) {
            // The space after the id keeps text1 from also matching text10 or text13.
            if (line.startsWith(id + " ")) {
                // Keeps what lies between the first quote and the last character, which is the
                // closing quote. A line reading text1 "劳动争议" adds 劳动争议 and a newline. If no line
                // has the id, the result is the empty string.
                sb.append(line.substring(line.indexOf('"') + 1, line.length() - 1)).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void myCasesAndTheSearchDrawer() {
        openFromGrid("案件管理");
        assertEquals("案件管理", host.text("base_id_title"));
        // Only the first two titles are checked: 6 + 1 + 4 + 1 = 12 characters, each title with
        // its newline. Rows after them may change without breaking the test.
        assertEquals("常年法律顾问\n劳动争议\n", column("text1").substring(0, 12));
        // The right button opens the search drawer; gjc is its keyword field and button1 runs the
        // search.
        host.tap("base_right_btn");
        host.type("gjc", "李四");
        host.tap("button1");
        assertEquals("民间借贷纠纷\n", column("text1"));
        assertEquals("对方当事人：李四\n", column("text5"));
        assertEquals("委托人：张三\n", column("text3"));
        host.tap("base_right_btn");
        host.type("gjc", "无此案件");
        host.tap("button1");
        // A keyword that matches nothing leaves no text1 rows and shows the list's empty view
        // instead.
        assertEquals("", column("text1"));
        assertTrue(host.find("emptyView").isShown());
    }

    @Test
    public void allCasesAndCasesAwaitingPayment() {
        openFromGrid("全所案件");
        assertEquals("全所案件", host.text("base_id_title"));
        // startsWith pins only the order of the first two case numbers.
        assertTrue(column("text2").startsWith("案号　：(2025)正义顾字第003号\n案号　：(2025)正义民字第002号\n"));
        host.back();
        host.office("待收款案件");
        assertEquals("待收款案件", host.text("base_id_title"));
        // 代理费 50000, received 25000, so 25000 outstanding; nothing invoiced
        assertEquals("代理费：50000.0", host.text("text4"));
        assertEquals("25000.0", host.text("text6"));
        assertEquals("50000.0", host.text("text8"));
    }

    @Test
    public void caseDetailWithItsLawyersAndRecords() {
        openFromGrid("案件管理");
        host.tap("base_right_btn");
        host.type("gjc", "李四");
        host.tap("button1");
        // After the search only one row is left, so row 0 is that case.
        host.item("list", 0);
        assertEquals(CaseDetailActivity_.class, host.current().getClass());
        assertEquals("案　　号：(2024)正义民字第001号", host.text("text1"));
        assertEquals("委 托 人：张三", host.text("text5"));
        assertEquals("客户类型：个人", host.text("text6"));
        // The detail's own text1, the case number, comes first in the dump, so the part up to the
        // first newline is cut off, leaving only the lawyer rows.
        assertEquals("张伟\n李娜\n", column("text1").substring(column("text1").indexOf('\n') + 1));
        assertEquals("70.00%\n30.00%\n", column("text2").substring(column("text2").indexOf('\n') + 1));
        // The right button's menu opens the fee-split dialog, which is saved without changes.
        host.tap("base_right_btn");
        host.tap("律师费分配");
        host.tap("保存");
        // saved, the detail reloads its fee shares: each shows once
        assertEquals("70.00%\n30.00%\n", column("text2").substring(column("text2").indexOf('\n') + 1));
        // Each record button of the detail is reached by id, and each back returns to the same
        // detail, so the next tap finds its button.
        host.tap("button3");
        assertEquals(CaseFinanceActivity_.class, host.current().getClass());
        assertEquals("收入(元)：10000.0", host.text("text4"));
        host.back();
        host.tap("button1");
        assertEquals(CaseLessenActivity_.class, host.current().getClass());
        assertEquals("减免金额：2000.0", host.text("text2"));
        assertEquals("审批状态：审批通过", host.text("text5"));
        host.back();
        host.tap("button13");
        assertEquals("相关文件", host.text("base_id_title"));
        assertEquals("委托合同.png", host.text("text1"));
        host.back();
        host.tap("title2");
        assertEquals(CustomInfoActivity_.class, host.current().getClass());
        assertEquals("张三", host.text("khmc"));
        assertEquals("老客户介绍", host.text("extra1"));
    }

    @Test
    public void caseIntakeSummary() {
        openFromGrid("案件管理");
        // Row 1 is the second title checked by myCasesAndTheSearchDrawer, the labour case; title1
        // on its detail opens the intake summary.
        host.item("list", 1);
        host.tap("title1");
        assertEquals(Case1InfoActivity_.class, host.current().getClass());
        assertEquals("劳动争议", host.text("ay"));
        assertEquals("陈某", host.text("dfdsr"));
        assertEquals("杭州市西湖区人民法院", host.text("ssdw"));
        // the template's extra columns, by Case/GetCaseColumn
        assertEquals("原告代理人", host.text("value"));
    }

    @Test
    public void customersListSearchDetailAndAdd() {
        openFromGrid("客户");
        assertEquals(CustomListActivity_.class, host.current().getClass());
        // The list opens on one customer tab; button2 switches to the other tab, which holds the
        // company.
        assertEquals("张三\n", column("text1"));
        host.tap("button2");
        assertEquals("杭州某科技有限公司\n", column("text1"));
        host.item("list", 0);
        assertEquals(CustomInfoActivity_.class, host.current().getClass());
        assertEquals("企业", host.text("khlx"));
        assertEquals("互联网", host.text("extra1"));
        host.back();
        // button1 goes back to the first tab before the right button opens the add form.
        host.tap("button1");
        host.tap("base_right_btn");
        assertEquals(Office_addCustomActivity_.class, host.current().getClass());
        // Submitting before a customer type is picked gives a toast and no save.
        host.tap("button1");
        assertEquals("请选择客户类型", AppHost.latestToast());
        // The type is the first entry of the dialog list; the two source levels are chosen in
        // turn, the second after the first.
        host.tap("khnx");
        host.item("select_dialog_listview", 0);
        host.tap("level1");
        host.choose("来源");
        host.tap("level2");
        host.choose("网络咨询");
        host.type("khmc", "周九");
        host.type("lxdh", "13711110009");
        // With a type, name and phone set, the form still refuses to save, and marks the ID card
        // field with an error.
        host.tap("button1");
        // a person's ID card number is asked for
        assertEquals("不能为空", String.valueOf(((TextView) host.find("sfzh")).getError()));
        host.type("sfzh", "330106199001011234");
        host.tap("button1");
        assertEquals(CustomListActivity_.class, host.current().getClass());
        // The new customer is listed above the existing one, so row 0 is the one just added.
        assertEquals("周九\n张三\n", column("text1"));
        host.item("list", 0);
        assertEquals("网络咨询", host.text("extra1"));
    }

    @Test
    public void pickACaseForAnInvoice() {
        openFromGrid("申请发票");
        assertEquals("选择案件", host.text("base_id_title"));
        // getChildAt counts only the views on screen, so the index subtracts the first visible
        // position and skips the headers. With one header and nothing scrolled, data row 1 is
        // child 2.
        ListView list = (ListView) host.find("list");
        list.getChildAt(list.getHeaderViewsCount() + 1 - list.getFirstVisiblePosition()).findViewById(android.R.id.button1).performClick();
        // Lets the work posted by the click run before the next screen is read.
        host.settle();
        // the picked case goes on as caseItem
        assertEquals("(2025)正义民字第002号", host.text("anh"));
    }

    /** Opens a row of the case list, then its intake summary (案件简介) from the case detail. */
    private void openSummary(String row) {
        // tapRow finds the row by its text, so the tests do not depend on the row's position.
        host.tapRow("list", row);
        host.tap("title1");
    }

    @Test
    public void intakeSummaryByTemplate() {
        // 明德's cases: one for each of the templates 2 to 5
        host.signIn("13800000003");
        host.office("案件管理");
        // Each summary is two backs from the list: summary, then case detail.
        openSummary("盗窃罪");
        assertEquals(Case2InfoActivity_.class, host.current().getClass());
        assertEquals("王小五", host.text("dsr"));
        assertEquals("南京市看守所", host.text("kss"));
        assertEquals("赵某", host.text("taf"));
        assertEquals("被告代理人", host.text("value"));
        host.back();
        host.back();
        openSummary("行政处罚复议");
        assertEquals(Case3InfoActivity_.class, host.current().getClass());
        assertEquals("20000.0", host.text("gwf"));
        assertEquals("2026-04-30", host.text("jzrq"));
        assertEquals("按月结算", host.text("bzsm"));
        assertEquals("原告代理人", host.text("value"));
        host.back();
        host.back();
        openSummary("常年法律顾问");
        assertEquals(Case4InfoActivity_.class, host.current().getClass());
        assertEquals("非诉讼业务", host.text("cols_name"));
        assertEquals("100000", host.text("ssbd"));
        assertEquals("常年顾问", host.text("value"));
        host.back();
        host.back();
        openSummary("股权转让尽职调查");
        assertEquals(Case5InfoActivity_.class, host.current().getClass());
        assertEquals("专项法律服务", host.text("fwlx"));
        assertEquals("3", host.text("fwrc"));
        assertEquals("30000.0", host.text("fwfy"));
        assertEquals("专项服务", host.text("value"));
    }

    @Test
    public void caseRecordListsFromTheDetail() {
        openFromGrid("案件管理");
        // The detail buttons below each open one kind of record for this case.
        host.tapRow("list", "民间借贷纠纷");
        host.tap("button4");
        assertEquals(CaseBillActivity_.class, host.current().getClass());
        // shown ends each text with a bar, so an expected value with a single bar means exactly
        // one row with that text.
        assertEquals("发票抬头：张三|", host.shown("text2"));
        assertEquals("开票状态：待开票", host.text("text5"));
        host.back();
        host.tap("button5");
        assertEquals(CaseOfficialActivity_.class, host.current().getClass());
        assertEquals("函号：正义函字(2024)001号|", host.shown("text1"));
        assertEquals("审批状态：已审批", host.text("text6"));
        host.back();
        host.tap("button7");
        assertEquals(CaseJobLogActivity_.class, host.current().getClass());
        assertEquals("工作描述：起草起诉状|", host.shown("text5"));
        host.back();
        host.tap("button10");
        assertEquals(CaseZhenchaActivity_.class, host.current().getClass());
        assertEquals("侦查案号：西公刑字001号|", host.shown("text3"));
        host.back();
        host.tap("button11");
        assertEquals(CaseJianchaActivity_.class, host.current().getClass());
        assertEquals("承办人：钱检察官|", host.shown("text4"));
        host.back();
        host.tap("button12");
        assertEquals(CaseCourtActivity_.class, host.current().getClass());
        assertEquals("开庭时间：2025-07-15 09:30|", host.shown("text6"));
        host.back();
        // the client's cases and work logs, from the customer's detail
        host.tap("title2");
        host.tap("button1");
        assertEquals(CustomCaseActivity_.class, host.current().getClass());
        assertEquals("案号　：(2024)正义民字第001号|", host.shown("text2"));
        host.back();
        host.tap("button2");
        assertEquals(CaseJobLogActivity_.class, host.current().getClass());
        assertEquals("工作描述：起草起诉状|", host.shown("text5"));
        // Three backs: logs to client detail, client detail to case detail, case detail to the
        // case list.
        host.back();
        host.back();
        host.back();
        // the refund asked for on the labour case
        host.tapRow("list", "劳动争议");
        host.tap("button2");
        assertEquals(CaseTuiFeiActivity_.class, host.current().getClass());
        // The list texts are the failure message, so a miss prints what the list held.
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("案件调解结案，退还部分费用"));
    }

    @Test
    public void courtHearingAddedFromTheCase() {
        openFromGrid("案件管理");
        host.tapRow("list", "劳动争议");
        host.tap("button12");
        // The labour case has no court records yet, so the list shows its empty view.
        assertTrue(host.find("emptyView").isShown());
        host.tap("base_right_btn");
        assertEquals(CourtNoticeAddActivity_.class, host.current().getClass());
        // the case comes along
        assertEquals("(2025)正义民字第002号", host.text("ah"));
        host.type("ssjd", "仲裁");
        host.type("ktsj", "2026-05-20 14:00");
        host.type("slfy", "杭州市劳动人事争议仲裁委员会");
        host.tap("button1");
        assertEquals(CaseCourtActivity_.class, host.current().getClass());
        assertEquals("受理法院：杭州市劳动人事争议仲裁委员会|", host.shown("text4"));
        // The new court record is found in the backend by its court name, and its CaseId is the
        // labour case's id, 2.
        assertEquals("2", AppHost.row("Fytx", "FaYuan", "杭州市劳动人事争议仲裁委员会").get("CaseId").getAsString());
    }

    @Test
    public void procuratorateRecordAddedFromTheCase() {
        openFromGrid("案件管理");
        host.tapRow("list", "劳动争议");
        host.tap("button11");
        host.tap("base_right_btn");
        assertEquals(JianChaAddActivity_.class, host.current().getClass());
        host.type("bm", "滨江区人民检察院");
        host.type("cbr", "孙检察官");
        host.type("lxdh", "13900003333");
        host.tap("button1");
        assertEquals(CaseJianchaActivity_.class, host.current().getClass());
        assertEquals("承办人：孙检察官|", host.shown("text4"));
        // The procuratorate record is found by its contact person and belongs to case 2, like the
        // court record above.
        assertEquals("2", AppHost.row("Jcjg", "LxRen", "孙检察官").get("CaseId").getAsString());
    }

    @Test
    public void pickALawyerForTheFeeSplit() {
        openFromGrid("案件管理");
        host.tapRow("list", "劳动争议");
        host.tap("base_right_btn");
        host.tap("律师费分配");
        // Adding a share opens a row whose text1 opens the lawyer picker.
        host.tap("添加分成");
        host.tap("text1");
        // the picker opens over the fee dialog, which stays up beneath it
        assertEquals(Office_searchLawyerActivity_.class, host.current().getClass());
        host.type("gjc", "李娜");
        host.tap("检索");
        host.tap("提交");
        // Submitting in the picker puts the lawyer's name back into the fee dialog.
        assertEquals("李娜", host.text("text1"));
        // An amount of 100 with the percentage type, confirmed with button1, then saved with the
        // dialog's save.
        host.type("text2", "100");
        host.tap("text3");
        host.choose("百分比");
        host.tap("button1");
        host.tap("保存");
        // The saved share is found by case id 2; its price is the typed 100.
        com.google.gson.JsonObject share = AppHost.row("lawyerPrices", "CaseId", "2");
        assertEquals(102, share.get("LawyerId").getAsInt());
        assertEquals(100.0, share.get("LawyerPrice").getAsDouble(), 0.001);
    }

    @Test
    public void drawerFiltersOfAllCasesAndCasesAwaitingPayment() {
        openFromGrid("全所案件");
        host.tap("base_right_btn");
        host.tap("ajnx");
        host.choose("诉讼案件");
        host.tap("nfjs");
        host.choose("2025年");
        host.tap("button1");
        // of the firm's three cases, one is a lawsuit taken in 2025
        assertEquals("劳动争议\n", column("text1"));
        host.back();
        host.office("待收款案件");
        host.tap("base_right_btn");
        // fkzt is the payment-status filter of the drawer.
        host.tap("fkzt");
        host.choose("已付款");
        host.tap("button1");
        assertEquals("劳动争议\n", column("text1"));
    }

    @Test
    public void editACustomerFromItsDetail() {
        openFromGrid("客户");
        host.item("list", 0);
        host.tap("base_right_btn");
        assertEquals(Office_addCustomActivity_.class, host.current().getClass());
        assertEquals("编辑客户", host.text("base_id_title"));
        assertEquals("张三", host.text("khmc"));
        host.type("lxdh", "13711119999");
        host.tap("button1");
        // back on the detail, loaded again; the customer is changed, not added
        assertEquals(CustomInfoActivity_.class, host.current().getClass());
        assertEquals("13711119999", host.text("lxdh"));
        // The backend keeps the new phone on customer 1, and the table still has four rows, so the
        // edit updated that row and added none.
        assertEquals("13711119999", AppHost.row("customers", "ID", "1").get("Phone").getAsString());
        assertEquals(4, AppHost.backend().rows("customers").size());
    }

    @Test
    public void customerSearchDrawer() {
        openFromGrid("客户");
        // With null, the search type is not changed, so the keyword is searched in the default
        // way.
        searchCustomers(null, "无此客户");
        // nothing found: the rows shown before go
        assertEquals("", column("text1"));
        searchCustomers("根据电话", "13711110001");
        assertEquals("张三\n", column("text1"));
    }

    /** Searches the shown customer tab from the search drawer (its ids repeat the list's). */
    private void searchCustomers(String type, String keyword) {
        // The search drawer's ids repeat the list's, so the field and button are looked up within
        // id_right_menu; a plain find could hit the list's views.
        host.tap("base_right_txt");
        // The search type is chosen only when one is given.
        if (type != null) {
            host.tap("jsfs");
            host.choose(type);
        }
        ((TextView) host.in("id_right_menu", "gjc")).setText(keyword);
        host.tapIn("id_right_menu", "button1");
    }
}
