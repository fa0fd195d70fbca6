/*
 * Lists the user's own applications in a list fragment, with a search panel in a drawer at the end
 * edge. The search callback copies the filters into the list fragment and restarts its paging,
 * while back and refresh close the drawer.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;

import app.audit.MyAuditListBaseFragment;
import app.audit.AuditSearchCallback;

public class MyAuditsActivity extends BaseFragmentActivity implements AuditSearchCallback {

    public static final int DEFAULT_CONST = 0;

    public View backButton;

    public TextView titleText;

    public ImageView searchButton;

    public DrawerLayout drawerLayout;

    /**
     * Set by the subclass either to a new MyAuditListFragment or to the fragment found in
     * fragment_container; search writes its filters into it.
     */
    public MyAuditListBaseFragment listFragment;

    /**
     * Kept only as a plain Fragment, since nothing here calls its own methods.
     */
    public Fragment menuFragment;

    @Override
    public final void search(String report, String defendant, String caseId, String caseIdName, String receiveTimeSort, String statusFlag, String recordNo) {
        MyAuditListBaseFragment fragment = this.listFragment;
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
        fragment.adapter.notifyDataSetChanged();
        // Page goes back to 1 after clearing, so doSearch fetches the first page under the new
        // filters.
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
