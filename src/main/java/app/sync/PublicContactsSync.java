/*
 * Persists the server responses for public contacts. saveCategories stores categories inside a
 * transaction. saveContacts replaces a batch of contacts and then requests the next batch.
 * saveBoughtRecords marks bought contacts. Each step reports through PublicContactsProgressEvent
 * on EventBus with values such as 100, -1 on failure, 1000 at the end, or a batch percentage.
 * SyncResultTask invokes these static methods, and saveContacts lowers the shared pendingCount
 * once contact paging stops.
 */
package app.sync;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.event.PublicContactsProgressEvent;
import com.ixrirel.elvshi.pojo.event.PublicContactsSyncEvent;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.batch.ContactsBatchTask;
import database.ContactDbHelper;
import app.db.SaveCategoriesCall;
import app.order.tabs.SelectListenerHub;

public final class PublicContactsSync extends SyncTask {
	public static PublicContactsSync instance;

	public static void saveCategories(PublicContactsSync sync,
			AppResponse response) {
		List<PublicContacts> categorys = response
				.resultsToList(PublicContacts.class);
		// An empty category list saves nothing and posts no event.
		if (!categorys.isEmpty()) {
			ContactDbHelper database = sync.database;
			boolean saved;
			try {
				// The transaction returns the result of SaveCategoriesCall. The sync event is
				// posted only when that result is true, and an SQLException counts as not saved.
				saved = (Boolean) TransactionManager.callInTransaction(
						database.dbHelper.getConnectionSource(),
						new SaveCategoriesCall(database, categorys));
			} catch (SQLException e) {
				e.printStackTrace();
				saved = false;
			}
			if (saved) {
				EventBus.getDefault().post(new PublicContactsSyncEvent());
			}

		}
	}

	public static void saveContacts(PublicContactsSync sync,
			AppResponse response) {
		List<PublicContacts> publicContactsList = response
				.resultsToList(PublicContacts.class);
		// An empty batch ends contact paging: pendingCount drops, 100 is posted, and no further
		// page is requested.
		if (publicContactsList.isEmpty()) {
			sync.pendingCount -= 1;
			EventBus.getDefault().post(
					new PublicContactsProgressEvent(100.0F));
		} else {
			ContactDbHelper database = sync.database;
			Dao dao = database.publicContactsDao;
			QueryBuilder builder = dao.queryBuilder();
			int count = 0;
			try {
				// 先删除本地已存在的同一批联系人，再批量写入
				ArrayList<Integer> dbIds = new ArrayList<>();
				for (int n = 0; n < publicContactsList.size(); n++) {
					dbIds.add(Integer.valueOf(publicContactsList.get(n).dbId));
				}
				builder.where().ne("category_id", 0).and().in("db_id", dbIds);
				List<PublicContacts> existing = builder.query();
				HashMap uuids = new HashMap<>();
				for (PublicContacts contacts : existing) {
					uuids.put(contacts.dbId, contacts.uuid);
				}
				dao.deleteIds(uuids.values());
				dao.callBatchTasks(new ContactsBatchTask(database,
						publicContactsList, uuids, 1));
			} catch (Exception e) {
				e.printStackTrace();
				sync.pendingCount -= 1;
				EventBus.getDefault().post(new PublicContactsProgressEvent(-1.0F));
				return;
			}
			try {
				try {
					// The count covers all stored non-category rows, and it stays 0 if the count
					// query fails.
					QueryBuilder countBuilder = database.publicContactsDao.queryBuilder();
					countBuilder.where().ne("category_id", 0);
					count = Integer.parseInt(countBuilder.setCountOf(true)
							.queryRawFirst()[0]);
				} catch (SQLException e) {
					// 统计失败时按 0 计算
				}
				// Message is parsed as the server's total, so 250 stored rows out of "1000" give
				// 25.0. A non-numeric Message throws and skips the event, though paging still
				// continues. A total of 0 yields Infinity or NaN, because the division is done in
				// float.
				sync.progress = count * 100.0F
						/ Integer.parseInt(response.Message);
				EventBus.getDefault().post(
						new PublicContactsProgressEvent(sync.progress));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The next page is requested with the newest stored update_time. This loop repeats
			// until a batch comes back empty or fails.
			sync.syncContacts();
		}
	}

	public static void saveBoughtRecords(PublicContactsSync sync,
			AppResponse response) {
		String str = response.Results;
		ContactDbHelper database = sync.database;
		if (!TextUtils.isEmpty(str)) {
			// Results holds comma-separated ids, and entries that fail to parse are dropped; for
			// example, "3,x,7" marks 3 and 7.
			String[] ids = str.split(",");
			if (ids.length != 0) {
				ArrayList<Integer> dbIds = new ArrayList<>();
				for (String id : ids) {
					try {
						dbIds.add(Integer.valueOf(Integer.parseInt(id)));
					} catch (Exception e) {
						// 跳过无法解析的 id
					}
				}
				try {
					UpdateBuilder builder = database.publicContactsDao.updateBuilder();
					// The bought column is set to 1 only on non-category rows whose db_id is in
					// the list.
					builder.updateColumnValue("bought", 1);
					builder.where().ne("category_id", 0).and().in("db_id", dbIds);
					builder.update();
				} catch (SQLException e) {
					// 更新失败时忽略
				}
			}
		}
		// 1000 is posted even when Results was empty or the update failed.
		EventBus.getDefault().post(new PublicContactsProgressEvent(1000.0f));
	}

	public static PublicContactsSync getInstance(Context context) {
		if (instance == null) {
			// The instance is created lazily with no locking. SelectListenerHub.instance is null
			// while the constructor runs and is restored afterwards.
			SelectListenerHub previous = SelectListenerHub.instance;
			SelectListenerHub.instance = null;
			instance = new PublicContactsSync(context
					.getApplicationContext());
			SelectListenerHub.instance = previous;
		}
		return instance;
	}

	protected PublicContactsSync(Context context) {
		super(context);
	}

}
