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
import com.ixrirel.elvshi.ui.activity.office.Office61Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office_lawyerPrice_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 立案: filing and editing a case, the conflict check and the lawyer fee split, from the 办公 grid. */
@RunWith(RobolectricTestRunner.class)
public class CaseFilingJobTest {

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

    /** Signs in and taps a grid entry of the 办公 tab (AppHost.tap takes any view inside the TabHost for a tab). */
    private void openFromGrid(String name) {
        host.signIn("13800000002");
        host.office(name);
    }

    /** Taps the view with this id inside row POSITION of a list (a row's own button). */
    private void tapInRow(String listId, int position, int id) {
        ListView list = (ListView) host.find(listId);
        list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(id).performClick();
        host.settle();
    }

    private CharSequence error(String id) {
        return ((TextView) host.find(id)).getError();
    }

    /** From the grid to the litigation form: type 诉讼案件/民事案件, the conflict check finds nothing, 去立案. */
    private void openLitigationForm() {
        openFromGrid("案件登记");
        host.tap("ajlb");
        host.item("select_dialog_listview", 0);
        host.tap("ajlx");
        host.item("select_dialog_listview", 0);
        host.tap("button1");
        assertEquals(Office61Activity_.class, host.current().getClass());
        host.type("text1", "赵六");
        host.type("text2", "钱八");
        host.tap("button1");
        host.tap("去立案");
        assertEquals(Office41_1Activity_.class, host.current().getClass());
    }

    @Test
    public void fileACaseThenSeeItInMyCases() {
        openLitigationForm();
        assertEquals("正义", host.text("anh_2"));
        host.tap("wtr");
        host.type("gjc", "张三");
        host.tap("button1");
        tapInRow("list", 0, android.R.id.button1);
        assertEquals("张三", host.text("wtr"));
        host.type("ay", "借款合同纠纷");
        host.type("dsr", "张三");
        host.type("dfdsr", "王二");
        host.type("dlf", "8000");
        host.tap("zfbz");
        host.item("select_dialog_listview", 1);
        host.tap("value");
        host.item("select_dialog_listview", 0);
        host.tap("button1");
        // a new case by a firm user goes on to the fee split
        assertEquals(Office_lawyerPrice_.class, host.current().getClass());
        host.back();
        View v = host.find("案件管理");
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
        assertEquals(MyCaseListActivity_.class, host.current().getClass());
        assertEquals("借款合同纠纷", host.text("text1"));
        assertEquals("案号　：(" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + ")正义民字第001号", host.text("text2"));
        assertEquals("当事人：张三", host.text("text4"));
        assertEquals("对方当事人：王二", host.text("text5"));
        assertEquals("主办律师：李娜", host.text("text6"));
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        openLitigationForm();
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
        host.item("select_dialog_listview", 4);
        host.tap("button1");
        // 风险代理收费 needs its notes
        assertNotNull(error("fxsfsm"));
        assertEquals(Office41_1Activity_.class, host.current().getClass());
    }

    @Test
    public void conflictCheckListsTheHits() {
        openFromGrid("利益冲突检索");
        assertEquals(CaseExamineActivity_.class, host.current().getClass());
        host.tap("button1");
        assertEquals("请输入委托人/当事人和对方当事人", AppHost.latestToast());
        host.type("wtr", "张三");
        host.type("dfdsr", "李四");
        host.tap("button1");
        assertTrue(host.show(), host.show().contains("(2024)正义民字第001号"));
        host.type("dfdsr", "无此人");
        host.tap("button1");
        assertEquals("未检测到相关案件", AppHost.latestToast());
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
        assertEquals("陈某", host.text("dfdsr"));
        host.type("dlf", "45000");
        host.tap("button1");
        assertEquals(CaseDetailActivity_.class, host.current().getClass());
        assertEquals("代 理 费：45000元", host.text("text4"));
    }

    @Test
    public void caseFilesOfACase() {
        openFromGrid("案件管理");
        host.tap("base_right_btn");
        // the drawer's slide runs frame by frame on a screen
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) host.find("id_drawerLayout");
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            host.advance(java.time.Duration.ofMillis(50));
        }
        host.type("gjc", "李四");
        host.tap("button1");
        host.item("list", 0);
        host.tap("base_right_btn");
        host.tap("修改案件信息");
        host.tap("moreBtn");
        assertEquals("委托合同.png", host.text("xgwj"));
        host.tap("xgwj");
        assertEquals(ChooseFilesActivity_.class, host.current().getClass());
        assertEquals("委托合同.png", host.text("text1"));
        host.tap("button");
        assertEquals("是否确定删除", host.text("message"));
        host.tap("确定");
        assertNull(host.find("委托合同.png"));
        host.tap("closeBtn");
        assertEquals(Office41_1Activity_.class, host.current().getClass());
        assertEquals("", host.text("xgwj"));
    }

    @Test
    public void splitTheLawyerFee() {
        openFromGrid("案件管理");
        host.item("list", 2);
        host.tap("base_right_btn");
        host.tap("律师费分配");
        assertEquals(Office_lawyerPrice_.class, host.current().getClass());
        tapInRow("list", 0, android.R.id.button1);
        host.type("text2", "60");
        host.tap("button1");
        host.tap("base_right_txt");
        assertEquals(CaseDetailActivity_.class, host.current().getClass());
        assertTrue(host.show(), host.show().contains("text2 AppCompatTextView \"60.00%\""));
    }
}
