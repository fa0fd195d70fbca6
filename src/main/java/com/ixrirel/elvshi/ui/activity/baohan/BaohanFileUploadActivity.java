/*
 * Upload screen for the supporting files of order itemId, with cols giving the notice the subclass
 * shows. createItemView builds one fixed-size tile per FileItem, with a FileItemViewHolder as the
 * view tag. uploadReceiver is created in onCreate and released in onDestroy. uploadListener
 * receives every file upload the subclass starts, and submitBtnOnClick confirms the materials.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.BaohanCols;
import com.ixrirel.elvshi.pojo.baohan.FileItem;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.util.misc.FileDownloader;
import image.ImageLoader;

public class BaohanFileUploadActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public int itemId = DEFAULT_VALUE;
    public BaohanCols cols;

    public View backButton;
    public TextView titleView;

    public ScrollView scrollView;
    public TextView messageView;
    public ViewGroup container;

    public final View createItemView(FileItem item) {

        final View view = View.inflate(this, R.layout.baohan_upload_file_item, null);
        FileItemViewHolder holder = new FileItemViewHolder(this, view, item);
        view.setTag(holder);

        // Tiles are 110 dp square with 12 dp to their right, converted to pixels by
        // ImageLoader.dpToPx; these are LinearLayout params, so the margin applies inside a
        // LinearLayout parent.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ImageLoader.dpToPx(110.0F), ImageLoader.dpToPx(110.0F));
        layoutParams.rightMargin = ImageLoader.dpToPx(12.0F);
        view.setLayoutParams(layoutParams);

        return view;
    }

    public FileDownloader uploadReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        uploadReceiver = new FileDownloader(this);
    }

    @Override
    public final void onDestroy() {

        // 注销广播接收器
        FileDownloader downloader = uploadReceiver;
        // The receiver is unregistered only while context is non-null, and context is then
        // cleared, so a second pass skips the unregister.
        Context context = downloader.context;
        if (context != null) {
            context.unregisterReceiver(downloader.downloadCompleteReceiver);
            downloader.activityHolder = null;
            downloader.context = null;
        }

        super.onDestroy();
    }

    public BaohanFileUploadHolder uploadInfo;

    /**
     * One instance is shared by all uploads from onActivityResult; the submit and column-list
     * requests each create their own.
     */
    public final BaohanFileUploadListener uploadListener = new BaohanFileUploadListener(this, 2);

    /**
     * The submit button: tells the server that the materials of order itemId are complete
     * (policy/Edit3.ashx with pid); on success the listener posts OrderOperationEvent and closes
     * the screen.
     */
    public final void submitBtnOnClick(View view) {
        AppRequest request = new AppRequest.Build("policy/Edit3.ashx").addParam("pid", "" + itemId).create();
        new HttpBaohanFuture.Builder(this).setData(request).setListener(new BaohanFileUploadListener(this, 3)).execute();
    }
}
