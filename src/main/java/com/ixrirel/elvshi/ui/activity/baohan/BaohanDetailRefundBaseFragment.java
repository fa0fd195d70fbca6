/*
 * Supplies the shared layout and row helper for the refund tab of an order detail. onCreateView
 * inflates fragment_baohan_detail_tab6 into contentView once and returns that same view on every
 * later call. addDetailField builds label/value rows that a subclass adds to container. A subclass
 * fills detail, activity, container and imageView, and it must set activity before calling
 * addDetailField, because rows are inflated against it.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;

import fragment.BaseFragment;

/**
 * Base of the refund tab (tab 6) of the order detail. contentView is cached across view recreation and is only released
 * in onDestroy.
 */
public class BaohanDetailRefundBaseFragment extends BaseFragment {
    public LinearLayout container;
    public ImageView imageView;
    public OrderDetail detail;
    public BaohanDetailActivity activity;

    /**
     * Inflates baohan_detail_field with no parent, so the row has no layout params until the
     * caller adds it to a container; label and value go into its label and value text views.
     */
    public final View addDetailField(String label, String value) {
        View view = View.inflate(this.activity, R.layout.baohan_detail_field, null);
        TextView labelView = (TextView) view.findViewById(R.id.label);
        TextView valueView = (TextView) view.findViewById(R.id.value);
        labelView.setText(label);
        valueView.setText(value);
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.contentView == null) {
            this.contentView = layoutInflater.inflate(R.layout.fragment_baohan_detail_tab6, viewGroup, false);
        }
        // the cached view may still be attached to an earlier container
        ViewGroup parent = (ViewGroup) this.contentView.getParent();
        if (parent != null) {
            parent.removeView(this.contentView);
        }
        return this.contentView;
    }

    @Override
    public final void onDestroy() {
        // Dropping contentView makes the next onCreateView inflate a fresh layout with an empty
        // tag, so a subclass that checks the tag fills it again.
        this.activity = null;
        this.contentView = null;
        super.onDestroy();
    }
}
