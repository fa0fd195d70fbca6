/*
 * Base fragment for the list screen's right drawer menu. It inflates its layout once into
 * contentView and returns that same view each time the fragment's view is created again.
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

public class ZhenChaRightMenuFragment extends BaseFragment {
    public View backButton;

    public TextView titleView;

    public EditText departmentEdit;

    public EditText caseNumberEdit;

    public EditText handlerEdit;

    public EditText clientNameEdit;

    /**
     * Set by the subclass to the hosting ZhenChaListActivity on the first binding.
     */
    public ZhenChaListActivity activity;

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        // Inflated only on the first call; later calls reuse the same view objects, so text typed
        // into the EditTexts is kept when the view is recreated.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.fragment_zhencha_right_menu, viewGroup, false);
        }

        // The cached view may still be attached to a previous parent
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            // A view can have only one parent, so returning it still attached would make the
            // container's addView throw IllegalStateException.
            parent.removeView(contentView);
        }
        return contentView;
    }
}
