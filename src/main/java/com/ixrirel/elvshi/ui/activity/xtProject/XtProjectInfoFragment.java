/*
 * Shows one project's details in a cached layout. bindProject copies the project's fields into the
 * text views, builds the type and region lines from several fields, colours the state label by
 * state, and hides the action button for read-only projects. The views, activity and project are
 * public fields that must be assigned before bindProject runs, since it uses each of them without
 * checks.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import fragment.BaseFragment;

public class XtProjectInfoFragment extends BaseFragment {

    public BaseActivity activity;

    public TextView titleView;
    public TextView stateView;
    public TextView typeView;
    public TextView areaView;
    public TextView beginTimeView;
    public TextView endTimeView;
    public TextView caseIdView;
    public TextView customerView;
    public TextView customerIdentityView;
    public TextView dfdsrView;
    public TextView caseCauseView;
    public TextView caseTargetView;
    public TextView descriptionView;

    public Button actionButton;

    public XtProject project;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached root view, detaching it from a previous parent
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_project_info, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onDestroy() {
        // Clearing the activity and the cached view on destroy lets the next onCreateView inflate
        // anew.
        activity = null;

        contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public final void bindProject() {
        titleView.setText(project.Title);
        stateView.setText(project.StateName);
        // BillHelper receives a builder that already holds BigTypeStr and a space, together with
        // SmallTypeStr and the target view.
        BillHelper.appendAndSetText(new StringBuilder().append(project.BigTypeStr).append(" "), project.SmallTypeStr, typeView);
        // The region line follows the same pattern: province, space, city and space are prebuilt,
        // and AreaStr goes along with areaView.
        BillHelper.appendAndSetText(new StringBuilder().append(project.ProvinceStr).append(" ").append(project.CityStr).append(" "), project.AreaStr, areaView);

        beginTimeView.setText(project.BeginTime);
        endTimeView.setText(project.EndTime);

        caseIdView.setText(project.CaseIDTxt);
        customerView.setText(project.Customer);
        customerIdentityView.setText(project.CustomerIdentity);
        dfdsrView.setText(project.Dfdsr);

        caseCauseView.setText(project.CaseCause);
        caseTargetView.setText(project.CaseTarget);

        descriptionView.setText(project.Descript);

        // The state number becomes the level of the label's background drawable, so a level-aware
        // background changes with the state. The switch below then picks a matching text colour.
        stateView.getBackground().setLevel(project.State);
        // States 1 and 3 share a text colour and state 2 gets white. Any other state leaves the
        // colour as it was.
        switch (project.State) {
            case 1:
                stateView.setTextColor(getResources().getColor(R.color.common_text_color6));
                break;
            case 2:
                stateView.setTextColor(getResources().getColor(R.color.common_color_white));
                break;
            case 3:
                stateView.setTextColor(getResources().getColor(R.color.common_text_color6));
                break;
        }

        // This only hides the button. For editable projects its visibility stays as the layout or
        // an earlier call left it.
        if (project.isReadOnly()) {
            actionButton.setVisibility(View.GONE);
        }
    }
}
