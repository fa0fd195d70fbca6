/*
 * Handles two requests from OfficialGenerateActivity. Action 0 loads the template list and adds
 * one numbered, clickable row per template. Any other action takes the generate result, opens
 * OfficialRecordActivity_ with the returned value and closes the screen. Both paths dismiss the
 * progress dialog first and show a toast on failure.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.OfficialTemp;
import com.ixrirel.elvshi.pojo.http.AppResponse;

/**
 *
 * 
 * 用印模板列表及生成结果处理
 * 
 */
public final class OfficialGenerateListener extends AgnettyFutureListener {

	public final int action;
	public final OfficialGenerateActivity activity;

	public OfficialGenerateListener(OfficialGenerateActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onException(AgnettyResult result) {
		switch (action) {
  		case 0: {
  			activity.dismissProgress();
        AppUtils.showToastRes(activity, R.string.network_exception_message);
  			break;
  		}
  		default: {
  			activity.dismissProgress();
        AppUtils.showToastRes(activity, R.string.network_exception_message);
  			break;
  		}
		}
	}
	
	@Override
	public void onComplete(AgnettyResult result) {
		switch (action) {
  		case 0: {
  			activity.dismissProgress();
        AppResponse response = (AppResponse) result.getAttach();
        if (response.Status == 0) {
            OfficialTemp[] temps = response.resultsToArray(OfficialTemp.class);
    		    // Rows are added in server order and numbered from 1, so the first template is
    		    // shown as 1.
    		    for (int i = 0; i < temps.length; i++) {
    		    	OfficialTemp temp = temps[i];
    		    	// Each row is inflated without a parent and then appended to containerLayout.
    		    	View view = View.inflate(activity, R.layout.official_temp_item, null);
    		    	TextView textView1 = (TextView) view.findViewById(R.id.text1);
    		    	TextView textView2 = (TextView) view.findViewById(R.id.text2);
    		    	textView1.setText((i + 1) + "");
    		    	textView2.setText(temp.Title);
    		    	activity.containerLayout.addView(view);
    		    	// The tag carries the template, so the activity's click handler can get it
    		    	// from the tapped view.
    		    	view.setTag(temp);
    		    	view.setOnClickListener(activity);
            }
        } else {
            AppUtils.showToast(activity, "数据加载失败");
        }
  			break;
  		}
  		default: {
  			activity.dismissProgress();
        AppResponse response = (AppResponse) result.getAttach();
        if (response.Status == 0) {
    		    // Results is passed on as ObjID, and the selected case's ID is passed alongside
    		    // it.
    		    String pdf = response.Results;
      		Intent intent = new Intent(activity, OfficialRecordActivity_.class);
      		intent.putExtra("ObjID", pdf);
      		intent.putExtra("CaseId", activity.selectedCase.ID);
    			// A negative request code means no result is delivered back, so this acts as a
    			// plain start; finish then removes the generate screen from the back stack.
    			activity.startActivityForResult(intent, -1, null);
            activity.finish();
        } else {
            AppUtils.showToast(activity, response.Message);
        }
  			break;
  		}
		}
	}

}
