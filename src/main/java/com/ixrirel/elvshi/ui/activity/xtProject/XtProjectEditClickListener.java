/*
 * Handles taps on the project edit screen. id_ 0 collects form data from the current fragment and
 * submits it according to the current step, and any other id_ closes the screen.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.xtProject.form.FormDataProvider;

import java.util.HashMap;

/**
 * 项目编辑页点击事件
 */
public final class XtProjectEditClickListener implements View.OnClickListener {

    public final int id_;
    public final XtProjectEditActivity_ activity;

    public XtProjectEditClickListener(XtProjectEditActivity_ activity, int i) {
        this.id_ = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (id_) {
            case 0:
                // The current fragment must implement FormDataProvider, or this cast throws
                // ClassCastException. getData runs even on steps that then do nothing.
                FormDataProvider formDataProvider = (FormDataProvider) this.activity.currentFragment;
                HashMap data = formDataProvider.getData();
                switch (this.activity.currentStep) {
                    case 1:
                        // On step 1, a null result means nothing is submitted. On step 2, the data
                        // becomes params before submitUpdate whether or not it is null.
                        if (data != null) {
                            this.activity.params = data;
                            this.activity.submitUpdate();
                            return;
                        }
                        return;
                    case 2:
                        this.activity.params = data;
                        this.activity.submitUpdate();
                        return;
                    default:
                        return;
                }
            default:
                this.activity.finish();
                return;
        }
    }
}
