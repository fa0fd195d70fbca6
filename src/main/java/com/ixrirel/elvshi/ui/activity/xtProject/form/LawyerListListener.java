/*
 * Handles HTTP results for the lawyer picker, and its type says where the lawyers go. Type 0
 * parses one LawyerInfo and puts it at the front of selectedUsers. Type 1 appends a list to
 * tempUsers. Any other type, which the search listener sends as 2, replaces allUsers and switches
 * the adapter into search mode. Each branch acts only when Status is 0, and parse errors are
 * printed and leave the lists as they were.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

import java.util.List;

public final class LawyerListListener extends AgnettyFutureListener {
    public final int type;
    public final ProjectUsersFragment2 fragment;

    public LawyerListListener(ProjectUsersFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        int type = this.type;
        ProjectUsersFragment2 fragment = this.fragment;

        switch (type) {
            case 0:
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    try {
                        LawyerInfo info = response.resultsToObject(LawyerInfo.class);
                        // No refresh is triggered here, so the lawyer appears the next time the
                        // adapter is notified.
                        fragment.selectedUsers.add(0, info);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 1:
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    try {
                        List<LawyerInfo> infoList = response.resultsToList(LawyerInfo.class);
                        fragment.tempUsers.addAll(infoList);
                        fragment.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                response = (AppResponse) result.getAttach();
                int status = response.Status;
                if (status == 0) {
                    try {
                        List<LawyerInfo> infoList = response.resultsToList(LawyerInfo.class);
                        // Clearing happens only after parsing succeeds, so a parse failure keeps
                        // the previous results.
                        fragment.allUsers.clear();
                        fragment.allUsers.addAll(infoList);
                        LawyerListAdapter2 adapter = fragment.adapter;
                        // Search mode must be set before the refresh so that getItemCount and
                        // getItemViewType switch to the results layout.
                        adapter.searchMode = true;
                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (status == 1) {
                    AppUtils.showToast(fragment.activity, response.Message);
                }
                break;
        }
    }

    /**
     * Nothing happens when the request starts or fails.
     */
    @Override
    public final void onException(AgnettyResult result) {
    }

    @Override
    public final void onStart(AgnettyResult result) {
    }
}
