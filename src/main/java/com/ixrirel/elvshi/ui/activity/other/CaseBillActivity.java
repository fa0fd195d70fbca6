/*
 * Holds the views, case id, rows and adapter for the invoicing-record screen. The subclass fills
 * every field, and nothing in this class reads them.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.ArrayList;

import app.adapter2.ViewTypeListAdapter;

// 开票记录
public class CaseBillActivity extends BaseActivity {

    public View backButton;
    public TextView titleText;

    public ListView listView;

    public View emptyView;

    public String caseId;

    public ArrayList items;

    public ViewTypeListAdapter adapter;
}
