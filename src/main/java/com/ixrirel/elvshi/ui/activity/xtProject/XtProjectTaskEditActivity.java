/*
 * Saves changes to an existing task. submitUpdate sends XtProject/UpdateTask as a form with the
 * task id, its stage id and every entry of extraParams. The update callbacks handle progress and
 * errors, and on success fetch the task again.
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
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import app.util.AppUtils;
import fragment.BaseFragment;

import java.util.Map;
import java.util.Set;

public class XtProjectTaskEditActivity extends BaseActivity {

  public XtProjectTask mTaskItem;
  public XtProject mXtItem;
  /**
   * String keys to String values, merged into the update request; it must be set before
   * submitUpdate.
   */
  public Map extraParams;
  /**
   * Which edit form is shown, from the "currentStep" extra: 1 or 2.
   */
  public int currentStep;
  public BaseFragment currentFragment;

  public static final int DEFAULT_VALUE = 0x0;

  public View base_left;

  public TextView base_id_title;

  public Button submitBtn;

  /**
   * Needs mTaskItem and extraParams set. A null extraParams fails on keySet(), and a non-String
   * value fails the cast.
   */
  public final void submitUpdate() {
    AppRequest.Build build = new AppRequest.Build("XtProject/UpdateTask");
    build.addParam("ObjID", mTaskItem.ID + "");
    build.addParam("StageID", mTaskItem.StageID + "");

    // Extra fields are added after ObjID and StageID, once per key.
    for (String key : (Set<String>) extraParams.keySet()) {
      build.addParam(key, (String) extraParams.get(key));
    }

    AppRequest request = build.create();

    new HttpFormFuture.Builder(this)
        .setData(request)
        .setListener(new ActivityResultListener(this, 21))
        .execute();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  // Results of submitUpdate (XtProject/UpdateTask with ObjID and StageID): on success the task
  // is fetched again and returned as "taskItem" with RESULT_OK.
  public final void onTaskUpdateStart() {
    showProgress();
  }

  public final void onTaskUpdateException(AgnettyResult result) {
    dismissProgress();
    AppUtils.showToastRes(this, R.string.submit_fail);
  }

  public final void onTaskUpdateComplete(AgnettyResult result) {
    AppResponse response = (AppResponse) result.getAttach();
    // A nonzero Status hides the progress and shows the server message. On Status 0 the progress
    // stays up while the task is fetched.
    if (response.Status != 0) {
      dismissProgress();
      AppUtils.showToast(this, response.Message);
      return;
    }
    // The refetch uses the known mTaskItem.ID, not a value from the response.
    AppRequest request = new AppRequest.Build("XtProject/GetTaskDetail").addParam("ObjID", "" + mTaskItem.ID).create();
    new HttpJsonFuture.Builder(this).setData(request).setListener(new SavedRecordReturn(this, XtProjectTask.class, "taskItem")).execute();
  }
}
