/*
 * Shows the top-level public contact categories in a grid and follows the contact sync through
 * EventBus events. onCreate registers with the default EventBus and opens the contact database
 * helper, and onDestroy unregisters. A sync event re-reads the categories and refreshes the grid
 * adapter. A progress event does one of four things: it shows a retry dialog, updates the
 * percentage text, shows a status line, or swaps the loading layout for the content layout. The
 * subclass binds the views and the adapter that these handlers use, so they must be bound before
 * any event arrives.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.event.PublicContactsProgressEvent;
import com.ixrirel.elvshi.pojo.event.PublicContactsSyncEvent;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.avi.AVLoadingIndicatorView;

import app.contacts.ui.ContactsDialogClickListener;

import database.ContactDbHelper;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import image.ImageLoader;

public class PublicContactsCategoryActivity extends BaseActivity {

    public View backButton;
    public TextView titleText;
    public ImageView rightButton;
    public IconCenterEditText searchEdit;
    public TextView cityButton;
    public View contentLayout;
    public View loadingLayout;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView progressText;
    public GridView gridView;

    /**
     * Raw list of category rows, replaced by each successful loadCategories call; if the query
     * throws, the previous list stays in place.
     */
    public List categories;

    public ViewTypeListAdapter adapter;

    public static final int DEFAULT_CATEGORY_ID = 0;

    /**
     * Stays null if the helper constructor throws SQLException, and every category query goes
     * through it.
     */
    public ContactDbHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy; because both handlers use
        // ThreadMode.MAIN, they touch views only on the main thread.
        EventBus.getDefault().register(this);

        try {
            dbHelper = new ContactDbHelper(this);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters before the base teardown so that no sync event reaches views of a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublicContactsSyncEvent event) {
        loadCategories();
        // The adapter is told about the change only after categories has been replaced.
        adapter.notifyDataSetChanged();
    }

    // progress -1 signals a sync error, 100 the purchased-items step, 1000 completion
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublicContactsProgressEvent event) {
        // Both buttons use the same listener class; codes 0 and 1 tell retry apart from cancel.
        if (event.progress == -1) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notice)
                    .setMessage("通讯录同步异常，是否重试")
                    .setPositiveButton(R.string.ok, new ContactsDialogClickListener(this,0))
                    .setNegativeButton(R.string.cancel, new ContactsDialogClickListener(this,1))
                    .show();

        } else if (event.progress < 100) {
            // For progress 42.5 this gives "42.50％", whose last character is the full-width
            // percent sign; the two spans below size the digits and that sign separately.
            String progressString = String.format("%.2f％", event.progress);
            SpannableString spannableString = new SpannableString(progressString);
            // Converts dp to pixels with rounding: at density 2, 35 * 2 + 0.5 = 70.5, which
            // truncates to 70 px for the digits; the sign is 20 dp, giving 40 px.
            spannableString.setSpan(new AbsoluteSizeSpan((int)(35 * ImageLoader.density + 0.5f)), 0, progressString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int)(20 * ImageLoader.density + 0.5f)), progressString.length() - 1, progressString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressText.setText(spannableString);

        } else if (event.progress == 100) {
            progressText.setText("正在同步已购项");

        } else if (event.progress == 1000) {
            // hide the indicator, keeping it on screen for at least 500 ms once shown
            AVLoadingIndicatorView indicator = loadingIndicator;
            // Setting dismissed and removing delayedShow cancels a show that was posted but has
            // not run yet.
            indicator.dismissed = true;
            indicator.removeCallbacks(indicator.delayedShow);
            long now = System.currentTimeMillis();
            long startTime = indicator.startTime;
            long elapsed = now - startTime;
            // A startTime of -1 means the indicator was never shown, so it is hidden at once; for
            // example, if it appeared 200 ms ago, the hide is posted 300 ms later, and postedHide
            // stops it from being posted twice.
            if (elapsed < 500L && startTime != -1L) {
                if (!indicator.postedHide) {
                    indicator.postDelayed(indicator.delayedHide, 500L - elapsed);
                    indicator.postedHide = true;
                }
            } else {
                indicator.setVisibility(View.GONE);
            }
            // The layouts are swapped right away, without waiting for the indicator's delayed
            // hide.
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    final void loadCategories() {
        try {
            // Top-level rows are the non-deleted ones with category_id 0, sorted by ascending
            // order_id; the literal 0 matches DEFAULT_CATEGORY_ID.
            categories = dbHelper.publicContactsDao.queryBuilder().orderBy("order_id", true).where()
                    .eq("is_delete", 0).and()
                    .eq("category_id", 0)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
