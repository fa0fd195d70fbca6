package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.ui.activity.mycase.CaseDetailActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.CustomInfoActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.mycase.PersonalCaseDetailActivity_;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Small app-wide helpers: toasts and dialogs, the app's version and process name, time strings,
 * file names from URLs, the row view cache of list adapters, and the openers of the case and
 * customer detail screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    // ---- toasts and dialogs -------------------------------------------------------------------

    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showToastWithoutMsg(Context context, CharSequence message) {
        showToast(context, message);
    }

    /** A dialog that shows message with one button that closes it. */
    public static AlertDialog showNoticeDialog(Context context, CharSequence message) {
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /** A shown, non-cancelable progress dialog; the caller dismisses it when the work ends. */
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    // ---- app and process ----------------------------------------------------------------------

    /** The versionName of this app, or "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The name of the process this code runs in, or null when it cannot be found. */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    // ---- time strings -------------------------------------------------------------------------

    /** Now as "yyyy-MM-dd HH:mm:ss", as the lists show their last refresh time. */
    public static String getCurrentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static String currentTime() {
        return getCurrentTimestamp();
    }

    public static String getNowTime() {
        return getCurrentTimestamp();
    }

    // ---- ids and encodings --------------------------------------------------------------------

    /**
     * A new id for a record the client creates before the server has it, so that files can be
     * uploaded under it first (sent as Mid).
     */
    public static String buildRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Base64 of data with the android.util.Base64 flags given. */
    public static String base64Encode(int flags, byte[] data) {
        return Base64.encodeToString(data, flags);
    }

    // ---- file names ---------------------------------------------------------------------------

    /**
     * The last path segment of a URL, without query or fragment: "http://h/a/b.apk?x=1" gives
     * "b.apk". Null gives "".
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The file name of a URL as a path part to append to a folder: "/" then the name, with the
     * characters that no file name may hold replaced by "_".
     */
    public static String sanitizeFileName(String url) {
        return "/" + getFileName(url).replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    // ---- list rows ----------------------------------------------------------------------------

    /**
     * The child of a list row with the given id, looked up once per row: the row keeps the
     * children it has found in its tag, so recycled rows skip findViewById.
     */
    @SuppressWarnings("unchecked")
    public static View findViewCached(View row, int id) {
        SparseArray<View> cache = (SparseArray<View>) row.getTag();
        if (cache == null) {
            cache = new SparseArray<>();
            row.setTag(cache);
        }
        View child = cache.get(id);
        if (child == null) {
            child = row.findViewById(id);
            cache.put(id, child);
        }
        return child;
    }

    /**
     * The index group of a city by its pinyin: "0" is the located city (定位), "1" the hot
     * cities (热门), a latin letter its upper case, anything else "#".
     */
    public static String getInitialGroup(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char first = pinyin.charAt(0);
        if (first == '0') {
            return "定位";
        }
        if (first == '1') {
            return "热门";
        }
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        return "#";
    }

    // ---- detail screens -----------------------------------------------------------------------

    /** The case detail screen for the user: the personal-edition one for guest users. */
    private static Intent caseDetailIntent(Context context, Case item) {
        Class<?> screen = AppGlobal.mUser != null && AppGlobal.mUser.isGuestUser()
                ? PersonalCaseDetailActivity_.class : CaseDetailActivity_.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("caseItem", item);
        return intent;
    }

    public static void startCaseDetail(Context context, Case item) {
        context.startActivity(caseDetailIntent(context, item));
    }

    public static void showCaseDetail(Context context, Case item) {
        startCaseDetail(context, item);
    }

    /** Opens the case detail with request code 0. */
    public static void startCaseDetailForResult(Activity activity, Case item) {
        activity.startActivityForResult(caseDetailIntent(activity, item), 0);
    }

    private static Intent customInfoIntent(Context context, Custom item) {
        Intent intent = new Intent(context, CustomInfoActivity_.class);
        intent.putExtra("customItem", item);
        return intent;
    }

    public static void startCustomInfo(Context context, Custom item) {
        context.startActivity(customInfoIntent(context, item));
    }

    public static void showCustomDetail(Context context, Custom item) {
        startCustomInfo(context, item);
    }

    public static void startCustomInfoForResult(Activity activity, Custom item, int requestCode) {
        activity.startActivityForResult(customInfoIntent(activity, item), requestCode);
    }
}
