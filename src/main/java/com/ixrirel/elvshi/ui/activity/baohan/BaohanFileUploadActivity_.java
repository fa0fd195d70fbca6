/*
 * Binds BaohanFileUploadActivity to activity_baohan_file_upload and runs its requests. Intent
 * extras give itemId and cols. bindViews shows the cols notice, or closes with a toast when cols
 * is missing, and fetches the column list from Pub/FileColsList.ashx. When a pick made under
 * request code 2 returns, onActivityResult turns the content Uri into a form file. It posts that
 * file to policy/Edit2.ashx with the order id and the column id from uploadInfo, reporting to the
 * shared uploadListener.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.BaohanCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.HashMap;

import files.FileUtils;
import app.util.AppUtils;
import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

public final class BaohanFileUploadActivity_
        extends BaohanFileUploadActivity
        implements ViewFinder, ViewBinder {

    public static final int DEFAULT_VALUE = 0;

    public final SelectListenerHub contentViewListenerHub = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contentViewListenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentViewListenerHub.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentViewListenerHub.notifyListeners(this);
    }

    public BaohanFileUploadActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 选取文件后上传
        if (requestCode == 2) {

            // A cancelled pick, or one returning with no uploadInfo, does nothing.
            if (resultCode == RESULT_OK && uploadInfo != null) {

                // 选取成功后转成上传文件
                final FormUploadFile uploadFile = FileUtils.toUploadFile(
                        BaohanFileUploadActivity_.this, data.getData(), "file");

                // A null result is only logged; nothing is sent and the user sees no message.
                if (uploadFile != null) {
                    // 构造
                    AppRequest req = new AppRequest.Build("policy/Edit2.ashx")
                            .addParam("pid", "" + itemId)
                            .addParam("cid", "" + uploadInfo.fileCols.ID)
                            .addFile(uploadFile)
                            .create();

                    // pid and cid go as decimal strings, so itemId 57 and column ID 3 give pid
                    // "57" and cid "3", and the file goes under form field "file". uploadInfo must
                    // be set before the pick returns, which the check above requires.
                    new HttpBaohanFuture.Builder(BaohanFileUploadActivity_.this)
                            .setData(req)
                            .setListener(uploadListener)
                            .execute();


                } else {
                    LogUtil.e("文件读取失败");
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 临时切换通知器，在父类onCreate期间注册视图回调
        SelectListenerHub previousViewListenerHub = SelectListenerHub.instance;
        // The static hub is swapped only while super.onCreate runs and is restored before the
        // layout is set.
        SelectListenerHub.instance = contentViewListenerHub;
        SelectListenerHub.addListener(this);
        // Extras are read before setContentView because bindViews needs cols.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousViewListenerHub;
        setContentView(R.layout.activity_baohan_file_upload);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // super.setIntent must come first: readIntentExtras reads getIntent(), which returns the
        // new intent only after that call. Keys the new intent lacks keep their old values.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public final void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("ID")) {
                this.itemId = extras_.getInt("ID");
            }
            if (extras_.containsKey("cols")) {
                this.cols = ((BaohanCols) extras_.getSerializable("cols"));
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        ImageView view_base_right = (ImageView) finder.findView(R.id.base_right_btn);
        TextView view_base_right2 = (TextView) finder.findView(R.id.base_right_txt);
        scrollView = (ScrollView) finder.findView(R.id.scroll_view);
        messageView = (TextView) finder.findView(R.id.message);
        container = ((ViewGroup) finder.findView(R.id.container_layout));
        View view_submitBtn = finder.findView(R.id.submitBtn);
        // The submit listener is attached only when the layout has the button.
        if (view_submitBtn != null) {
            view_submitBtn.setOnClickListener(new ViewClickListener(this, 26));
        }
        // backButton and titleView are used without a null check, so the layout must contain both.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new DispatchClickListener(this, 18));
        titleView.setText("上传资料");
        BaohanCols cols = this.cols;
        // Without cols there is no notice to show, and the screen is closed with a toast.
        if (cols != null) {
            messageView.setText(cols.notice);
        } else {
            AppUtils.showToast(this, "未知的保险产品类型！");
            finish();
        }
        // The column list is requested each time views are bound, with no parameters.
        AppRequest req = new AppRequest.Build("Pub/FileColsList.ashx").create();
        new HttpBaohanFuture.Builder(this)
                .setData(req)
                .setListener(new BaohanFileUploadListener(this, 0))
                .execute();
    }

}
