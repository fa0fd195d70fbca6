/*
 * Runs the 我 tab and the personal edition for a firm account and a personal-edition account:
 * real-name verification handed to a payment app and back, qualification upload, profile,
 * password, do-not-disturb hours, about, account deletion, invite sharing, finances, a personal
 * case, and the lawyer certification wizard. Tests that need another starting state edit seeded
 * backend rows through AppHost.row before sign-in. Results are checked on screen and also in those
 * rows and in AppGlobal.mUser. The wizard tests set a system property that picks the avatar photo,
 * and closeHost clears it afterwards.
 */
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
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity_;
import com.ixrirel.elvshi.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Personal centre (我), the personal edition and the lawyer certification, run from the start. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobTest extends JobTestBase {

    /**
     * The base closing runs first. Clearing the picker property afterwards keeps a photo path from
     * one certification test out of later tests.
     */
    @Override
    public void closeHost() {
        super.closeHost();
        System.clearProperty("elvshi.matisse.selection");
    }

    /** The guest, not yet verified by real name, at the verification screen reached from 我的认证. */
    private void openRealNameVerification() {
        // With Attestation forced to 0, 我的认证 opens the verification screen. Without this, the
        // seeded account shows the 已认证 status screen instead, as
        // personalEditionQualificationAndPointsTasks expects.
        AppHost.row("users", "Mobile", "13900000009").addProperty("Attestation", 0);
        host.signIn("13900000009");
        host.tap("我");
        host.tap("wdrz");
        assertEquals(ZmxyActivity_.class, host.current().getClass());
    }

    /**
     * Real-name verification: the form goes to the server, the check is handed to the payment app,
     * which returns through the elvshi_contacts://zmxy link; the status query marks the account.
     */
    @Test
    public void realNameVerificationThroughThePaymentApp() throws Exception {
        openRealNameVerification();
        Intent alipays = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://"));
        android.content.pm.ResolveInfo alipay = new android.content.pm.ResolveInfo();
        alipay.activityInfo = new android.content.pm.ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(AppHost.app().getPackageManager()).addResolveInfoForIntent(alipays, alipay);
        host.type("name", "赵敏");
        host.type("idCard", "11010519491231002X");
        // A valid form is first stored on the server, and then the hand-off intent is started and
        // aimed at the payment app's package.
        Intent handOff = host.startedBy(() -> host.find("authBtn").performClick());
        assertEquals("com.eg.android.AlipayGphone", handOff.getPackage());
        // The stored request is keyed by the guest's uid 901, and its url is the one the hand-off
        // link carries.
        com.google.gson.JsonObject asked = AppHost.row("realNames", "Uid", "901");
        // The hand-off data is the fixed scheme link with the stored url URL-encoded and appended.
        assertEquals("alipays://platformapi/startapp?appId=20000067&url="
                + java.net.URLEncoder.encode(asked.get("url").getAsString()), handOff.getDataString());
        // The payment app opens the return link; Android hands it to the waiting screen.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("elvshi_contacts://zmxy"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route the return link to the verification screen, so delivering it
        // there below matches what Android would do.
        assertEquals(ZmxyActivity_.class.getName(),
                AppHost.app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The link arrives as a new intent on the verification screen that is already open, not as
        // a fresh launch.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(host.current(), link);
        // settle lets the status query finish before its effects are checked.
        host.settle();
        assertEquals(1, AppHost.row("users", "Mobile", "13900000009").get("Attestation").getAsInt());
        // The server row and the in-memory user must both change, or the later 我的认证 tap would
        // still ask for verification.
        assertEquals(1, AppGlobal.mUser.Attestation);
        assertEquals(PersonalAuthEditActivity_.class, host.current().getClass());
        assertEquals("用户认证", host.text("base_id_title"));
        // Verified now, 我的认证 shows the qualification status instead of asking again.
        host.back();
        host.tap("wdrz");
        assertEquals(PersonalAuthInfoActivity_.class, host.current().getClass());
        assertEquals("已认证", host.text("rzzt"));
    }

    /** The verification form's checks, and the offer of the payment app's site when it is not installed. */
    @Test
    public void realNameVerificationChecksTheFormAndOffersThePaymentApp() throws Exception {
        openRealNameVerification();
        host.tap("authBtn");
        // getError is turned into a string because it is a CharSequence that may be null, and
        // startsWith allows extra text after the message.
        assertTrue(String.valueOf(((EditText) host.find("name")).getError()).startsWith("姓名不能为空"));
        host.type("name", "赵敏");
        // This number differs from the accepted one only in its last character, which the format
        // check rejects.
        host.type("idCard", "110105194912310021");
        host.tap("authBtn");
        assertEquals("身份证号码格式不正确", String.valueOf(((EditText) host.find("idCard")).getError()));
        // An invalid form sends nothing: the server still has no request for uid 901.
        assertNull(AppHost.row("realNames", "Uid", "901"));
        host.type("idCard", "11010519491231002X");
        host.tap("authBtn");
        assertNotNull(host.find("是否下载并安装支付宝完成认证?"));
        Intent site = host.startedBy(() -> host.find("好的").performClick());
        assertEquals("https://m.alipay.com", site.getDataString());
    }

    /** Puts a picture in the gallery stand-in, as the one the person will pick. */
    private void galleryHolds(String name) throws Exception {
        // Registers the media provider under the "media" authority so the gallery content URI of
        // the picture resolves during the pick.
        org.robolectric.Robolectric.setupContentProvider(DeviceParts.MediaStandIn.class, "media");
        AppHost.galleryHolds(DeviceParts.MediaStandIn.holds(AppHost.picture(name)));
    }

    /** The qualification photo: picked from the gallery, uploaded for review, the status then shown. */
    @Test
    public void qualificationPhotoIsUploadedForReview() throws Exception {
        galleryHolds("licence.jpg");
        host.signIn("13900000009");
        host.tap("我");
        host.tap("wdrz");
        // On the status screen button1 opens the edit screen. There, button1 first opens the
        // source chooser and, once a photo is picked, becomes the submit button.
        host.tap("button1");
        assertEquals(PersonalAuthEditActivity_.class, host.current().getClass());
        host.tap("button1");
        host.choose("从相册选择");
        assertEquals("提交", host.text("button1"));
        // After a pick, reget becomes visible so the photo can be chosen again.
        assertEquals(View.VISIBLE, host.find("reget").getVisibility());
        host.tap("button1");
        assertEquals(PersonalAuthInfoActivity_.class, host.current().getClass());
        assertEquals("审核中", host.text("rzzt"));
        com.google.gson.JsonObject stored = AppHost.row("authInfos", "Uid", "901");
        // Stat 0 is the status that the screen shows as 审核中. The same value is copied into the
        // in-memory user.
        assertEquals(0, stored.get("Stat").getAsInt());
        assertTrue(stored.get("UserCodePic").getAsString().endsWith(".jpg"));
        assertEquals(0, AppGlobal.mUser.Stat);
    }

    @Test
    public void firmUserSeesTheProfile() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("grxx");
        // Firm profiles show each field with its label prefix, while the personal edition below
        // shows bare values.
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
        // The guest's seeded 50 points are the base that the invite test raises to 60.
        assertEquals("50", host.text("jf"));
    }

    @Test
    public void changePasswordThenSignInWithIt() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("xgmm");
        // text1 is the old password, text2 the new one and text3 its confirmation.
        host.type("text1", "123456");
        host.type("text2", "abc123");
        host.type("text3", "abc123");
        host.tap("button1");
        assertEquals("密码修改成功", AppHost.latestToast());
        // The new password reaches the server row, and it is what a later sign-in would check.
        assertEquals("abc123", AppHost.row("users", "Mobile", "13800000002").get("Pwd").getAsString());
    }

    /** The form's checks (empty old password, short or unconfirmed new one) and the server's refusal. */
    @Test
    public void changePasswordChecksTheForm() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("xgmm");
        host.tap("button1");
        // The checks run in order and stop at the first failure: an empty old password, then a new
        // one shorter than 6, then a confirmation that does not match.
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
        // Only a well-formed form reaches the server. A wrong old password is refused there with a
        // toast, and the stored password stays the same.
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
        // The default window is 23:00 to 07:00 before the switch is turned on.
        assertEquals("23:00", host.text("kssj"));
        host.tap("kaiguan");
        assertEquals(View.VISIBLE, host.find("timeLayout").getVisibility());
        // The preference stores "on-flag,start,end", and the same hours go to PushManager as
        // {startHour, startMinute, endHour, endMinute}.
        assertEquals("1,23:00,07:00", PrefUtil.getString(AppHost.app(), "no_disturb_key", ""));
        assertArrayEquals(new int[] {23, 0, 7, 0}, PushManager.getNoDisturbMode());
        host.tap("kaiguan");
        assertEquals("0,23:00,07:00", PrefUtil.getString(AppHost.app(), "no_disturb_key", ""));
        // Turning the switch off keeps the hours in the preference but clears the push window to
        // zeros.
        assertArrayEquals(new int[] {0, 0, 0, 0}, PushManager.getNoDisturbMode());
    }

    @Test
    public void aboutShowsTheVersionTheAgreementAndRates() {
        host.signIn("13800000002");
        host.tap("我");
        host.tap("gywm");
        assertEquals("V1.0.0", host.text("version"));
        // Only some accounts get the delete-account button. The guest gets it in
        // guestDeletesTheAccount.
        assertNull("firm users other than the test account cannot delete theirs", host.find("unsign"));
        host.tap("yhxy");
        assertEquals(UserAgreementActivity_.class, host.current().getClass());
        assertEquals("file:///android_asset/UserAgreement.html",
                shadowOf((android.webkit.WebView) host.find("webview")).getLastLoadedUrl());
        host.back();
        // Rating opens the store page for the app's package, and the phone entry starts a call
        // directly, not the dialler.
        Intent market = host.startedBy(() -> host.find("pinfen").performClick());
        assertEquals("market://details?id=com.ixrirel.elvshi", market.getDataString());
        Intent call = host.startedBy(() -> host.find("lxdh").performClick());
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }

    @Test
    public void guestDeletesTheAccount() {
        host.signIn("13900000009");
        host.tap("我");
        host.tap("gywm");
        host.tap("unsign");
        host.tap("确定");
        // Deletion ends the session. The in-memory user is cleared, the server row is gone, and
        // the app returns to login.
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
        // The first entry of the share dialog starts the share.
        host.item("select_dialog_listview", 0);
        // WeChat answers by starting WXEntryActivity, which hands the result to the callback the
        // screen registered (the served SDK accepts only a signed WeChat as the sender).
        assertNotNull(WXEntryActivity.callback);
        // Calls the registered callback with a successful result (0, 0), just as the share's
        // return activity would.
        WXEntryActivity.callback.onShareResult(0, 0);
        host.settle();
        // A successful share adds 10 points, turning the seeded 50 into 60 on the server.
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
        // jfgz opens the points task list, which includes the real-name verification task.
        host.tap("jfgz");
        assertEquals(TaskListActivity_.class, host.current().getClass());
        assertNotNull(host.find("完成实名认证，获得20积分"));
    }

    @Test
    public void personalEditionIncomeAndExpenses() {
        host.signIn("13900000009");
        // The personal edition reaches its finances from the office grid, not from the 我 tab.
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
        // The firm user's finance list holds only entries whose payee is that user.
        assertNotNull(host.find("收支人：李娜"));
        assertNull(host.find("收支人：张伟"));
    }

    /** From the 案源 tab's certify prompt through the wizard's first step, with a cropped avatar. */
    @Test
    public void lawyerCertificationWizard() throws Exception {
        // Writes a 200x200 JPEG to the cache and puts its path in the property, so the picker
        // returns this file for the avatar.
        File photo = new File(AppHost.app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("elvshi.matisse.selection", photo.getPath());
        // 陈静 (13800000004) is not certified yet
        host.signIn("13800000004");
        host.tap("案源");
        host.tap("base_left_btn");
        host.tap("确定");
        assertEquals(AuthBaseInfoActivity_.class, host.current().getClass());
        // The first step fills the name from the profile.
        assertEquals("陈静", host.text("nameValue"));
        host.tap("submitBtn");
        // Submitting without an avatar is refused before the step advances.
        assertEquals("请选择头像", AppHost.latestToast());
        // The avatar: the picker (Matisse stand-in) hands back the photo, the crop screen cuts it.
        host.tap("span2Bg");
        host.tap("doneBtn");
        host.tap("submitBtn");
        assertEquals("执业认证", host.text("base_title"));
        // The practising step needs a 17-character number and all four file labels tapped before
        // it submits.
        host.type("zyzValue", "13301201610000102");
        host.tap("zyzFileLabel");
        host.tap("xlFileLabel");
        host.tap("xwFileLabel");
        host.tap("djzsFileLabel");
        host.tap("submitBtn");
        host.item("listView", 0);
        host.tap("submitBtn");
        // Picks one more specialty. The saved ZhuanYe holds the chosen ids joined by commas.
        host.tap("民间借贷");
        host.tap("submitBtn");
        assertEquals("我们会及时审核您的认证", AppHost.latestToast());
        // The number and the specialties reach the user's server row, and a toast promises review.
        assertEquals("13301201610000102", AppHost.row("users", "Mobile", "13800000004").get("ZyNums").getAsString());
        assertEquals("11,12", AppHost.row("users", "Mobile", "13800000004").get("ZhuanYe").getAsString());
    }

    /** A profile with no name and no practising number yet opens both certification steps with those fields empty. */
    @Test
    public void certificationOfAProfileWithoutNameOrNumber() throws Exception {
        File photo = new File(AppHost.app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("elvshi.matisse.selection", photo.getPath());
        // Removing FullName and ZyNums from the seed leaves both fields empty. The name then has
        // to be typed before the first step can submit.
        AppHost.row("users", "Mobile", "13800000004").remove("FullName");
        AppHost.row("users", "Mobile", "13800000004").remove("ZyNums");
        host.signIn("13800000004");
        host.tap("案源");
        host.tap("base_left_btn");
        host.tap("确定");
        assertEquals(AuthBaseInfoActivity_.class, host.current().getClass());
        assertEquals("", host.text("nameValue"));
        host.type("nameValue", "陈静");
        host.tap("span2Bg");
        host.tap("doneBtn");
        host.tap("submitBtn");
        assertEquals("执业认证", host.text("base_title"));
        // The second step leaves the number field empty too when the profile has no ZyNums.
        assertEquals("", host.text("zyzValue"));
    }

    /** A personal-edition case: its detail, then the info screen its template (TempID 1) picks. */
    @Test
    public void personalEditionCaseDetailAndItsTemplateInfo() {
        host.signIn("13900000009");
        host.office("案件管理");
        host.item("list", 0);
        assertEquals(com.ixrirel.elvshi.ui.activity.personal_edition.mycase.PersonalCaseDetailActivity_.class,
                host.current().getClass());
        // title1 opens the info screen chosen by the case's template. TempID 1 leads to
        // Case1InfoActivity_.
        host.tap("title1");
        assertEquals(com.ixrirel.elvshi.ui.activity.mycase.Case1InfoActivity_.class, host.current().getClass());
        assertEquals("交通事故责任纠纷", host.text("ay"));
        assertEquals("某保险公司", host.text("dfdsr"));
    }

    /** The profession step's licence-number rule: 17 characters, a plausible year in places 6 to 9. */
    @Test
    public void certificationChecksTheLicenceNumber() throws Exception {
        // RzStat 2 set before sign-in puts the firm account onto the same 案源 certify path as the
        // uncertified account.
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
        // A number shorter than 17 characters fails the length check first.
        host.type("zyzValue", "13301");
        host.tap("submitBtn");
        assertEquals("请输入17位执业证号", String.valueOf(((EditText) host.find("zyzValue")).getError()));
        // This 17-character number has 2999 in places 6 to 9, which is not a plausible year, so
        // the format check rejects it. The accepted number has 2016 there.
        host.type("zyzValue", "13301299910000102");
        host.tap("submitBtn");
        assertEquals("执业证号格式不正确", String.valueOf(((EditText) host.find("zyzValue")).getError()));
        // A rejected number keeps the wizard on the practising step.
        assertEquals("执业认证", host.text("base_title"));
    }
}
