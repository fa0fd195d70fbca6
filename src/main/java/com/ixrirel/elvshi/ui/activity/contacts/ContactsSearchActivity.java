/*
 * Runs a search over public contacts in the local database, switching between three states. An
 * empty box shows search history, typing shows up to ten name suggestions, and submitting shows
 * full results grouped by first character in a pinned-header expandable list. saveAndSearch
 * records the keyword, sends it in a PhoneBook/UpdateSearch request and runs the full query. When
 * nothing matches and the keyword has more than one character, it also asks the server for
 * PhoneBook/GetAnalysis. Both local queries skip deleted rows, limit to the selected category or
 * else any category_id other than 0, and match city unless regionFilter is 全国. The side bar jumps
 * to a letter's group.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ui.ContactsExpandableAdapter;
import app.contacts.ui.ContactsSearchAdapter;
import app.contacts.ui.ContactsSearchFutureListener;
import app.contacts.ui.SearchListAdapter;
import app.callbacks.DialogClickHandler;
import app.util.AppUtils;

import com.android.agnetty.utils.LogUtil;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.dao.table.SearchHistory;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.SideBar;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderExpandableListView;

import header.OnHeaderUpdateListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import database.ContactDbHelper;

import sidebar.OnTouchingLetterChangedListener;

import compat.AppConstants;

public class ContactsSearchActivity extends BaseActivity implements
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener,
        OnTouchingLetterChangedListener, OnHeaderUpdateListener, TextWatcher {

    /**
     * Rows from the full search carry only these columns, and onChildClick fetches the complete
     * record by uuid before passing it on.
     */
    public static final String[] contactColumns = new String[] {"uuid", "db_id",
            "full_name", "pinyin", "phone", "com_name", "com_id",};

    public IconCenterEditText searchEdit;
    public View searchButton;

    public PinnedHeaderExpandableListView pinnedList;
    public ListView searchList;
    public SearchListAdapter searchAdapter;
    public RecyclerView resultList;
    public ContactsSearchAdapter suggestionAdapter;
    public SideBar sideBar;
    public GridView gridView;
    public View headerDivider;
    public TextView headerTitle;
    public View loadingView;
    public TextView hintText;

    public ContactsExpandableAdapter groupAdapter;
    /**
     * groupKeys holds each first-character key once. groupChildren at the same index holds the
     * contacts for that key; both are filled by groupResults.
     */
    public ArrayList groupKeys;
    public ArrayList groupChildren;
    public SearchListAdapter listAdapter;
    public View rootView;
    public View emptyView;

    /**
     * Replaced with a fresh list of names on every non-empty text change.
     */
    public ArrayList suggestions;
    public List pendingList;
    /**
     * Holds the history rows loaded by showHistory.
     */
    public List searchResults;


    public PublicContacts selectedCategory;
    /**
     * The default 全国 adds no city clause to either query; any other value must appear somewhere
     * inside city.
     */
    public String regionFilter = "全国";

    public ContactDbHelper dbHelper;


    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final View getPinnedHeader() {
        View view = getLayoutInflater().inflate(R.layout.group_contacts_list, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new android.widget.AbsListView.LayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void updatePinnedHeader(View header, int firstVisibleGroupPos) {
        LogUtil.d((new StringBuilder()).append("updatePinnedHeader firstVisibleGroupPos:").append(firstVisibleGroupPos).toString());
        String groupName;
        // The header is hidden when no group is visible or there are no results; a null group name
        // leaves the header as it was.
        if (firstVisibleGroupPos < 0 || groupKeys.isEmpty()) {
            header.setVisibility(View.GONE);
        } else {
            groupName = (String) groupAdapter.getGroup(firstVisibleGroupPos);
            if (groupName != null) {
                header.setVisibility(View.VISIBLE);
                TextView tv = (TextView) header;
                tv.setText(groupName);
            }
        }
    }


    public final void exitOrClearSearch() {
        // Back with an empty box leaves the screen; otherwise the press only clears the text and
        // shows history.
        if (TextUtils.isEmpty(searchEdit.getText().toString())) {
            finish();
        } else {
            setSearchText("");
            showHistory();
        }
    }

    /** The search key of the keyboard (ActivityResultDispatcher 11): the same as the search button. */
    public final void handleViewClick() {
        saveAndSearch();
    }

    public final void saveAndSearch() {
        String keyword = searchEdit.getText().toString();
        // An empty keyword does nothing: no history row, no request and no query.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SearchHistory history = new SearchHistory();
        history.keyword = keyword;
        history.searchTime = new Date();
        // A failure to store history is only printed, and the search still goes ahead.
        try {
            dbHelper.searchHistoryDao.createOrUpdate(history);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        AppRequest.Build build = new AppRequest.Build("PhoneBook/UpdateSearch").addParam("Text", keyword);
        if (selectedCategory != null) {
            SharedHelpers.x(new StringBuilder(), selectedCategory.dbId, "", build, "Cols");
        }
        AppRequest request = build.create();
        // No listener is attached, so the reply to this request is not handled here.
        new HttpJsonFuture.Builder(this).setData(request).execute();
        hideKeyBord(searchEdit);
        try {
            QueryBuilder builder = dbHelper.publicContactsDao.queryBuilder();
            builder.selectColumns(contactColumns);
            builder.orderBy("pinyin", true);
            Where where = builder.where();
            // Optional conditions are collected in an array that grows by one per filter. For
            // keyword "ab" with a region other than 全国, it ends with two clauses: the name/pinyin
            // match and the city match.
            Where[] extraClauses = new Where[0];
            if (!TextUtils.isEmpty(keyword)) {
                // The keyword becomes %keyword%, bound through SelectArg, and may match either
                // full_name or pinyin.
                String pattern = (new StringBuilder()).append("%").append(keyword).append("%").toString();
                extraClauses = Arrays.copyOf(extraClauses, 1);
                extraClauses[extraClauses.length - 1] = where.or(where.like("full_name", new SelectArg(pattern)),
                        where.like("pinyin", new SelectArg(pattern)));
            }
            if (!"全国".equals(regionFilter)) {
                extraClauses = Arrays.copyOf(extraClauses, extraClauses.length + 1);
                extraClauses[extraClauses.length - 1] = where.like("city", (new StringBuilder()).append("%").append(regionFilter).append("%").toString());
            }
            // The where clause ends as: category condition AND is_delete = 0 AND every extra
            // clause. With no category selected, any row whose category_id is not 0 qualifies.
            PublicContacts category = selectedCategory;
            where.and(category == null ? where.ne("category_id", Integer.valueOf(0))
                    : where.eq("category_id", Integer.valueOf(category.dbId)),
                    where.eq("is_delete", Integer.valueOf(0)), extraClauses);
            List results = builder.query();
            // The groups are rebuilt before the adapter is notified, so it reads the new keys and
            // children.
            groupResults(results);
            groupAdapter.notifyDataSetChanged();
            // Runs only when nothing matched and the keyword has at least two characters; a
            // one-character keyword never triggers the analysis request.
            if (results.isEmpty() && keyword != null && keyword.length() > 1) {
                AppRequest analysisRequest = new AppRequest.Build("PhoneBook/GetAnalysis").addParam("Text", keyword).create();
                showProgress();
                new HttpJsonFuture.Builder(this).setData(analysisRequest).setListener(new ContactsSearchFutureListener(this, 1)).execute();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Every group is expanded so all matches are visible; with no groups the pinned header is
        // hidden.
        for (int i = 0; i < groupKeys.size(); i++) {
            pinnedList.expandGroup(i);
        }
        if (groupKeys.isEmpty()) {
            pinnedList.hideHeader();
        }
        searchList.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Groups in order of first appearance, and the results arrive sorted by pinyin. For first
     * characters A, B, A, the keys become [A, B] and the children [[first, third], [second]]. An
     * empty result leaves both lists empty.
     */
    public final void groupResults(List results) {
        groupKeys.clear();
        groupChildren.clear();
        List lastList = null;
        Iterator iterator = results.iterator();
        do {
            PublicContacts item;
            if (!iterator.hasNext()) {
                break;
            }
            item = (PublicContacts) iterator.next();
            String key = item.getFirstChar();
            int idx = groupKeys.indexOf(key);
            if (idx < 0) {
                groupKeys.add(key);
                lastList = new ArrayList();
                lastList.add(item);
                groupChildren.add(lastList);
                continue;
            }

            ((List) groupChildren.get(idx)).add(item);
        } while (true);
    }


    public final void setSearchText(String s) {
        searchEdit.setText(s);
        // Moves the cursor to the end of the new text.
        searchEdit.setSelection(s.length());
    }


    public final void showHistory() {
        searchResults = dbHelper.getSearchHistory();
        // A null or empty history hides the history title and divider and turns off the list's
        // header dividers.
        if (searchResults != null && searchResults.size() > 0) {
            headerTitle.setVisibility(View.VISIBLE);
            headerDivider.setVisibility(View.VISIBLE);
            searchList.setHeaderDividersEnabled(true);
        } else {
            headerTitle.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            searchList.setHeaderDividersEnabled(false);
        }
        searchAdapter.notifyDataSetChanged();
        // The search button stays disabled while history is shown; onTextChanged enables it again
        // once there is text.
        searchButton.setEnabled(false);
        searchList.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }


    @Override
    public final void onBackPressed() {
        exitOrClearSearch();
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The clicked row comes from the column-limited query, so the full record is looked up by
        // uuid.
        PublicContacts contacts = (PublicContacts) groupAdapter.getChild(groupPosition, childPosition);
        PublicContacts dbContact = dbHelper.findByUuid(contacts.uuid);

        if (dbHelper.isContacterItem(dbContact)) {
            // A contact item opens the detail screen. The exception is an item that is not
            // one-level when the user is a guest with Attestation 0; in that case a dialog is
            // shown instead. Items that are not contacts open another public contacts list.
            if (!dbContact.isOneLevel() && AppGlobal.mUser.isGuestUser() && AppGlobal.mUser.Attestation == 0) {
                AlertDialog.Builder builder_ = new AlertDialog.Builder(this);
                builder_.setTitle(R.string.notice).setMessage("司法通讯录只对实名用户开放，马上去认证").setNegativeButton(R.string.cancel, new DialogButtonListener(4)).setPositiveButton(R.string.ok, new DialogClickHandler(this, 8)).show();
            } else {
                Intent intent_ = new Intent(this, PublicContacterActivity_.class);
                intent_.putExtra("publicContacterItem", dbContact);
                Object lock = AppConstants.LOCK;
                // A negative request code means no result comes back to onActivityResult.
                startActivityForResult(intent_, -1, null);
            }
        } else {
            Intent intent_ = new Intent(this, PublicContactsListActivity_.class);
            intent_.putExtra("publicContacterItem", dbContact);
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent_, -1, null);
        }
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            dbHelper = new ContactDbHelper(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public final boolean onGroupClick(ExpandableListView v, View source, int groupPosition, long id) {
        // Returning true consumes every group click, so tapping a group header never collapses or
        // expands it.
        return true;
    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty box returns to history; any other text reruns the suggestion query.
        if (TextUtils.isEmpty(s)) {
            showHistory();
        } else {
            String filterText = searchEdit.getText().toString();
            String queryText = (new StringBuilder()).append("%").append(filterText).append("%").toString();
            ArrayList nameList = new ArrayList();
            try {
                QueryBuilder builder = dbHelper.publicContactsDao.queryBuilder();
                // Up to 10 distinct full names in pinyin order. It uses the same deletion,
                // category and region filters as saveAndSearch, but matches only full_name, not
                // pinyin.
                builder.selectColumns("full_name").limit(Long.valueOf(10L)).distinct().orderBy("pinyin", true);
                Where where = builder.where();
                where.like("full_name", new SelectArg(queryText)).and().eq("is_delete", 0);
                if (selectedCategory != null) {
                    where.and().eq("category_id", selectedCategory.dbId);
                } else {
                    where.and().ne("category_id", 0);
                }
                if (!"全国".equals(regionFilter)) {
                    where.and().like("city", (new StringBuilder()).append("%").append(regionFilter).append("%").toString());
                }
                List results = builder.query();
                for (PublicContacts item : (List<PublicContacts>) results) {
                    nameList.add(item.fullName);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // If the query failed, nameList is still empty here, so no suggestions are shown.
            suggestions = nameList;
            suggestionAdapter.notifyDataSetChanged();
            TextView hintView = (TextView) AppUtils.findViewCached(rootView, R.id.text);
            // The hint row quotes the typed text through the %s placeholder.
            hintView.setText(String.format("更多\"%s\"的结果", filterText));
            searchButton.setEnabled(true);
            searchList.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onTouchingLetterChanged(String letter) {
        // The letter is looked up in groupKeys. A letter with no group is ignored unless it
        // contains '#', which scrolls to the top.
        int position = groupKeys.indexOf(letter);
        if (position != -1) {
            pinnedList.setSelectedGroup(position);
        } else if (letter.contains("#")) {
            pinnedList.setSelection(0);
        }
    }
}
