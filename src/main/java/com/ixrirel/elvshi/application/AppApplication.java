/*
 * Application entry point. In the main process it sets up a swipe-back helper, the event bus,
 * screen metrics for ImageLoader and custom validation annotations, and, once the agreement has
 * been accepted, starts the SDKs and restores the saved user. The crash handler is installed in
 * every process, and a crash log left in preferences is uploaded only from the main process. Event
 * bus subscribers then handle login, logout, privacy acceptance, push binding and version checks,
 * mostly by sending HTTP requests and updating AppGlobal. initSdks uses a static flag so the SDKs
 * start at most once per process, whether the call comes from onCreate or from
 * PrivacyAuthorizationEvent.
 */
package com.ixrirel.elvshi.application;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.Toast;

import cn.bingoogolapple.swipebacklayout.g_2;

import com.android.agnetty.core.AgnettyFuture;
import com.android.agnetty.core.AgnettyManager;
import com.android.agnetty.future.download.DownloadFuture;
import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.PrefUtil;
import com.android.agnetty.utils.StringUtil;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.huawei.hms.maps.MapsInitializer;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.NewVersionInfo;
import com.ixrirel.elvshi.pojo.User;
import com.ixrirel.elvshi.pojo.event.BaiDuPushBindEvent;
import com.ixrirel.elvshi.pojo.event.LoginEvent;
import com.ixrirel.elvshi.pojo.event.LogoutEvent;
import com.ixrirel.elvshi.pojo.event.PrivacyAuthorizationEvent;
import com.ixrirel.elvshi.pojo.event.RequestCheckVersion;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.ixrirel.elvshi.ui.validation.OptionalEmail;
import com.ixrirel.elvshi.ui.validation.OptionalIdCard;
import com.ixrirel.elvshi.ui.validation.OptionalPhone;
import com.ixrirel.elvshi.ui.validation.Phone;
import com.ixrirel.elvshi.ui.validation.TitleEditTextAdapter;
import com.ixrirel.elvshi.wxapi.WXEntryActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.sql.SQLException;

import app.util.AppUtils;
import app.util.misc.DateUtil;
import app.glide.ResponseCallback;
import app.callbacks.DialogClickHandler;
import app.callbacks.UpdateResponseListener;
import app.callbacks.InstallListener;
import app.callbacks.CrashHandler;

import app.push.CustomNotificationBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import image.ImageLoader;

import helper.UserHelper;

public class AppApplication extends Application {

    public static AppApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first, so that code running later in this method can already reach the application
        // through instance.
        instance = this;

        String currentProcessName = AppUtils.getCurrentProcessName(this);
        // A null name, or a process named other than the package, skips all of this setup, so
        // subscribers and SDKs exist only in the main process.
        if (currentProcessName != null && currentProcessName.equals(getPackageName())) {
            // 滑动返回
            g_2 helper = g_2.c;
            // Registered before any activity is created, so the helper sees lifecycle callbacks
            // from every activity.
            registerActivityLifecycleCallbacks(helper);
            helper.b.add(WebView.class);
            helper.b.add(SurfaceView.class);
            // 事件总线
            EventBus.getDefault().register(this);
            // 设置屏幕宽高像素比
            DisplayMetrics displayMetrics = new DisplayMetrics();
            displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
            // Copied once into ImageLoader's static fields at startup; nothing in this class
            // updates them later.
            ImageLoader.screenWidth = displayMetrics.widthPixels;
            ImageLoader.screenHeight = displayMetrics.heightPixels;
            ImageLoader.density = displayMetrics.density;
            ImageLoader.scaledDensity = displayMetrics.scaledDensity;
            ImageLoader.xdpi = displayMetrics.xdpi;
            ImageLoader.ydpi = displayMetrics.ydpi;
            ImageLoader.densityDpi = displayMetrics.densityDpi;
            String mess = "The absolute width:" + String.valueOf(ImageLoader.screenWidth) + "pixels\n";
            mess = mess + "The absolute heightin:" + String.valueOf(ImageLoader.screenHeight) + "pixels\n";
            mess = mess + "The logical density of the display.:" + String.valueOf(ImageLoader.density) + "\n";
            mess = mess + "The logical density of the scaledisplay.:" + String.valueOf(ImageLoader.scaledDensity) + "\n";
            String.valueOf(ImageLoader.xdpi);
            String.valueOf(ImageLoader.ydpi);
            String.valueOf(ImageLoader.densityDpi);
            //客户端注册annotation elementtype
            Validator.registerAnnotation(OptionalEmail.class);
            Validator.registerAnnotation(OptionalPhone.class);
            Validator.registerAnnotation(Phone.class);
            Validator.registerAnnotation(OptionalIdCard.class);
            Validator.registerAnnotation(NotEmpty.class, TitleEditText.class, new TitleEditTextAdapter());

            // The same flag MainActivity checks. Until it is true, no SDK starts and no saved user
            // is restored here.
            Boolean isAgree = PrefUtil.getBoolean(this, "user_agreement_flag_key2.0", false);
            if (isAgree) {
                // 初始化SDKs
                initSdks();
                // 恢复登录状态
                String userInfo = PrefUtil.getString(this, "current_user_info_key_3.0", null);
                // A stored user is parsed into AppGlobal.mUser and LoginEvent is posted. Because
                // this class is already registered, its own onEvent(LoginEvent) handles that
                // event.
                if (!TextUtils.isEmpty(userInfo)) {
                    LogUtil.d(userInfo);
                    try {
                        AppGlobal.mUser = DateUtil.gson.fromJson(userInfo, User.class);
                        EventBus.getDefault().post(new LoginEvent());
                    } catch (Exception ignored) {
                        // If the stored JSON cannot be parsed, an empty user is saved through
                        // UserHelper.
                        UserHelper.saveUser(AppApplication.this, "");
                    }
                }
            }
        }

