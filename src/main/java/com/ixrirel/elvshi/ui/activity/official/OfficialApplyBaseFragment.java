/*
 * Base fragment for the automatic apply form: it inflates the form layout once, reuses that view
 * whenever the fragment's view is recreated, and holds the state that its subclass and the click
 * and validation listeners share.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import fragment.BaseFragment;

public class OfficialApplyBaseFragment extends BaseFragment {

    @NotEmpty(message = "案件不能为空")
    @Order(1)
    EditText xgaj;

    public OfficialApplyActivity activity;
    public Validator validator;
    public Case selectedCase;

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        if (this.contentView == null) {
            this.contentView = paramLayoutInflater.inflate(R.layout.fragment_official_auto, paramViewGroup, false);
        }
        // A cached view may still be attached to its previous container, and Android rejects
        // adding a view that already has a parent.
        ViewGroup vg = (ViewGroup) this.contentView.getParent();
        if (vg != null) {
            vg.removeView(this.contentView);
        }
        return this.contentView;
    }

}
