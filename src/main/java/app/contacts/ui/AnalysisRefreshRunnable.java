/*
 * Refreshes a PublicContactsCategoryListActivity and does nothing once that activity is finishing.
 * Otherwise it tells the adapter its data changed. When needAnalysis is set, it sends a
 * PhoneBook/GetAnalysis request with the query as "Text", and the answer goes to a
 * CountdownListener built with code 8 and the keyword. It then expands every group of the list
 * view, and hides the header when there are no group titles.
 */
package app.contacts.ui;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity;

/** Refreshes the category list unless the activity is finishing, optionally requesting a text analysis. */
public final class AnalysisRefreshRunnable implements Runnable {
    public final PublicContactsCategoryListActivity activity;
    public final boolean needAnalysis;
    public final String keyword;
    public final String query;

    public AnalysisRefreshRunnable(PublicContactsCategoryListActivity activity, boolean needAnalysis, String keyword, String query) {
        this.activity = activity;
        this.needAnalysis = needAnalysis;
        this.keyword = keyword;
        this.query = query;
    }

    @Override
    public final void run() {
        String[] arrayOfString = PublicContactsCategoryListActivity.CONTACT_COLUMNS;
        PublicContactsCategoryListActivity activity = this.activity;
        // The finishing check keeps the adapter and list view of a closing screen from being
        // touched.
        if (!activity.isFinishing()) {
            activity.adapter.notifyDataSetChanged();
            int i = 0;

            if (this.needAnalysis) {
                AppRequest localAppRequest = new AppRequest.Build("PhoneBook/GetAnalysis").addParam("Text", this.query).create();
                // The expansion loop below runs as soon as execute() returns, whatever the
                // analysis request later answers.
                new HttpJsonFuture.Builder(activity).setData(localAppRequest).setListener(new CountdownListener(8, activity, this.keyword)).execute();
            }

            // Groups 0 to size-1 are expanded in order, and the only way out is the return once j
            // reaches the size. For example, three titles expand groups 0, 1 and 2 and then
            // return; zero titles expand nothing and hide the header.
            for (int j = i; ; ++j) {
                if (j >= activity.groupTitles.size()) {
                    if (activity.groupTitles.isEmpty()) {
                        activity.listView.hideHeader();
                    }

                    return;
                }

                activity.listView.expandGroup(j);
            }
        }
    }
}