        // 上传上次崩溃时保存的日志
        Context applicationContext = getApplicationContext();
        // Installed in every process, after the main-process setup above.
        CrashHandler crashHandler = new CrashHandler(applicationContext);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // An empty or missing crash_log skips the upload entirely.
        SharedPreferences crashPreferences = applicationContext.getSharedPreferences("crash_preference_name", 0);
        String crashLog = crashPreferences.getString("crash_log", "");
        if (!StringUtil.isEmpty(crashLog)) {
            String processName = AppUtils.getCurrentProcessName(applicationContext);
            if (processName != null && processName.equals(applicationContext.getPackageName())) {
                // android_version joins the OS release and the app version name, for example
                // release 13 and version name 3.0 give "13 - 3.0". The response goes to
                // ResponseCallback with the crash handler and mode 1.
                AppRequest request = new AppRequest.Build("System/AddAppLog")
                        .addParam("app_type", "1")
                        .addParam("model", crashPreferences.getString("crash_phone_model", ""))
                        .addParam("manufacturer", crashPreferences.getString("crash_phone_manufacturer", ""))
                        .addParam("crash_log", crashLog)
                        .addParam("android_version", Build.VERSION.RELEASE + " - " + AppUtils.getVersionName(applicationContext))
                        .create();
                new HttpJsonFuture.Builder(applicationContext)
                        .setData(request)
                        .setListener(new ResponseCallback(crashHandler, 1))
                        .execute();
            }
        }
    }

    /**
     * Runs after a fresh login or a restored session, and does nothing when no user is set.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        if (AppGlobal.mUser == null) {
            return;
        }

        // Push proxies are started only while push is reported as disabled.
        if (!PushManager.isPushEnabled(this.getApplicationContext())) {
            initPushProxies();
        }

        // The user role is loaded only if it is still missing.
        if (AppGlobal.mUser.mRole == null) {
            AppGlobal.mUser.loadUserRole(this);
        }

        // The tag lets AgnettyManager find a request for this list that is already running. A new
        // request starts only when none is found, so repeated LoginEvents do not send duplicates.
        if (AgnettyManager.getInstance(this).getFutureByTag("GetSFFFList") == null) {
            final AppRequest request = BillHelper.createRequest("Case/GetSFFFList");
            new HttpJsonFuture.Builder(this)
                    .setTag("GetSFFFList")
                    .setData(request)
                    .setListener(new UpdateResponseListener(0))
                    .execute();
        }

        // Without a channel id nothing is reported here. onEvent(BaiDuPushBindEvent) sends the
        // same report once a channel id is set and a user is logged in.
        if (AppGlobal.mBaiDuChannelId != null) {
            PushManager.listTags(getApplicationContext());
            LogUtil.d("listTags onEvent loginin");
            reportPushChannel();
        }
    }

    @Subscribe
    public void onEvent(PrivacyAuthorizationEvent event) {
        // Starts the SDKs that onCreate skipped before the agreement was accepted; initSdks
        // ignores repeated calls.
        initSdks();
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        if (AppGlobal.mUser == null) {
            return;
        }

        // The order is: clear the in-memory user, clear the stored user, then stop push.
        AppGlobal.mUser = null;
        UserHelper.saveUser(this, "");
        PushManager.stopWork(this);

        try {
            DatabaseHelper helper = DatabaseHelper.getInstance(this);
            Dao pubcontDao = helper.getPublicContactsDao();
            Dao lfcontDao = helper.getLawFirmContactsDao();
            // Same lazy creation of the customer DAO as in MainActivity.initDatabase.
            if (helper.customerContactsDao == null) {
                helper.customerContactsDao = helper.getDao(CustomerContacts.class);
            }
            Dao ccontDao = helper.customerContactsDao;
            Dao comcontDao = helper.getCommonContactsDao();

            // Three contact tables are emptied, and bought is reset to 0 on every public contact
            // row, because the update builder has no where clause. A failing statement skips the
            // ones after it, and the error is only printed.
            try {
                lfcontDao.executeRaw("delete from law_firm_contacts");
                ccontDao.executeRaw("delete from customer_contacts");
                comcontDao.executeRaw("delete from common_contacts");
                UpdateBuilder updateBuilder = pubcontDao.updateBuilder();
                updateBuilder.updateColumnValue("bought", 0);
                updateBuilder.update();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(BaiDuPushBindEvent event) {
        if (AppGlobal.mUser == null) {
            return;
        }

        if (AppGlobal.mBaiDuChannelId != null) {
            PushManager.listTags(getApplicationContext());
            LogUtil.d("listTags onEvent BaiDuPushBindEvent");
            reportPushChannel();
        }
    }

    @Subscribe
    public void onEvent(RequestCheckVersion event) {
        // Sends the installed version name to the server. The answer is handled by
        // UpdateResponseListener with mode 1.
        String versionName = AppUtils.getVersionName(this);
        AppRequest request = new AppRequest.Build("Home/CheckLastestAppVersion")
                .addParam("Number", versionName)
                .addParam("Type", "1")
                .addParam("AppCode", "1")
                .create();
        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new UpdateResponseListener(1))
                .execute();
    }

    /**
     * Starts downloading the new package at once and shows a horizontal progress dialog that back
     * presses and outside taps cannot close. InstallListener receives the dialog, the activity and
     * the target path.
     */
    public final void showUpdateDialog(final AaseActivity context, NewVersionInfo versionInfo) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle("软件版本更新");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        String fileName = AppUtils.sanitizeFileName(versionInfo.Url);
        String filePath = getExternalFilesDir("apk") + fileName;
        AgnettyFuture future = new DownloadFuture.Builder(context)
                .setUrl(versionInfo.Url)
                .setDownloadMode(0)
                .setPath(filePath)
                .setListener(new InstallListener(dialog, context, filePath))
                .create();
        // The download starts before the dialog is shown, so DialogClickHandler on the cancel
        // button can act on a future that is already running.
        future.execute();

        // Only versions with Levels above 0 get a cancel button. At 0 or below, no button is
        // added, so the user has no way to close the dialog.
        if (versionInfo.Levels > 0) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(R.string.cancel),
                    new DialogClickHandler(future, 0));
        }

        dialog.show();
    }

    /**
     * Turns on each device-maker proxy of the push SDK, then starts the push service with the
     * api_key from the manifest meta-data. After that it sets a custom notification builder and
     * creates the "work" notification channel.
     */
    public final void initPushProxies() {
        // 华为设备的push
        PushManager.enableHuaweiProxy(this, true);
        // 魅族设备的push
        PushManager.enableMeizuProxy(this, true, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        // OPPO设备的push
        PushManager.enableOppoProxy(this, true, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        // 小米设备的push
        PushManager.enableXiaomiProxy(this, true, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        // VIVO设备的push
        PushManager.enableVivoProxy(this, true);
        // 荣耀设备的push
        PushManager.enableHonorProxy(this, true);

        PushSettings.enableDebugMode(false);

        // 百度推送 SDK 颁发的应用唯一标识
        String apiKey = null;
        // If the meta-data or api_key is missing, apiKey stays null and startWork is still called.
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai != null ? ai.metaData : null;
            if (null != metaData) {
                apiKey = metaData.getString("api_key");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        PushManager.startWork(getApplicationContext(), 0, apiKey);

        // 设置集成者自定义的Notification builder
        CustomNotificationBuilder cBuilder = new CustomNotificationBuilder();
        PushManager.setDefaultNotificationBuilder(getApplicationContext(), cBuilder);
        String appName = "work";
        String channelName = "工作通知";
        PushManager.createNotificationChannel(this, appName, channelName);
    }

    /**
     * Static, so the flag lasts as long as the process; nothing in this class sets it back to
     * false.
     */
    public static boolean sdkInitialized = false;

    public final void initSdks() {
        // Later calls return here, so the map SDK, push and the WeChat client are set up at most
        // once.
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;

        // 初始化Map SDK
        MapsInitializer.initialize(this);

        // 初始化推送
        initPushProxies();

        // 初始化微信SDK
        IWXAPI api = WXEntryActivity.api;

        String APP_ID = "YOUR_WECHAT_APP_ID";
        // An empty app id only shows a toast; creation and registration below still run.
        if (TextUtils.isEmpty(APP_ID)) {
            Toast.makeText(getApplicationContext(), "app_id 不能为空", Toast.LENGTH_SHORT).show();
        }

        // Storing the client in WXEntryActivity.api lets that activity use the same registered
        // instance.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        WXEntryActivity.api = api;
        api.registerApp(APP_ID);
    }

    /**
     * Sends the current channel id to the server. No listener is set, so nothing here handles the
     * response.
     */
    public final void reportPushChannel() {
        final AppRequest request = new AppRequest.Build("Home/GetPushInfo")
                .addParam("ChannelID", AppGlobal.mBaiDuChannelId)
                .create();
        new HttpJsonFuture.Builder(AppApplication.this)
                .setData(request)
                .execute();
    }
}
