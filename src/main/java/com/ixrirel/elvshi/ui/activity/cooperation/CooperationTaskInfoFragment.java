/*
 * Base fragment for a cooperation task's details. It keeps one inflated layout and reuses it
 * across onCreateView calls, detaching it from any previous parent first. openLawyerDetail starts
 * CooperationLawyerDetailActivity_ for the task's FUid.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.view.LabelTextView;

import fragment.BaseFragment;

public class CooperationTaskInfoFragment extends BaseFragment {
    
    public final void openLawyerDetail() {
        Intent intent = new Intent(getActivity(), CooperationLawyerDetailActivity_.class);
        // FUid is concatenated into a String, so the extra is stored as a string.
        intent.putExtra("lawyerId", "" + task.FUid);
        startActivityForResult(intent, -1);
    }
    
    /**
     * View references for the task's fields; none of them is assigned in this class.
     */
    public LabelTextView addressLabel, timeLabel, overTimeLabel, begTimeLabel, ssDwLabel, ssJdLabel, ayMakeLabel, dlfLabel, ssBdLabel,
            priceTypeLabel, priceLabel2, biliLabel;
    
    public TextView titleText, statTitleText, colsTitleText, fixPriceText, fullNameText, remarkText;
    
    public ImageView picImage;
    
    public TextView makeText, filePathText;
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.fragment_cooperation_task_info, viewGroup, false);
        }
        // A reused view may still sit in its old parent, and adding a view that has a parent
        // throws, so it is removed first.
        ViewGroup parentViewGroup = (ViewGroup) contentView.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(contentView);
        }
        return contentView;
    }
    
    /**
     * Must be set before openLawyerDetail runs, since that method reads its FUid.
     */
    public CooperationTask task;
    
    public BaseActivity activity_Can_Annotation;
    
    @Override
    public final void onDestroy() {
        // Released on destroy so the fragment stops referencing the activity and view.
        activity_Can_Annotation = null;
        contentView = null;
        super.onDestroy();
    }
    
}
