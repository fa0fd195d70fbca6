package com.ixrirel.elvshi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.PrefUtil;
import com.baidu.android.pushservice.PushManager;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.LoginActivity_;
import com.ixrirel.elvshi.ui.activity.auth.AuthBaseInfoActivity_;
import com.ixrirel.elvshi.ui.activity.personal.MyFinanceActivity_;
import com.ixrirel.elvshi.ui.activity.personal.UserAgreementActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthInfoActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity_;
import com.ixrirel.elvshi.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Personal centre (我), the personal edition and the lawyer certification, run from the start. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        AppHost.backend().reset();
    }

    @After
    public void tearDown() {
        host.close();
        System.clearProperty("elvshi.matisse.selection");
    }

    /**
     * Taps a view whose click hands the person to another app (market, dialer): returns the intent
     * that app would get, which AppHost cannot start.
     */
    private Intent tapToOtherApp(String id) {
        View v = host.find(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
        host.settle();
        return started;
    }

    @Test
    public void firmUserSeesTheProfile() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("grxx");
        assertEquals("姓名：李娜", host.text("xm"));
        assertEquals("手机号码：13800000002", host.text("sjhm"));
        assertEquals("提成制：三七分成", host.text("tcz"));
    }

    @Test
    public void personalEditionProfileShowsThePoints() {
        host.signIn("13900000009");
        host.tap("我");
        host.tap("grxx");
        assertEquals("赵敏", host.text("xm"));
        assertEquals("个人用户", host.text("yhjs"));
        assertEquals("50", host.text("jf"));
    }

    @Test
    public void changePasswordThenSignInWithIt() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("xgmm");
        host.type("text1", "123456");
        host.type("text2", "abc123");
        host.type("text3", "abc123");
        host.tap("button1");
        assertEquals("密码修改成功", AppHost.latestToast());
        assertEquals("abc123", AppHost.row("users", "Mobile", "13800000002").get("Pwd").getAsString());
    }

    /** The form's checks (empty old password, short or unconfirmed new one) and the server's refusal. */
    @Test
    public void changePasswordChecksTheForm() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("xgmm");
        host.tap("button1");
        assertEquals("原密码不能为空", String.valueOf(((EditText) host.find("text1")).getError()));
        host.type("text1", "123456");
        host.type("text2", "abc");
        host.type("text3", "abc");
        host.tap("button1");
        assertEquals("密码长度至少6位", String.valueOf(((EditText) host.find("text2")).getError()));
        host.type("text2", "abc123");
        host.type("text3", "abc124");
        host.tap("button1");
        assertEquals("两次密码输入不一至", String.valueOf(((EditText) host.find("text3")).getError()));
        host.type("text1", "000000");
        host.type("text3", "abc123");
        host.tap("button1");
        assertEquals("原密码错误", AppHost.latestToast());
        assertEquals("123456", AppHost.row("users", "Mobile", "13800000002").get("Pwd").getAsString());
    }

    @Test
    public void doNotDisturbHoursAreKeptAndHandedToPush() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("wrms");
        assertEquals("23:00", host.text("kssj"));
        host.tap("kaiguan");
        assertEquals(View.VISIBLE, host.find("timeLayout").getVisibility());
        assertEquals("1,23:00,07:00", PrefUtil.getString(AppHost.app(), "no_disturb_key", ""));
        assertArrayEquals(new int[] {23, 0, 7, 0}, PushManager.getNoDisturbMode());
        host.tap("kaiguan");
        assertEquals("0,23:00,07:00", PrefUtil.getString(AppHost.app(), "no_disturb_key", ""));
        assertArrayEquals(new int[] {0, 0, 0, 0}, PushManager.getNoDisturbMode());
    }

    @Test
    public void aboutShowsTheVersionTheAgreementAndRates() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("gywm");
        assertEquals("V1.0.0", host.text("version"));
        assertNull("firm users other than the test account cannot delete theirs", host.find("unsign"));
        host.tap("yhxy");
        assertEquals(UserAgreementActivity_.class, host.current().getClass());
        assertEquals("file:///android_asset/UserAgreement.html",
                shadowOf((android.webkit.WebView) host.find("webview")).getLastLoadedUrl());
        host.back();
        Intent market = tapToOtherApp("pinfen");
        assertEquals("market://details?id=com.ixrirel.elvshi", market.getDataString());
        Intent call = tapToOtherApp("lxdh");
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }

    @Test
    public void guestDeletesTheAccount() {
        host.signIn("13900000009");
        host.tap("我");
        host.tap("gywm");
        host.tap("unsign");
        host.tap("确定");
        assertEquals(LoginActivity_.class, host.current().getClass());
        assertNull(AppGlobal.mUser);
        assertNull(AppHost.row("users", "Mobile", "13900000009"));
    }

    /** The personal edition's invite: the share card, WeChat's answer, the points it earns. */
    @Test
    public void inviteFriendsThroughWeChatEarnsPoints() {
        host.signIn("13900000009");
        host.tap("我");
        host.tap("yqhy");
        assertEquals("邀请同事一起使用，提高协作效率", host.text("tuiguangTxt"));
        host.tap("shareBtn");
        host.item("select_dialog_listview", 0);
        // WeChat answers by starting WXEntryActivity, which hands the result to the callback the
        // screen registered (the served SDK accepts only a signed WeChat as the sender).
        assertNotNull(WXEntryActivity.callback);
        WXEntryActivity.callback.onShareResult(0, 0);
        host.settle();
        assertEquals(60, AppHost.row("users", "Mobile", "13900000009").get("UserPrice").getAsInt());
        assertTrue(host.show(), host.show().contains("分享成功，获得10积分"));
    }

    @Test
    public void personalEditionQualificationAndPointsTasks() {
        host.signIn("13900000009");
        host.tap("我");
        host.tap("wdrz");
        assertEquals(PersonalAuthInfoActivity_.class, host.current().getClass());
        assertEquals("已认证", host.text("rzzt"));
        host.back();
        host.tap("jfgz");
        assertEquals(TaskListActivity_.class, host.current().getClass());
        assertNotNull(host.find("完成实名认证，获得20积分"));
    }

    @Test
    public void personalEditionIncomeAndExpenses() {
        host.signIn("13900000009");
        host.office("律所收支");
        assertEquals(PersonalFinanceListActivity_.class, host.current().getClass());
        assertTrue(((android.widget.ListView) host.find("list")).getAdapter().getCount() > 0);
    }

    @Test
    public void firmUserIncomeAndExpenses() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("wdsz");
        assertEquals(MyFinanceActivity_.class, host.current().getClass());
        assertNotNull(host.find("收支人：李娜"));
    }

    /** From the 案源 tab's certify prompt through the wizard's first step, with a cropped avatar. */
    @Test
    public void lawyerCertificationWizard() throws Exception {
        AppHost.row("users", "Mobile", "13800000002").addProperty("RzStat", 2);
        File photo = new File(AppHost.app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("elvshi.matisse.selection", photo.getPath());
        host.signIn("13800000002");
        host.tap("案源");
        host.tap("base_left_btn");
        host.tap("确定");
        assertEquals(AuthBaseInfoActivity_.class, host.current().getClass());
        assertEquals("李娜", host.text("nameValue"));
        host.tap("submitBtn");
        assertEquals("请选择头像", AppHost.latestToast());
        // The avatar: the picker (Matisse stand-in) hands back the photo, the crop screen cuts it.
        host.tap("span2Bg");
        host.tap("doneBtn");
        host.tap("submitBtn");
        assertEquals("执业认证", host.text("base_title"));
        host.type("zyzValue", "13301201610000102");
        host.tap("zyzFileLabel");
        host.tap("xlFileLabel");
        host.tap("xwFileLabel");
        host.tap("djzsFileLabel");
        host.tap("submitBtn");
        host.item("listView", 0);
        host.tap("submitBtn");
        host.item("listView", 1);
        host.tap("submitBtn");
        assertEquals("我们会及时审核您的认证", AppHost.latestToast());
        assertEquals("13301201610000102", AppHost.row("users", "Mobile", "13800000002").get("ZyNums").getAsString());
    }

    /** A personal-edition case: its detail, then the info screen its template (TempID 1) picks. */
    @Test
    public void personalEditionCaseDetailAndItsTemplateInfo() {
        host.signIn("13900000009");
        host.office("案件管理");
        host.item("list", 0);
        assertEquals(com.ixrirel.elvshi.ui.activity.personal_edition.mycase.PersonalCaseDetailActivity_.class,
                host.current().getClass());
        host.tap("title1");
        assertEquals(com.ixrirel.elvshi.ui.activity.mycase.Case1InfoActivity_.class, host.current().getClass());
        assertEquals("交通事故责任纠纷", host.text("ay"));
        assertEquals("某保险公司", host.text("dfdsr"));
    }

    /** The profession step's licence-number rule: 17 characters, a plausible year in places 6 to 9. */
    @Test
    public void certificationChecksTheLicenceNumber() throws Exception {
        AppHost.row("users", "Mobile", "13800000002").addProperty("RzStat", 2);
        File photo = new File(AppHost.app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("elvshi.matisse.selection", photo.getPath());
        host.signIn("13800000002");
        host.tap("案源");
        host.tap("base_left_btn");
        host.tap("确定");
        host.tap("span2Bg");
        host.tap("doneBtn");
        host.tap("submitBtn");
        host.tap("zyzFileLabel");
        host.tap("xlFileLabel");
        host.tap("xwFileLabel");
        host.tap("djzsFileLabel");
        host.type("zyzValue", "13301");
        host.tap("submitBtn");
        assertEquals("请输入17位执业证号", String.valueOf(((EditText) host.find("zyzValue")).getError()));
        host.type("zyzValue", "13301299910000102");
        host.tap("submitBtn");
        assertEquals("执业证号格式不正确", String.valueOf(((EditText) host.find("zyzValue")).getError()));
        assertEquals("执业认证", host.text("base_title"));
    }
}
