/*
 * Lets the user tick documents and lock them in one batch request. The subclass puts one row per
 * passed OfficialFile into containerLayout and tags each row with its file. onClick opens that
 * file's view screen, and submitBtnOnClick reads the checked rows back through those tags to build
 * the Official/OfficialBatchLock request.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.OfficialFile;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import app.glide.ResponseCallback;

import app.util.misc.DateUtil;

public class OfficialLockActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_CONST = 0;

    public View backButton;

    public TextView titleText;

    public TextView selectAllButton;

    public LinearLayout containerLayout;

    /**
     * Filled from the officials extra; bindViews loops over it, so it must be present.
     */
    public OfficialFile[] officialFiles;

    @Override
    public void onClick(View v) {
        OfficialFile official = (OfficialFile) v.getTag();
        Intent intent = new Intent(this, OfficialViewActivity_.class);
        intent.putExtra("officialItem", official);
        // A negative request code means no result comes back to this activity, so this behaves
        // like a plain start.
        startActivityForResult(intent, -1, null);
    }

    public void submitBtnOnClick(View v) {
        // The result is set to OK before the selection is checked, so it stays set even when the
        // method returns early.
        setResult(RESULT_OK);
        showProgress();

        List<String> fileIds = new ArrayList<>();
        int count = containerLayout.getChildCount();
        // Every child is expected to be a row from bindViews with a checkbox and an OfficialFile
        // tag. IDs are collected in row order: with three rows where the second and third are
        // checked, the list holds those two IDs.
        for (int i = 0; i < count; ++i) {
            View v1 = containerLayout.getChildAt(i);
            CheckBox cb = (CheckBox) v1.findViewById(R.id.checkbox);
            if (cb.isChecked()) {
                fileIds.add("" + ((OfficialFile) v1.getTag()).ID);
            }
        }

        // The progress shown above is dismissed here, because no request is sent on this path.
        if (fileIds.isEmpty()) {
            AppUtils.showToast(this, "请选择要锁定的数据");
            dismissProgress();
            return;
        }

        // The IDs are passed to DateUtil.join with a comma separator and sent as the single Ids
        // parameter; the reply goes to ResponseCallback with code 12.
        String ids = DateUtil.join(",", fileIds);
        AppRequest request = new AppRequest.Build("Official/OfficialBatchLock")
                .addParam("Ids", ids)
                .create();
        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new ResponseCallback(this, 12))
                .execute();
    }
}
