package com.ixrirel.elvshi.ui.activity.auth;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.pojo.IProduct;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

/**
 * Picks broad practice areas. data holds the map passed in as the "data" extra.
 */
public class AuthBigTagActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView titleText;
    public TextView backText;
    public RecyclerView listView;

    public HashMap data;

    public IProduct[] products;
    public BigTagAdapter adapter;
    public SelectCountViewHolder helper;
}
