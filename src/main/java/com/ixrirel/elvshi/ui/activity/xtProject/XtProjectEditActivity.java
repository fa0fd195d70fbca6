/*
 * Edits a project's fields and submits them as XtProject/UpdateProject. submitUpdate sends the
 * project's ID as ObjID plus every entry of params. On success, the update callback fetches the
 * project again with XtProject/GetProject and hands that response to SavedRecordReturn under the
 * key "xtItem". On failure, progress is dismissed and a toast is shown; on success, progress stays
 * up while the second request runs.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import java.util.Map;

import app.util.AppUtils;
import fragment.BaseFragment;

public class XtProjectEditActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public TextView titleView;
    public Button submitButton;
    public View backButton;

    public XtProject project;
    /**
     * Picks the form fragment that the subclass shows: 1 for the project fields, 2 for the member
     * list.
     */
    public int currentStep;

    /**
     * Must be filled outside this class before submitUpdate runs. Every key and value must be a
     * String, or the casts throw ClassCastException; a null map throws NullPointerException at
     * keySet.
     */
    public Map params;
    public BaseFragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void submitUpdate() {
        AppRequest.Build requestBuild = new AppRequest.Build("XtProject/UpdateProject");
        // project must be non-null here; its ID is sent as text, for example ID 12 becomes "12".
        requestBuild.addParam("ObjID", "" + project.ID);
        for (Object key : params.keySet()) {
            String paramKey = (String) key;
            String paramValue = (String) params.get(paramKey);
            requestBuild.addParam(paramKey, paramValue);
        }

        AppRequest appRequest = requestBuild.create();
        new HttpFormFuture.Builder(this).setData(appRequest).setListener(new ActivityResultListener(this, 18)).execute();
    }

    // Results of submitUpdate (XtProject/UpdateProject with ObjID): on success the project is
    // fetched again and returned with RESULT_OK as "xtItem", so the calling tab shows the stored
    // names, members and invitees.
    public final void onProjectUpdateStart() {
        showProgress();
    }

    /**
     * Only shows a toast. project and params are kept, so the user can submit again.
     */
    public final void onProjectUpdateException(AgnettyResult result) {
        dismissProgress();
        AppUtils.showToastRes(this, R.string.submit_fail);
    }

    public final void onProjectUpdateComplete(AgnettyResult result) {
        AppResponse response = (AppResponse) result.getAttach();
        // Progress is dismissed only on this failure path. On success it stays shown while the
        // follow-up request runs.
        if (response.Status != 0) {
            dismissProgress();
            AppUtils.showToast(this, response.Message);
            return;
        }
        AppRequest request = new AppRequest.Build("XtProject/GetProject").addParam("ObjID", "" + project.ID).create();
        // The saved copy is fetched from the server instead of returning the local project, so the
        // caller gets the stored names, members and invitees.
        new HttpJsonFuture.Builder(this).setData(request).setListener(new SavedRecordReturn(this, XtProject.class, "xtItem")).execute();
    }
}
