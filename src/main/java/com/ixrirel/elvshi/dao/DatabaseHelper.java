/*
 * Opens the app's SQLite file main.db through ORMLite and keeps one shared helper for it.
 * getInstance first copies a bundled main.db from the APK assets into the databases folder when no
 * file is there yet, then builds the helper on the application context. When the file's schema
 * version is missing or older, the open helper calls onCreate or onUpgrade, which create, migrate
 * or rebuild the five contact and history tables. The DAO getters create each DAO once and cache
 * it in a public field, and close() empties those fields so the next getter call asks ORMLite
 * again.
 */
package com.ixrirel.elvshi.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.dao.table.SearchHistory;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // name of the database file
    private static final String DATABASE_NAME = "main.db";
    /**
     * Raising this runs onUpgrade. Versions 2, 3 and 4 migrate in place step by step (3→5 runs 3→4
     * and then 4→5); any other pair drops and recreates every table.
     */
    private static final int DATABASE_VERSION = 5;

    /**
     * Set by getInstance and not cleared by close(), so later getInstance calls return the same
     * helper even after it has been closed.
     */
    public static DatabaseHelper instance;

    public Dao<PublicContacts, Integer> publicContactsDao = null;
    public Dao<LawFirmContacts, Integer> lawFirmContactsDao = null;
    public Dao<CustomerContacts, Integer> customerContactsDao = null;
    public Dao<CommonContacts, Integer> commonContactsDao = null;
    public Dao<SearchHistory, String> searchHistoryDao = null;

    /**
     * The underlying SQLiteOpenHelper opens the file lazily, so onCreate or onUpgrade run on first
     * use of a connection, not in this constructor.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // The application context is kept so the long-lived shared helper does not hold on to the
        // caller's Activity.
        final Context appContext = context.getApplicationContext();

        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                // The copy has to come before the helper opens main.db, so that when the asset
                // exists the helper works on the copied file instead of creating an empty one.
                copyDatabaseFromAssets(appContext);
                if (instance == null) {
                    instance = new DatabaseHelper(appContext);
                }
            }
        }
        return instance;
    }

    public static void copyDatabaseFromAssets(Context context) {
        String packageName = context.getPackageName();
        // The folder the helper opens main.db from ("/data/data/<package>/databases/" on a device).
        String rootPath = context.getDatabasePath(DATABASE_NAME).getParent() + File.separator;
        File file = new File(rootPath);// destination folder
        // On a fresh install the databases folder may not exist yet; if mkdirs fails, opening the
        // output stream throws an IOException that the catch below handles.
        if (!file.exists()) {
            file.mkdirs();
        }

        File dbFile = new File(BillHelper.join(rootPath, DATABASE_NAME));// destination file
        // Copies only when no file exists, so an existing database is never overwritten. An
        // IOException is printed and the partial file is removed, and getInstance still goes on to
        // open the database.
        if (!dbFile.exists()) {
            // The asset stream is opened first, so a missing asset fails before the output file is
            // created and the delete in the catch finds nothing to remove.
            try (InputStream in = context.getResources().getAssets().open(DATABASE_NAME);
                    OutputStream out = new FileOutputStream(dbFile)) {
                //assets to destination
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the stream, which ends the loop; each chunk is at
                // most 1024 bytes.
                while ((length = in.read(buffer, 0, buffer.length)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.flush();                //database file all set up
            } catch (IOException e) {
                // Both streams are closed by now, so the partial file can be removed.
                e.printStackTrace();
                dbFile.delete();
            }
        }
    }

    /**
     * Clearing the cached DAOs makes each getter call getDao again after the helper is reopened,
     * instead of handing back a DAO cached before close().
     */
    @Override
    public final void close() {
        super.close();
        publicContactsDao = null;
        lawFirmContactsDao = null;
        customerContactsDao = null;
        commonContactsDao = null;
        searchHistoryDao = null;
    }

    /**
     * onCreate cannot declare SQLException, so a failure is rethrown unchecked and the open call
     * fails instead of going on with missing tables.
     */
    @Override
    public final void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            Log.i(DatabaseHelper.class.getName(), "onCreate");
            TableUtils.createTable(connectionSource, PublicContacts.class);
            TableUtils.createTable(connectionSource, LawFirmContacts.class);
            TableUtils.createTable(connectionSource, CustomerContacts.class);
            TableUtils.createTable(connectionSource, CommonContacts.class);
            TableUtils.createTable(connectionSource, SearchHistory.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Trace for 2→5: search_history is created, then 3→5 adds the bought column and blanks the
     * contact fields of public_contacts, then 4→5 empties law_firm_contacts and common_contacts.
     * Any other pair, such as 1→5, takes the last branch.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.i(DatabaseHelper.class.getName(), "onUpgrade");
        try {
            // Each branch covers one version step and goes on with the next, so a jump such as
            // 3→5 runs 3→4 and then 4→5.
            if (oldVersion == 2 && newVersion >= 3) {
                TableUtils.createTable(connectionSource, SearchHistory.class);
                if (newVersion > 3) {
                    onUpgrade(db, connectionSource, 3, newVersion);
                }
            } else if (oldVersion == 3 && newVersion >= 4) {
                // DEFAULT 0 matches defaultValue "0" on PublicContacts.bought, so rows that
                // already exist read as 0.
                getPublicContactsDao().executeRaw("ALTER TABLE `public_contacts` ADD COLUMN bought INTEGER DEFAULT 0;");
                // The where 1=1 touches every row; the eight listed columns become empty strings,
                // while ids, names and pinyin stay.
                getPublicContactsDao().executeRaw("UPDATE `public_contacts` SET mobile='', phone='', fenji='', office='', fax='', email='', address='', department='' where 1=1");
                if (newVersion > 4) {
                    onUpgrade(db, connectionSource, 4, newVersion);
                }
            } else if (oldVersion == 4 && newVersion == 5) {
                // A delete builder with no where clause removes every row but keeps the table and
                // its schema.
                getLawFirmContactsDao().deleteBuilder().delete();
                getCommonContactsDao().deleteBuilder().delete();
            } else {
                // The true flag ignores errors, so a table that is missing does not stop the
                // rebuild; every stored row in all five tables is lost before onCreate recreates
                // them.
                TableUtils.dropTable(connectionSource, LawFirmContacts.class, true);
                TableUtils.dropTable(connectionSource, CustomerContacts.class, true);
                TableUtils.dropTable(connectionSource, CommonContacts.class, true);
                TableUtils.dropTable(connectionSource, PublicContacts.class, true);
                TableUtils.dropTable(connectionSource, SearchHistory.class, true);
                onCreate(db, connectionSource);
            }
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the cached DAO, calling getDao on first use or after close(); onUpgrade also calls
     * these getters while the database is being opened.
     */
    public final Dao<CommonContacts, Integer> getCommonContactsDao() throws SQLException {
        if (commonContactsDao == null) {
            commonContactsDao = getDao(CommonContacts.class);
        }
        return commonContactsDao;
    }

    public final Dao<LawFirmContacts, Integer> getLawFirmContactsDao() throws SQLException {
        if (lawFirmContactsDao == null) {
            lawFirmContactsDao = getDao(LawFirmContacts.class);
        }
        return lawFirmContactsDao;
    }

    public final Dao<PublicContacts, Integer> getPublicContactsDao() throws SQLException {
        if (publicContactsDao == null) {
            publicContactsDao = getDao(PublicContacts.class);
        }
        return publicContactsDao;
    }
}
