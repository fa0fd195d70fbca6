/*
 * Provides the side-menu fragment for the list screen. It holds four filter EditTexts, a title
 * view and the owning ZhenChaListActivity, whose drawers ZhenChaClickListener action 1 closes. Its
 * own code inflates the layout once, caches it in contentView and detaches it from any old parent
 * before returning it.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import fragment.BaseFragment;

public class ZhenChaRightMenuFragment2 extends BaseFragment {
	
	public EditText lxRenEdit;
	public EditText cusNameEdit;
	public EditText caseIdEdit;
	public EditText bumenEdit;
	public ZhenChaListActivity activity;
	
	public View rootView;
	public TextView titleView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_jiancha_right_menu, container, false);
		}

		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		
		return contentView;
	}
	
}
