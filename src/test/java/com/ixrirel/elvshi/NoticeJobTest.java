package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Firm notices and suggestions, reached from the 办公 grid, run from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest extends JobTestBase {

    /** The view of the app's own id (its name "content" is also the decor's android:id/content). */
    private View own(int id) {
        return host.current().findViewById(id);
    }

    /** Swipes the shown list to its top (a negative distance) or its end, as a person would. */
    private android.widget.ListView swipe(int distance) {
        android.widget.ListView list = (android.widget.ListView) own(android.R.id.list);
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(distance);
        }
        host.settle();
        return list;
    }

    private String screen() {
        return host.current().getClass().getSimpleName();
    }

    /** Signs in as a firm user and taps the office grid entry of the given id. */
    private void openGrid(int id) {
        host.signIn("13800000002");
        RecyclerView grid = (RecyclerView) host.find("gridRecycler");
        grid.scrollToPosition(id - 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        host.item("gridRecycler", id - 1);
    }

    /** Job 1: the firm's notices, newest first, and one notice's detail with its body. */
    @Test
    public void noticeListAndDetail() {
        openGrid(8);
        assertEquals("NoticeListActivity_", screen());
        String shown = host.show();
        assertTrue(shown, shown.contains("关于五一劳动节放假的通知"));
        assertTrue(shown, shown.contains("律所年度业务培训安排"));
        assertTrue(shown, !shown.contains("明德所案件管理规范"));
        host.item("list", 0);
        assertEquals("NoticeDetailActivity_", screen());
        assertEquals("律所年度业务培训安排", host.text("title"));
        android.webkit.WebView web = (android.webkit.WebView) own(R.id.content);
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("3月15日下午在大会议室进行业务培训。"));
    }

    /** Job 2: the suggestions, one with its reply, and a text reply that the list then counts. */
    @Test
    public void suggestionListDetailAndTextReply() {
        openGrid(16);
        assertEquals("SuggestionListActivity_", screen());
        String shown = host.show();
        assertTrue(shown, shown.contains("发票邮寄地址变更") && shown.contains("希望增加案件进度短信提醒"));
        host.item("list", 1);
        assertEquals("ReplySuggestionActivity_", screen());
        assertTrue(host.show().contains("已记录，开庭前会电话通知您。"));
        swipe(200);
        ((android.widget.EditText) own(R.id.content)).setText("已安排专人跟进");
        host.tap("button1");
        assertEquals("回复成功", AppHost.latestToast());
        assertTrue(host.show().contains("已安排专人跟进"));
        assertEquals("", ((TextView) own(R.id.content)).getText().toString());
        host.back();
        assertEquals("SuggestionListActivity_", screen());
    }

    /** Job 2: an empty reply is refused before anything is sent. */
    @Test
    public void emptyReplyIsRefused() {
        openGrid(16);
        host.item("list", 0);
        host.tap("button1");
        assertEquals("请填写回复内容或添加附件！", AppHost.latestToast());
    }

    /** Job 2: a picture from the gallery goes with the reply and shows as the reply's attachment. */
    @Test
    public void replyWithGalleryPicture() throws IOException {
        File png = new File(AppHost.app().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost.galleryHolds(Uri.fromFile(png));

        openGrid(16);
        host.item("list", 0);
        swipe(200);
        host.tap("imageBtn");
        assertEquals("receipt.png", host.text("text"));
        host.tap("button1");
        assertEquals("回复成功", AppHost.latestToast());
        assertEquals(null, host.find("receipt.png"));
        // The reply shows the picture; a tap opens it in the photo viewer.
        android.widget.ListView list = swipe(-200);
        android.view.ViewGroup pictures = (android.view.ViewGroup) list.getChildAt(1 - list.getFirstVisiblePosition())
                .findViewById(R.id.fujian);
        assertEquals(1, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        host.settle();
        assertEquals("PhotoActivity_", screen());
    }

    /** Job 1: a link to a notice the server no longer has says so and closes the detail. */
    @Test
    public void missingNoticeFailsToLoad() {
        host.signIn("13800000002");
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("elvshi://GongGao/99"))
                .setClassName(AppHost.app(), "com.ixrirel.elvshi.ui.activity.ElvshiHandlerActivity"), -1);
        assertEquals("加载失败", AppHost.latestToast());
        assertEquals("HomeActivity_", screen());
    }
}
