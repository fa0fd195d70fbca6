/*
 * Routes the keyboard search action of a search field to the host activity, with mode choosing
 * which activity type the host is cast to and which search runs. Every branch returns true,
 * consuming the editor action even when it is not a search. The exceptions are modes 2 and 3,
 * which return false on an empty keyword.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskListActivity;

import app.util.AppUtils;

/**
 * 监听输入框回车事件
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    /**
     * Mode 0 casts to CaseExamineActivity, 1 to Office61Activity, 2 to
     * Office_searchCustomActivity, 3 to Office_searchLawyerActivity, 4 to
     * XtProjectStageListActivity, and any other value to XtProjectTaskListActivity. The cast runs
     * before the action check, so a wrong host throws on any editor action.
     */
    public final int mode;
    public final BaseActivity activity;
    
    public SearchEditorActionListener(BaseActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        switch (mode)
        {
            case 0:
                CaseExamineActivity caseExamineActivity = (CaseExamineActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    caseExamineActivity.search();
                }
                return true;
            case 1:
                Office61Activity office61Activity = (Office61Activity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    office61Activity.search();
                }
                return true;
            case 2:
                Office_searchCustomActivity searchCustomActivity = (Office_searchCustomActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    searchCustomActivity.keyword = searchCustomActivity.keywordInput.getText().toString();
                    // An empty keyword shows a prompt and returns false, leaving the action to the
                    // system, and the current rows and page stay unchanged.
                    if (TextUtils.isEmpty(searchCustomActivity.keyword))
                    {
                        AppUtils.showToast(searchCustomActivity, "请输入检索条件");
                        return false;
                    }
                    // Paging restarts at 1, and old rows are cleared and redrawn before loading,
                    // so new results replace the previous search instead of being appended.
                    searchCustomActivity.page = 1;
                    searchCustomActivity.dataList.clear();
                    searchCustomActivity.adapter.notifyDataSetChanged();
                    searchCustomActivity.hideKeyBord(v);
                    searchCustomActivity.loadData();
                }
                return true;
            case 3:
                Office_searchLawyerActivity searchLawyerActivity = (Office_searchLawyerActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    searchLawyerActivity.keyword = searchLawyerActivity.keywordInput.getText().toString();
                    if (TextUtils.isEmpty(searchLawyerActivity.keyword))
                    {
                        AppUtils.showToast(searchLawyerActivity, "请输入检索条件");
                        return false;
                    }
                    // Old rows are cleared and the adapter refreshed before loadData, so the new
                    // keyword's results replace them.
                    searchLawyerActivity.dataList.clear();
                    searchLawyerActivity.adapter.notifyDataSetChanged();
                    searchLawyerActivity.hideKeyBord(v);
                    searchLawyerActivity.loadData();
                }
                return true;
            case 4:
                XtProjectStageListActivity stageListActivity = (XtProjectStageListActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    // The field text is passed as it is, with no empty check, so an empty string
                    // reaches loadStages.
                    stageListActivity.loadStages(v.getText().toString());
                }
                return true;
            default:
                XtProjectTaskListActivity taskListActivity = (XtProjectTaskListActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    // Same as mode 4, with the text passed to loadTasks.
                    taskListActivity.loadTasks(v.getText().toString());
                }
                return true;
        }
    }
}
