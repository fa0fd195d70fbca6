/*
 * Exercises work logs, court reminders, and investigation and procuratorate records under
 * Robolectric, each reached from the office grid through the shared host. Tests fill forms by view
 * id and check the field errors that block a save. They also check the screen a save returns to,
 * and that an added record appears in its list texts and a deleted one leaves them. Forms that
 * need a case pick the first one through the case picker. screen() adds a description of the
 * current activity to failure messages.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeListActivity_;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogAddActivity_;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogDetailActivity_;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogListActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseJobLogActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseZhenchaActivity_;
import com.ixrirel.elvshi.ui.activity.zhencha.JianChaDetailActivity_;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaDetailActivity_;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Work logs, court reminders, investigation and procuratorate records, from the 办公 grid. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobTest extends JobTestBase {

    /** Signs in as a firm user and opens the office grid's entry of this name (scrolled into view). */
    private void openFromOffice(String entry) {
        // Every test signs in with the same firm account before opening its entry.
        host.signIn("13800000002");
        host.office(entry);
    }

    private static String text(View v) {
        // Any view read this way must be a TextView; another view type fails the cast.
        return ((TextView) v).getText().toString();
    }

    private String screen() {
        // Used as an assertion message, so a failure shows which activity is open and its text.
        return host.describeCurrent() + "\n" + host.show();
    }

    /** On a form, picks the first case of the case list for the related-case field. */
    private void pickCase() {
        // xgaj opens the case picker. Picking the first row fills the form's case fields, ah among
        // them.
        host.tap("xgaj");
        assertEquals(SelectCaseActivity_.class, host.current().getClass());
        host.item("list", 0);
    }

    @Test
    public void addMyWorkLogThenViewAndDeleteIt() {
        openFromOffice("工作日志");
        assertEquals(JobLogListActivity_.class, host.current().getClass());
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("劳动合同条款咨询"));
        host.tap("base_right_btn");
        assertEquals("诉讼业务", text(host.find("rznx")));
        pickCase();
        // The case number is kept so the detail screen can be checked against it.
        String caseNo = text(host.find("ah"));
        host.type("zbsc_xs", "1");
        host.type("zbsc_fz", "30");
        host.type("mxsfy", "600");
        host.type("gzms", "起草答辩状");
        // The total fee is derived from time and hourly rate: 1 hour 30 minutes at 600 gives 1.5 ×
        // 600 = 900.
        assertEquals("900", text(host.find("zfy")));
        host.tap("button1");
        assertEquals(screen(), JobLogListActivity_.class, host.current().getClass());
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("起草答辩状"));

        host.tapRow("list", "起草答辩状");
        assertEquals(JobLogDetailActivity_.class, host.current().getClass());
        assertEquals(caseNo, text(host.find("ah")));
        // The form's default subtype is the one saved.
        assertEquals("起草文书", text(host.find("rznb")));
        // The detail prints the fee as a decimal, 900.0, where the form showed 900.
        assertEquals("900.0", text(host.find("zfy")));
        // The title bar's right text deletes, after confirmation.
        host.tap("base_right_txt");
        host.tap("确定");
        assertEquals(JobLogListActivity_.class, host.current().getClass());
        assertFalse(host.listTexts("list"), host.listTexts("list").contains("起草答辩状"));
    }

    @Test
    public void firmLogsAndSearchFromTheDrawer() {
        openFromOffice("全所工作日志");
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("起草起诉状"));
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("劳动合同条款咨询"));
        // The right text opens the search drawer; searching by customer name keeps only that
        // customer's logs.
        host.tap("base_right_txt");
        host.type("khmc", "张三");
        host.tap("搜索");
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("起草起诉状"));
        assertFalse(host.listTexts("list"), host.listTexts("list").contains("劳动合同条款咨询"));
    }

    @Test
    public void workLogRulesOfTheForm() {
        openFromOffice("工作日志");
        host.tap("base_right_btn");
        host.type("zbsc_fz", "45");
        host.type("mxsfy", "600");
        host.type("gzms", "起草答辩状");
        host.tap("button1");
        // 诉讼业务 needs its case.
        assertEquals(screen(), "相关案件不能为空", String.valueOf(((TextView) host.find("xgaj")).getError()));
        // 非诉业务 asks for the customer instead, and hides the case rows.
        host.tap("rznx");
        // Choosing the second type switches the subtype default and removes the case field from
        // the layout.
        host.item("select_dialog_listview", 1);
        assertEquals("法律咨询", text(host.find("rznb")));
        assertEquals(null, host.find("xgaj"));
        host.tap("button1");
        assertEquals(screen(), "客户名称不能为空", String.valueOf(((TextView) host.find("khmc")).getError()));
        host.type("khmc", "杭州某科技有限公司");
        host.tap("button1");
        // With a customer name, the log saves without any case.
        assertEquals(screen(), JobLogListActivity_.class, host.current().getClass());
    }

    @Test
    public void workLogFromTheCasesRecordsCarriesTheCase() {
        openFromOffice("案件管理");
        host.item("list", 0);
        // button7 on the first case opens that case's work logs.
        host.tap("button7");
        assertEquals(screen(), CaseJobLogActivity_.class, host.current().getClass());
        host.tap("base_right_btn");
        assertEquals(JobLogAddActivity_.class, host.current().getClass());
        // The case's number came with the case id the records screen handed over.
        assertTrue(screen(), text(host.find("ah")).startsWith("("));
        host.type("zbsc_xs", "2");
        host.type("mxsfy", "500");
        host.type("gzms", "整理证据目录");
        host.tap("button1");
        assertEquals(screen(), CaseJobLogActivity_.class, host.current().getClass());
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("整理证据目录"));
    }

    @Test
    public void courtReminderAddedShowsInTheListThenIsDeleted() {
        openFromOffice("法院/法庭提醒");
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("张三诉李四民间借贷纠纷开庭"));
        host.tap("base_right_btn");
        host.tap("button1");
        // An empty stage is the first error reported.
        assertEquals(screen(), "诉讼阶段不能为空", String.valueOf(((TextView) host.find("ssjd")).getError()));
        host.type("ssjd", "一审");
        host.type("ktsj", "2026-04-01 09:30");
        host.type("slfy", "杭州市滨江区人民法院");
        host.type("fgdh", "12345");
        host.tap("button1");
        // A five-digit judge's phone fails the format check; an eleven-digit one is accepted.
        assertEquals(screen(), "法官电话格式不正确", String.valueOf(((TextView) host.find("fgdh")).getError()));
        host.type("fgdh", "13900001111");
        pickCase();
        host.tap("button1");
        assertEquals(screen(), CourtNoticeListActivity_.class, host.current().getClass());
        // List rows show the court with a label prefix, so the match includes it.
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("受理法院：杭州市滨江区人民法院"));

        host.tapRow("list", "受理法院：杭州市滨江区人民法院");
        assertEquals(CourtNoticeDetailActivity_.class, host.current().getClass());
        // The detail's right text deletes the reminder after confirmation.
        host.tap("base_right_txt");
        host.tap("确定");
        assertEquals(CourtNoticeListActivity_.class, host.current().getClass());
        assertFalse(host.listTexts("list"), host.listTexts("list").contains("受理法院：杭州市滨江区人民法院"));
    }

    @Test
    public void investigationRecordShowsInTheListAndTheCaseThenIsDeleted() {
        openFromOffice("侦查/检察");
        host.tap("addBtn");
        host.tap("button1");
        assertEquals(screen(), "相关案件不能为空", String.valueOf(((TextView) host.find("xgaj")).getError()));
        pickCase();
        // Province and city are chosen in turn through host.choose, and the city field shows the
        // choice.
        host.tap("sheng");
        host.choose("浙江省");
        host.tap("shi");
        host.choose("杭州市");
        assertEquals("杭州市", text(host.find("shi")));
        host.type("zcah", "滨公刑字009号");
        host.type("bm", "滨江公安分局");
        host.type("cbr", "陈警官");
        host.type("lxdh", "13900002222");
        host.tap("button1");
        assertEquals(screen(), ZhenChaListActivity_.class, host.current().getClass());
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("侦查案号：滨公刑字009号"));

        // The picked case (the newest, first in both lists) has it among its records.
        host.back();
        host.tap("案件管理");
        host.item("list", 0);
        // button10 on the case opens its investigation records.
        host.tap("button10");
        assertEquals(screen(), CaseZhenchaActivity_.class, host.current().getClass());
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("滨公刑字009号"));
        host.tapRow("list", "滨公刑字009号");
        assertEquals(ZhenChaDetailActivity_.class, host.current().getClass());
        assertEquals("陈警官", text(host.find("cbr")));
        host.tap("base_right_txt");
        host.tap("确定");
        assertEquals(CaseZhenchaActivity_.class, host.current().getClass());
        assertFalse(host.listTexts("list"), host.listTexts("list").contains("滨公刑字009号"));
    }

    @Test
    public void procuratorateRecordAddedShowsInItsTab() {
        openFromOffice("侦查/检察");
        // Switching to the procuratorate tab shows its seeded record.
        host.tap("检察");
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("承办人：钱检察官"));
        host.tap("addBtn");
        pickCase();
        host.type("bm", "滨江区人民检察院");
        host.type("cbr", "孙检察官");
        host.type("lxdh", "13900003333");
        host.tap("button1");
        // Saving returns to the procuratorate tab, which lists the new record.
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("承办人：孙检察官"));
        host.tapRow("list", "承办人：孙检察官");
        assertEquals(JianChaDetailActivity_.class, host.current().getClass());
        assertEquals("13900003333", text(host.find("lxdh")));
    }
}
