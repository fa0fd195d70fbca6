/*
 * Exercises the finance-record and invoice screens through the host helper. Each test signs in the
 * same lawyer, opens a screen from the office grid by its label, fills forms by view id, and
 * checks list rows, detail fields and error texts. Several tests span screens: an income entered
 * over two form steps is found again among the case's receipts, and an invoice requested on one
 * screen is issued from another. The assertions compare rendered strings, so amounts appear as the
 * app formats them, such as 5000.0 for an entry of 5000.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixrirel.elvshi.ui.activity.bill.AllBillListActivity_;
import com.ixrirel.elvshi.ui.activity.bill.BillAddActivity_;
import com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAdd2Activity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAdd3Activity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAddActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceDetailActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseFinanceActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finance records and invoices (收支, 发票), run from the 办公 grid against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobTest extends JobTestBase {

    /** A case's income in two steps: it shows in the firm's list, in its detail and in the case's receipts. */
    @Test
    public void caseIncomeShowsInTheListAndTheCasesReceipts() {
        host.signIn("13800000002");
        host.office("律所收支");
        host.tap("addBtn");
        assertEquals(FinanceAddActivity_.class, host.current().getClass());
        host.tap("xgaj");
        host.tap("button1");
        // The case field shows the number of the case picked.
        assertEquals("(2025)正义顾字第003号", host.text("xgaj"));
        host.type("skje", "5000");
        // The first step moves on only once a case and a numeric amount are set.
        // caseIncomeFormChecks covers the refusals.
        host.tap("button1");
        assertEquals(FinanceAdd2Activity_.class, host.current().getClass());
        host.tap("sznb");
        host.choose("律师费收入");
        host.tap("sznb2");
        host.choose("代理费");
        host.tap("zffs");
        host.choose("银行转账");
        host.type("fkr", "杭州某科技有限公司");
        host.tap("button1");
        // Saving the second step returns to the firm's list with the new record in the top row.
        // The amount entered as 5000 shows as 5000.0.
        assertEquals(FinanceListActivity_.class, host.current().getClass());
        assertEquals("(2025)正义顾字第003号", host.text("text1"));
        assertEquals("收支类别：代理费", host.text("text3"));
        assertEquals("收入(元)：5000.0", host.text("text4"));
        host.item("list", 0);
        assertEquals(FinanceDetailActivity_.class, host.current().getClass());
        assertEquals("5000.0", host.text("skje"));
        assertEquals("银行转账", host.text("zffs"));
        assertEquals("杭州某科技有限公司", host.text("fkr"));
        host.back();
        host.back();
        host.office("案件管理");
        host.item("list", 0);
        // button3 on the case detail opens that case's finance entries, where the same income
        // shows with its payment method.
        host.tap("button3");
        assertEquals(CaseFinanceActivity_.class, host.current().getClass());
        assertEquals("收入(元)：5000.0", host.text("text4"));
        assertEquals("支付方式：银行转账", host.text("text5"));
    }

    /** The income form's checks: the case first, then the amount as a number. */
    @Test
    public void caseIncomeFormChecks() {
        host.signIn("13800000002");
        host.office("律所收支");
        host.tap("addBtn");
        host.tap("button1");
        // With nothing filled in, the case field is reported first. The amount is checked only
        // once a case is set.
        assertEquals("相关案件不能为空", ((EditText) host.find("xgaj")).getError().toString());
        host.tap("xgaj");
        host.tap("button1");
        host.type("skje", "五千");
        host.tap("button1");
        // A non-numeric amount is refused with an error, and the form stays on its first step.
        assertEquals("收款金额必须为数字", ((EditText) host.find("skje")).getError().toString());
        assertEquals(FinanceAddActivity_.class, host.current().getClass());
    }

    /** A firm expense: amount and person are required, the person is picked among the firm's lawyers. */
    @Test
    public void firmExpenseShowsInTheList() {
        host.signIn("13800000002");
        host.office("律所收支");
        host.tap("全部");
        host.tap("addBtn");
        // With the 全部 tab selected, addBtn opens the expense form rather than the case-income one.
        assertEquals(FinanceAdd3Activity_.class, host.current().getClass());
        host.tap("button1");
        // startsWith lets the check pass when more text follows the message.
        assertTrue(((EditText) host.find("skje")).getError().toString().startsWith("金额要大于0,且不能为空"));
        host.type("skje", "800");
        host.tap("button1");
        assertEquals("收支人不能为空", ((EditText) host.find("szr")).getError().toString());
        host.tap("szr");
        host.type("gjc", "李娜");
        host.tap("button1");
        android.widget.ListView lawyers = (android.widget.ListView) host.find("list");
        // The search result rows follow the list's header views, so the first one is child
        // getHeaderViewsCount(). Its own button1 picks that lawyer and returns to the form.
        lawyers.getChildAt(lawyers.getHeaderViewsCount()).findViewById(android.R.id.button1).performClick();
        host.settle();
        assertEquals(FinanceAdd3Activity_.class, host.current().getClass());
        assertEquals("李娜", host.text("szr"));
        host.tap("sznb");
        host.choose("办案支出");
        host.tap("sznb2");
        host.choose("差旅费");
        host.tap("zffs");
        host.choose("现金");
        host.tap("button1");
        assertEquals(FinanceListActivity_.class, host.current().getClass());
        assertEquals("收支类别：差旅费", host.text("text3"));
        assertEquals("支出(元)：800.0", host.text("text4"));
        host.tap("收入");
        // The income tab hides the expense just added, because no row carries the expense label.
        assertTrue(host.listTexts("list"), !host.listTexts("list").contains("支出(元)"));
    }

    /** The filter drawer's keyword narrows the firm's list; one nothing matches empties it. */
    @Test
    public void financeListFilter() {
        host.signIn("13800000002");
        host.office("律所收支");
        host.tap("base_right_btn");
        ((EditText) host.in("id_right_menu", "szr")).setText("张三");
        host.tapIn("id_right_menu", "button1");
        // A person's name in the drawer narrows the list to that person's single record.
        assertEquals(1, host.rows("list"));
        assertEquals("(2024)正义民字第001号", host.text("text1"));
        host.tap("base_right_btn");
        ((EditText) host.in("id_right_menu", "szr")).setText("无此人");
        host.tapIn("id_right_menu", "button1");
        // A name no record has empties the list.
        assertEquals(0, host.rows("list"));
    }

    /** An invoice requested for a case shows in my invoices and, issued, as 已开票 in the list to issue. */
    @Test
    public void invoiceRequestedShowsInMyInvoicesAndIsIssued() {
        host.signIn("13800000002");
        host.office("申请发票");
        host.item("list", 0);
        // Each row of the request list is a case. The first row opens the form with its case
        // number filled in.
        assertEquals(BillAddActivity_.class, host.current().getClass());
        assertEquals("(2025)正义顾字第003号", host.text("anh"));
        host.type("fptt", "杭州某科技有限公司");
        host.type("kpje", "5000");
        host.tap("kpxm");
        host.choose("律师服务费");
        host.tap("fplx");
        host.choose("增值税普通发票");
        host.tap("kplx");
        host.choose("个人");
        host.tap("button1");
        host.office("我的发票");
        assertEquals("(2025)正义顾字第003号", host.text("text1"));
        assertEquals("发票抬头：杭州某科技有限公司", host.text("text3"));
        // A new request shows in the user's invoices as waiting to be issued.
        assertEquals("开票状态：待开票", host.text("text6"));
        host.back();
        host.office("开具发票");
        host.item("list", 0);
        assertEquals(BillDetailActivity_.class, host.current().getClass());
        // The detail shows the chosen item and the invoice kind as views found by their text.
        assertNotNull(host.find("律师服务费"));
        assertNotNull(host.find("个人"));
        host.tap("base_right_btn");
        host.tap("开票");
        assertEquals("开具发票", host.text("base_id_title"));
        host.type("fph", "No.00099999");
        host.type("kprq", "2025-06-01");
        // Issuing takes an invoice number and date. Saving returns to the list of invoices to
        // issue, where the row now shows as issued.
        host.tap("button1");
        assertEquals(AllBillListActivity_.class, host.current().getClass());
        assertEquals("(2025)正义顾字第003号", host.text("text1"));
        assertEquals("开票状态：已开票", host.text("text6"));
    }

    /** The drawer of the invoices to issue: the 未开 status keeps those not issued; an unknown title none. */
    @Test
    public void invoicesToIssueSearch() {
        host.signIn("13800000002");
        host.office("开具发票");
        // Two seeded invoices wait in the list to issue.
        assertEquals(2, host.rows("list"));
        host.tap("base_right_btn");
        // The status field opens its choices on click, so it is clicked directly and settled
        // before choose.
        host.in("id_right_menu", "kpzt").performClick();
        host.settle();
        host.choose("未开");
        host.tapIn("id_right_menu", "button1");
        assertEquals(1, host.rows("list"));
        assertEquals("发票抬头：张三", host.text("text3"));
        assertEquals("开票状态：待开票", host.text("text6"));
        host.tap("base_right_btn");
        ((EditText) host.in("id_right_menu", "gjc")).setText("无此抬头");
        host.tapIn("id_right_menu", "button1");
        // A title that no invoice has leaves the list empty.
        assertEquals(0, host.rows("list"));
    }

    /** An enterprise's invoice other than the plain one needs the tax id; an invoice can be deleted. */
    @Test
    public void invoiceTaxIdRuleAndDelete() {
        host.signIn("13800000002");
        host.office("申请发票");
        host.item("list", 0);
        host.type("fptt", "杭州某科技有限公司");
        host.type("kpje", "5000");
        host.tap("kpxm");
        host.choose("律师服务费");
        host.tap("button1");
        // With invoice type and kind left at their defaults, the form asks for the tax id and
        // stays open.
        assertEquals("纳税人识别号不能为空", ((EditText) host.find("nsrsbh")).getError().toString());
        assertEquals(BillAddActivity_.class, host.current().getClass());
        host.back();
        host.back();
        host.office("开具发票");
        // The count is read first, so the check does not rest on the number of seeded invoices.
        int before = host.rows("list");
        host.item("list", 0);
        host.tap("base_right_btn");
        host.tap("删除");
        host.tap("确定");
        assertEquals(AllBillListActivity_.class, host.current().getClass());
        // After confirming the delete, the app returns to the list, which has one row fewer.
        assertEquals(before - 1, host.rows("list"));
    }
}
