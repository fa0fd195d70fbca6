/*
 * Robolectric tests of the legal contacts: the hub and its local books, the public directory by
 * category, city and organisation, search with history and a server record, contact details, and
 * paid contacts unlocked with points. The contacts are kept in a local database, a singleton
 * reached through db(), and setUp drops it before each test so every test starts as a fresh
 * install. Tests check the screens through the inherited host and the database or backend rows
 * behind them. Points are checked on the backend user row, and submissions on the backend tables
 * they write.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.dao.table.SearchHistory;
import com.ixrirel.elvshi.ui.activity.CityPickerActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContacterActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The contacts (司法通讯录): the hub, the books, the public directory, search, details, points. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest extends JobTestBase {

    @Before
    public void setUp() throws Exception {
        // A fresh install: the contacts database and its sync are singletons that would keep the
        // previous test's files and state (AppHost.close does not drop them).
        if (DatabaseHelper.instance != null) {
            // The open helper is closed before the field is cleared, so its connection is released
            // before the next getInstance opens a new one.
            DatabaseHelper.instance.close();
            DatabaseHelper.instance = null;
        }
        app.sync.PublicContactsSync.instance = null;
    }

    private static DatabaseHelper db() {
        // Creates the helper again after setUp or an upgrade test has cleared the singleton.
        return DatabaseHelper.getInstance(AppHost.app());
    }

    /**
     * Taps a view whose click hands over to another app (dialer, SMS, the phone's contacts), which
     * the host cannot start: the description of the intent it was given.
     */
    private String tapToOtherApp(String id) {
        host.tap(id);
        // String.valueOf turns no intent into the text null, so the contains checks fail instead
        // of throwing.
        return String.valueOf(host.asked());
    }

    /** From the court category: the court, its 立案庭, the judge in it. */
    private void openTheJudge() {
        // Positions depend on the seeded order: the second court, its first department, its first
        // person.
        host.item("list", 1);
        host.item("list", 0);
        host.item("list", 0);
    }

    @Test
    public void hubSyncsTheBooksKeepsRecentsAndClearsThem() throws Exception {
        host.signIn("13800000002");
        host.office("司法通讯录");
        assertEquals(ContactsActivity_.class, host.current().getClass());
        // Opening the hub has already synced the three books into their tables, before any tap.
        assertEquals(2, db().getLawFirmContactsDao().countOf());
        assertEquals(2, db().getDao(com.ixrirel.elvshi.dao.table.CustomerContacts.class).countOf());
        assertEquals(3 + 5, db().getPublicContactsDao().countOf());
        host.tap("text1");
        host.type("searchEdit", "李");
        host.item("list", 1);
        assertEquals(LawFirmContacterActivity_.class, host.current().getClass());
        host.back();
        host.back();
        // The contact opened is now a recent on the hub; the screen dump is the failure message.
        assertNotNull(host.show(), host.find("李娜"));
        // Clearing the recents needs a confirmation, and it empties the common contacts table.
        host.tap("text4");
        host.tap("确定");
        assertNull(host.find("李娜"));
        assertEquals(0, db().getCommonContactsDao().countOf());
    }

    /** The guest's directory sync: categories, contacts paged until an empty page, bought ids. */
    @Test
    public void publicDirectorySyncsIntoItsTable() throws Exception {
        host.signIn("13900000009");
        host.tap("联系法官");
        List<PublicContacts> rows = db().getPublicContactsDao().queryForAll();
        assertEquals(8, rows.size());
        for (PublicContacts row : rows) {
            // Only the row with dbId 102 is marked bought; each row's name is the failure message.
            assertEquals(row.fullName, row.dbId == 102 ? 1 : 0, row.bought);
        }
    }

    @Test
    public void booksGroupedAndFilteredAsYouType() {
        host.signIn("13800000002");
        host.office("司法通讯录");
        host.tap("text1");
        assertNotNull(host.find("张伟"));
        // The staff book filters as text is typed, while the customer book below filters only when
        // enter is pressed.
        host.type("searchEdit", "李");
        assertNotNull(host.find("李娜"));
        assertNull(host.find("张伟"));
        host.back();
        host.tap("text2");
        assertNotNull(host.show(), host.find("张三"));
        host.type("searchEdit", "科技");
        host.enter("searchEdit");
        assertNotNull(host.find("杭州某科技有限公司"));
        assertNull(host.find("张三"));
    }

    /** A customer search that matches nothing locally asks the server's analysis, then shows none. */
    @Test
    public void customerSearchFallsBackToTheAnalysis() {
        host.signIn("13800000002");
        host.office("司法通讯录");
        host.tap("text2");
        host.type("searchEdit", "无此客户");
        host.enter("searchEdit");
        // With nothing found, the empty layout shows and the results layout is absent.
        assertNotNull(host.show(), host.find("empty_result_layout"));
        assertNull(host.find("search_result_layout"));
    }

    @Test
    public void publicDirectoryByCategoryCityAndOrganisation() {
        host.signIn("13800000002");
        host.office("司法通讯录");
        host.tap("text3");
        host.item("gridView", 0);
        assertEquals("法院", host.text("base_id_title"));
        assertNotNull(host.show(), host.find("杭州市西湖区人民法院"));
        host.item("list", 1);
        assertEquals(PublicContactsListActivity_.class, host.current().getClass());
        assertNotNull(host.find("立案庭"));
        host.back();
        host.tap("cityBtn");
        assertEquals(CityPickerActivity_.class, host.current().getClass());
        // The city picker returns to the directory, which then shows the chosen city and its
        // courts.
        host.item("gridview_hot_city", 5);
        assertEquals("杭州", host.text("cityBtn"));
        assertNotNull(host.find("杭州市西湖区人民法院"));
    }

    @Test
    public void searchWithHotWordsHistoryAndTheServerRecord() throws Exception {
        host.signIn("13800000002");
        host.office("司法通讯录");
        host.tap("searchEdit");
        assertEquals(ContactsSearchActivity_.class, host.current().getClass());
        assertNotNull(host.find("西湖区人民法院"));
        host.type("searchEdit", "刘法官");
        host.tap("searchBtn");
        assertNotNull(host.find("刘法官"));
        // The search is recorded on the server if any searches row has this text; every row is
        // scanned.
        boolean recorded = false;
        for (JsonObject s : AppHost.backend().rows("searches")) {
            recorded |= "刘法官".equals(s.get("Text").getAsString());
        }
        assertTrue(recorded);
        // The history DAO field may be unset until a DAO is fetched, so the count goes through
        // getDao then.
        assertEquals(1, db().searchHistoryDao == null ? db().getDao(com.ixrirel.elvshi.dao.table.SearchHistory.class).countOf()
                : db().searchHistoryDao.countOf());
        // words found nowhere together go to the server's analysis, which cuts them into 西湖 法院
        host.type("searchEdit", "西湖法院");
        host.tap("searchBtn");
        assertNotNull(host.find("杭州市西湖区人民法院"));
    }

    /** An install that skipped releases: its version-3 database is migrated step by step. */
    @Test
    public void upgradeFromVersionThreeKeepsTheSearchHistory() throws Exception {
        SearchHistory history = new SearchHistory();
        history.keyword = "刘法官";
        db().getDao(SearchHistory.class).create(history);
        SQLiteDatabase sql = db().getWritableDatabase();
        // Makes the database look like version 3: the bought column is removed and the version set
        // back.
        sql.execSQL("ALTER TABLE public_contacts DROP COLUMN bought");
        sql.setVersion(3);
        db().close();
        // Clearing the singleton makes the next db() open the file again and run the upgrade from
        // 3.
        DatabaseHelper.instance = null;
        assertEquals(1, db().getDao(SearchHistory.class).countOf());
        // The search history survives, and querying on bought works again, with no row bought.
        assertEquals(0, db().getPublicContactsDao().queryBuilder().where().eq("bought", 1).countOf());
    }

    @Test
    public void contactDetailsCallTextAndSaveThenRecent() throws Exception {
        host.signIn("13800000002");
        host.office("司法通讯录");
        host.tap("text1");
        host.type("searchEdit", "李");
        host.item("list", 1);
        assertEquals("13800000002", host.text("mobile"));
        assertTrue(tapToOtherApp("callMobileBtn").contains("act=android.intent.action.CALL dat=tel:"));
        assertTrue(tapToOtherApp("messageBtn").contains("dat=smsto:"));
        // Saving the contact to the phone also records it as a recent, hence one common contact.
        assertTrue(tapToOtherApp("button1").contains("act=android.intent.action.INSERT_OR_EDIT"));
        assertEquals(1, db().getCommonContactsDao().countOf());
    }

    /** A guest unlocks a paid court contact with points; without enough points, the tasks screen. */
    @Test
    public void unlockAPaidContactWithPoints() {
        host.signIn("13900000009");
        host.tap("联系法官");
        host.tap("text3");
        host.item("gridView", 0);
        openTheJudge();
        // The dialog states the cost, 10 points, and the balance, 50; after confirming the backend
        // balance is 50 - 10 = 40.
        assertTrue(host.show(), host.show().contains("查看联系人详细信息，将扣除积分10个,当前剩余积分50个"));
        host.tap("确定");
        assertEquals(PublicContacterActivity_.class, host.current().getClass());
        assertEquals("13600000001", host.text("mobile"));
        assertEquals(40, AppHost.row("users", "Mobile", "13900000009").get("UserPrice").getAsInt());
    }

    @Test
    public void notEnoughPointsLeadsToTheTasks() {
        // The balance is set to 5 before sign-in, below the 10 this contact costs.
        AppHost.row("users", "Mobile", "13900000009").addProperty("UserPrice", 5);
        host.signIn("13900000009");
        host.tap("联系法官");
        host.tap("text3");
        host.item("gridView", 0);
        openTheJudge();
        host.tap("确定");
        assertTrue(host.show(), host.show().contains("积分不足，马上去做任务，获得积分"));
        host.tap("确定");
        assertEquals(TaskListActivity_.class, host.current().getClass());
    }

    @Test
    public void submitANewPublicContact() {
        host.signIn("13800000002");
        host.office("司法通讯录");
        host.tap("text3");
        host.tap("base_right_btn");
        ((TextView) host.current().findViewById(com.ixrirel.elvshi.R.id.content)).setText("西湖区新设法庭，电话0571-00000000");
        host.tap("button1");
        assertEquals("提交成功", AppHost.latestToast());
        // The submission lands as the first row of the backend table for new directory entries.
        assertEquals("西湖区新设法庭，电话0571-00000000", AppHost.backend().rows("phoneBookAdds").get(0).get("Make").getAsString());
    }

    @Test
    public void reportACorrectionForAPerson() {
        host.signIn("13800000002");
        host.office("司法通讯录");
        host.tap("text3");
        host.item("gridView", 0);
        openTheJudge();
        host.tap("内容纠错");
        // The correction form's mobile field is changed and sent; the backend keeps the new
        // number.
        host.type("mobile", "13600000009");
        host.tap("button1");
        assertEquals("提交成功", AppHost.latestToast());
        assertEquals("13600000009", AppHost.backend().rows("corrections").get(0).get("Mobile").getAsString());
    }
}
