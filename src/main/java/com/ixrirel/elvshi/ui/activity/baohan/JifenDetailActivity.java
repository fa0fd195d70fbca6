/*
 * Shows one points record as label and value rows; the subclass fills the rows from jifen using
 * createFieldView.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.JiFen;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class JifenDetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public View backButton;
    public TextView titleView;

    public LinearLayout container;

    public JiFen jifen;

    /**
     * Inflates with no parent, so the row has no layout params until the caller adds it to a
     * container.
     */
    public final View createFieldView(String label, String value) {

        final View view = View.inflate(this, R.layout.baohan_detail_field, null);
        TextView labelView = view.findViewById(R.id.label);
        TextView valueView = view.findViewById(R.id.value);

        labelView.setText(label);
        valueView.setText(value);

        return view;
    }

    /**
     * The button under the record: opens the guarantee order the points came from (Pid).
     */
    public final void submitBtnOnClick(View view) {
        Intent intent = new Intent(this, BaohanDetailActivity_.class);
        // BaohanDetailActivity_ reads this key with getInt, so Pid becomes that screen's itemId.
        intent.putExtra("ID", jifen.Pid);
        startActivity(intent);
    }
}
