/*
 * Lists the firm's users and opens the tapped user's check-in records. loadUsers sends one
 * Users/LawyerUserList request, and the reply goes to ResponseCallback kind 28. A row tap starts
 * CheckinRecordActivity_ with that user's ID as the userid extra.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.adapter2.ViewTypeListAdapter;
import app.glide.ResponseCallback;

import java.util.List;

/**
 * The firm's users (ResponseCallback 28, rows ViewTypeListAdapter kind 2); a user opens his
 * check-in records.
 */
public class CheckinUserActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final int DEFAULT_TYPE = 0;

    public View backButton;
    public TextView titleText;
    public ListView listView;
    public List users;
    public ViewTypeListAdapter adapter;

    public final void loadUsers() {
        // HaveMy is always sent as "1", and the request carries no page or filter.
        AppRequest request = new AppRequest.Build("Users/LawyerUserList").addParam("HaveMy", "1").create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ResponseCallback(this, 28)).execute();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item is cast to Lawyer; an item of any other type would throw
        // ClassCastException here.
        Lawyer lawyer = (Lawyer) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this, CheckinRecordActivity_.class);
        // The ID is put as a string because CheckinRecordActivity_ reads userid with getString; ID
        // 42, for example, becomes "42".
        intent.putExtra("userid", "" + lawyer.ID);
        startActivity(intent);
    }
}
