package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.mycase.Case1InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.CaseDetailActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.CustomInfoActivity_;
import com.ixrirel.elvshi.ui.activity.office.CustomListActivity_;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseFinanceActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseLessenActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 案件管理 and 客户: the case lists, a case's detail and records, the customers, from the 办公 grid. */
@RunWith(RobolectricTestRunner.class)
public class CaseJobTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        AppHost.backend().reset();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void openFromGrid(String name) {
        host.signIn("13800000002");
        host.office(name);
    }

    /** The texts of one view id in every shown row, one a line. */
    private String column(String id) {
        StringBuilder sb = new StringBuilder();
        for (String line : host.show().split("\n")) {
            if (line.startsWith(id + " ")) {
                sb.append(line.substring(line.indexOf('"') + 1, line.length() - 1)).append('\n');
            }
        }
        return sb.toString();
    }

    /** Opens the search drawer with the right button; the slide runs frame by frame as on a screen. */
    private void openDrawer() {
        host.tap("base_right_btn");
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) host.find("id_drawerLayout");
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            host.advance(java.time.Duration.ofMillis(50));
        }
    }

    @Test
    public void myCasesAndTheSearchDrawer() {
        openFromGrid("案件管理");
        assertEquals("案件管理", host.text("base_id_title"));
        assertEquals("常年法律顾问\n劳动争议\n", column("text1").substring(0, 12));
        openDrawer();
        host.type("gjc", "李四");
        host.tap("button1");
        assertEquals("民间借贷纠纷\n", column("text1"));
        assertEquals("对方当事人：李四\n", column("text5"));
        openDrawer();
        host.type("gjc", "无此案件");
        host.tap("button1");
        assertEquals("", column("text1"));
        assertTrue(host.find("emptyView").isShown());
    }

    @Test
    public void allCasesAndCasesAwaitingPayment() {
        openFromGrid("全所案件");
        assertEquals("全所案件", host.text("base_id_title"));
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
        openDrawer();
        host.type("gjc", "李四");
        host.tap("button1");
        host.item("list", 0);
        assertEquals(CaseDetailActivity_.class, host.current().getClass());
        assertEquals("案　　号：(2024)正义民字第001号", host.text("text1"));
        assertEquals("委 托 人：张三", host.text("text5"));
        assertEquals("客户类型：个人", host.text("text6"));
        assertEquals("张伟\n李娜\n", column("text1").substring(column("text1").indexOf('\n') + 1));
        assertEquals("70.00%\n30.00%\n", column("text2").substring(column("text2").indexOf('\n') + 1));
        host.tap("button3");
        assertEquals(CaseFinanceActivity_.class, host.current().getClass());
        assertEquals("收入(元)：10000.0", host.text("text4"));
        host.back();
        host.tap("button1");
        assertEquals(CaseLessenActivity_.class, host.current().getClass());
        assertEquals("减免金额：2000.0", host.text("text2"));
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
        assertEquals("张三\n", column("text1"));
        host.tap("button2");
        assertEquals("杭州某科技有限公司\n", column("text1"));
        host.item("list", 0);
        assertEquals(CustomInfoActivity_.class, host.current().getClass());
        assertEquals("企业", host.text("khlx"));
        assertEquals("互联网", host.text("extra1"));
        host.back();
        host.tap("button1");
        host.tap("base_right_btn");
        assertEquals(Office_addCustomActivity_.class, host.current().getClass());
        host.tap("button1");
        assertEquals("请选择客户类型", AppHost.latestToast());
        host.tap("khnx");
        host.item("select_dialog_listview", 0);
        host.type("khmc", "周九");
        host.type("lxdh", "13711110009");
        host.tap("button1");
        // a person's ID card number is asked for
        assertEquals("不能为空", String.valueOf(((TextView) host.find("sfzh")).getError()));
        host.type("sfzh", "330106199001011234");
        host.tap("button1");
        assertEquals(CustomListActivity_.class, host.current().getClass());
        assertEquals("周九\n张三\n", column("text1"));
    }

    @Test
    public void pickACaseForAnInvoice() {
        openFromGrid("申请发票");
        assertEquals("选择案件", host.text("base_id_title"));
        ListView list = (ListView) host.find("list");
        list.getChildAt(list.getHeaderViewsCount() + 1 - list.getFirstVisiblePosition()).findViewById(android.R.id.button1).performClick();
        host.settle();
        // the picked case goes on as caseItem
        assertEquals("(2025)正义民字第002号", host.text("anh"));
    }
}
