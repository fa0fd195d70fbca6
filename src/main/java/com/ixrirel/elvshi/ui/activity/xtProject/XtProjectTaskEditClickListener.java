/*
 * Click handler for the task edit screen: type 0 submits the current form step and any other type
 * closes the screen.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.xtProject.form.FormDataProvider;

import java.util.HashMap;

public final class XtProjectTaskEditClickListener implements View.OnClickListener {

	private final int type;
	private final XtProjectTaskEditActivity_ activity;

	public XtProjectTaskEditClickListener(XtProjectTaskEditActivity_ activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				// The current fragment must implement FormDataProvider. A null map means nothing
				// is sent, and only steps 1 and 2 submit, both in the same way.
				FormDataProvider formDataProvider = (FormDataProvider) activity.currentFragment;
				HashMap<String, String> map = formDataProvider.getData();

				int i = activity.currentStep;
				if (i == 1) {
					if (null != map) {
						activity.extraParams = map;
						activity.submitUpdate();
					}
				} else if (i == 2) {
					if (null != map) {
						activity.extraParams = map;
						activity.submitUpdate();
					}
				}
				break;
			default:
				activity.finish();
		}
	}
}
