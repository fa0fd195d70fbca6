package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.ui.activity.LoginLawyerListActivity_;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeLibraryActivity_;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The knowledge library (知识库) from the 办公 grid, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeJobTest {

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

    /** Signs in and opens the 办公 tab's grid item of this title. */
    private void openOffice(String title) {
        openOffice("13800000002", title);
    }

    private void openOffice(String phone, String title) {
        if (host.signIn(phone) instanceof LoginLawyerListActivity_) {
            host.item("listView", 0);
        }
        ((TabHost) host.find("tabhost")).setCurrentTab(2);
        host.settle();
        openGrid(title);
    }

    /** Taps the 办公 grid's entry of this title, scrolling the grid to it. */
    private void openGrid(String title) {
        RecyclerView grid = (RecyclerView) host.find("gridRecycler");
        for (int i = 0; host.find(title) == null && i < grid.getAdapter().getItemCount(); i += 4) {
            grid.scrollToPosition(i);
            host.settle();
        }
        click(title);
    }

    /** A tap on a view inside a TabHost's pages (AppHost.tap takes any such view for a tab indicator). */
    private void click(String idOrText) {
        View v = host.find(idOrText);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idOrText);
        }
        while (!v.isClickable() && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Rows of a list: the text of every shown view of this id. */
    private String shown(String id) {
        StringBuilder all = new StringBuilder();
        for (String line : host.show().split("\n")) {
            if (line.startsWith(id + " ")) {
                all.append(line.substring(line.indexOf('"') + 1, line.length() - 1)).append('|');
            }
        }
        return all.toString();
    }

    /** The text of view ID in every row of the list LIST (all rows of its adapter, not only those shown). */
    private String rows(String list, String id) {
        android.widget.ListAdapter adapter = ((android.widget.ListView) host.find(list)).getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, (android.widget.ListView) host.find(list));
            View v = row == null ? null : row.findViewById(host.current().getResources().getIdentifier(id, "id", host.current().getPackageName()));
            if (v instanceof TextView) {
                all.append(((TextView) v).getText()).append('|');
            }
        }
        return all.toString();
    }

    @Test
    public void browseTheFirmsAndTheSharedKnowledge() {
        openOffice("知识库");
        assertEquals(KnowledgeLibraryActivity_.class, host.current().getClass());
        assertEquals("劳动仲裁证据清单|民间借贷司法解释要点|", rows("list", "text2"));
        click("button2");
        assertEquals("交通事故赔偿案例评析|起诉状模板（民事）|", rows("list", "text2"));
        assertEquals("张伟|王芳|", rows("list", "text3"));
    }

    @Test
    public void myKnowledgeHoldsOnlyMyOwnItems() {
        openOffice("知识库");
        host.tap("base_right_btn");
        assertEquals("我的知识库", text("base_id_title"));
        assertEquals("劳动仲裁证据清单|", rows("list", "text2"));
        click("button2");
        assertEquals("", rows("list", "text2"));
    }

    @Test
    public void searchByCategoryKeywordAndOrder() {
        openOffice("知识库");
        click("button2");
        click("search_button");
        assertEquals(KnowledgeSearchActivity_.class, host.current().getClass());
        host.tap("colsType");
        assertEquals("不限文库类别|文书模板|案例分析|", shown("text1"));
        host.item("select_dialog_listview", 1);
        assertEquals("起诉状模板（民事）|", rows("list", "text2"));
        host.tap("colsType");
        host.item("select_dialog_listview", 0);
        assertEquals("交通事故赔偿案例评析|起诉状模板（民事）|", rows("list", "text2"));
        host.type("search", "赔偿");
        ((EditText) host.find("search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals("交通事故赔偿案例评析|", rows("list", "text2"));
        host.type("search", "没有这一条");
        ((EditText) host.find("search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals("", rows("list", "text2"));
    }

    @Test
    public void readAnItemAndDeleteMyOwn() {
        openOffice("13800000001", "知识库");
        host.item("list", 1);
        assertEquals(KnowledgeDetailActivity_.class, host.current().getClass());
        assertEquals("民间借贷司法解释要点", text("title"));
        assertEquals("法律法规", text("fileCols"));
        assertEquals("利率保护上限为一年期LPR的四倍。", text("des"));
        host.tap("base_right_btn");
        host.tap("确定");
        assertEquals(KnowledgeLibraryActivity_.class, host.current().getClass());
        assertEquals("劳动仲裁证据清单|", rows("list", "text2"));
        host.item("list", 0);
        assertNull("not mine: no delete", host.find("base_right_btn"));
    }
}
