/*
 * Automatic apply form fragment. onCreate registers it with a SelectListenerHub, onViewCreated
 * notifies that hub once the view exists, and bindViews wires the case field to case selection and
 * the submit button to validation, building the Validator once per cached content view. A picked
 * case comes back through onActivityResult, is shown in the field and kept in selectedCase for
 * ApplyValidationListener.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

public final class OfficialAutoFragment extends OfficialApplyBaseFragment implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public View rootView;

    public static final int defaultFlag = 0;

    public OfficialAutoFragment() {
        new HashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {

        // The base class returns the cached layout; rootView keeps it so findView has a root to
        // search.
        rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        if (rootView == null) {
            rootView = paramLayoutInflater.inflate(R.layout.fragment_official_auto, paramViewGroup, false);
            return rootView;
        }
        return rootView;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means rootView is already set when findView is
        // called.
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final View findView(int paramInt) {

        // Returns null before onCreateView and after onDestroyView, when rootView is cleared.
        return this.rootView == null ? null : this.rootView.findViewById(paramInt);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this instance while the superclass initialises
        SelectListenerHub previousCache = SelectListenerHub.instance;
        SelectListenerHub.instance = this.viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousCache;
    }

    @Override
    public final void bindViews(ViewFinder paramViewFinder) {

        this.xgaj = (EditText) paramViewFinder.findView(R.id.xgaj);
        View button = paramViewFinder.findView(android.R.id.button1);
        if (this.xgaj != null) {
            this.xgaj.setOnClickListener(new ApplyClickListener(this, 0));
        }
        if (button != null) {
            button.setOnClickListener(new ApplyClickListener(this, 1));
        }
        // Set up the validator only once per content view
        if (this.contentView.getTag() == null) {
            // The tag marks the reused content view, so binding again after view recreation keeps
            // the same Validator and listener.
            this.contentView.setTag(new Object());
            this.activity = ((OfficialApplyActivity) getActivity());
            // Validator(this) gathers the annotated fields of this fragment, such as xgaj.
            this.validator = new Validator(this);
            // IMMEDIATE mode stops at the first failing rule, so ApplyValidationListener receives
            // one error at a time.
            this.validator.setValidationMode(Validator.Mode.IMMEDIATE);
            this.validator.setValidationListener(new ApplyValidationListener(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    // Only request code 1 with RESULT_OK is handled; a cancelled pick leaves any
                    // earlier case in place.
                    selectedCase = (Case) data.getSerializableExtra("caseItem");
                    xgaj.setText(selectedCase.CaseID);
                    xgaj.setTag(selectedCase);
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // rootView and xgaj are filled again by onCreateView and bindViews, while contentView
        // stays cached in the base class.
        this.xgaj = null;
    }
}
