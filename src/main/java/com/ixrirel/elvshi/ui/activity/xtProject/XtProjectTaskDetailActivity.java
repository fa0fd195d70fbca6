/*
 * Shows one task of a project. The title bar carries the task title, a badge with the number of
 * attached files and a menu button that is hidden when the task is read-only for the project.
 * Content fragments are created once per class with the project and task as arguments, then shown
 * or hidden in the fragment container. Menu item 0 opens a delete confirmation whose OK button
 * goes to a DialogClickHandler. updateBadge lets callers set the badge count directly, using the
 * same rule as refreshTaskInfo.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.zhencha.DialogCancelClickListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.callbacks.DialogClickHandler;

import java.util.HashMap;

public class XtProjectTaskDetailActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

  public XtProject mXtItem;
  /**
   * The task being shown; refreshTaskInfo and new fragments read it.
   */
  public XtProjectTask task;
  /**
   * Id sent when the task detail is requested; it is taken from the "itemId" extra or overwritten
   * by task.ID.
   */
  public int mTaskId;

  public PopupMenu popupMenu;
  /**
   * Created only in onCreate after super.onCreate, so showFragment must not run before that.
   */
  public HashMap fragmentCache;
  public Fragment currentFragment;

  public static final int DEFAULT_VALUE = 0x0;

  public View base_left;

  public ImageView base_right_btn;

  public TextView titleView;

  public RadioGroup tabs;

  public TextView base_btn1_dot;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fragmentCache = new HashMap();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  /**
   * Needs task set. A null TaskFileList counts as zero files, which hides the badge. For
   * example, 3 files show "3".
   */
  public final void refreshTaskInfo() {
    titleView.setText(task.Title);
    int taskFile = 0;
    if (task.TaskFileList != null) {
      taskFile = task.TaskFileList.size();
    }
    if (taskFile > 0) {
      base_btn1_dot.setVisibility(View.VISIBLE);
      base_btn1_dot.setText("" + taskFile);
    } else {
      base_btn1_dot.setVisibility(View.GONE);
    }
    // Read-only depends on the task together with mXtItem, so mXtItem has to be set for this
    // check.
    if (task.isReadOnly(mXtItem)) {
      base_right_btn.setVisibility(View.GONE);
    } else {
      base_right_btn.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Caches one fragment per class. Its args hold the mXtItem and task from when it was
   * created, so later task updates don't reach it.
   */
  public final void showFragment(Class fragmentClass) {
    Fragment fragment = (Fragment) fragmentCache.get(fragmentClass);
    if (fragment == null) {
      fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
      if (fragment == null) {
        Bundle args = new Bundle();
        args.putSerializable("xtItem", mXtItem);
        args.putSerializable("taskItem", task);
        fragment = Fragment.instantiate(this, fragmentClass.getName(), args);
      }
      fragmentCache.put(fragmentClass, fragment);
    }
    // Showing the fragment already on screen commits no transaction.
    if (currentFragment != fragment) {
      androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      if (currentFragment != null) {
        transaction.hide(currentFragment);
      } else {
        // Nothing is shown yet, so fragments already in the container are passed to
        // hideRestoredFragments together with the target.
        hideRestoredFragments(fragmentManager, transaction, fragment, R.id.fragment_container);
      }
      currentFragment = fragment;
      if (!fragment.isAdded()) { // 先判断是否被add过
        // Tagged with the class name, so findFragmentByTag can recover it after the activity is
        // recreated.
        transaction.add(R.id.fragment_container, fragment, fragmentClass.getName());
        transaction.commit(); // 隐藏当前的fragment，add下一个到Activity中
      } else {
        transaction.show(fragment); // 隐藏当前的fragment，显示下一个
        transaction.commit();
      }
    }
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      // Id 0 is the single "删除任务" item added when the popup is built. Only that item opens the
      // delete confirmation.
      case DEFAULT_VALUE:
        new AlertDialog.Builder(this)
            .setTitle(R.string.notice)
            .setMessage("是否确定删除")
            .setNegativeButton(R.string.cancel, new DialogCancelClickListener(27))
            .setPositiveButton(R.string.ok, new DialogClickHandler(this, 23))
            .show();
        break;
    }

    // Every click counts as handled, even for ids that match no case.
    return true;
  }

  /**
   * Zero or a negative count hides the badge. For example, 5 shows "5".
   */
  public final void updateBadge(int i) {
    if (i > DEFAULT_VALUE) {
      base_btn1_dot.setVisibility(View.VISIBLE);
      base_btn1_dot.setText(i + "");
    } else {
      base_btn1_dot.setVisibility(View.GONE);
    }
  }
}
