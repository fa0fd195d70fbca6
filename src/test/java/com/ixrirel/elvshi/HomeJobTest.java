package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.PrefUtil;
import com.baidu.android.pushservice.PushManager;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.ElvshiHandlerActivity;
import com.ixrirel.elvshi.ui.activity.HomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen, its tabs, messages, push, links and updates, run from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends JobTestBase {

    private String screen() {
        return host.current() == null ? null : host.current().getClass().getSimpleName();
    }

    /** Scrolls the shown grid to a cell, so that it is laid out, and returns the cell's view. */
    private View gridCell(int position) {
        RecyclerView list = (RecyclerView) host.find("gridRecycler");
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs what a person or Android does (a tap, a page's navigation) and returns the intent the
     * app then asks Android to start, after the server calls it makes, without starting it: the
     * screens of other areas are tested with their areas, and the system's apps are not here.
     */
    private Intent started(Runnable action) throws InterruptedException {
        action.run();
        com.android.agnetty.core.AgnettyManager agnetty = com.android.agnetty.core.AgnettyManager.getInstance(AppHost.app());
        for (int i = 0; i < 20; i++) {
            agnetty.awaitIdle(2000);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
            if (started != null) {
                if (host.current() != null) {
                    shadowOf(host.current()).getNextStartedActivityForResult();
                }
                return started;
            }
            if (agnetty.isIdle()) {
                break;
            }
        }
        return null;
    }

    private static String simpleName(Intent intent) {
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Taps a view as a person would and returns the screen the app asks to open, without opening it. */
    private String opens(View view) throws InterruptedException {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        View target = v;
        return simpleName(started(target::performClick));
    }

    /** The screen a link opens, given to the link screen as Android would, without opening that screen. */
    private String linkOpens(String uri) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                .setClassName(AppHost.app(), ElvshiHandlerActivity.class.getName());
        org.robolectric.android.controller.ActivityController<ElvshiHandlerActivity> controller =
                org.robolectric.Robolectric.buildActivity(ElvshiHandlerActivity.class, link);
        Intent started = started(controller::setup);
        controller.pause().stop().destroy();
        return simpleName(started);
    }

    /** Asks the backend through the app's own request code, as the signed-in user; returns the reply. */
    private AppResponse serverCall(String path) {
        AppResponse[] reply = new AppResponse[1];
        new HttpJsonFuture.Builder(AppHost.app()).setData(new AppRequest.Build(path).create())
                .setListener(new AgnettyFutureListener() {
                    @Override
                    public void onComplete(AgnettyResult result) {
                        reply[0] = (AppResponse) result.getAttach();
                    }
                }).execute();
        host.settle();
        return reply[0];
    }

    /** Job 1: five tabs, the 案源 badge from Join/GetAyCount, back twice to leave. */
    @Test
    public void homeTabsBadgeAndBackTwiceToLeave() {
        assertEquals(HomeActivity_.class, host.signIn("13800000002").getClass());
        assertEquals("办公", host.text("base_id_title"));
        for (String tab : new String[] {"消息", "案源", "办公", "应用", "我"}) {
            assertNotNull(tab, host.find(tab));
        }
        HomeActivity_ home = (HomeActivity_) host.current();
        assertEquals(View.VISIBLE, home.tabBadgeViews[1].getVisibility());
        host.tap("我");
        assertEquals("个人中心", host.text("base_id_title"));
        host.back();
        assertEquals("再按一次退出程序", AppHost.latestToast());
        assertEquals(home, host.current());
        host.back();
        assertNull(host.current());
    }

    /** Job 1, guest: the contacts tab in place of 案源 and the personal tab with its own rows. */
    @Test
    public void guestHomeHasContactsAndPersonalTabs() {
        assertEquals(HomeActivity_.class, host.signIn("13900000009").getClass());
        assertNull(host.find("案源"));
        host.tap("联系法官");
        assertEquals("司法通讯录", host.text("base_id_title"));
        host.tap("我");
        assertNotNull(host.find("yqhy"));
        assertNotNull(host.find("jfgz"));
    }

    /** Job 2: the 消息 tab lists the user's pushes ten at a time; a notice message of the second page opens the notice. */
    @Test
    public void messageListPagesAndOpensTheNotice() {
        host.signIn("13800000002");
        host.tap("消息");
        com.ixrirel.elvshi.ui.view.pulltorefresh.XListView list =
                (com.ixrirel.elvshi.ui.view.pulltorefresh.XListView) host.find("list");
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(10, rows.getCount());
        assertEquals("第10项工作事项提醒", host.text("text3"));
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(400);
        }
        host.tap("查看更多");
        assertEquals(11, rows.getCount());
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(400);
        }
        host.settle();
        host.tap("律所年会通知");
        assertEquals("NoticeDetailActivity_", screen());
        assertEquals("关于五一劳动节放假的通知", host.text("title"));
    }

    /** Job 2: each message opens the screen of its key, fetching the record first where the key needs it. */
    @Test
    public void messagesOpenTheScreensOfTheirKeys() throws InterruptedException {
        host.signIn("13800000001");
        host.item("listView", 0);
        host.tap("消息");
        assertEquals("AuditingActivity_", opens(host.find("李娜提交了案件(2025)正义民字第002号的收案审批")));
        assertEquals("CourtNoticeDetailActivity_", opens(host.find("张三诉李四民间借贷纠纷将于近日开庭")));
    }

    private static final String[] GRID_SCREENS = {"CaseExamineActivity_", "Office41Activity_",
            "CourtNoticeListActivity_", "ZhenChaListActivity_", "MyCaseListActivity_", "JobLogListActivity_",
            "AuditingListActivity_", "NoticeListActivity_", "ScheduleListActivity_", "UnPayCaseListActivity_",
            "FinanceListActivity_", "CustomListActivity_", "CheckinActivity_", "ContactsActivity_",
            "AllCaseListActivity_", "SuggestionListActivity_", "MyAuditsActivity_", "OfficialApplyActivity_",
            "OfficialListActivity_", "KnowledgeLibraryActivity_", "XtHomeActivity_", "AllJobLogListActivity_",
            "BaohanHomeActivity_", "AuditingListActivity_", "WebActivity_", "BillCaseActivity_",
            "MyBillListActivity_", "AllBillListActivity_", "WebActivity_"};

    /** Job 3: the firm's banner and every grid entry the role allows, each opening its screen. */
    @Test
    public void officeGridOpensEachScreen() throws InterruptedException {
        host.signIn("13800000002");
        assertEquals(0, ((android.view.ViewGroup) host.find("bannerIndicator")).getChildCount());
        StringBuilder wrong = new StringBuilder();
        for (int i = 0; i < GRID_SCREENS.length; i++) {
            String opened = opens(gridCell(i));
            if (!GRID_SCREENS[i].equals(opened)) {
                wrong.append("grid ").append(i + 1).append(" opened ").append(opened).append('\n');
            }
        }
        assertEquals("", wrong.toString());
    }

    /** Job 3, guest: no banner on the server gives the two built-in ones. */
    @Test
    public void guestOfficeShowsBuiltInBanners() {
        host.signIn("13900000009");
        host.tap("办公");
        assertEquals(2, ((android.view.ViewGroup) host.find("bannerIndicator")).getChildCount());
        // the personal edition's role has no firm entries such as 待审批
        assertNull(host.find("待审批"));
    }

    /** Job 5: each row of the firm user's 我 tab opens its screen. */
    @Test
    public void personalCenterRowsOpenTheirScreens() throws InterruptedException {
        host.signIn("13800000002");
        host.tap("我");
        String[][] rows = {{"grxx", "ProfileActivity_"}, {"wdsz", "MyFinanceActivity_"},
                {"xgmm", "ModifyPasswordActivity_"}, {"wrms", "NoDisturbActivity_"}, {"gywm", "AboutActivity_"}};
        for (String[] row : rows) {
            assertEquals(row[1], opens(host.find(row[0])));
        }
    }

    /** Job 5, guest: the personal tab's rows. */
    @Test
    public void guestPersonalRowsOpenTheirScreens() throws InterruptedException {
        host.signIn("13900000009");
        host.tap("我");
        String[][] rows = {{"grxx", "PersonalProfileActivity_"}, {"wdrz", "PersonalAuthInfoActivity_"},
                {"xgmm", "ModifyPasswordActivity_"}, {"wrms", "NoDisturbActivity_"}, {"jfgz", "TaskListActivity_"},
                {"yqhy", "PersonalTuiguangActivity_"}, {"gywm", "AboutActivity_"}};
        for (String[] row : rows) {
            assertEquals(row[1], opens(host.find(row[0])));
        }
    }

    /** Job 4: a tool of the 应用 tab opens its page from the copied widget files; the page asks the server through the bridge. */
    @Test
    public void toolPageFromCopiedWidgetAsksTheServer() {
        host.signIn("13800000002");
        host.tap("应用");
        host.tap("诉讼费计算");
        assertEquals("ToolWebViewActivity_", screen());
        assertEquals("诉讼费计算", host.text("base_id_title"));
        java.io.File widget = new java.io.File(AppHost.app().getFilesDir(), "widget");
        assertTrue(new java.io.File(widget, "version.json").isFile());
        android.webkit.WebView web = findWebView();
        assertEquals("file://" + widget.getAbsolutePath() + "/index.html?tool=susongfei", shadowOf(web).getLastLoadedUrl());
        host.js("ObjectJS", "request", "Join/GetAyCount");
        assertEquals("javascript:returnResult('Join/GetAyCount','2');", shadowOf(web).getLastLoadedUrl());
    }

    private android.webkit.WebView findWebView() {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(host.current().getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof android.webkit.WebView) {
                return (android.webkit.WebView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    todo.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** Job 6: the push bind reports the channel, keeps only the firm's tag, and notifications count on the badge. */
    @Test
    public void pushBindTagsNotificationAndBadge() {
        // The device still holds the tag of a firm signed in before.
        PushManager.setTags(AppHost.app(), java.util.Collections.singletonList("wid_2"));
        host.signIn("13800000002");
        assertNotNull(AppGlobal.mBaiDuChannelId);
        assertEquals(AppGlobal.mBaiDuChannelId,
                serverCall("Users/UsersDetail").resultsToObject(com.google.gson.JsonObject.class).get("ChannelID").getAsString());
        assertEquals(java.util.Collections.singleton("wid_1"), PushManager.getTags());

        host.push("公告", "{\"description\": \"律所年会通知\"}");
        host.push("开庭提醒", "{\"description\": \"明日开庭\"}");
        assertEquals(2, PrefUtil.getInt(AppHost.app(), "badger_number_key", 0));
        android.app.NotificationManager manager = (android.app.NotificationManager)
                AppHost.app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
            shown.add(n.getChannelId() + " " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        java.util.Collections.sort(shown);
        assertEquals(java.util.Arrays.asList("work 公告 律所年会通知", "work 开庭提醒 明日开庭"), shown);

        host.push("公告", "{\"description\": \"律所年会通知\", \"click\": true}");
        host.push("开庭提醒", "{\"description\": \"明日开庭\", \"click\": true}");
        host.push("开庭提醒", "{\"description\": \"明日开庭\", \"click\": true}");
        assertEquals(0, PrefUtil.getInt(AppHost.app(), "badger_number_key", -1));
    }

    /** Job 7: a link opens its screen; without a signed-in user it asks for a sign-in first. */
    @Test
    public void linkAsksForSignInThenOpensTheNotice() {
        host.link("elvshi://GongGao/2");
        assertEquals("LoginActivity_", screen());
        host.close();
        host = new AppHost();
        host.signIn("13800000002");
        host.link("elvshi://GongGao/2");
        assertEquals("NoticeDetailActivity_", screen());
        assertEquals("律所年度业务培训安排", host.text("title"));
        host.back();
        assertEquals("HomeActivity_", screen());
        assertEquals("消息", host.text("base_id_title"));
    }

    /** Job 7: each key of a link opens its screen, fetching the record first where the key needs it. */
    @Test
    public void linkKeysOpenTheirScreens() throws InterruptedException {
        host.signIn("13800000002");
        String[][] links = {{"ShouAn/1", "AuditingActivity_"}, {"TuiFeiResult/1", "AuditingActivity_"},
                {"Finance/1", "FinanceDetailActivity_"}, {"CaseCourt/1", "CourtNoticeDetailActivity_"},
                {"MyJobs/1", "ScheduleDetailActivity_"}, {"CaseDes/1", "CaseDetailActivity_"},
                {"CustomDes/1", "CustomInfoActivity_"}, {"Suggestion/1", "ReplySuggestionActivity_"},
                {"JoinMessage/101", "CooperationChatActivity_"}, {"Join/1", "CooperationTaskDetailActivity_"},
                {"XtInvite/0", "XtMessageListActivity_"}, {"XtDetail/1", "XtProjectStageListActivity_"},
                {"Baohan/1", "BaohanHomeActivity_"}, {"BaohanDetail/1", "BaohanDetailActivity_"},
                {"Home/3", "HomeActivity_"}, {"Web/http%3A%2F%2Fexample.test%2Fa", "WebActivity_"},
                {"Unknown/1", "HomeActivity_"}};
        StringBuilder wrong = new StringBuilder();
        for (String[] link : links) {
            String opened = linkOpens("elvshi://" + link[0]);
            if (!link[1].equals(opened)) {
                wrong.append(link[0]).append(" opened ").append(opened).append('\n');
            }
        }
        assertEquals("", wrong.toString());
        // A record the server does not have opens nothing.
        assertNull(linkOpens("elvshi://Finance/99"));
    }

    /** Job 8: an older app is offered the new version, which it can't put off; the download is handed to the installer. */
    @Test
    public void olderAppDownloadsForcedUpdateAndInstalls() throws InterruptedException {
        shadowOf(AppHost.app().getPackageManager()).getInternalMutablePackageInfo(AppHost.app().getPackageName())
                .versionName = "0.9.0";
        host.signIn("13800000002");
        assertNotNull(host.find("发现新版本1.0.0"));
        assertNull(host.find("以后再说"));
        host.back();
        assertNotNull(host.find("发现新版本1.0.0"));
        Intent install = started(host.find("下载更新")::performClick);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ixrirel.elvshi.fileprovider", install.getData().getAuthority());
        java.io.File apk = new java.io.File(AppHost.app().getExternalFilesDir("apk"), "banner.png");
        assertTrue(apk.length() > 0);
    }

    /** Job 8: from About, an up-to-date app is told so. */
    @Test
    public void aboutSaysTheAppIsLatest() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("gywm");
        host.tap("jcgx");
        assertEquals("已是最新版本", AppHost.latestToast());
    }

    /** Job 10: the meeting page opens in the web screen from the server's address, hands other schemes to the system and closes from its script. */
    @Test
    public void webPageFromTheServerHandsSchemesOutAndClosesByScript() throws InterruptedException {
        host.signIn("13800000002");
        gridCell(28).performClick();
        host.settle();
        assertEquals("WebActivity_", screen());
        android.webkit.WebView web = findWebView();
        assertEquals(AppHost.backend().baseUrl() + "files/meeting/meeting.html", shadowOf(web).getLastLoadedUrl());
        Intent out = started(() -> shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:10086", out.getDataString());
        host.js("elvshi", "close");
        assertEquals("HomeActivity_", screen());
    }

    /** Job 10: the referral page is read from the referral host of the settings, with the user's name and phone. */
    @Test
    public void referralPageFromTheSetting() {
        host.signIn("13800000002");
        host.launch(new Intent().setClassName(AppHost.app(), "com.ixrirel.elvshi.ui.activity.other.TuijianActivity_"), -1);
        String url = shadowOf(findWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(config.ServerConfig.referralServer + "tuijian/index?name="));
        assertTrue(url, url.contains("13800000002"));
    }

    /** Job 3: a role that fails to load (the network down after a restart) offers a retry; the error view loads it again. */
    @Test
    public void roleThatFailsToLoadOffersARetry() {
        host.signIn("13800000002");
        com.ixrirel.elvshi.pojo.User user = AppGlobal.mUser;
        // The process starts again with the saved user, whose role is not saved, and no network.
        host.close();
        host = new AppHost();
        AppGlobal.mUser = user;
        user.mRole = null;
        String api = config.ServerConfig.apiServer;
        System.setProperty("elvshi.server.api", "http://127.0.0.1:9/");
        config.ServerConfig.reload();
        try {
            host.launchApp();
            host.advance(java.time.Duration.ofSeconds(4));
            host.tap("办公");
            assertNotNull(host.find("数据加载失败，是否重试?"));
            host.tap("算了");
            assertNotNull(host.find("errorView"));
            assertNull(host.find("gridRecycler"));
        } finally {
            System.setProperty("elvshi.server.api", api);
            config.ServerConfig.reload();
        }
        host.tap("errorView");
        assertNull(host.find("errorView"));
        assertNotNull(host.find("利益冲突检索"));
    }

    /** Job 4: formula pages older than the server's are offered for update, downloaded and unpacked. */
    @Test
    public void olderFormulaPagesOfferAnUpdate() throws java.io.IOException {
        // The formula pages copied by an older app.
        java.io.File widget = new java.io.File(AppHost.app().getFilesDir(), "widget");
        widget.mkdirs();
        java.nio.file.Files.write(new java.io.File(widget, "version.json").toPath(),
                "{\"version\": \"0.9.0\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        host.signIn("13800000002");
        host.tap("应用");
        assertNotNull(host.find("发现新的计算公式1.0.0"));
        host.tap("更新");
        assertEquals("计算公式已更新", AppHost.latestToast());
        assertNull(host.find("正在更新计算公式"));
        // the formula package (the server's Type 2 version) was unpacked over the old pages
        assertEquals("{\"version\": \"1.0.0\"}", new String(java.nio.file.Files.readAllBytes(new java.io.File(widget, "version.json").toPath()),
                java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Job 9: a crash stored by the crash handler is uploaded by the next start (System/AddAppLog) and cleared. */
    @Test
    public void storedCrashIsUploadedAtTheNextStart() {
        host.signIn("13800000002");
        android.content.SharedPreferences crash = AppHost.app().getSharedPreferences("crash_preference_name", 0);
        // as the handler leaves it before it ends the process
        crash.edit().putString("crash_log", "java.lang.IllegalStateException: boom").putString("crash_phone_model", "Pixel").commit();
        host.close();
        AppHost.app().onCreate(); // the process starting again
        host = new AppHost();
        host.settle();
        com.google.gson.JsonObject log = AppHost.backend().rows("appLogs").get(0);
        assertEquals("java.lang.IllegalStateException: boom", log.get("crash_log").getAsString());
        assertEquals("Pixel", log.get("model").getAsString());
        assertEquals("", crash.getString("crash_log", null));
    }
}
