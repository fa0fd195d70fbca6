/*
 * Builds the stage list screen and keeps it in step with the screens it opens. After the layout is
 * set, bindViews wires the toolbar, search header, footer button, adapter and drag sorting. It
 * then loads the project if only an ID was passed, and always loads the stage list.
 * onActivityResult merges results back: a new stage is appended, an edited or removed stage is
 * replaced or dropped by ID, and the project's task counts are adjusted and passed on to this
 * screen's own caller. A result of 101 from the detail screen closes this screen.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;
import com.ixrirel.elvshi.ui.activity.office.SearchEditorActionListener;

import java.util.HashMap;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class XtProjectStageListActivity_ extends XtProjectStageListActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewHelper = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyListeners(this);
    }

    public XtProjectStageListActivity_() {
        new HashMap<>();
    }

    /**
     * "itemId" fills projectId. A passed project replaces that value in bindViews.
     */
    public final void loadExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("xtItem")) {
                project = ((XtProject) extras_.getSerializable("xtItem"));
            }
            if (extras_.containsKey("itemId")) {
                projectId = extras_.getInt("itemId");
            }
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        SelectListenerHub originalHolder = SelectListenerHub.instance;
        SelectListenerHub.instance = viewHelper;
        SelectListenerHub.addListener(this);
        loadExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = originalHolder;
        setContentView(R.layout.activity_xt_project_stage_list);
    }

    @Override
    public final void bindViews(ViewFinder component) {
        backButton = component.findView(R.id.base_id_back);
        titleView = (TextView) component.findView(R.id.base_id_title);
        rightButton = (ImageView) component.findView(R.id.base_right_btn);
        TextView rightTextButton = (TextView) component.findView(R.id.base_right_txt);
        recyclerView = (RecyclerView) component.findView(R.id.listView);
        {
            if (rightButton != null) {
                rightButton.setOnClickListener(new ActionClickListener(this, 25));
            }
        }
        {
            backButton.setVisibility(View.VISIBLE);
            String title = "";
            titleView.setText(title);
            backButton.setOnClickListener(new StageListClickListener(this, 0));
        }
        {
            rightButton.setImageResource(R.mipmap.xt_project_menu_more);
        }
        // A passed project's ID overrides the "itemId" extra for every request below.
        if (project != null) {
            projectId = project.ID;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDividerDecoration(this));

        // Views inflated with no parent lose their layout params, so they are set here;
        // MATCH_PARENT makes the row span the list's width.
        headerView = View.inflate(this, R.layout.xt_project_stage_list_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        EditText queryEditText = headerView.findViewById(R.id.searchEdit);
        // The search runs from the field's editor action, such as the keyboard's search key, not
        // on each keystroke.
        queryEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 4));

        footerView = View.inflate(this, R.layout.xt_project_stage_list_footer, null);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        Button button = footerView.findViewById(R.id.button);
        button.setOnClickListener(new StageListClickListener(this, 1));

        // setupToolbar writes adapter.footerCount, so the adapter must exist before the else
        // branch below calls it.
        adapter = new XtProjectStageAdapter(this);
        recyclerView.setAdapter(adapter);

        // Drag reordering of rows is handled by XtProjectSortCallback through ItemTouchHelper.
        ItemTouchHelper sorter = new ItemTouchHelper(new XtProjectSortCallback(this, 0));
        sorter.attachToRecyclerView(recyclerView);

        // Without a passed project, the toolbar waits for the XtProject/GetProject answer. With
        // one, it is set up at once. In both cases the stage list request below runs with
        // projectId right away.
        if (project == null) {
            AppRequest.Build requestBuild = new AppRequest.Build("XtProject/GetProject");
            AppRequest appRequest = requestBuild.addParam("ObjID", projectId + "").create();
            new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new StageListFutureListener(this, 0)).execute();
        } else {
            setupToolbar();
        }
        // A null keyword loads every stage.
        loadStages(null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A returned stage is appended to the list. For example, with 3 stages already listed
            // it lands at index 3, and adapter position 4 is inserted.
            case 1: {
                // data is read only on RESULT_OK, so a screen closed without a result is skipped.
                if (resultCode == Activity.RESULT_OK) {
                    XtProjectStage resultItem = ((XtProjectStage) data.getSerializableExtra("stageItem"));
                    stages.add(resultItem);
                    int index = stages.indexOf(resultItem);
                    adapter.notifyItemInserted(index + 1);
                }
                break;
            }

            case 2: {
                int index = 0;
                // 102 carries the updated stage and project, and the loop finds the stage by ID.
                // If nothing matches, index ends at len and the list is left unchanged.
                if (resultCode == 102) {
                    XtProject returnProject = ((XtProject) data.getSerializableExtra("xtItem"));
                    XtProjectStage returnStage = ((XtProjectStage) data.getSerializableExtra("stageItem"));
                    int len = stages.size();
                    for (index = 0; index < len; index++) {
                        XtProjectStage stage = (XtProjectStage) stages.get(index);
                        if (stage.ID == returnStage.ID) {
                            break;
                        }
                    }
                    if ((index > -1) && (index < len)) {
                        // Adapter position is the index plus one, so index 0 refreshes position 1.
                        stages.set(index, returnStage);
                        adapter.notifyItemChanged(index + 1);
                    }
                    // Only the task counts are copied from the returned project; the rest of this
                    // screen's project is kept.
                    project.FinishedTaskCount = returnProject.FinishedTaskCount;
                    project.TotalTaskCount = returnProject.TotalTaskCount;

                    Intent intent = new Intent();
                    intent.putExtra("xtItem", project);
                    // setResult only records the updated project. The caller receives it when this
                    // screen finishes.
                    setResult(102, intent);
                } else if (resultCode == 101) {
                    XtProjectStage returnStage = ((XtProjectStage) data.getSerializableExtra("stageItem"));
                    int len = stages.size();
                    for (index = 0; index < len; index++) {
                        XtProjectStage stage = (XtProjectStage) stages.get(index);
                        if (stage.ID == returnStage.ID) {
                            break;
                        }
                    }
                    if ((index > -1) && (index < len)) {
                        stages.remove(index);
                        adapter.notifyItemRemoved(index + 1);
                    }
                    project.FinishedTaskCount -= returnStage.FinishedTaskCount;
                    project.TotalTaskCount -= returnStage.AllTaskCount;
                    Intent intent = new Intent();
                    intent.putExtra("xtItem", project);
                    // Reported upward as 102, since the project still exists, only with fewer
                    // tasks.
                    setResult(102, intent);
                }
                break;
            }

            // Request 3 is the detail screen opened from the menu. 102 replaces the project and
            // rebuilds the menu and footer; 101 passes the result up and closes this screen.
            case 3: {
                if (resultCode == 102) {
                    setResult(102, data);
                    // The data intent is forwarded unchanged as this screen's own result.
                    project = (XtProject) data.getSerializableExtra("xtItem");
                    setupToolbar();
                } else if (resultCode == 101) {
                    setResult(101, data);
                    finish();
                }
                break;
            }

        }
    }

    /**
     * Re-reads the project and ID from the new intent. The list and toolbar are not reloaded here.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

}
