/*
 * Screen for choosing points records to withdraw. Each row in itemContainer carries a
 * JifenOutItemHolder as its tag, and updateSummary recounts the checked rows to show their number
 * and total and to enable or disable submitButton.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class JifenOutActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public View backButton;
    public TextView titleView;

    public CheckBox selectAllBox;
    public TextView summaryView;
    public Button submitButton;


    public ViewGroup itemContainer;

    /**
     * Returns the holder of every row, checked or not. Every child's tag must be a
     * JifenOutItemHolder, or the cast throws.
     */
    public final JifenOutItemHolder[] getSelectedItems(){

        int viewCount = itemContainer.getChildCount();
        JifenOutItemHolder[] resultList = new JifenOutItemHolder[viewCount];
        for (int i=0; i<viewCount; i++){

            resultList[i] = (JifenOutItemHolder)itemContainer.getChildAt(i).getTag();
        }

        return resultList;
    }


    public AlipayAccount alipayAccount;

    public final ViewClickListener submitListener = new ViewClickListener(this, 29);

    /**
     * Counts the checked rows and sums their EMoney; with none checked, the summary is hidden and
     * submit is disabled. Example: rows of 12.5 and 7.5 checked give count 2 and total 20.0, shown
     * through Html.fromHtml with both numbers coloured #2277EE.
     */
    public final void updateSummary(){

        JifenOutItemHolder[] resultList = getSelectedItems();
        int selectedCount = 0;
        // The total is a double, so it prints with Java's default conversion, for example 20.0
        // rather than 20.
        double selectedAmount = 0;
        for (JifenOutItemHolder item:resultList){

            if (item.checkBox.isChecked()){

                selectedCount++;
                selectedAmount += item.item.EMoney;
            }
        }
        if (selectedCount == 0){

            summaryView.setVisibility(View.GONE);
            submitButton.setEnabled(false);
        }
        else{

            summaryView.setVisibility(View.VISIBLE);
            submitButton.setEnabled(true);
            String text = "已选<font color='#2277EE'>" + selectedCount + "</font>条，共<font color='#2277EE'>" + selectedAmount
                    + "</font>元";
            summaryView.setText(Html.fromHtml(text));
        }
    }

}
