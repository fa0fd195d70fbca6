/*
 * Runs the project home screen: tab switching over list fragments created with State "1", plus an
 * unread-notice badge. Each resume sends a notice-count request, and onNoticeCountComplete sums
 * the per-tab counts in the response to show or hide the badge.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Bundle;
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
import java.util.Iterator;

public class XtHomeActivity extends BaseActivity {
    public static final int BASE_FLAG = 0;
    public TextView dotView;
    public RadioGroup tabGroup;

    public HashMap fragmentCache;
    public Fragment currentFragment;

    /**
     * Resolves the tab's fragment from the cache, then by tag from the fragment manager, and only
     * then creates a list fragment with Type set to the tag and State "1". A transaction is built
     * only when the tab actually changes; it hides the previous fragment or, on the first switch,
     * hands hiding over to hideRestoredFragments.
     */
    public final void showTab(String tag) {
        Fragment fragment = (Fragment) fragmentCache.get(tag);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                Bundle args = new Bundle();
                args.putString("Type", tag);
                args.putString("State", "1");
                fragment = Fragment.instantiate(this, XtProjectListFragment.class.getName(), args);
            }
            fragmentCache.put(tag, fragment);
        }

        if (currentFragment != fragment) {
            androidx.fragment.app.FragmentManager manager =  getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();

            if (currentFragment != null) {
                ft.hide(currentFragment);
            } else {
                hideRestoredFragments(manager, ft, fragment, R.id.fragment_container);
            }
            currentFragment = fragment;

            if (!fragment.isAdded()) {
                // Adding the fragment under its tag is what lets findFragmentByTag recover it
                // after the activity is recreated.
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
        fragmentCache = new HashMap();
    }

    @Override
    public final void onResume() {
        // Sending the request on every resume keeps the badge current after the user returns from
        // another screen.
        super.onResume();
        AppRequest request = BillHelper.createRequest("XtProject/GetNoticeTotalCount");

        new HttpJsonFuture.Builder(this).setData(request)
                .setListener(new ActivityResultListener(this, 14)).execute();
    }

    /**
     * Results of XtProject/GetNoticeTotalCount: Results holds the unread count per message tab,
     * e.g. {"1":2,"2":0,"3":5}. The dot shows their sum and hides at zero.
     */
    public final void onNoticeCountComplete(AgnettyResult result) {
        AppResponse response = (AppResponse) result.getAttach();
        // A non-zero Status leaves the badge as it was.
        if (response.Status != 0) {
            return;
        }
        try {
            JSONObject counts = new JSONObject(response.Results);
            int total = 0;
            for (Iterator<String> keys = counts.keys(); keys.hasNext(); ) {
                // optInt turns a missing or non-numeric value into 0, so {"1":"x","2":3} sums to
                // 3; an empty object sums to 0 and hides the badge.
                total += counts.optInt(keys.next());
            }
            if (total > 0) {
                dotView.setVisibility(View.VISIBLE);
                dotView.setText("" + total);
            } else {
                dotView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Malformed Results leave the badge unchanged.
            e.printStackTrace();
        }
    }
}
