package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.pojo.IProduct;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

import app.util.AppUtils;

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

    /**
     * Next: the checked areas (at most three, see BigTagAdapter) go on as "fids", their IDs joined
     * by commas, to the detailed-area step together with the form data so far. That step's
     * RESULT_OK ends this one too (onActivityResult, request 1).
     */
    public final void submitBtnOnClick(View view) {
        StringBuilder fids = new StringBuilder();
        if (products != null) {
            for (IProduct product : products) {
                if (product.IsHave == 1) {
                    if (fids.length() > 0) {
                        fids.append(',');
                    }
                    fids.append(product.ID);
                }
            }
        }
        if (fids.length() == 0) {
            AppUtils.showToast(this, "请选择专业领域");
            return;
        }
        Intent intent = new Intent(this, AuthDesTagActivity_.class);
        intent.putExtra("data", data);
        intent.putExtra("fids", fids.toString());
        startActivityForResult(intent, 1);
    }
}
