/*
 * Binds one JiFen entry into an inflated row and keeps its checkbox for later lookups. The
 * constructor writes the EMoney, Times, ComName, Money and BiLi fields, adding a unit or percent
 * sign. It points the checkbox at the activity's submitListener. A click anywhere on the row calls
 * performClick on the checkbox, so it toggles and reaches that same listener as a direct tap
 * would.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.JiFen;

public final class JifenOutItemHolder implements View.OnClickListener {
    public final CheckBox checkBox;
    public final JiFen item;

    public JifenOutItemHolder(JifenOutActivity jifenOutActivity, View view, JiFen jiFen) {
        this.item = jiFen;
        this.checkBox = view.findViewById(R.id.checkbox);
        TextView value = view.findViewById(R.id.value);
        TextView time = view.findViewById(R.id.time);
        TextView compName = view.findViewById(R.id.compName);
        TextView price = view.findViewById(R.id.price);
        TextView bili = view.findViewById(R.id.bili);
        value.setText(jiFen.EMoney + " 元");
        time.setText(jiFen.Times);
        compName.setText(jiFen.ComName);
        price.setText(jiFen.Money + " 元");
        bili.setText(jiFen.BiLi + "%");
        this.checkBox.setOnClickListener(jifenOutActivity.submitListener);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        this.checkBox.performClick();
    }
}
