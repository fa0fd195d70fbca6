/*
 * Serves two screens by casting the stored activity. As a ChoiceCallback it writes the chosen
 * lawyers into xtry on ScheduleAddActivity. As an XListView listener it drives refresh and paging
 * on ScheduleSearchActivity. Each role works only with its own activity, because the other cast
 * would throw ClassCastException.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import androidx.appcompat.widget.MultiChoiceDialog;

import dialog.ChoiceCallback;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import app.util.misc.DateUtil;

import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public final class ScheduleLawyerListener implements ChoiceCallback, XListView.IXListViewListener {

    public final BaseActivity activity;

    public ScheduleLawyerListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoose(MultiChoiceDialog choice) {
        // The chosen array becomes xtry's tag, so the next open pre-checks the same lawyers. Their
        // toString values, joined with single spaces, become the visible text.
        Lawyer[] arr = (Lawyer[]) choice.a();
        ScheduleAddActivity add = ((ScheduleAddActivity) activity);

        add.xtry.setTag(arr);
        String[] strings = new String[arr.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = arr[i].toString();
        }
        add.xtry.setText(DateUtil.join(" ", strings));
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onRefresh() {
        // search
        ScheduleSearchActivity search = ((ScheduleSearchActivity) activity);
        search.search();
    }

    @Override
    public final void onLoadMore() {
        ScheduleSearchActivity search = ((ScheduleSearchActivity) activity);
        // While the progress indicator shows, a load is already running, so this call returns
        // before pageNo moves.
        if (search.isProgressShowing()) {
            return;
        }

        // pageNo is raised before loadResults so the request asks for the next page.
        ++search.pageNo;
        // 加载更多操作！！！
        search.loadResults();
    }

    @Override
    public final void onDismiss() {
    }
}
