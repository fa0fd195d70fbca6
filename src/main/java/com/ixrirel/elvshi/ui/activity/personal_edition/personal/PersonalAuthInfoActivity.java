/*
 * Base for a verification-info screen. showAuthInfo renders the status name and any reason as
 * colored HTML and loads the code picture into codeImage. loadAuthInfo requests the same
 * information from the server and hands the reply to an ActivityResultListener built with 5.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AuthInfo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import image.ImageLoader;

public class PersonalAuthInfoActivity extends BaseActivity {
    public AuthInfo authInfo;

    public TextView titleText;
    public View backButton;

    public TextView statusText;
    public ImageView codeImage;

    public final static int DEFAULT_CODE = 0x00;

    public final void showAuthInfo() {
        // Nothing is drawn until authInfo is set, so this is safe to call before the data arrives.
        if (authInfo == null) return;

        // The reason stays empty when StatWhy is null or empty, so only the red status name
        // appears. With StatWhy "x", a grey "（原因：x）" follows the status.
        String reasonText = "";
        if (!TextUtils.isEmpty(this.authInfo.StatWhy)) {
            reasonText = "（原因：" + this.authInfo.StatWhy + "）";
        }

        String html = "<font color='#ff0000'>"+this.authInfo.StatName+"</font><font color='#999999'>"+reasonText+"</font>";

        // Html.fromHtml turns the font tags into colored spans, so the status and reason keep
        // their two colors in one TextView.
        this.statusText.setText(Html.fromHtml(html));

        //设置图片
        ImageLoader.display(
                this.codeImage,
                this.authInfo.UserCodePic);
    }

    public final void loadAuthInfo() {
        // Uses the same endpoint as the edit screen's fallback request, but the reply goes to a
        // different listener.
        AppRequest param = BillHelper.createRequest("System/PersonalQualificationsInfo");
        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this);

        builder.setData(param);
        builder.setListener(new ActivityResultListener(this, 5));
        builder.execute();

    }
}
