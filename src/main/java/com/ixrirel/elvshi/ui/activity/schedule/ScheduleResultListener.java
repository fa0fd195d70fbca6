/*
 * Handles two kinds of responses by mode. Mode 0 loads schedule types into a filter fragment and
 * restores its saved title, dates, type and child type into the views. Other modes add a page of
 * search results to ScheduleSearchActivity, grouped by date, then expand every group and set
 * whether more can load. Only the non-zero modes show and hide progress.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.ScheduleCols;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleResultListener extends AgnettyFutureListener {

    public final int mode;
    /**
     * A BaseFragment for mode 0 and a ScheduleSearchActivity for any other mode; each is cast
     * without a check.
     */
    public final Object target;

    public ScheduleResultListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0: {
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    BaseFragment schedule = ((BaseFragment) target);
                    schedule.types = response.resultsToArray(ScheduleCols.class);
                    // With titleEdit null, only types is stored and the views are left as they
                    // are.
                    if (schedule.titleEdit != null) {
                        schedule.titleEdit.setText(schedule.title);
                        schedule.startDateEdit.setText(schedule.startText);
                        schedule.endDateEdit.setText(schedule.endText);
                        for (ScheduleCols type : schedule.types) {
                            if (type.ID.equals(schedule.typeId)) {
                                schedule.typeView.setText(type.toString());
                                schedule.typeView.setTag(type);
                                // The matched type's Children become childTypes; if no type
                                // matches typeId, childTypes keeps whatever it held.
                                schedule.childTypes = type.Children;
                                break;
                            }
                        }
                        int i = 0;
                        // The null check lets a type without children, or none matched, skip the
                        // child restore.
                        while (schedule.childTypes != null && i < schedule.childTypes.length) {
                            if (schedule.childTypes[i].ID.equals(schedule.childTypeId)) {
                                schedule.childTypeView.setText(schedule.childTypes[i].toString());
                                schedule.childTypeView.setTag(schedule.childTypes[i]);
                                break;
                            }
                            i++;
                        }
                    }

                }
                break;
            }
            default: {
                ScheduleSearchActivity search = ((ScheduleSearchActivity) target);
                search.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<Schedule> results = response.resultsToList(Schedule.class);
                    for (Schedule item : results) {
                        // The key is the first ten characters of BegTime; for a yyyy-MM-dd HH:mm
                        // value this is the day part. groups and children stay parallel, because a
                        // new day is appended to both together.
                        String date = item.BegTime.substring(0, 10);
                        int index = search.groups.indexOf(date);
                        if (index < 0) {
                            search.groups.add(date);
                            List<Schedule> child = new ArrayList<>();
                            child.add(item);
                            search.children.add(child);
                        } else {
                            ((List<Schedule>) search.children.get(index)).add(item);
                        }
                    }

                    // 更新列表
                    search.resultAdapter.notifyDataSetChanged();
                    // Every group is expanded, including ones from earlier pages, because new
                    // items may have joined them.
                    for (int i = 0; i < search.groups.size(); i++) {
                        search.resultList.expandGroup(i);
                    }

                    // A full page means more may exist. With pageSize 20, 20 results keep
                    // pull-to-load on, while 12 turn it off.
                    if (results.size() >= search.pageSize) {
                        // 重新设置可以加载模式
                        search.resultList.setPullLoadEnable(true);
                    } else {
                        search.resultList.setPullLoadEnable(false);
                    }
                } else if (response.Status == 1) {
                    search.resultList.setPullLoadEnable(false);
                }
                break;
            }
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        // Mode 0 showed no progress, so there is nothing to hide.
        switch (mode) {
            case 0:
                break;
            default:
                ((ScheduleSearchActivity) target).dismissProgress();
                break;
        }
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (mode) {
            case 0:
                break;
            default:
                ((ScheduleSearchActivity) target).showProgress();
                break;
        }
    }
}
