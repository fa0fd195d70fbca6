/*
 * Runs a three-step wizard that creates a task in a project stage. The step field picks which form
 * fragment fills the container, and the submit button reads "完成创建" on step 3 and "下一步" otherwise.
 * Each form fragment is built once per class with the project and stage as arguments, then cached.
 * Steps are switched by hiding the current fragment and adding or showing the next one. Back goes
 * down one step only when the current form's canSubmit() agrees, and on step 1 it closes the
 * screen. The create callbacks keep the progress dialog up until the new task has been fetched.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.form.FormDataProvider;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskEditFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskEditFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskUsersFragment;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class XtProjectTaskAddActivity extends BaseActivity {

  /**
   * Project and stage from the intent extras; each new form fragment gets them in its arguments as
   * "xtItem" and "stageItem".
   */
  public XtProject mXtItem;
  public XtProjectStage mStageItem;
  public Map fieldMap;
  public Map extraParams;

  public static final int DEFAULT_VALUE = 0x0;
  /**
   * Current wizard step, from 1 to 3. Any other value changes no fragment, and the button still
   * reads "下一步".
   */
  public int step = 1;
  /**
   * Keyed by fragment Class, so each form exists once and keeps what was entered when the user
   * moves between steps.
   */
  public final HashMap fragmentCache = new HashMap();
  /**
   * Null until the first showFragment call, which is the only time restored fragments are handed
   * to hideRestoredFragments.
   */
  public Fragment currentFragment;

  public View base_left;

  public TextView base_id_title;

  public Button submitBtn;

  /**
   * Maps the step to its form: 1 is TaskEditFragment, 2 is TaskUsersFragment and 3 is
   * TaskEditFilesFragment. It then relabels submitBtn, so submitBtn must already be bound.
   */
  public final void showStep() {
    switch (step) {
      case 1:
        showFragment(TaskEditFragment.class);
        break;
      case 2:
        showFragment(TaskUsersFragment.class);
        break;
      case 3:
        showFragment(TaskEditFilesFragment.class);
        break;
    }

    if (step == 3) {
      submitBtn.setText("完成创建");
    } else {
      submitBtn.setText("下一步");
    }

  }

  /**
   * Looks in the cache first, then in the FragmentManager by class-name tag, which finds a
   * fragment that survived recreation. Only when both miss does it instantiate a new one with the
   * project and stage arguments.
   */
  public final void showFragment(Class fragmentClass) {
    Fragment fragment = (Fragment) fragmentCache.get(fragmentClass);
    if (fragment == null) {
      fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
      if (fragment == null) {
        Bundle args = new Bundle();
        args.putSerializable("xtItem", mXtItem);
        args.putSerializable("stageItem", mStageItem);
        fragment = Fragment.instantiate(this, fragmentClass.getName(), args);
      }
      fragmentCache.put(fragmentClass, fragment);
    }
    // Asking for the fragment already shown builds no transaction at all.
    if (currentFragment != fragment) {
      androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      if (currentFragment != null) {
        transaction.hide(currentFragment);
      } else {
        // Nothing is shown yet, so any fragments already in R.id.fragment_container are passed to
        // hideRestoredFragments together with the target.
        hideRestoredFragments(fragmentManager, transaction, fragment, R.id.fragment_container);
      }
      // Set before the commit, so the next call hides this fragment even though the transaction
      // runs asynchronously.
      currentFragment = fragment;
      if (!fragment.isAdded()) { // 先判断是否被add过
        // The tag is the class name, which is what the findFragmentByTag lookup above searches
        // for.
        transaction.add(R.id.fragment_container, fragment, fragmentClass.getName());
        transaction.commit(); // 隐藏当前的fragment，add下一个到Activity中
      } else {
        transaction.show(fragment); // 隐藏当前的fragment，显示下一个
        transaction.commit();
      }
    }

  }

  @Override
  public final void onBackPressed() {
    if (currentFragment instanceof FormDataProvider) {
      FormDataProvider fragment = (FormDataProvider) currentFragment;
      // When canSubmit() is false the back press is consumed and nothing happens, so the user
      // stays on the step.
      boolean canSubmit = fragment.canSubmit();
      if (canSubmit) {
        if (step == 1) {
          finish();
        } else {
          --step;
          showStep();
        }
      }
    } else {
      // A current fragment that is not a FormDataProvider, including none at all, closes the
      // screen directly.
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  // Results of the step-3 submit (XtProject/UpdateTask with StageID, the steps' data and files):
  // on success the new task (ID in Results) is fetched and returned as "taskItem" with
  // RESULT_OK.
  public final void onTaskCreateStart() {
    showProgress();
  }

  public final void onTaskCreateException(AgnettyResult result) {
    dismissProgress();
    AppUtils.showToastRes(this, R.string.submit_fail);
  }

  /**
   * A nonzero Status hides the progress and shows the server message. On Status 0 the progress
   * stays up, and response.Results is sent as ObjID to load the created task.
   */
  public final void onTaskCreateComplete(AgnettyResult result) {
    AppResponse response = (AppResponse) result.getAttach();
    if (response.Status != 0) {
      dismissProgress();
      AppUtils.showToast(this, response.Message);
      return;
    }
    AppRequest request = new AppRequest.Build("XtProject/GetTaskDetail").addParam("ObjID", response.Results).create();
    new HttpJsonFuture.Builder(this).setData(request).setListener(new SavedRecordReturn(this, XtProjectTask.class, "taskItem")).execute();
  }
}
