/*
 * Handles the network callbacks of the file upload screen, with type choosing the stage. Type 0
 * receives the field configurations, adds one field view per FileCols to the activity's container,
 * and chains a type 1 request for the files already stored under activity.itemId. Type 1 sorts
 * those stored file groups into their matching fields. Type 2 adds one newly uploaded file to the
 * upload panel. Any other type is treated as the final submit, which posts an OrderOperationEvent
 * and closes the screen. The progress shown when type 0 starts stays up through the chained type 1
 * request, which dismisses it.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.view.ViewGroup;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.huawei.hms.locationSdk.ScreenTaskRunnable;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.FileCols;
import com.ixrirel.elvshi.pojo.baohan.FileGroup;
import com.ixrirel.elvshi.pojo.baohan.FileItem;
import com.ixrirel.elvshi.pojo.baohan.event.OrderOperationEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;

public final class BaohanFileUploadListener extends AgnettyFutureListener {

    /**
     * 0 loads the fields, 1 loads the stored files, 2 handles a single upload, and any other value
     * is the final submit.
     */
    public final int type;
    public final BaohanFileUploadActivity activity;

    public BaohanFileUploadListener(BaohanFileUploadActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        // Types 0, 2 and 3 show progress. The type 1 request chained from type 0 starts while type
        // 0's progress is still showing.
        switch (type) {
            case 0:
                activity.showProgress();
                break;
            case 2:
                activity.showProgress();
                break;
            case 3:
                activity.showProgress();
                break;
            default:
                super.onStart(result);
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        AppResponse response;
        switch (type) {
            case 0:
                super.onComplete(result);
                response = (AppResponse) result.getAttach();
                // Status 0 means success. Any other status dismisses progress and shows the
                // server's message.
                if (response.Status == 0) {
                    FileCols[] items = response.resultsToArray(FileCols.class);
                    for (FileCols cols : items) {
                        ViewGroup container = activity.container;
                        View fieldView = View.inflate(activity, R.layout.baohan_upload_file_field, null);
                        // Each field view carries its BaohanFileUploadHolder as its tag. Type 1 reads the tags
                        // back by child index, so the container must hold only these field views.
                        fieldView.setTag(new BaohanFileUploadHolder(activity, fieldView, cols));
                        container.addView(fieldView);
                    }

                    // The follow-up request asks for the stored files, with the item ID under the
                    // "pid" key.
                    AppRequest.Build build = new AppRequest.Build("policy/FileList.ashx");
                    AppRequest request = SharedHelpers.e(new StringBuilder(), activity.itemId, "", build, "pid");
                    new HttpBaohanFuture.Builder(activity)
                            .setData(request)
                            .setListener(new BaohanFileUploadListener(activity, 1))
                            .execute();
                    // Returning here skips the dismiss below, so progress stays up until the type
                    // 1 request finishes or fails.
                    return;
                }
                activity.dismissProgress();
                AppUtils.showToast(activity, response.Message);
                break;
            case 1:
                super.onComplete(result);
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                // Status 1 ends quietly, with no toast and no rows added.
                switch (response.Status) {
                    case 0:
                        FileGroup[] fileGroups = response.resultsToArray(FileGroup.class);
                        // The holders are collected once, so each group scans an array instead of
                        // walking the view tree again.
                        final int len = activity.container.getChildCount();
                        BaohanFileUploadHolder[] holders = new BaohanFileUploadHolder[len];
                        for (int i = 0; i < len; i++) {
                            View v = activity.container.getChildAt(i);
                            holders[i] = (BaohanFileUploadHolder) v.getTag();
                        }

                        // Each group goes to the first field whose configuration ID equals the
                        // group's ConFigID. For example, groups 5 and 7 against fields 5 and 6
                        // fill field 5 and drop group 7.
                        for (FileGroup item : fileGroups) {
                            for (int i = 0; i < len; i++) {
                                BaohanFileUploadHolder holder = holders[i];
                                if (holder.fileCols.ID != item.ConFigID) {
                                    continue;
                                }

                                FileItem[] itemArray = item.FileList;
                                for (FileItem fileItem : itemArray) {
                                    View itemView = activity.createItemView(fileItem);
                                    holder.containerLayout.addView(itemView);
                                }

                                // The search stops at the first match, so if two fields share a
                                // configuration ID, only the first one gets the files.
                                break;
                            }
                        }
                        break;
                    case 1:
                        // no message for status 1
                        break;
                    default:
                        AppUtils.showToast(activity, response.Message);
                }
                break;
            case 2:
                super.onComplete(result);
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // Only the first result object is used as the uploaded file.
                    FileItem item = response.getFirstObject(FileItem.class);
                    View view = activity.createItemView(item);
                    activity.uploadInfo.containerLayout.addView(view);
                    // Posting the task runs it from the message queue after this callback returns,
                    // once the new view has been added.
                    activity.uploadInfo.scrollView.post(new ScreenTaskRunnable(this, 10));
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                break;
            default:
                super.onComplete(result);
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // Subscribers elsewhere hear that the order changed before this screen closes.
                    EventBus.getDefault().post(new OrderOperationEvent());
                    activity.finish();
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
        }

    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (type) {
            case 0:
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.submit_fail);
                break;
            case 1:
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.load_fail);
                break;
            case 2:
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.submit_fail);
                break;
            default:
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.submit_fail);
        }
    }

}
