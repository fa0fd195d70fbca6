package com.ixrirel.elvshi.ui.activity.xtProject;

import org.json.JSONException;
import org.json.JSONObject;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import java.util.HashMap;

public class XtMessageListActivity extends BaseActivity {
    public static final int BASE_FLAG = 0;
    public View backView;
    public TextView titleView;
    public RadioGroup tabGroup;

    public HashMap fragmentCache;
    public Fragment currentFragment;

    public TextView dotBtn1;
    public TextView dotBtn2;
    public TextView dotBtn3;

    public String tabName;

    /**
     * One message fragment per tag, cached so that switching back keeps its state. No State
     * argument is passed here.
     */
    public final void showTab(String tag) {
        Fragment fragment = (Fragment) fragmentCache.get(tag);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                Bundle args = new Bundle();
                args.putString("Type", tag);
                fragment = Fragment.instantiate(this, XtProjectMessageFragment.class.getName(), args);
            }
            fragmentCache.put(tag, fragment);
        }

        // Showing the current tab again does nothing.
        if (currentFragment != fragment) {
            androidx.fragment.app.FragmentManager manager =  getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();

            if (currentFragment != null) {
                ft.hide(currentFragment);
            } else {
                hideRestoredFragments(manager, ft, fragment, R.id.fragment_container);
            }
            currentFragment = fragment;

            // The first display of a fragment takes this branch. Later displays take the other.
            if (!fragment.isAdded()) {
                ft.add(R.id.fragment_container, fragment, tag);
                ft.commit();
            } else {
                ft.show(fragment);
                ft.commit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before bindViews calls showTab.
        fragmentCache = new HashMap();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refetched on every resume. The reply goes to listener 15.
        AppRequest request = BillHelper.createRequest("XtProject/GetNoticeTotalCount");

        new HttpJsonFuture.Builder(this).setData(request)
                .setListener(new ActivityResultListener(this, 15)).execute();
    }

    // count > 0 显示数量，count < 0 减一，count == 0 隐藏
    public final void updateBadge(int index, int count) {
        // Only indexes 1 to 3 map to a badge. Any other index is ignored.
        switch (index) {
            case 1:
                if (count > 0) {
                    dotBtn1.setVisibility(View.VISIBLE);
                    dotBtn1.setText("" + count);
                } else if (count < 0) {
                    decrementBadge(dotBtn1);
                } else {
                    dotBtn1.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (count > 0) {
                    dotBtn2.setVisibility(View.VISIBLE);
                    dotBtn2.setText("" + count);
                } else if (count < 0) {
                    decrementBadge(dotBtn2);
                } else {
                    dotBtn2.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (count > 0) {
                    dotBtn3.setVisibility(View.VISIBLE);
                    dotBtn3.setText("" + count);
                } else if (count < 0) {
                    decrementBadge(dotBtn3);
                } else {
                    dotBtn3.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The badge text must parse as an integer, or parseInt throws. For example, "3" becomes "2".
     * "1" hides the badge and leaves its text as "1".
     */
    public static void decrementBadge(TextView badgeView) {
        int msgCount = Integer.parseInt(badgeView.getText().toString());
        msgCount = msgCount - 1;
        // The view is never made visible here, so decrementing a hidden badge keeps it hidden.
        if (msgCount > 0) {
            badgeView.setText("" + msgCount);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Results of XtProject/GetNoticeTotalCount: Results holds the unread count per tab, keyed by
     * the tab's type, e.g. {"1":2,"2":0,"3":5}; each tab's badge shows its count.
     */
    public final void onNoticeCountComplete(AgnettyResult result) {
        AppResponse response = (AppResponse) result.getAttach();
        if (response.Status != 0) {
            return;
        }
        try {
            JSONObject counts = new JSONObject(response.Results);
            for (int index = 1; index <= 3; index++) {
                updateBadge(index, counts.optInt("" + index));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
