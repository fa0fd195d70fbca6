/*
 * Adds view binding and argument handling to the project info fragment. onCreate reads the project
 * from the xtItem argument, and onCreateView supplies the root view. onViewCreated then fires the
 * notifier, so onViewChanged looks up each text view and the button by id, attaches click
 * listeners and binds the project once. onDestroyView drops every view reference, and
 * onActivityResult takes an edited project back from the edit screen.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class XtProjectInfoFragment2 extends XtProjectInfoFragment implements HasViews, OnViewChangedListener {
    /**
     * Notifier private to this fragment: onCreate registers this fragment with it, and
     * onViewCreated fires it.
     */
    public final OnViewChangedNotifier bus = new OnViewChangedNotifier();
    public View rootView;

    public XtProjectInfoFragment2() {
        new HashMap<>();
    }
    @Override
    public final View internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView, so lookups in that
        // window find nothing.
        return rootView == null ? null : rootView.findViewById(id);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK carries an edited project, matching the edit screen
        // opened by XtProjectInfoClickListener.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                project = (XtProject) intent.getSerializableExtra("xtItem");
                // The same intent is set as the host activity's result with code 102, so that
                // activity's caller receives the updated project too.
                activity.setResult(102, intent);
                ((XtProjectDetailActivity) activity).titleView.setText(project.Title);
                bindProject();
            } catch (Exception e) {
            }
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        // register this fragment with its own notifier while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(bus);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("xtItem")) {
            // The argument is read before super.onCreate, so the base class already has the
            // project during its own creation.
            project = (XtProject) arguments.getSerializable("xtItem");
        }
        super.onCreate(bundle);
        // Restoring the previous notifier means later registrations by other components go to
        // their own notifier, not to this fragment's bus.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View _superRet = super.onCreateView(inflater, viewGroup, bundle);
        // If the base class returns no view, the info layout is inflated without attaching it,
        // since the container attaches the returned view itself.
        rootView = _superRet != null ? _superRet : inflater.inflate(R.layout.fragment_xt_project_info, viewGroup, false);
        return rootView;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the old views be collected and makes internalFindViewById
        // return null until a new view exists.
        rootView = null;
        titleView = null;
        stateView = null;
        typeView = null;
        areaView = null;
        beginTimeView = null;
        endTimeView = null;
        caseIdView = null;
        customerView = null;
        customerIdentityView = null;
        dfdsrView = null;
        caseCauseView = null;
        caseTargetView = null;
        descriptionView = null;
        actionButton = null;
    }
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Firing the notifier here runs onViewChanged with this fragment as the finder, after
        // rootView has been set.
        bus.notifyViewChanged(this);
    }
    @Override
    public final void onViewChanged(HasViews finder) {
        titleView = (TextView) finder.internalFindViewById(R.id.text1);
        stateView = (TextView) finder.internalFindViewById(R.id.text2);
        typeView = (TextView) finder.internalFindViewById(R.id.text3);
        areaView = (TextView) finder.internalFindViewById(R.id.text4);
        beginTimeView = (TextView) finder.internalFindViewById(R.id.text5);
        endTimeView = (TextView) finder.internalFindViewById(R.id.text6);
        caseIdView = (TextView) finder.internalFindViewById(R.id.text7);
        customerView = (TextView) finder.internalFindViewById(R.id.text8);
        customerIdentityView = (TextView) finder.internalFindViewById(R.id.text9);
        dfdsrView = (TextView) finder.internalFindViewById(R.id.text10);
        caseCauseView = (TextView) finder.internalFindViewById(R.id.text11);
        caseTargetView = (TextView) finder.internalFindViewById(R.id.text12);
        descriptionView = (TextView) finder.internalFindViewById(R.id.text13);
        actionButton = (Button) finder.internalFindViewById(R.id.button);
        View linkButton = finder.internalFindViewById(R.id.image);
        // Each listener is attached only when its view exists in the layout; the number passed
        // selects the action in XtProjectInfoClickListener.
        if (linkButton != null) {
            linkButton.setOnClickListener(new XtProjectInfoClickListener(this, 0));
        }
        if (areaView != null) {
            areaView.setOnClickListener(new XtProjectInfoClickListener(this, 1));
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new XtProjectInfoClickListener(this, 2));
        }
        // the project is bound only on the first binding
        if (contentView.getTag() == null) {
            // The tag marks a completed first binding by holding the host activity once bound.
            activity = (BaseActivity) getActivity();
            contentView.setTag(activity);
            bindProject();
        }
    }
}
