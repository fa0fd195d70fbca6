package com.ixrirel.elvshi.ui.activity.auth;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.pojo.JProduct;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * isEdit defaults to false, so the back button is only shown and wired when the intent asks for
 * edit mode.
 */
public class AuthSetPriceActivity extends BaseActivity {

    public static final int NONE = 0;

    public boolean isEdit = false;
    public JProduct[] prices;
    public ProductPriceAdapter adapter;

    public TextView titleText;
    public TextView backButton;
    public RecyclerView listView;
}
