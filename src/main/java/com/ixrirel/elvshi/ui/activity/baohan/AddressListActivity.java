package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the saved addresses. selectMode is read from the "getResult" extra and switches the title
 * to the selection wording.
 */
public class AddressListActivity extends BaseActivity {
    public View backView;
    public TextView titleView;
    public TextView rightTextView;
    public RecyclerView listView;

    public static final int DEFAULT_FLAG = 0;

    public final ArrayList<Address> addresses = new ArrayList<>();
    public BaohanListAdapter adapter;

    public boolean selectMode;

    /**
     * The title bar's right text ("新增"): opens the address form; a saved address comes back
     * with request code 1 and is put at the top of the list.
     */
    public final void rightTxtOnClick(View view) {
        startActivityForResult(new Intent(this, AddressAddActivity_.class), 1);
    }
}
