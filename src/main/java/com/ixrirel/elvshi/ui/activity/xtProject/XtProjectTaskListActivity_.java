/*
 * Runs the task list of one project stage. It takes the project and stage from the launching
 * intent and builds the list with its header, footer, drag handling and menu. It keeps the list
 * and the project and stage counters in step with results from child screens. Each child result
 * that changes data is passed back to this screen's caller with result code 102, carrying the
 * updated project and stage. Adapter positions are taskList indices plus one because of the header
 * row.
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

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;
import com.ixrirel.elvshi.ui.activity.office.SearchEditorActionListener;

import app.order.tabs.SelectListenerHub;
import app.contacts.ui.ActionClickListener;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class XtProjectTaskListActivity_ extends XtProjectTaskListActivity implements ViewFinder, ViewBinder {
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The default adjustment for a task whose state changed; it becomes +1 only when the new
        // state is 2.
        int change = -1;
        if (i != 1) {
            int i3 = 0;
            if (i != 2) {
                // Request 3 returns an edited (102) or deleted (101) task; both cases find it in
                // taskList by ID with a linear scan, leaving i4 at -1 when it is absent.
                if (i == 3) {
                    int i4 = -1;
                    if (i2 == 102) {
                        XtProjectTask xtProjectTask = (XtProjectTask) intent.getSerializableExtra("taskItem");
                        int size = this.taskList.size();
                        while (true) {
                            if (i3 >= size) {
                                break;
                            } else if (((XtProjectTask) this.taskList.get(i3)).ID == xtProjectTask.ID) {
                                i4 = i3;
                                break;
                            } else {
                                i3++;
                            }
                        }
                        // When found, the task is replaced and its row redrawn at i4 + 1 to allow
                        // for the header.
                        if (i4 > -1 && i4 < size) {
                            XtProjectTask xtProjectTask2 = (XtProjectTask) this.taskList.get(i4);
                            this.taskList.set(i4, xtProjectTask);
                            this.adapter.notifyItemChanged(i4 + 1);
                            int i5 = xtProjectTask2.State;
                            int i6 = xtProjectTask.State;
                            // The counters and the result change only when the state did. For
                            // example, a change from 1 to 2 adds 1 to both FinishedTaskCount
                            // fields, while a change from 2 to 1 subtracts 1, as does any change
                            // whose new state is not 2.
                            if (i5 != i6) {
                                if (i6 == 2) {
                                    change = 1;
                                }
                                this.stage.FinishedTaskCount += change;
                                this.project.FinishedTaskCount += change;
                                Intent intent2 = new Intent();
                                intent2.putExtra("xtItem", this.project);
                                intent2.putExtra("stageItem", this.stage);
                                setResult(102, intent2);
                            }
                        }
                    } else if (i2 == 101) {
                        XtProjectTask xtProjectTask3 = (XtProjectTask) intent.getSerializableExtra("taskItem");
                        int size2 = this.taskList.size();
                        while (true) {
                            if (i3 >= size2) {
                                break;
                            } else if (((XtProjectTask) this.taskList.get(i3)).ID == xtProjectTask3.ID) {
                                i4 = i3;
                                break;
                            } else {
                                i3++;
                            }
                        }
                        // An unknown ID removes nothing, but the counters below are still
                        // decremented and the result still set.
                        if (i4 > -1 && i4 < size2) {
                            this.taskList.remove(i4);
                            this.adapter.notifyItemRemoved(i4 + 1);
                        }
                        this.project.TotalTaskCount--;
                        this.stage.AllTaskCount--;
                        Intent intent3 = new Intent();
                        intent3.putExtra("xtItem", this.project);
                        intent3.putExtra("stageItem", this.stage);
                        setResult(102, intent3);
                    }
                }
            } else if (i2 == Activity.RESULT_OK) {
                XtProjectStage xtProjectStage = (XtProjectStage) intent.getSerializableExtra("stageItem");
                this.stage = xtProjectStage;
                this.titleView.setText(xtProjectStage.Title);
                intent.putExtra("xtItem", this.project);
                setResult(102, intent);
            }
        } else if (i2 == Activity.RESULT_OK) {
            XtProjectTask xtProjectTask4 = (XtProjectTask) intent.getSerializableExtra("taskItem");
            this.taskList.add(xtProjectTask4);
            this.adapter.notifyItemInserted(this.taskList.indexOf(xtProjectTask4) + 1);
            XtProjectStage xtProjectStage2 = this.stage;
            xtProjectStage2.AllTaskCount++;
            this.project.TotalTaskCount++;
            Intent intent4 = new Intent();
            intent4.putExtra("xtItem", this.project);
            intent4.putExtra("stageItem", this.stage);
            setResult(102, intent4);
        }
    }

    /**
     * Absent keys leave the current project or stage in place, so a new intent without them keeps
     * the old values.
     */
    public final void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("xtItem")) {
                this.project = (XtProject) extras.getSerializable("xtItem");
            }
            if (extras.containsKey("stageItem")) {
                this.stage = (XtProjectStage) extras.getSerializable("stageItem");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The static hub is swapped for this activity's own while registering and during
        // super.onCreate, then restored before the content view is set.
        SelectListenerHub selectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        // Extras are read before super.onCreate and setContentView; bindViews reads stage.Title,
        // so stage must already be set whenever it runs.
        loadIntentExtras();
        super.onCreate(bundle);
        SelectListenerHub.instance = selectListenerHub;
        setContentView(R.layout.activity_xt_project_task_list);
    }

    @Override
    public final void setContentView(int i) {
        // Every setContentView overload notifies this activity's hub after the content is set,
        // whichever overload a caller uses.
        super.setContentView(i);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view2, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view2, layoutParams);
        this.injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view2) {
        super.setContentView(view2);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // Replacing the intent re-reads its extras, so project and stage follow the new intent.
        loadIntentExtras();
    }

    public XtProjectTaskListActivity_() {
        new HashMap<>();
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        this.backButton = viewFinder.findView(R.id.base_id_back);
        this.titleView = (TextView) viewFinder.findView(R.id.base_id_title);
        this.rightButton = (ImageView) viewFinder.findView(R.id.base_right_btn);
        TextView textView = (TextView) viewFinder.findView(R.id.base_right_txt);
        this.recyclerView = (RecyclerView) viewFinder.findView(R.id.listView);
        ImageView imageView = this.rightButton;
        if (imageView != null) {
            imageView.setOnClickListener(new ActionClickListener(this, 28));
        }
        this.backButton.setVisibility(View.VISIBLE);
        // The stage's title is shown at once, so stage must already be loaded from the intent.
        this.titleView.setText(this.stage.Title);
        this.backButton.setOnClickListener(new XtProjectTaskListClickListener(this, 0));
        this.rightButton.setImageResource(R.mipmap.xt_project_menu_more);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.recyclerView.addItemDecoration(new ListDividerDecoration(this));
        // The header layout holding the search box is stored as emptyView, which the adapter shows
        // at position 0.
        View headerView = View.inflate(this, R.layout.xt_project_task_list_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        this.emptyView = headerView;
        ((EditText) headerView.findViewById(R.id.searchEdit)).setOnEditorActionListener(new SearchEditorActionListener(this, 5));
        // The footer, with its own button listener, is the view the adapter shows after the last
        // task.
        View footer = View.inflate(this, R.layout.xt_project_task_list_footer, null);
        footer.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        this.footerView = footer;
        ((Button) footer.findViewById(R.id.button)).setOnClickListener(new XtProjectTaskListClickListener(this, 1));
        XtProjectTaskAdapter xtProjectTaskAdapter = new XtProjectTaskAdapter(this);
        this.adapter = xtProjectTaskAdapter;
        this.recyclerView.setAdapter(xtProjectTaskAdapter);
        // Attaches drag and swipe handling, driven by XtProjectSortCallback, to the list.
        new ItemTouchHelper(new XtProjectSortCallback(this, 1)).attachToRecyclerView(this.recyclerView);
        this.rightButton.setVisibility(View.VISIBLE);
        // The menu is anchored to the right button and offers two items with ids 0 and 1, for
        // editing the stage name and deleting the stage; their clicks go to this activity as the
        // menu item click listener.
        PopupMenu popupMenu = new PopupMenu(this, this.rightButton);
        this.popupMenu = popupMenu;
        popupMenu.getMenu().add(0, 0, 0, "编辑阶段名称");
        this.popupMenu.getMenu().add(0, 1, 1, "删除阶段");
        this.popupMenu.setOnMenuItemClickListener(this);
        // The first task load and the menu refresh run only after the adapter, header and footer
        // are in place.
        loadTasks(null);
        refreshMenu();
    }
}
