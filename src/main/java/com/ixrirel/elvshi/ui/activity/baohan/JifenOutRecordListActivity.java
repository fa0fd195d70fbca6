/*
 * Base of the cash-out history screen, holding its views, its adapter and a list of items.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.ArrayList;

public class JifenOutRecordListActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;

    public View backButton;

    public BaohanListAdapter adapter;

    /**
     * Final, so the same list object stays for the activity's life; it starts empty.
     */
    public final ArrayList items = new ArrayList<>();

    public RecyclerView recyclerView;

    public TextView titleView;

    public JifenOutRecordListActivity()
    {
    }

}
