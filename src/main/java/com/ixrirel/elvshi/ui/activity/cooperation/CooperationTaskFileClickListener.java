/*
 * Click listener for CooperationTaskInfoFragment2: actions 0 and 1 both open the lawyer detail.
 * Any other action opens the task's file, but only when a task is present and its FilePath is
 * non-empty.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.text.TextUtils;
import android.view.View;

public final class CooperationTaskFileClickListener implements View.OnClickListener {
    public final int action;
    
    public final CooperationTaskInfoFragment2 fragment;
    
    public CooperationTaskFileClickListener(CooperationTaskInfoFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.openLawyerDetail();
                break;
            case 1:
                fragment.openLawyerDetail();
                break;
            default:
                if (fragment.task != null &&
                        !TextUtils.isEmpty(fragment.task.FilePath))
                    fragment.openFile(fragment.task.FilePath);
                break;
        }
    }
}
