package app.db;

import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import database.ContactDbHelper;

/**
 * Stores a page of public-directory categories (the rows with category_id 0), run inside one
 * transaction by PublicContactsSync.saveCategories: the stored categories with the same db_id are
 * replaced by the synced ones.
 */
public final class SaveCategoriesCall implements Callable<Boolean> {

    public final ContactDbHelper database;
    public final List<PublicContacts> categories;

    public SaveCategoriesCall(ContactDbHelper database, List<PublicContacts> categories) {
        this.database = database;
        this.categories = categories;
    }

    @Override
    public Boolean call() throws Exception {
        Dao<PublicContacts, Integer> dao = database.publicContactsDao;
        List<Integer> dbIds = new ArrayList<>();
        for (PublicContacts category : categories) {
            dbIds.add(category.dbId);
        }
        DeleteBuilder<PublicContacts, Integer> delete = dao.deleteBuilder();
        delete.where().eq("category_id", 0).and().in("db_id", dbIds);
        delete.delete();
        for (PublicContacts category : categories) {
            dao.create(category);
        }
        return Boolean.TRUE;
    }
}
