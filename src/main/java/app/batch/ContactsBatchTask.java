package app.batch;

import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import database.ContactDbHelper;

/**
 * Writes one synced page of public contacts, run by Dao.callBatchTasks after PublicContactsSync
 * has deleted the stored rows with the same db_id. uuids maps those db_ids to the local uuids the
 * deleted rows had. Kind 1 gives a re-synced contact its old uuid back, so the common-contacts
 * rows that point at it stay valid; any other kind keeps the newly generated uuids.
 */
public final class ContactsBatchTask implements Callable<Void> {

    public final ContactDbHelper database;
    public final List<PublicContacts> contacts;
    public final Map<Integer, Integer> uuids;
    public final int kind;

    public ContactsBatchTask(ContactDbHelper database, List<PublicContacts> contacts, Map uuids, int kind) {
        this.database = database;
        this.contacts = contacts;
        this.uuids = uuids;
        this.kind = kind;
    }

    @Override
    public Void call() throws Exception {
        Dao<PublicContacts, Integer> dao = database.publicContactsDao;
        for (PublicContacts contact : contacts) {
            dao.create(contact);
            Integer oldUuid = uuids.get(contact.dbId);
            if (kind == 1 && oldUuid != null && oldUuid != contact.uuid) {
                dao.updateId(contact, oldUuid);
            }
        }
        return null;
    }
}
