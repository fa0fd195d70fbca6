/*
 * Drives the knowledge library through AppHost as a signed-in user: the two library tabs, the
 * user's own list, search by category, order and keyword, and one item's detail with delete and
 * file viewing. Each test starts from JobTestBase's fresh host and reset records, so the deletion
 * in one test never shows up in another. Lists are read with host.texts, where the text2 column
 * holds titles and text3 the author of the same row.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixrirel.elvshi.ui.activity.LoginLawyerListActivity_;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeLibraryActivity_;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity_;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The knowledge library (知识库) from the 办公 grid, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeJobTest extends JobTestBase {

    /** Signs in and opens the 办公 tab's grid item of this title. */
    private void openOffice(String title) {
        // The default account is the one whose own list holds only 劳动仲裁证据清单, so it never sees a
        // delete button in browseTheFirmsAndTheSharedKnowledge.
        openOffice("13800000002", title);
    }

    private void openOffice(String phone, String title) {
        // Sign-in can stop at the lawyer picker; taking its first row finishes sign-in before the
        // office grid can be reached.
        if (host.signIn(phone) instanceof LoginLawyerListActivity_) {
            host.item("listView", 0);
        }
        host.office(title);
    }

    @Test
    public void browseTheFirmsAndTheSharedKnowledge() {
        openOffice("知识库");
        assertEquals(KnowledgeLibraryActivity_.class, host.current().getClass());
        assertEquals(List.of("劳动仲裁证据清单", "民间借贷司法解释要点"), host.texts("list", "text2"));
        // button2 switches to the other library tab, whose list replaces the first tab's two
        // titles.
        host.tap("button2");
        assertEquals(List.of("交通事故赔偿案例评析", "起诉状模板（民事）"), host.texts("list", "text2"));
        assertEquals(List.of("张伟", "王芳"), host.texts("list", "text3"));
        host.item("list", 0);
        assertEquals("交通事故赔偿案例评析", host.text("title"));
        // The delete button is shown only on the signed-in user's own items, and this first item
        // was written by someone else.
        assertNull("张伟's, not 李娜's: no delete", host.find("base_right_btn"));
    }

    @Test
    public void myKnowledgeHoldsOnlyMyOwnItems() {
        openOffice("知识库");
        // On the library screen the right title button opens the user's own list instead of
        // deleting anything.
        host.tap("base_right_btn");
        assertEquals("我的知识库", host.text("base_id_title"));
        assertEquals(List.of("劳动仲裁证据清单"), host.texts("list", "text2"));
        host.tap("button2");
        // The second tab of the user's own list is empty for this account, and an empty list gives
        // an empty title list, not an error.
        assertEquals(List.of(), host.texts("list", "text2"));
    }

    @Test
    public void searchByCategoryKeywordAndOrder() {
        openOffice("知识库");
        host.tap("button2");
        host.tap("search_button");
        assertEquals(KnowledgeSearchActivity_.class, host.current().getClass());
        host.tap("colsType");
        // host.shown joins the dialog's text1 rows, each followed by "|", so three options end
        // with a trailing bar; index 0 means no category filter.
        assertEquals("不限文库类别|文书模板|案例分析|", host.shown("text1"));
        // Index 1 is 文书模板, which leaves only the template item.
        host.item("select_dialog_listview", 1);
        assertEquals(List.of("起诉状模板（民事）"), host.texts("list", "text2"));
        host.tap("colsType");
        host.item("select_dialog_listview", 0);
        assertEquals(List.of("交通事故赔偿案例评析", "起诉状模板（民事）"), host.texts("list", "text2"));
        host.tap("orderType");
        // Order index 1 sorts by views from high to low, which reverses the two items.
        host.item("select_dialog_listview", 1);
        assertEquals("浏览量由高到低排序", host.text("orderType"));
        assertEquals(List.of("起诉状模板（民事）", "交通事故赔偿案例评析"), host.texts("list", "text2"));
        host.type("search", "赔偿");
        // The keyword applies only on the enter action, and it filters within the chosen order.
        host.enter("search");
        assertEquals(List.of("交通事故赔偿案例评析"), host.texts("list", "text2"));
        host.type("search", "没有这一条");
        host.enter("search");
        assertEquals(List.of(), host.texts("list", "text2"));
    }

    @Test
    public void readAnItemAndDeleteMyOwn() throws Exception {
        openOffice("13800000001", "知识库");
        // Index 1 is this account's own item, so its detail screen shows the delete button.
        host.item("list", 1);
        assertEquals(KnowledgeDetailActivity_.class, host.current().getClass());
        assertEquals("民间借贷司法解释要点", host.text("title"));
        assertEquals("法律法规", host.text("fileCols"));
        assertEquals("利率保护上限为一年期LPR的四倍。", host.text("des"));
        host.tap("base_right_btn");
        // Confirming the delete returns to the library, where only the other item remains.
        host.tap("确定");
        assertEquals(KnowledgeLibraryActivity_.class, host.current().getClass());
        assertEquals(List.of("劳动仲裁证据清单"), host.texts("list", "text2"));
        host.item("list", 0);
        assertNull("not mine: no delete", host.find("base_right_btn"));
        // 查看 hands the item's file to the browser, which gets the PDF from the file server
        Intent view = host.startedBy(() -> host.find("button").performClick());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(AppHost.backend().baseUrl() + "files/evidence/evidence.pdf", view.getDataString());
        // The file is fetched from the server for real: its content type must be PDF and its first
        // four bytes the "%PDF" header.
        HttpURLConnection file = (HttpURLConnection) new URL(view.getDataString()).openConnection();
        assertEquals("application/pdf", file.getContentType());
        try (InputStream in = file.getInputStream()) {
            assertEquals("%PDF", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
        }
    }

}
