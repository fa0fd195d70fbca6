/*
 * Defers one of several unrelated calls as a Runnable: the constructor stores a numeric type and
 * two untyped arguments, and run() switches on the type, casts both arguments to the classes that
 * case expects and makes the call. Cases 4 to 6 send a captcha-verified SMS code request from a
 * login, password-recovery or registration screen, case 3 saves crash details and exits, and case
 * 7 hands a result back to a web page. Callers must pair each type with arguments of the matching
 * classes, or the cast throws ClassCastException when run() executes.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.android.agnetty.utils.LogUtil;
import com.hihonor.push.sdk.BaseExtensionService;
import com.hihonor.push.sdk.NotificationExtendTask;
import com.huawei.hms.location.HWLocation;
import com.huawei.hms.locationSdk.LocationCallbackHolder;
import com.huawei.hms.maps.model.IndoorBuilding;
import com.huawei.hms.maps.provider.cache.bad;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.future.HttpFormSendMobileHandler;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.LoginActivity;
import com.ixrirel.elvshi.ui.activity.LoginFutureListener;
import com.ixrirel.elvshi.ui.activity.personal.CaptchaJsInterface;
import com.ixrirel.elvshi.ui.activity.personal.FindPasswordActivity;
import com.ixrirel.elvshi.ui.activity.personal.ResetPasswordFutureListener;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.CaptchaJsBridge;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalRegisterActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.RegisterFutureListener;
import app.callbacks.CrashHandler;
import webbridge.WebJsBridge;
import config.ServerConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.greenrobot.eventbus.util.AsyncExecutor;

public final class MultiTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run(); values 0 to 8 have their own cases and any other value,
     * negative included, falls to the AsyncExecutor branch.
     */
    public final int type;

    public MultiTaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Runs the deferred task selected by type with its two arguments.
    @Override
    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                NotificationExtendTask.c((NotificationExtendTask) first, (BaseExtensionService) second);
                return;
            case 1:
                LocationCallbackHolder.a((LocationCallbackHolder) first, (HWLocation) second);
                return;
            case 2:
                bad.c((bad) first, (IndoorBuilding) second);
                return;
            case 3:
                // Store device info and the crash stack trace, then terminate the process.
                CrashHandler crashHandler = (CrashHandler) first;
                Throwable throwable = (Throwable) second;
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this app.
                SharedPreferences sharedPreferences = crashHandler.context.getSharedPreferences("crash_preference_name", 0);
                String model = Build.MODEL;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("crash_phone_model", model);
                // commit() writes synchronously instead of queuing like apply(), so each value is
                // stored before System.exit below ends the process.
                edit.commit();
                String manufacturer = Build.MANUFACTURER;
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putString("crash_phone_manufacturer", manufacturer);
                edit2.commit();
                StringWriter stringWriter = new StringWriter();
                throwable.printStackTrace(new PrintWriter(stringWriter));
                // Earlier traces accumulate here; the empty default means the first crash starts a
                // fresh log.
                String previousLog = sharedPreferences.getString("crash_log", "");
                String crashLog = new StringBuilder().append(previousLog).append(stringWriter.toString()).toString();
                // The cap keeps the newest trace from its start: a log over 2000 characters is cut
                // to 1999 characters, dropping older text first and then the new trace's end.
                if (crashLog.length() > 2000) {
                    // Example: 1500 stored characters plus a 1000-character trace give 2500, start
                    // is min(1500, 501) = 501, and the newest 1999 characters are kept; with 100
                    // stored and a 3000-character trace, start is 100 and only the new trace's
                    // first 1999 characters remain.
                    int start = Math.min(previousLog.length(), crashLog.length() - 1999);
                    crashLog = crashLog.substring(start, start + 1999);
                }
                SharedPreferences.Editor edit3 = sharedPreferences.edit();
                edit3.putString("crash_log", crashLog);
                edit3.commit();
                // Only the current trace is logged, not the accumulated log, before the process
                // exits with status 0.
                LogUtil.e(stringWriter.toString());
                System.exit(0);
                return;
            case 4:
                com.ixrirel.elvshi.ui.activity.CaptchaJsBridge activityHolder = (com.ixrirel.elvshi.ui.activity.CaptchaJsBridge) first;
                String loginCaptchaParam = (String) second;
                // getClass() on the holder and the activity throws NullPointerException if either
                // is null, before any request is built.
                activityHolder.getClass();
                int defaultMode = LoginActivity.DEFAULT_MODE;
                LoginActivity loginActivity = activityHolder.activity;
                loginActivity.getClass();
                // Posts to the SendMobile endpoint with the holder's phone, Type 0, SceneId 2 and
                // the captcha verification string from second; HttpFormSendMobileHandler processes
                // the response and a LoginFutureListener tagged 1 receives the outcome.
                AppRequest loginRequest = new AppRequest.Build(ServerConfig.apiServer + "Home/SendMobile").addParam("phone", activityHolder.phone).addParam("Type", "0").addParam("SceneId", "2").addParam("CaptchaVerifyParam", loginCaptchaParam).create();
                new HttpFormFuture.Builder(loginActivity).setHandler(HttpFormSendMobileHandler.class).setData(loginRequest).setListener(new LoginFutureListener(loginActivity, 1)).execute();
                return;
            case 5:
                CaptchaJsInterface captchaJsInterface = (CaptchaJsInterface) first;
                String findCaptchaParam = (String) second;
                captchaJsInterface.getClass();
                int flagNone = FindPasswordActivity.FLAG_NONE;
                FindPasswordActivity findPasswordActivity = captchaJsInterface.activity;
                findPasswordActivity.getClass();
                // Sends the same request as the login case with Type 0, but a
                // ResetPasswordFutureListener tagged 0 on the recovery screen receives the
                // outcome.
                AppRequest findRequest = new AppRequest.Build(ServerConfig.apiServer + "Home/SendMobile").addParam("phone", captchaJsInterface.phone).addParam("Type", "0").addParam("SceneId", "2").addParam("CaptchaVerifyParam", findCaptchaParam).create();
                new HttpFormFuture.Builder(findPasswordActivity).setHandler(HttpFormSendMobileHandler.class).setData(findRequest).setListener(new ResetPasswordFutureListener(findPasswordActivity, 0)).execute();
                return;
            case 6:
                CaptchaJsBridge captchaJsBridge = (CaptchaJsBridge) first;
                String registerCaptchaParam = (String) second;
                captchaJsBridge.getClass();
                int defaultCode = PersonalRegisterActivity.DEFAULT_CODE;
                PersonalRegisterActivity personalRegisterActivity = captchaJsBridge.activity;
                personalRegisterActivity.getClass();
                // Differs from the other two SendMobile cases only in Type 2 and in reporting to a
                // RegisterFutureListener on the registration screen.
                AppRequest registerRequest = new AppRequest.Build(ServerConfig.apiServer + "Home/SendMobile").addParam("phone", captchaJsBridge.phone).addParam("Type", "2").addParam("SceneId", "2").addParam("CaptchaVerifyParam", registerCaptchaParam).create();
                new HttpFormFuture.Builder(personalRegisterActivity).setHandler(HttpFormSendMobileHandler.class).setData(registerRequest).setListener(new RegisterFutureListener(personalRegisterActivity, 0)).execute();
                return;
            case 7:
                CountdownListener countdownListener = (CountdownListener) first;
                // Backslashes are doubled before quotes are escaped; the reverse order would
                // double the backslash added for each quote. Example: a'b becomes a\'b. A null
                // result stays null, and String.format then inserts the text null.
                String result = (String) second;
                // Escape the value so it stays inside the single-quoted JavaScript string.
                Object[] formatArgs = {result == null ? null : result.replace("\\", "\\\\").replace("'", "\\'")};
                countdownListener.getClass();
                ((WebJsBridge) countdownListener.target).activity.webView.loadUrl(String.format("javascript:returnResult('%s','');", formatArgs));
                return;
            case 8:
                com.meizu.cloud.pushsdk.b.PushIntentJob.a((com.meizu.cloud.pushsdk.b.PushIntentJob) first, (Context) second);
                return;
            // Any unmatched type treats first as an AsyncExecutor and submits second to it as a
            // RunnableEx.
            default:
                ((AsyncExecutor) first).execute((AsyncExecutor.RunnableEx) second);
                return;
        }
    }
}
