package com.ixrirel.elvshi.ui.activity.personal_edition.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import app.callbacks.DialogClickHandler;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.net.URLEncoder;
import java.util.List;

public class ZmxyActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public View backButton;
    public TextView titleView;

    /**
     * Rules run in sequence order, so an empty name reports only the empty-name message, while a
     * one-character name passes NotEmpty and then fails Length (min 2).
     */
    @NotEmpty(message = "姓名不能为空", sequence = 1)
    @Length(min = 2, max = 20, message = "姓名至少两个汉字", sequence = 2)
    @Order(1)
    EditText name;

    /**
     * No rule annotation here; the ID check is added on the validator in the subclass's bindViews.
     */
    @Order(2)
    EditText idCard;

    public Validator validator;

    /**
     * Navigation target read from the launching intent's extras; null when absent.
     */
    public String target;

    /**
     * Set from the submit response before the external app opens; onNewIntent sends it, so it
     * stays null if no submit has succeeded.
     */
    public String certifyId;

    public static void startAlipayAuth(final ZmxyActivity activity, String url) {
        final PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (!list.isEmpty()) {
            // 已安装支付宝，在支付宝内打开认证链接
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            // The verification URL is encoded because it travels as a query parameter of the outer
            // deep link.
            intent1.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            intent1.setPackage("com.eg.android.AlipayGphone");
            activity.startActivity(intent1);
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogClickHandler(activity, 21))
                    .setNegativeButton("算了", new DialogButtonListener(21))
                    .show();
        }


    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("onNewIntent ..........");
        Uri uri = intent.getData();
        // Only an intent with data counts as a return from verification; any other intent is
        // logged and ignored.
        if (uri == null) {
            LogUtil.d("uri is null");
            return;
        }
        AppRequest appRequest = new AppRequest.Build("System/PersonalRealNameQuery").addParam("certify_id", certifyId).create();
        // Mode 1 sends the response to ZmxyResultListener's query branch.
        new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new ZmxyResultListener(this, 1)).execute();
    }


}
