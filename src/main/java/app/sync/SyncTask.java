/*
 * Shared state for the public-contacts sync: a ContactDbHelper, a pendingCount and a progress
 * value. syncCategories is the entry point. It returns at once while pendingCount is positive.
 * Otherwise it sets two slots, one for the category request and one for contact paging. It then
 * requests categories newer than the latest local category update_time and starts contact paging.
 * syncContacts requests contacts newer than the newest stored contact row.
 */
package app.sync;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.sql.SQLException;

import database.ContactDbHelper;

public abstract class SyncTask {
	public final Context context;
	public ContactDbHelper database;
	public int pendingCount;
	public float progress;

	public SyncTask(Context context) {
		pendingCount = 0;
		progress = 0.0F;
		this.context = context.getApplicationContext();
		try {
			database = new ContactDbHelper(this.context);
		} catch (SQLException e) {
			// A database that fails to open is rethrown unchecked, so construction itself fails.
			throw new RuntimeException(e);
		}
	}

	public final void syncCategories() {
		if (pendingCount > 0)
			return;
		// Two slots are set because SyncListener releases the category slot and contact paging
		// releases the other, so a new sync can start only after both finish.
		pendingCount = 2;
		// 取本地分类最近的更新时间
		String updateTime;
		try {
			QueryBuilder builder = database.publicContactsDao.queryBuilder();
			builder.where().eq("category_id", 0);
			builder.orderBy("update_time", false);
			PublicContacts contacts = (PublicContacts) builder.queryForFirst();
			if (contacts != null) {
				updateTime = contacts.updateTime;
			} else {
				updateTime = null;
			}
		} catch (SQLException e) {
			updateTime = null;
		}
		if (updateTime == null) {
			// With no stored category row, or a failed query, the earliest time is sent so the
			// server returns every category.
			updateTime = "1970-01-01 00:00:00";
		}
		AppRequest request = new AppRequest.Build(
				"PhoneBook/GetPhoneBookColsList")
				.addParam("Time", updateTime).create();
		new HttpJsonFuture.Builder(context).setData(request)
				.setListener(new SyncListener(this, 0)).execute();
		syncContacts();
	}

	public final void syncContacts() {
		AppRequest.Build builder = new AppRequest.Build(
				"PhoneBook/GetPhoneBookList");
		// 取本地联系人最近的更新时间
		String updateTime;
		try {
			QueryBuilder queryBuilder = database.publicContactsDao.queryBuilder();
			// Category rows (category_id 0) are excluded, so only contact rows decide the time
			// sent.
			queryBuilder.where().ne("category_id", 0);
			queryBuilder.orderBy("update_time", false);
			PublicContacts contacts = (PublicContacts) queryBuilder.queryForFirst();
			if (contacts != null) {
				updateTime = contacts.updateTime;
			} else {
				updateTime = null;
			}
		} catch (SQLException e) {
			updateTime = null;
		}
		if (updateTime == null) {
			updateTime = "1970-01-01 00:00:00";
		}
		AppRequest request = builder.addParam("Time", updateTime).create();
		new HttpJsonFuture.Builder(context).setData(request)
				.setListener(new SyncListener(this, 1)).execute();
	}
}
