package com.ixrirel.elvshi.ui.activity.auditing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;

import app.audit.MyAuditListBaseFragment;
import app.audit.AuditSearchCallback;
import androidx.core.view.GravityCompat;

/**
 * List of the user's own requests, with the same search drawer and refresh behaviour as
 * AuditingListActivity.
 */
public class MyAuditsActivity extends BaseFragmentActivity implements AuditSearchCallback {

    public View backButton;

    public TextView titleText;

    public ImageView searchButton;

    public DrawerLayout drawerLayout;

    public MyAuditListBaseFragment listFragment;

    public Fragment menuFragment;

    @Override
    public final void search(String report, String defendant, String caseId, String caseIdName, String receiveTimeSort, String statusFlag, String recordNo) {
        MyAuditListBaseFragment fragment = this.listFragment;
        String[] values = {report, defendant, caseId, caseIdName, receiveTimeSort, statusFlag, recordNo};
        fragment.report = values[0];
        fragment.defendant = values[1];
        fragment.caseId = values[2];
        fragment.caseIdName = values[3];
        // Unlike AuditingListActivity, receiveTimeSort is always applied here, with no check on
        // the fragment.
        fragment.receiveTimeSort = values[4];
        fragment.statusFlag = values[5];
        fragment.recordNo = values[6];
        // Restart the list from the first page with the new filters
        fragment.dataList.clear();
        fragment.adapter.notifyDataSetChanged();
        // Page goes back to 1 after clearing, so loadData fetches the first page under the new
        // filters.
        fragment.page = 1;
        fragment.loadData();
    }

    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void refresh() {
        drawerLayout.closeDrawers();
    }
}
