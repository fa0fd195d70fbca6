/*
 * Shows a list screen whose data is requested again from the server each time the activity
 * resumes; the response goes to a result listener holding this activity.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.task;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import java.util.List;

import app.adapter2.MultiTypeListAdapter;

public class TaskListActivity extends BaseActivity {
    public View backButton;
    public TextView titleView;
    public ListView listView;

    /**
     * Created empty in the subclass's bindViews, which also attaches the adapter to the list view.
     */
    public List items;
    public MultiTypeListAdapter adapter;

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so coming back to this screen
        // fetches the list again.
        AppRequest appRequest = BillHelper.createRequest("System/PersonalGetScoreList");
        new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new ActivityResultListener(this, 7)).execute();
    }
}
