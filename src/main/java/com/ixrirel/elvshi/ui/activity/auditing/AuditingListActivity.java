/*
 * Lists approval items in a list fragment, with a search panel in a drawer at the end edge. The
 * search callback copies the chosen filters into the list fragment and restarts it from page 1,
 * while back and refresh close the drawer.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;

import app.audit.AuditListBaseFragment;
import app.audit.AuditListFragment;
import app.audit.AuditSearchCallback;
import app.audit.AuditSearchFragment;

public class AuditingListActivity extends BaseFragmentActivity implements AuditSearchCallback {

    public View backButton;

    public TextView titleText;

    public ImageView searchButton;

    public DrawerLayout drawerLayout;

    public AuditListFragment listFragment;

    public AuditSearchFragment menuFragment;

    /**
     * Stays false when the subclass finds no isHistory extra.
     */
    public boolean isHistory = false;

    @Override
    public final void search(String report, String defendant, String caseId, String caseIdName, String receiveTimeSort, String statusFlag, String recordNo) {
        AuditListBaseFragment fragment = this.listFragment;
        String[] values = {report, defendant, caseId, caseIdName, receiveTimeSort, statusFlag, recordNo};
        fragment.title = values[0];
        fragment.searchType = values[1];
        fragment.cols = values[2];
        fragment.subCols = values[3];
        fragment.stat = values[4];
        fragment.startTime = values[5];
        fragment.endTime = values[6];
        // Restart the list from the first page with the new filters
        fragment.items.clear();
        // Notifying right after the clear keeps the adapter in step with the emptied list before
        // doSearch loads new rows.
        fragment.adapter.notifyDataSetChanged();
        fragment.page = 1;
        fragment.doSearch();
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
