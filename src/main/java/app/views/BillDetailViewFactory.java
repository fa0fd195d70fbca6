/*
 * Callback that builds a View for a given BillDetailActivity.
 */
package app.views;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity;

public interface BillDetailViewFactory {
    View createView(BillDetailActivity billDetailActivity);
}
