/*
 * Base fragment for an order detail tab. It keeps one inflated content view across view recreation
 * and offers a helper that inflates a label and value row. The activity, order detail and layout
 * fields are public and are not set here. onDestroy drops the activity and content view
 * references.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;

import fragment.BaseFragment;

public class BaohanDetailBaseFragment extends BaseFragment {
    public BaohanDetailActivity activity;
    public LinearLayout containerLayout;
    public OrderDetail orderDetail;
    public LinearLayout addressLayout;

    /**
     * Inflates a new baohan_detail_field row, fills in the label and value, and returns it
     * unattached, so the caller must add it to a container. activity is used as the inflation
     * context, so it must be set before this is called.
     */
    public final View addField(String name, String value) {
        View root = View.inflate(activity, R.layout.baohan_detail_field, null);
        TextView nameView = (TextView) root.findViewById(R.id.label);
        TextView valueView = (TextView) root.findViewById(R.id.value);
        nameView.setText(name);
        valueView.setText(value);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view is inflated once and then reused. If it is still attached to an earlier
        // parent it is detached first, because a view that already has a parent cannot be handed
        // to a new container.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_baohan_detail_tab1, container, false);
        }
        ViewGroup parent = (ViewGroup) this.contentView.getParent();
        if (parent != null) {
            parent.removeView(this.contentView);
        }
        return this.contentView;
    }

    @Override
    public final void onDestroy() {
        this.activity = null;
        this.contentView = null;
        super.onDestroy();
    }
}
