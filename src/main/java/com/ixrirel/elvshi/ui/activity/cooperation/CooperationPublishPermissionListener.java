/*
 * Receives the Boolean result of a permission request for CooperationPublishActivity. requestCode
 * 0 is file reading: when granted, it opens a chooser for any openable file, and the result
 * returns to the activity with request code 2. Any other requestCode is location: when granted, it
 * asks LocationRequester for a location delivered to activity.areaListener. A denial only shows a
 * toast explaining why the permission is needed.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import functions.Consumer;
import location.LocationRequester;
import app.util.AppUtils;

public final class CooperationPublishPermissionListener implements Consumer {
    public final int requestCode;
    
    public final CooperationPublishActivity activity;
    
    public CooperationPublishPermissionListener(CooperationPublishActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }
    
    @Override
    public final void accept(Object value) {
        switch (requestCode) {
            case 0:
                // value is unboxed, so it must be a non-null Boolean.
                Boolean status = (Boolean) value;
                if (status) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    
                    // If no app can pick content the chooser cannot start, and a toast is shown
                    // instead.
                    try {
                        activity.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 2);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(activity, "Please install a File Manager.");
                    }
                }
                else {
                    AppUtils.showToast(activity, "需要获取文件读取权限，用于选择上传文件。");
                }
                break;
            default:
                status = (Boolean) value;
                if (status) {
                    LocationRequester.with(activity).request(activity.areaListener);
                }
                else {
                    AppUtils.showToast(activity, "需要获取您的位置信息，便于快速选择当前位置。");
                }
                break;
        } // switch
    }
}
