/*
 * Base fragment for the audit tab of a detail screen. It inflates fragment_baohan_detail_tab3
 * once, keeps it in contentView across view recreations, and builds label/value rows through
 * createFieldRow. A subclass supplies orderDetail and activity, and onDestroy drops both view and
 * activity so the next onCreateView inflates afresh.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fragment.BaseFragment;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;

public class BaohanDetailAuditFragment extends BaseFragment
{
    public LinearLayout containerLayout;
    public OrderDetail orderDetail;
    public BaohanDetailActivity activity;

    public final View createFieldRow(String label, String value)
    {
        // The row is inflated with no parent so the caller decides where it goes; activity is the
        // inflation context, so it must be set before the first call.
        View layout = View.inflate(activity, R.layout.baohan_detail_field, null);
        TextView tvLabel = ((TextView)layout.findViewById(R.id.label));
        TextView tvValue = ((TextView)layout.findViewById(R.id.value));
        tvLabel.setText(label);
        tvValue.setText(value);
        return layout;
    }

    @Override
    public void onCreate(Bundle arg0)
    {
        super.onCreate(arg0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (contentView == null)
            contentView = inflater.inflate(R.layout.fragment_baohan_detail_tab3, container, false);
        // if the view is already attached, remove it
        ViewGroup p = (ViewGroup) contentView.getParent();
        // A cached contentView may still sit in the container of an earlier view, and Android
        // throws when a view that has a parent is added again, so it is detached first.
        if (p != null) p.removeView(contentView);
        return contentView;
    }

    @Override
    public final void onDestroy()
    {
        activity = null;
        contentView = null;
        super.onDestroy();
    }
}
