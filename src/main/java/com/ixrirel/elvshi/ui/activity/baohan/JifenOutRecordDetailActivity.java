/*
 * Base of the cash-out record detail screen: it holds the record and its views, builds label and
 * value rows, and opens an item's detail screen when a tagged row is clicked.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.JiFen;
import com.ixrirel.elvshi.pojo.baohan.JifenOutRecord;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import compat.AppConstants;

public class JifenOutRecordDetailActivity extends BaseActivity
implements View.OnClickListener
{
    public static final int DEFAULT_VALUE = 0;

    public View backButton;

    public LinearLayout container;

    public LinearLayout listContainer;

    public TextView titleView;

    public JifenOutRecord record;

    public JifenOutRecordDetailActivity()
    {
    }

    /**
     * The row is inflated with no parent and returned unattached, so the caller must add it to a
     * container.
     */
    public final View createFieldView(String label, String value)
    {
        View view = View.inflate(this, R.layout.baohan_detail_field, null);
        TextView labelView = (TextView) view.findViewById(R.id.label);
        TextView valueView = (TextView) view.findViewById(R.id.value);
        labelView.setText(label);
        valueView.setText(value);
        return view;
    }

    @Override
    public void onClick(View view)
    {
        // The clicked view's tag must be a JiFen; because the request code is negative, no result
        // comes back to this screen.
        JiFen item = (JiFen) view.getTag();
        Intent i = new Intent(this, JifenDetailActivity_.class);
        i.putExtra("item", item);
        Object lock = AppConstants.LOCK;
        startActivityForResult(i, -1, null);
    }
}
