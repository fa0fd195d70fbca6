/*
 * Base fragment for the insurance tab. It inflates fragment_baohan_detail_tab4 once, keeps it in
 * contentView and builds label/value rows with createFieldRow. containerLayout, imageView,
 * orderDetail and activity are filled in by a subclass, and onDestroy clears activity and
 * contentView so the layout is inflated again next time.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fragment.BaseFragment;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;

public class BaohanDetailInsuranceFragment extends BaseFragment
{

    public LinearLayout containerLayout;
    public ImageView imageView;
    public OrderDetail orderDetail;
    public BaohanDetailActivity activity;

    public final View createFieldRow(String label, String value)
    {
        // activity is the inflation context and must be non-null here; the returned row has no
        // parent until the caller adds it.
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
            contentView = inflater.inflate(R.layout.fragment_baohan_detail_tab4, container, false);
        // if the view is already attached, remove it
        ViewGroup p = (ViewGroup) contentView.getParent();
        // Detaches a reused contentView from its old parent, since Android refuses to add a view
        // that already has one.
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
