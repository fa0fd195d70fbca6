/*
 * Lists the contacts of one category in a pinned-header expandable list, grouped by first
 * character, with a letter side bar that jumps between groups. queryContacts runs off the main
 * thread: it builds an ORMLite query from the category, the keyword and the city text. Small
 * results arrive in one batch, while results over 1000 rows are loaded page by page. Results reach
 * the main thread through runOnUiThread, where setContacts or appendContacts rebuild two parallel
 * group lists. Those lists are read by the pinned header and the side bar. A click on a child row
 * reloads the full row and opens either a contact screen or a nested list screen.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.StringUtil;
import com.huawei.hms.locationSdk.ScreenTaskRunnable;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.SideBar;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderExpandableListView;

import app.contacts.ui.AnalysisRefreshRunnable;
import app.contacts.ui.ContactsExpandableAdapter;

import database.ContactDbHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import header.OnHeaderUpdateListener;

import sidebar.OnTouchingLetterChangedListener;

public class PublicContactsCategoryListActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        OnHeaderUpdateListener, OnTouchingLetterChangedListener {


    /**
     * Parallel to groupContacts: index i holds the first character of group i, and
     * groupContacts.get(i) holds that group's contacts; lookups use a linear indexOf.
     */
    public ArrayList groupTitles;
    public ArrayList groupContacts;
    public ContactsExpandableAdapter adapter;
    /**
     * Set before each query; during paging, a value that no longer matches the query's keyword
     * makes the loop stop.
     */
    public String searchKeyword;


    /**
     * Category whose dbId restricts every query; its title is shown in the title bar.
     */
    public PublicContacts category;

    public View backButton;
    public TextView titleText;
    public ImageView rightButton;
    public SideBar sideBar;
    public TextView dialogText;
    public IconCenterEditText searchEdit;
    public TextView cityButton;

    public PinnedHeaderExpandableListView listView;

    /**
     * Only these columns are selected, so the other fields of listed rows are left unfilled;
     * onChildClick re-reads the full row by uuid.
     */
    public static final String[] CONTACT_COLUMNS = new String[]{"uuid", "db_id", "full_name", "pinyin", "phone"};

    public ContactDbHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            dbHelper = new ContactDbHelper(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 0 clears the groups, and later pages add to them; for example, a contact starting with
     * B on page 1 joins the existing B group. Groups keep their order of first appearance, which
     * follows the query's pinyin order.
     */
    public final void appendContacts(int page, List list) {
        if (page == 0) {
            groupTitles.clear();
            groupContacts.clear();
        }

        for (Object object : list) {
            PublicContacts contact = (PublicContacts) object;

            String keyChar = contact.getFirstChar();
            int index = groupTitles.indexOf(keyChar);

            if (index < 0) {
                groupTitles.add(keyChar);
                List tmpList = new ArrayList();
                tmpList.add(contact);
                groupContacts.add(tmpList);

            } else {
                List tmpList = (List) groupContacts.get(index);
                tmpList.add(contact);
            }
        }
    }

    /**
     * Same grouping as appendContacts with page 0, replacing all groups in one pass.
     */
    public final void setContacts(List list) {
        groupTitles.clear();
        groupContacts.clear();

        for (Object object : list) {
            PublicContacts contact = (PublicContacts) object;

            String keyChar = contact.getFirstChar();
            int index = groupTitles.indexOf(keyChar);

            if (index < 0) {
                groupTitles.add(keyChar);
                List tmpList = new ArrayList();
                tmpList.add(contact);
                groupContacts.add(tmpList);

            } else {
                List tmpList = (List) groupContacts.get(index);
                tmpList.add(contact);
            }
        }
    }

    public final void queryContacts(String keyword) {
        final int MAX_PAGE = 1000;
        String city = cityButton.getText().toString();
        try {
            QueryBuilder queryBuilder = dbHelper.publicContactsDao.queryBuilder();
            queryBuilder.selectColumns(CONTACT_COLUMNS);
            queryBuilder.orderBy("pinyin", true);

            Where where = queryBuilder.where();

            // Optional conditions collect here: a keyword adds one OR clause matching the full
            // name or the pinyin, and no keyword adds com_id 0 and group_id 0. The city clause is
            // added unless the city text equals the literal below; all of them are then ANDed with
            // the category and not-deleted conditions.
            Where[] args = new Where[0];

            if (!TextUtils.isEmpty(keyword)) {
                String likeString = "%" + keyword + "%";
                args = Arrays.copyOf(args, 1);
                args[args.length - 1] = where.or(where.like("full_name", likeString), where.like("pinyin", likeString));
            } else {
                args = Arrays.copyOf(args, 2);
                args[args.length - 1] = where.eq("com_id", 0);
                args[args.length - 2] = where.eq("group_id", 0);
            }

            if (!"全国".equals(city)) {
                args = Arrays.copyOf(args, args.length + 1);
                args[args.length - 1] = where.like("city", "%" + city + "%");
            }

            where.and(where.eq("category_id", category.dbId),
                    where.eq("is_delete", 0), args);

            // A count query runs first to choose a mode; for example, 2500 rows are loaded at
            // offsets 0, 1000 and 2000, and the empty page at 3000 ends the loop.
            long count = dbHelper.publicContactsDao.countOf(queryBuilder.setCountOf(true).prepare());
            if (count > MAX_PAGE) {
                LogUtil.d("检索结果count:" + count + "  需要分布加载");

                queryBuilder.limit(Long.valueOf(MAX_PAGE));
                // Switching count mode off again makes the builder return rows instead of a count.
                queryBuilder.setCountOf((String) null);

                // load page by page, stopping once the city or the keyword has changed
                for (int i = 0; ; i++) {
                    if (isFinishing()) return;

                    String currentCity = cityButton.getText().toString();
                    // The city counts as unchanged if both values are empty or if they are equal;
                    // otherwise this load is stale and stops. The keyword check below uses the
                    // same rule.
                    if (!(StringUtil.isEmpty(city) && StringUtil.isEmpty(currentCity))) {
                        if (city == null || !city.equals(currentCity)) {
                            return;
                        }
                    }

                    String searchKeyword = this.searchKeyword;

                    if (!(StringUtil.isEmpty(keyword) && StringUtil.isEmpty(searchKeyword))) {
                        if (keyword == null || !keyword.equals(searchKeyword)) {
                            return;
                        }
                    }

                    LogUtil.d("开始加载 page:" + i);

                    // Multiplies as long, so the offset of a large page index cannot overflow an
                    // int.
                    queryBuilder.offset(Long.valueOf((long) i * MAX_PAGE));

                    List contacts = queryBuilder.query();
                    final int page = i;
                    // The groups that the adapter and the header read change on the main thread.
                    runOnUiThread(() -> appendContacts(page, contacts));
                    // The check is repeated after posting a page so that no further work is queued
                    // for a finishing activity.
                    if (isFinishing())  return;

                    runOnUiThread(new ScreenTaskRunnable(this, 11));

                    // An empty page is still posted above; its page index is above 0, so it leaves
                    // the groups intact.
                    if (contacts.isEmpty()) {
                        return;
                    }
                }

            } else {
                List list = queryBuilder.setCountOf((String) null).query();

                final boolean isIntelligent;
                // A search with no matches and a keyword longer than one character is flagged, and
                // the flag is passed on with the city and keyword for the refresh step.
                if (list.isEmpty() && keyword != null && keyword.length() > 1) {
                    isIntelligent = true;
                } else {
                    isIntelligent = false;
                }

                runOnUiThread(() -> setContacts(list));

                runOnUiThread(new AnalysisRefreshRunnable(this, isIntelligent, city, keyword));
            }
        } catch (SQLException e) {
            // On failure the groups keep their last contents.
            e.printStackTrace();
        }
    }

    @Override
    public final View getPinnedHeader() {
        View headerView = getLayoutInflater().inflate(R.layout.group_contacts_list, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and wraps its
        // height.
        headerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        return headerView;
    }

    @Override
    public final void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        LogUtil.d("updatePinnedHeader firstVisibleGroupPos:" + firstVisibleGroupPos);

        // With no visible group or no data there is nothing to label, so the header is hidden.
        if (firstVisibleGroupPos < 0 || groupTitles.isEmpty()) {
            headerView.setVisibility(View.GONE);
            return;
        }

        final String label = (String) adapter.getGroup(firstVisibleGroupPos);

        // A null label leaves the header's visibility and text as they were.
        if (label != null) {
            headerView.setVisibility(View.VISIBLE);
            ((TextView) headerView).setText(label);
        }

    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        PublicContacts item = (PublicContacts) adapter.getChild(groupPosition, childPosition);

        // The full row is fetched because list rows hold only CONTACT_COLUMNS; isContacterItem
        // chooses between the contact screen and a nested list.
        PublicContacts contacter = dbHelper.findByUuid(item.uuid);
        if (dbHelper.isContacterItem(contacter)) { // 联系人界面
            Intent intent = new Intent(this, PublicContacterActivity_.class);
            intent.putExtra("publicContacterItem",contacter);
            // A negative request code delivers no result, so this behaves like a plain
            // startActivity.
            startActivityForResult(intent, -1, null);
        } else { // 联系人分类界面
            Intent intent = new Intent(this, PublicContactsListActivity_.class);
            intent.putExtra("publicContacterItem",contacter);
            startActivityForResult(intent, -1, null);
        }

        return true;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView p, View v, int groupPosition, long id) {
        // Returning true consumes the click, so groups are never collapsed by tapping them.
        return true;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        // Maps the touched letter to its group; "#" with no matching group scrolls to the top
        // instead.
        int position = groupTitles.indexOf(s);
        if (position != -1) {
            listView.setSelectedGroup(position);
        } else if (s.contains("#")) {
            listView.setSelection(0);
        }
    }

}
