/*
 * Lets the user pick document templates for selectedCase and request their generation.
 * loadFileTemps asks the server for the case's templates, and OfficialGenerateListener code 0
 * handles the reply. Each template row in containerLayout toggles a selection mark through
 * onClick. submitBtnOnClick turns the marked rows into one fileId parameter and sends it with
 * listener code 1. selectedCase must be set before either request is made.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.OfficialTemp;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.view.AmountView;

import java.util.ArrayList;

import app.util.misc.DateUtil;
import app.util.AppUtils;

public class OfficialGenerateActivity extends BaseFragmentActivity implements View.OnClickListener {
	public final static int DEFAULT_MODE = 0;
	public View backButton;
	public TextView titleView;
	public Case selectedCase;
	public TextView caseNumberView;// 已经选择的案件
	public LinearLayout containerLayout;
	public final void loadFileTemps()
	{
		showProgress();
		AppRequest request = new AppRequest.Build("Official/GetFileTempList").addParam("CaseId", selectedCase.ID).create();
		new HttpJsonFuture.Builder(this).setData(request).setListener(new OfficialGenerateListener(this, 0)).execute();
	}
	@Override
	public void onClick(View v) {
		// The clicked row's image is the selection mark. INVISIBLE keeps its space, so the row
		// layout does not shift.
		ImageView imageView = (ImageView) v.findViewById(R.id.image);
		boolean isVisible = imageView.getVisibility() == View.VISIBLE;
		imageView.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
	}
	
	public void submitBtnOnClick(View view)
	{
		// Every child must carry an OfficialTemp tag and contain image, dyfs and gzfs views.
		int childCount = containerLayout.getChildCount();
		ArrayList<String> selectedList = new ArrayList<String>();
		for (int i = 0; i < childCount; i++) {
			View vGroup = containerLayout.getChildAt(i);
			ImageView image = (ImageView) vGroup.findViewById(R.id.image);
			OfficialTemp temp = (OfficialTemp) vGroup.getTag();
			if (image.getVisibility() == View.VISIBLE) {
				AmountView amount1 = (AmountView) vGroup.findViewById(R.id.dyfs);
				AmountView amount2 = (AmountView) vGroup.findViewById(R.id.gzfs);

				// Each selected row becomes "ID,first amount,second amount"; for example, ID 5
				// with amounts 2 and 1 gives 5,2,1.
				selectedList.add(temp.ID + "," + amount1.getText() + "," + amount2.getText());
			}
		}
		// No request is sent when nothing is selected.
		if (selectedList.isEmpty()) {
			AppUtils.showToast(this, "请选择要生成的文书");
		} else {
			// The entries are passed to DateUtil.join with ";" as the separator, and the result is
			// sent as fileId.
			String fileIDStr = DateUtil.join(";", selectedList);
			showProgress();
			AppRequest request = new AppRequest.Build("Official/NewGenerateOfficial")
								.addParam("CaseId", selectedCase.ID)
								.addParam("fileId", fileIDStr)
								.create();
			new HttpJsonFuture.Builder(this).setData(request).setListener(new OfficialGenerateListener(this, 1)).execute();
		}

	}
}
