/*
 * Base fragment for the personal-center tab. It inflates fragment_baohan_me once, returns that
 * same content view each time after detaching it from any old parent, and clears it on destroy.
 * titleView is declared here but is looked up by the subclass.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import fragment.BaseFragment;

public class BaseMeFragment extends BaseFragment {

    public TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_baohan_me, container, false);
        }
        ViewGroup parent = (ViewGroup) this.contentView.getParent();
        if (parent != null) {
            parent.removeView(this.contentView);
        }
        return this.contentView;
    }

    @Override
    public final void onDestroy() {
        this.contentView = null;
        super.onDestroy();
    }
}
