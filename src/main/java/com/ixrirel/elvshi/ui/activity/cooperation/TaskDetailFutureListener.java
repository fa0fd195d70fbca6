/*
 * Handles the results of CooperationTaskDetailActivity's requests according to mode. Mode 0 parses
 * the task and builds the detail screen. Mode 1 shows the server message and, on success, finishes
 * the activity with result 101. Any other mode reads a numeric status and either opens the publish
 * screen or shows the certification dialog. Modes 0 and 1 show and dismiss the activity's progress
 * indicator, while other modes fall back to the base listener on start and show a network-error
 * toast on failure.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class TaskDetailFutureListener extends AgnettyFutureListener {
    public final int mode;
    public final CooperationTaskDetailActivity activity;

    public TaskDetailFutureListener(CooperationTaskDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart(AgnettyResult attachment) {
        switch (mode) {
            case 0:
                activity.showProgress();
                break;
            case 1:
                activity.showProgress();
                break;
            default:
                super.onStart(attachment);
                break;
        }
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0: {
                activity.dismissProgress();

                AppResponse appResponse = (AppResponse) result.getAttach();
                if (appResponse.Status == 0) {
                    // The task is stored on the activity; the other-mode branch later reads
                    // activity.task, so it depends on a successful mode 0 load having run first.
                    activity.task = appResponse.resultsToObject(CooperationTask.class);

                    Bundle infoArgs = new Bundle();
                    infoArgs.putSerializable("taskItem", activity.task);
                    Fragment infoFragment = new CooperationTaskInfoFragment2();
                    infoFragment.setArguments(infoArgs);

                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // The info fragment always receives the task. The action area and overflow
                    // menu below depend on ownership and Stat.
                    ft.replace(R.id.task_info_layout, infoFragment, null);

                    Fragment actionFragment = null;
                    // The current user published this task when FUid equals the user's WUid; this
                    // branch assumes a logged-in user.
                    if (activity.task.FUid == AppGlobal.mUser.WUid) {
                        // For the owner, Stat 0 shows CooperationSqCountFragment, Stat 1 shows
                        // TaskJoinFragment, and any other Stat empties the action area.
                        if (activity.task.Stat == 0) {
                            Bundle actionArgs = new Bundle();
                            actionArgs.putSerializable("taskItem", activity.task);
                            actionFragment = new CooperationSqCountFragment();
                            actionFragment.setArguments(actionArgs);
                        } else if (activity.task.Stat == 1) {
                            Bundle actionArgs = new Bundle();
                            actionArgs.putSerializable("taskItem", activity.task);
                            actionFragment = new TaskJoinFragment();
                            actionFragment.setArguments(actionArgs);
                        } else {
                            // Whatever currently sits in the action container is removed in this
                            // same transaction. actionFragment is reset to null so it is not
                            // replaced back in below.
                            actionFragment = activity.getSupportFragmentManager().findFragmentById(R.id
                                    .task_action_layout);
                            if (actionFragment != null) {
                                ft.remove(actionFragment);
                                actionFragment = null;
                            }
                        }

                        // Menu item ids are what the activity's menu listener receives: id 0 for
                        // delete and, for Stat -1 only, id 1 for republish. Other Stat values hide
                        // the button and drop the menu.
                        if (activity.task.Stat == 0) {
                            activity.rightButton.setVisibility(View.VISIBLE);
                            activity.moreMenu = new PopupMenu(activity, activity.rightButton);
                            activity.moreMenu.getMenu().add(0, 0, 0, "删除案源");
                            activity.moreMenu.setOnMenuItemClickListener(activity);
                        } else if (activity.task.Stat == -1) {
                            activity.rightButton.setVisibility(View.VISIBLE);
                            activity.moreMenu = new PopupMenu(activity, activity.rightButton);
                            activity.moreMenu.getMenu().add(0, 0, 0, "删除案源");
                            activity.moreMenu.getMenu().add(0, 1, 1, "重新发布");
                            activity.moreMenu.setOnMenuItemClickListener(activity);
                        } else {
                            activity.moreMenu = null;
                            activity.rightButton.setVisibility(View
                                    .GONE);
                        }
                    } else {
                        // A non-owner gets CooperationTaskActionOtherFragment only for Stat 0 or
                        // -3. In every other case nothing is replaced, so any fragment already in
                        // the action area stays.
                        if (activity.task.Stat == 0 || activity.task.Stat == -3) {
                            Bundle actionArgs = new Bundle();
                            actionArgs.putSerializable("taskItem", activity.task);
                            actionFragment = new CooperationTaskActionOtherFragment();
                            actionFragment.setArguments(actionArgs);
                        }
                    }

                    if (actionFragment != null) {
                        ft.replace(R.id.task_action_layout, actionFragment, null);
                    }

                    // One commit applies the info and action changes together. When Status is not
                    // 0, nothing is committed and the screen is left unchanged.
                    ft.commit();
                }
                break;
            }
            case 1: {
                activity.dismissProgress();

                AppResponse appResponse = (AppResponse) result.getAttach();
                // The server message is shown whether or not the action succeeded.
                AppUtils.showToast(activity, appResponse.Message);

                if (appResponse.Status == 0) {
                    // Result code 101 tells the starting screen the action succeeded before this
                    // activity closes.
                    activity.setResult(101);
                    activity.finish();
                }
                break;
            }
            default: {
                AppResponse appResponse = (AppResponse) result.getAttach();
                if (appResponse.Status == 0) {
                    try {
                        // A non-numeric Results value makes parseInt throw a
                        // NumberFormatException, which is caught and printed, so neither the
                        // screen nor the dialog opens.
                        int status = Integer.parseInt(appResponse.Results);
                        if (status == 0) {
                            // Status 0 opens the publish screen with the current task as
                            // "taskItem" under request code 2; any other number shows the
                            // certification dialog.
                            Intent intent = new Intent(activity, CooperationPublishActivity_.class);
                            intent.putExtra("taskItem", activity.task);
                            activity.startActivityForResult(intent, 2, null);
                        } else {
                            CooperationTaskDetailActivity.showCertificationDialog(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(activity, appResponse
                            .Message);
                }

                break;
            }
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        switch (mode) {
            case 0:
                activity.dismissProgress();
                break;
            case 1:
                activity.dismissProgress();
                break;
            default:
                // Only this mode reports a network failure to the user; modes 0 and 1 just dismiss
                // progress.
                AppUtils.showToastRes(activity,
                        R.string.network_exception_message);
                break;
        }
    }
}
