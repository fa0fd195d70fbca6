/*
 * Lists a project's stages and offers project-level actions from a popup menu. loadStages and
 * setProjectState send XtProject/GetStageList and XtProject/SetProjectState; each answer goes to
 * StageListFutureListener with its own code. setupToolbar shapes the menu and the list footer
 * according to whether the project is read-only. Menu item 0 opens the detail screen for a result,
 * while items 1 and 2 first ask for confirmation in an AlertDialog. project, the adapter and the
 * toolbar views must exist before setupToolbar or setProjectState runs.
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
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class XtProjectStageListActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int DEFAULT_CODE = 0;
    public TextView titleView;
    public ImageView rightButton;
    public View backButton;
    public RecyclerView recyclerView;
    public PopupMenu popupMenu;
    public View headerView;
    public View footerView;

    public XtProject project;

    /**
     * The ID sent with stage requests. The subclass sets it from the passed project when there is
     * one.
     */
    public int projectId;

    public XtProjectStageAdapter adapter;
    /**
     * Shared with the adapter. Adapter positions are these indices plus one, as the notify calls
     * in the subclass show.
     */
    public List stages = new ArrayList();

    public final void setupToolbar() {
        titleView.setText(project.Title);

        rightButton.setVisibility(View.VISIBLE);
        popupMenu = new PopupMenu(this, rightButton);
        popupMenu.getMenu().add(0, 0, 0, "查看项目资料");
        // Read-only projects get only item 0. All other projects also get items 1 and 2.
        if (project.isReadOnly() == false) {
            popupMenu.getMenu().add(0, 1, 1, "完结项目");
            popupMenu.getMenu().add(0, 2, 2, "删除项目");
        }
        popupMenu.setOnMenuItemClickListener(this);

        // footerCount 1 shows the footer row; a read-only project gets 0, so the footer is hidden.
        if (project.isReadOnly()) {
            adapter.footerCount = 0;
        } else {
            adapter.footerCount = 1;
        }
        // A full refresh is used because footerCount may have changed in either direction.
        adapter.notifyDataSetChanged();
    }

    /**
     * A null keyword lists every stage. A non-null keyword, even an empty one, is sent as Title.
     */
    public final void loadStages(String keyword) {
        AppRequest.Build requestBuild = new AppRequest.Build("XtProject/GetStageList");
        requestBuild.addParam("ObjID", "" + projectId);
        if (keyword != null) {
            requestBuild.addParam("Title", keyword);
        }

        AppRequest appRequest = requestBuild.create();
        new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new StageListFutureListener(this, 1)).execute();
    }

    public final void setProjectState(int state) {
        AppRequest.Build requestBuild = new AppRequest.Build("XtProject/SetProjectState");
        requestBuild.addParam("ObjID", "" + project.ID);
        // The state is sent as decimal text, for example 2 becomes "2".
        requestBuild.addParam("State", state + "");

        AppRequest appRequest = requestBuild.create();
        new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new StageListFutureListener(this, 3)).execute();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0: {
                Intent intent = new Intent(XtProjectStageListActivity.this, XtProjectDetailActivity_.class);
                intent.putExtra("xtItem", project);
                // Request code 3 sends the detail screen's result to the case 3 branch of the
                // subclass's onActivityResult.
                startActivityForResult(intent, 3);
                break;
            }

            case 1: {
                // Nothing happens until the positive button is pressed. Its listener gets 0 here
                // and 1 for delete below.
                new AlertDialog.Builder(this).setTitle(R.string.notice).setMessage("是否确定完结").setNegativeButton(R.string.cancel, new DialogButtonListener(25)).setPositiveButton(R.string.ok, new StageListDialogClickListener(this, 0)).show();
                break;
            }

            case 2: {
                new AlertDialog.Builder(this).setTitle(R.string.notice).setMessage("是否确定删除").setNegativeButton(R.string.cancel, new DialogButtonListener(26)).setPositiveButton(R.string.ok, new StageListDialogClickListener(this, 1)).show();
                break;
            }

        }
        // Returns true for every item, so the click counts as handled even for ids the switch does
        // not cover.
        return true;
    }
}
