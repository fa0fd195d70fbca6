package com.ixrirel.elvshi.ui.activity.auth;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.pojo.IProduct;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

/**
 * Picks detailed practice areas for the "fids" extra, which is sent as Fid. data holds the "data"
 * map.
 */
public class AuthDesTagActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView titleText;
    public TextView backText;
    public RecyclerView listView;

    public HashMap data;
    public String fids;

    public IProduct[] products;
    public MultiTypeAdapter adapter;
}
