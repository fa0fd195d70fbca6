package database;

import android.content.Context;

import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.dao.table.SearchHistory;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The contacts screens' access to main.db: the five DAOs of the shared ORMLite helper, the
 * last-update times sent to the phone-book sync requests, saving synced law-firm and customer
 * rows, the search history and the look-ups the public directory screens need.
 */
public class ContactDbHelper {

    /** Time sent when a table has no rows yet, so the server returns everything. */
    public static final String FIRST_SYNC_TIME = "1970-01-01 00:00:00";

    public final DatabaseHelper dbHelper;
    public final Dao<PublicContacts, Integer> publicContactsDao;
    public final Dao<LawFirmContacts, Integer> lawFirmContactsDao;
    public final Dao<CustomerContacts, Integer> customerContactsDao;
    public final Dao<CommonContacts, Integer> commonContactsDao;
    public final Dao<SearchHistory, String> searchHistoryDao;

    public ContactDbHelper(Context context) throws SQLException {
        dbHelper = DatabaseHelper.getInstance(context);
        publicContactsDao = dbHelper.getPublicContactsDao();
        lawFirmContactsDao = dbHelper.getLawFirmContactsDao();
        commonContactsDao = dbHelper.getCommonContactsDao();
        // The shared helper has no getters for these two, so they are cached on it here.
        if (dbHelper.customerContactsDao == null) {
            dbHelper.customerContactsDao = dbHelper.getDao(CustomerContacts.class);
        }
        customerContactsDao = dbHelper.customerContactsDao;
        if (dbHelper.searchHistoryDao == null) {
            dbHelper.searchHistoryDao = dbHelper.getDao(SearchHistory.class);
        }
        searchHistoryDao = dbHelper.searchHistoryDao;
    }

    /** Newest update_time of the law-firm book, the Time of PhoneBook/GetLawyerPhoneList. */
    public String getLawFirmUpdateTime() {
        return newestUpdateTime(lawFirmContactsDao);
    }

    /** Newest update_time of the customer book, the Time of PhoneBook/GetCustomerList. */
    public String getCustomerUpdateTime() {
        return newestUpdateTime(customerContactsDao);
    }

    private static String newestUpdateTime(Dao dao) {
        try {
            String[] row = (String[]) dao.queryBuilder().selectRaw("MAX(update_time)").queryRawFirst();
            if (row != null && row.length > 0 && row[0] != null && !row[0].isEmpty()) {
                return row[0];
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return FIRST_SYNC_TIME;
    }

    /**
     * Inserts or replaces (by ID) every synced row in one transaction. Rows the server marks
     * deleted are stored too; the lists leave them out by is_delete.
     */
    public boolean saveLawFirmContacts(final List<LawFirmContacts> contacts) {
        return saveAll(lawFirmContactsDao, contacts);
    }

    public boolean saveCustomerContacts(final List<CustomerContacts> contacts) {
        return saveAll(customerContactsDao, contacts);
    }

    private boolean saveAll(final Dao dao, final List rows) {
        try {
            return TransactionManager.callInTransaction(dbHelper.getConnectionSource(), () -> {
                for (Object row : rows) {
                    dao.createOrUpdate(row);
                }
                return Boolean.TRUE;
            });
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The full public_contacts row with this local uuid, or null. */
    public PublicContacts findByUuid(int uuid) {
        try {
            return publicContactsDao.queryForId(uuid);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when the entry is a person (opened on the contact detail screen), false when it is an
     * organisation or department whose members are listed. A department member (groupId > 0) is
     * always a person; a unit (comId 0) or a department (comId > 0) is a person only when no
     * row hangs below it, the same rows the organisation list shows.
     */
    public boolean isContacterItem(PublicContacts contact) {
        if (contact == null) {
            return false;
        }
        if (contact.groupId > 0) {
            return true;
        }
        try {
            QueryBuilder<PublicContacts, Integer> builder = publicContactsDao.queryBuilder();
            if (contact.comId > 0) {
                builder.where().eq("group_id", contact.dbId).and().eq("is_delete", 0);
            } else if (contact.categoryId > 0) {
                builder.where().eq("com_id", contact.dbId).and().eq("group_id", 0).and().eq("is_delete", 0);
            } else {
                return false;
            }
            return builder.countOf() == 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saved searches, newest first; an empty list when the table can't be read. */
    public List<SearchHistory> getSearchHistory() {
        try {
            return searchHistoryDao.queryBuilder().orderBy("search_time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
