/*
 * Lists the tasks of one project stage. loadTasks asks for XtProject/GetTaskList for the stage,
 * optionally filtered by title, and the reply goes to TaskListFutureListener2. The popup menu
 * either opens the stage editor with a request code or asks before deleting the stage. refreshMenu
 * hides the menu button for read-only projects, sets the adapter footer according to whether the
 * project allows tasks, and redraws the list.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.zhencha.DialogCancelClickListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.callbacks.DialogClickHandler;

import java.util.ArrayList;
import java.util.List;

public class XtProjectTaskListActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

  public XtProject project;
  public XtProjectStage stage;

  public View backButton;

  public ImageView rightButton;

  public TextView titleView;

  public RecyclerView recyclerView;

  /**
   * Starts empty and is never null.
   */
  public List taskList = new ArrayList();
  /**
   * Its footerCount is set only by refreshMenu, to 0 or 1.
   */
  public XtProjectTaskAdapter adapter;
  public View footerView;
  public View emptyView;
  public PopupMenu popupMenu;

  public static final int DEFAULT_VALUE = 0x0;

  /**
   * Lists tasks of stage, which must be set. A null keyWord drops the Title filter and
   * returns the whole stage.
   */
  public final void loadTasks(String keyWord) {
    AppRequest.Build build = new AppRequest.Build("XtProject/GetTaskList");
    // The stage id is sent as ObjID, so stage must be set before loading.
    build.addParam("ObjID", stage.ID + "");
    if (keyWord != null) {
      build.addParam("Title", keyWord);
    }
    AppRequest request = build.create();

    new HttpJsonFuture.Builder(this)
        .setData(request)
        .setListener(new TaskListFutureListener2(this, 0))
        .execute();
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      // Item 0 opens the stage editor with the current stage. Request code 2 identifies its return
      // in onActivityResult.
      case DEFAULT_VALUE:
        Intent intent = new Intent(this, XtProjectStageAddActivity_.class);
        intent.putExtra("stageItem", stage);
        startActivityForResult(intent, 2);
        break;
      // Item 1 asks for confirmation. Deletion goes through the DialogClickHandler on the OK
      // button.
      case 1:
        new AlertDialog.Builder(this)
            .setTitle(R.string.notice)
            .setMessage("是否确定删除")
            .setNegativeButton(R.string.cancel, new DialogCancelClickListener(28))
            .setPositiveButton(R.string.ok, new DialogClickHandler(this, 24))
            .show();
        break;
    }
    // Every click counts as handled, whatever its id.
    return true;
  }

  /**
   * Needs project and adapter set. Only projects that allow tasks get one footer row; the rest get
   * none, then the adapter redraws.
   */
  public final void refreshMenu() {
    // Read-only projects hide the menu, so neither the edit nor the delete item can be reached.
    if (project.isReadOnly()) {
      rightButton.setVisibility(View.GONE);
    } else {
      rightButton.setVisibility(View.VISIBLE);
    }

    if (project.canUseTask()) {
      adapter.footerCount = 1;
    } else {
      adapter.footerCount = 0;
    }

    adapter.notifyDataSetChanged();
  }

}
