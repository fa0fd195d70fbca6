/*
 * Click handler for the upload fragment. Action 0 asks for image read permission and hands the
 * grant to an ActivityResultDispatcher; any other action shows the existing payment proof image.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.android.agnetty.utils.StringUtil;

import app.task.ActivityResultDispatcher;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import callbacks.RequestCode;

public final class BaohanPaymentClickListener implements View.OnClickListener
{

    public final int action;
    public final BaohanDetailUploadFragment paymentFragment;

    public BaohanPaymentClickListener(BaohanDetailUploadFragment arg1, int arg2)
    {
        super();
        this.action = arg2;
        this.paymentFragment = arg1;
    }

    @Override
    public final void onClick(View v)
    {
        int action = this.action;
        BaohanDetailUploadFragment paymentFragment = this.paymentFragment;
        switch (action) {
            case 0: {
                paymentFragment.getClass();
                String permission;
                // API 33 and later use READ_MEDIA_IMAGES; earlier releases use
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = Manifest.permission.READ_MEDIA_IMAGES;
                } else {
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                }
                new PermissionBuilder(paymentFragment).request(permission).subscribe(new PermissionResultHandler(new ActivityResultDispatcher(paymentFragment, 8), new RequestCode(13)));
                break;
            }
            default:{
                // When PayFile is empty nothing happens, so a tap with no uploaded proof is
                // ignored; orderDetail must already be set.
                if (StringUtil.isNotEmpty(paymentFragment.orderDetail.PayFile)) {
                    paymentFragment.showImage(paymentFragment.orderDetail.PayFile);
                }
                break;
            }
        }
    }
}
