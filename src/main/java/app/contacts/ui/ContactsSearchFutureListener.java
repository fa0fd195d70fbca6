/*
 * Receives HTTP results for ContactsSearchActivity and writes them into that activity's lists and
 * views. In mode 0, a successful response replaces pendingList with the result strings and
 * refreshes listAdapter. In every other mode, the space-separated words of the response become
 * LIKE filters on the local PublicContacts table, joined with a category, deletion and optional
 * city filter. The matching rows go to groupResults, and each resulting group is then expanded.
 * Failures in mode 1 swap the visible lists for loadingView; other modes use the base class
 * handling.
 */
package app.contacts.ui;

import android.view.View;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.LogUtil;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;

import java.sql.SQLException;
import java.util.Arrays;

/**
 * Response listener of the contact search screen.
 * case 0 loads the hot keywords; otherwise the returned words query the local contacts.
 */
public final class ContactsSearchFutureListener extends AgnettyFutureListener {
    public final ContactsSearchActivity activity;
    public final int mode;

    public ContactsSearchFutureListener(ContactsSearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult paramAgnettyResult) {
        int mode = this.mode;
        ContactsSearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.dismissProgress();
                AppResponse localAppResponse1 = (AppResponse) paramAgnettyResult.getAttach();
                // Status 0 counts as success. Any other status leaves pendingList unchanged, but
                // the progress indicator has already been dismissed.
                if (localAppResponse1.Status == 0) {
                    activity.pendingList = localAppResponse1.resultsToList(String.class);
                    activity.listAdapter.notifyDataSetChanged();
                }
                break;
            default:
                activity.dismissProgress();
                AppResponse localAppResponse2 = (AppResponse) paramAgnettyResult.getAttach();
                if (localAppResponse2.Status == 0) {
                    // Splitting on a single space turns "tax office" into two terms. Doubled
                    // spaces produce empty terms, whose "%%" pattern matches any non-null
                    // full_name.
                    String[] arrayOfString2 = localAppResponse2.Results.split(" ");
                    try {
                        QueryBuilder<PublicContacts, Integer> localQueryBuilder2 = activity.dbHelper.publicContactsDao.queryBuilder();
                        String[] arrayOfString3 = ContactsSearchActivity.contactColumns;
                        localQueryBuilder2.selectColumns(arrayOfString3);
                        localQueryBuilder2.orderBy("pinyin", true);
                        Where<PublicContacts, Integer> localWhere2 = localQueryBuilder2.where();
                        Where<PublicContacts, Integer>[] arrayOfWhere2 = new Where[0];
                        if ((arrayOfString2 != null) && (arrayOfString2.length > 0)) {
                            // The array grows by exactly the number of terms, and slot j3 holds
                            // the LIKE clause for word j3.
                            arrayOfWhere2 = Arrays.copyOf(arrayOfWhere2, arrayOfWhere2.length + arrayOfString2.length);
                            for (int j3 = 0; j3 < arrayOfString2.length; j3++) {
                                Where<PublicContacts, Integer> localWhere3 = localWhere2.like("full_name", "%" + arrayOfString2[j3] + "%");
                                arrayOfWhere2[j3] = localWhere3;
                            }
                        }
                        // The value "全国" adds no city clause. Any other regionFilter appends a
                        // LIKE on city with that value between % signs as the last array slot.
                        if (!"全国".equals(activity.regionFilter)) {
                            arrayOfWhere2 = Arrays.copyOf(arrayOfWhere2, arrayOfWhere2.length + 1);
                            Where<PublicContacts, Integer> localWhere4 = localWhere2.like("city", "%" + activity.regionFilter + "%");
                            arrayOfWhere2[(arrayOfWhere2.length - 1)] = localWhere4;
                        }
                        Where<PublicContacts, Integer>[] arrayOfWhere3 = arrayOfWhere2;
                        // With no selected category, every row whose category_id is not 0
                        // qualifies; with one, only rows equal to its dbId match.
                        Where<PublicContacts, Integer> localWhere5 = activity.selectedCategory == null ? localWhere2.ne("category_id", Integer.valueOf(0)) : localWhere2.eq("category_id", Integer.valueOf(activity.selectedCategory.dbId));
                        // All clauses are joined with AND: category, is_delete = 0, each word,
                        // then the optional city, so a contact must contain every word. For
                        // example, the words "tax" and "bureau" with a city filter give five
                        // conditions.
                        localWhere2.and(localWhere5, localWhere2.eq("is_delete", Integer.valueOf(0)), arrayOfWhere3);
                        String str2 = "SQL: " + localQueryBuilder2.prepareStatementString();
                        LogUtil.d(str2);
                        // groupResults receives the rows sorted by pinyin ascending, following the
                        // orderBy above, and the group adapter is refreshed afterwards.
                        activity.groupResults(localQueryBuilder2.query());
                        activity.groupAdapter.notifyDataSetChanged();

                    } catch (SQLException e) {
                        // A database error is only printed, and the expansion loop below still
                        // runs over whatever groupKeys already holds.
                        e.printStackTrace();
                    }

                    int k = 0;
                    // Expands group indices 0 up to size-1. When groupKeys is empty, the pinned
                    // header is hidden and the search, result and empty views are replaced by
                    // loadingView.
                    for (int i = k; ; ++i) {

                        if (i >= activity.groupKeys.size()) {
                            if (activity.groupKeys.isEmpty()) {
                                activity.pinnedList.hideHeader();
                                activity.searchList.setVisibility(View.GONE);
                                activity.resultList.setVisibility(View.GONE);
                                activity.emptyView.setVisibility(View.GONE);
                                activity.loadingView.setVisibility(View.VISIBLE);
                            }
                            break;
                        }

                        activity.pinnedList.expandGroup(i);
                    }


                }
                break;
        }
    }

    @Override
    public final void onException(AgnettyResult paramAgnettyResult) {
        // Only mode 1 has its own failure handling; mode 0 and any other value use
        // AgnettyFutureListener's default onException.
        switch (mode) {
            case 1:
                activity.dismissProgress();
                activity.searchList.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.VISIBLE);
                break;
            default:
                super.onException(paramAgnettyResult);
        }
    }
}
