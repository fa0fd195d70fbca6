package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the payout accounts. Unlike the address list, selectMode here does not change the title.
 */
public class AlipayListActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public View backView;
    public TextView titleView;
    public TextView rightTextView;
    public RecyclerView listView;

    public final ArrayList<AlipayAccount> accounts = new ArrayList<>();
    public BaohanListAdapter adapter;

    public boolean selectMode;

    /**
     * The title bar's right text ("新增"): opens the account form; a saved account comes back with
     * request code 1.
     */
    public final void rightTxtOnClick(View view) {
        startActivityForResult(new Intent(this, AlipayAddActivity_.class), 1);
    }
}
