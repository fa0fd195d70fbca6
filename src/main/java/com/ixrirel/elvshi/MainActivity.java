/*
 * Splash screen that, when this activity is the root of its task, opens the local database and
 * reads a cached launcher record to choose between a timed banner layout and a default layout. If
 * the user has already accepted the agreement, it starts the countdown and asks the server for
 * fresh banner data; otherwise it first shows a non-cancelable agreement dialog. The countdown
 * fields are shared with outside handler and listener classes, and tickCountdown needs
 * countdownHandler, which onCreate creates before any tick. cacheBannerFile waits for the image
 * download to finish before calling saveLauncherInfo, so the record read at the next start is
 * written only once the file is in Glide's cache.
 */
package com.ixrirel.elvshi;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.SplashCountdownHandler;
import androidx.appcompat.app.AlertDialog;

import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.PrefUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.BannerInfo;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;

import app.glide.GlideRequests;
import app.glide.ItemClickHandler;
import app.glide.PrivacyDialogListener;
import app.glide.ResponseCallback;
import app.glide.UrlClickSpan;

import image.ImageLoader;

import display.DisplayUtils;

import app.util.misc.DateUtil;

public class MainActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;

    public TextView countdownText;
    public TextView skipText;

    /**
     * Seconds left in the countdown. It starts at 3 and is replaced by the banner's Time value
     * when the banner layout is used.
     */
    public int countdownSeconds = 3;
    public SplashCountdownHandler countdownHandler;

    /**
     * Shows the remaining time as text, for example 3 gives "3S", then schedules message 1 on
     * countdownHandler one second later. Each call posts exactly one delayed message, so what
     * happens next depends on how the handler treats message 1.
     */
    public final void tickCountdown() {
        // countdownText is only looked up in the banner layout, so with the default layout only
        // the message is scheduled.
        if (countdownText != null) {
            countdownText.setText(String.format("%dS", countdownSeconds));
        }
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Touches each contacts DAO so the helper creates them before other screens use them. A
     * SQLException is only printed, and startup continues.
     */
    public void initDatabase() {
        try {
            DatabaseHelper helper = DatabaseHelper.getInstance(MainActivity.this);
            helper.getPublicContactsDao();
            helper.getLawFirmContactsDao();
            // This DAO is read as a field rather than through a getter, so it is created through
            // getDao only while it is still null.
            if (helper.customerContactsDao == null) {
                helper.customerContactsDao = helper.getDao(CustomerContacts.class);
            }
            helper.getCommonContactsDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveLauncherInfo(BannerInfo info) {
        // Serializes the banner with the shared Gson instance under launcher_info_key, the same
        // key onCreate parses at the next start.
        String data = DateUtil.gson.toJson(info);
        PrefUtil.putString(this, "launcher_info_key", data);
    }

    public void cacheBannerFile(BannerInfo info) {
        try {
            // 预加载图片
            FutureTarget<File> future = ((GlideRequests) Glide.with(getApplicationContext()))
                    .load(info.FilePath)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get() blocks the calling thread until the original-size file is downloaded. If it
            // throws, the catch skips saveLauncherInfo, so a banner whose image could not be
            // fetched is never recorded.
            File result = future.get();
            LogUtil.d("file: " + result.getAbsolutePath());
            // 保存此次获取的启动页数据到本地
            saveLauncherInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar while the splash is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        boolean isTaskRoot = isTaskRoot();
        // A splash that is not the task root is finished at once, before any layout, database or
        // network work, so it does not start over screens that are already running.
        if (!isTaskRoot) {
            finish();
            return;
        }

        initDatabase();

        countdownHandler = new SplashCountdownHandler(this);

        String launcherInfoStr = PrefUtil.getString(this, "launcher_info_key", "");

        // ignore stays true unless parsing and the date check both succeed. An empty stored string
        // makes fromJson return null, and the field access then throws into the empty catch, so
        // the default layout is kept.
        boolean ignore = true;
        BannerInfo launcherInfo = null;
        try {
            launcherInfo = DateUtil.gson.fromJson(launcherInfoStr, BannerInfo.class);
            Date btime = DateUtil.parseDate(launcherInfo.Btime, "yyyy-MM-dd HH:mm:ss");
            Date etime = DateUtil.parseDate(launcherInfo.Etime, "yyyy-MM-dd HH:mm:ss");
            Date nowtime = new Date();
            // The banner shows only strictly between Btime and Etime. For example, with Btime
            // 08:00, Etime 20:00 and now 12:00, after and before are both true, so ignore becomes
            // false.
            ignore = !(nowtime.after(btime) && nowtime.before(etime));
        } catch (Exception ignored) {
        }

        // In the default layout countdownText and skipText stay null, and only the countdown
        // messages run.
        if (ignore) {
            setContentView(R.layout.activity_main_default);
        } else {
            setContentView(R.layout.activity_main);
            ImageView bannerImage = (ImageView) findViewById(R.id.logo);
            countdownText = (TextView) findViewById(R.id.text1);
            skipText = (TextView) findViewById(R.id.text2);

            ImageLoader.with(this).load(launcherInfo.FilePath).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(bannerImage);
            // Time must be an integer string, because this parse happens outside the try above.
            countdownSeconds = Integer.parseInt(launcherInfo.Time);

            String links = launcherInfo.Links;
            if (!TextUtils.isEmpty(links)) {
                // Only a banner with a non-empty Links value is clickable.
                bannerImage.setOnClickListener(new ItemClickHandler(0, this, links));
            }

            skipText.setOnClickListener(new DispatchClickListener(this, 2));
        }

        DisplayUtils.init(this, null);

        // Shares its key with AppApplication, which starts the SDKs under the same flag.
        Boolean isAgree = PrefUtil.getBoolean(this, "user_agreement_flag_key2.0", false);
        if (isAgree) {
            tickCountdown();

            // Asks the server for the current start image. The response goes to ResponseCallback
            // with mode 0 and this activity.
            final AppRequest requestGetStatImg = new AppRequest.Build("Login/GetStatImg").create();
            new HttpFormFuture.Builder(this)
                    .setData(requestGetStatImg)
                    .setListener(new ResponseCallback(this, 0))
                    .execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.dialog_user_agreement);
            builder.setCancelable(false);
            builder.setPositiveButton("同意", new PrivacyDialogListener(this, 0));
            builder.setNegativeButton("不同意", new PrivacyDialogListener(this, 1));

            AlertDialog dialog = builder.create();
            dialog.show();

            // The dialog's views exist only after show() has built its content, which is why this
            // lookup comes after dialog.show().
            TextView text = (TextView) dialog.findViewById(R.id.text);
            // LinkMovementMethod is needed so that taps on clickable spans in this text are
            // delivered to them.
            text.setMovementMethod(LinkMovementMethod.getInstance());

            CharSequence rawText = text.getText();
            Spannable spannable = (Spannable) text.getText();
            URLSpan[] spans = spannable.getSpans(0, rawText.length(), URLSpan.class);
            // Copies the text, removes all of its spans, and puts one UrlClickSpan back at each
            // original URLSpan's start and end. Link taps then reach UrlClickSpan instead of the
            // plain URL handling.
            SpannableStringBuilder styledText = new SpannableStringBuilder(rawText);
            styledText.clearSpans();
            for (URLSpan span : spans) {
                styledText.setSpan(new UrlClickSpan(this, span, 0), spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.setText(styledText);
        }

    }
}
