package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.agnetty.utils.PrefUtil;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.HomeActivity_;
import com.ixrirel.elvshi.ui.activity.LoginActivity_;
import com.ixrirel.elvshi.ui.activity.LoginLawyerListActivity_;

import helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Start and sign-in, run from the launcher as a person would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest extends JobTestBase {

    /** First run: the privacy dialog; agreeing stores it, and the countdown leads to the login screen. */
    private void startAndAgree() {
        host.launchApp();
        host.tap("同意");
        assertTrue(PrefUtil.getBoolean(AppHost.app(), "user_agreement_flag_key2.0", false));
        host.advance(Duration.ofSeconds(6));
        assertEquals(LoginActivity_.class, host.current().getClass());
    }

    private void signIn(String phone, String password) {
        host.type("inputPhone", phone);
        host.type("inputPassword", password);
        host.tap("xieyi");
        host.tap("submitBtn");
    }

    @Test
    public void startAgreeAndSignInWithPassword() {
        startAndAgree();
        signIn("13800000002", "123456");
        assertEquals(HomeActivity_.class, host.current().getClass());
        assertNotNull(AppGlobal.mUser);
        assertEquals("13800000002", AppGlobal.mUser.Mobile);
    }

    /** Disagreeing closes the app and stores nothing. */
    @Test
    public void disagreeCloses() {
        host.launchApp();
        host.tap("不同意");
        assertNull(host.current());
        assertTrue(!PrefUtil.getBoolean(AppHost.app(), "user_agreement_flag_key2.0", false));
    }

    /**
     * A second start restores the saved session, caches the launcher banner from Login/GetStatImg
     * and counts down to the home screen; the next start shows that banner, whose skip button leads
     * straight home.
     */
    @Test
    public void laterStartsRestoreTheSessionAndShowTheBanner() {
        host.signIn("13800000002");
        host.restart();
        assertEquals("13800000002", AppGlobal.mUser.Mobile);
        host.advance(Duration.ofSeconds(4));
        assertEquals(HomeActivity_.class, host.current().getClass());
        assertTrue(PrefUtil.getString(AppHost.app(), "launcher_info_key", "").contains("banner.png"));
        host.restart();
        host.tap("text2");
        assertEquals(HomeActivity_.class, host.current().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        startAndAgree();
        signIn("13800000002", "654321");
        assertEquals(LoginActivity_.class, host.current().getClass());
        assertEquals("用户名或密码错误", AppHost.latestToast());
        assertNull(AppGlobal.mUser);
    }

    @Test
    public void accountOfTwoFirmsPicksOne() {
        startAndAgree();
        signIn("13800000001", "123456");
        assertEquals(LoginLawyerListActivity_.class, host.current().getClass());
        host.item("listView", 1);
        assertEquals(HomeActivity_.class, host.current().getClass());
        assertEquals(2, AppGlobal.mUser.Wid);
    }

    @Test
    public void signInWithSmsCodeAfterTheCaptcha() {
        startAndAgree();
        host.tap("changeBtn");
        host.type("inputPhone2", "13800000002");
        host.tap("sendBtn");
        host.js("jsInterface", "getCaptchaVerifyParam", "{\"passed\":true}");
        assertEquals("60s", ((android.widget.TextView) host.find("sendBtn")).getText().toString());
        host.type("inputPassword2", AppHost.backend().lastSmsCode("13800000002"));
        host.tap("xieyi2");
        host.tap("submitBtn2");
        assertEquals(HomeActivity_.class, host.current().getClass());
        assertEquals("13800000002", AppGlobal.mUser.Mobile);
    }

    /** Gets an SMS code on a form: the code button, the captcha page's button, the code the server sent. */
    private String smsCode(String phoneField, String phone, String codeButton) {
        host.type(phoneField, phone);
        host.tap(codeButton);
        host.js("jsInterface", "getCaptchaVerifyParam", "{\"passed\":true}");
        return AppHost.backend().lastSmsCode(phone);
    }

    @Test
    public void registerThenSignIn() {
        startAndAgree();
        host.tap("registerBtn");
        host.type("text2", smsCode("text1", "13900000123", "button2"));
        host.type("text3", "abc123");
        host.type("text4", "abc123");
        host.tap("button1");
        assertEquals("注册成功", AppHost.latestToast());
        assertEquals(LoginActivity_.class, host.current().getClass());
        signIn("13900000123", "abc123");
        assertEquals(HomeActivity_.class, host.current().getClass());
    }

    @Test
    public void resetForgottenPasswordThenSignIn() {
        startAndAgree();
        host.tap("forget");
        host.type("text2", smsCode("text1", "13800000003", "button2"));
        host.type("text3", "newpass1");
        host.type("text4", "newpass1");
        host.tap("button1");
        assertEquals("密码修改成功", AppHost.latestToast());
        assertEquals(LoginActivity_.class, host.current().getClass());
        signIn("13800000003", "newpass1");
        assertEquals(HomeActivity_.class, host.current().getClass());
    }

    /** A reply with the expired-login status shows the re-login dialog, whose button leads to the login screen. */
    @Test
    public void expiredSessionAsksForANewLogin() throws Exception {
        host.signIn("13800000002");
        AppHost.backend().reset(); // the server forgets every session
        host.tap("消息");
        host.tap("重新登录");
        assertEquals(LoginActivity_.class, host.current().getClass());
    }

    /** Log out on the 我 tab clears the saved user and the local contact tables, and shows the login screen. */
    @Test
    public void logOutClearsTheUserAndTheContacts() throws Exception {
        host.signIn("13800000002");
        DatabaseHelper db = DatabaseHelper.getInstance(AppHost.app());
        LawFirmContacts contact = new LawFirmContacts();
        contact.ID = 7;
        contact.FullName = "张律师";
        db.getLawFirmContactsDao().create(contact);
        host.tap("我");
        host.tap("tcdl");
        assertEquals(LoginActivity_.class, host.current().getClass());
        assertNull(AppGlobal.mUser);
        assertEquals("", PrefUtil.getString(AppHost.app(), UserHelper.USER_INFO_KEY, null));
        assertEquals(0, db.getLawFirmContactsDao().countOf());
    }
}
