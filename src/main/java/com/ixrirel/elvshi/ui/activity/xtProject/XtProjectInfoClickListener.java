/*
 * Click handler for the project info fragment, choosing its action by the number it was built
 * with. Actions 0 and 1 both open a LawyerInfoDialog for the project's UserID. Any other action
 * opens the project edit screen at step 1.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.view.View;

import dialog.LawyerInfoDialog;

public final class XtProjectInfoClickListener implements View.OnClickListener {
    public final XtProjectInfoFragment2 fragment;
    public final int action;

    public XtProjectInfoClickListener(XtProjectInfoFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        XtProjectInfoFragment2 fragment = this.fragment;
        switch (action) {
            case 0:
                new LawyerInfoDialog(fragment.activity, fragment.project.UserID).show();
                return;

            case 1:
                new LawyerInfoDialog(fragment.activity, fragment.project.UserID).show();
                return;

            default:
                Intent _intent = new Intent(fragment.activity, XtProjectEditActivity_.class);
                _intent.putExtra("xtItem", fragment.project);
                _intent.putExtra("currentStep", 1);
                // Started from the fragment with request code 1, so the fragment's own
                // onActivityResult receives the edited project.
                fragment.startActivityForResult(_intent, 1);
                return;
        }
    }

}
