/*
 * Reacts to the two network calls of the contact detail screen. The mode 0 call checks the user's
 * points and either shows a confirmation dialog or goes on to load the detail; the other mode
 * fills the screen from the loaded contact. Starting shows a progress indicator, and both
 * completion paths and the exception path dismiss it; exceptions and most failures also close the
 * screen. A successful detail load then updates local storage: it marks the contact bought for
 * guest users and records it in the common contacts table.
 */
package app.contacts.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.RefUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class PublicContacterFutureListener extends AgnettyFutureListener {

	// 0: points check before viewing; otherwise: contact detail loading
	public final int mode;
	public final PublicContacterActivity activity;

	public PublicContacterFutureListener(PublicContacterActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onStart(AgnettyResult result) {
		super.onStart(result);
		activity.showProgress();
	}

	@Override
	public final void onException(AgnettyResult result) {
		super.onException(result);
		activity.dismissProgress();
		AppUtils.showToast(activity, "数据加载错误");
		activity.finish();
	}

	@Override
	public final void onComplete(AgnettyResult result) {
		switch (mode) {
		case 0: {
			activity.dismissProgress();
			AppResponse response = (AppResponse) result.getAttach();
			// Status 0 means the check succeeded; the Results string must hold integer UserPrice,
			// Price and IsShow, and IsShow 1 puts the points dialog up instead of loading right
			// away.
			if (response.Status == 0) {
				LogUtil.d("bought record --- synchronize success.");
				try {
					JSONObject obj = new JSONObject(response.Results);
					int userPrice = obj.getInt("UserPrice");
					int price = obj.getInt("Price");
					int isShow = obj.getInt("IsShow");
					if (isShow == 1) {
						PublicContacterActivity.showPointsDialog(activity, userPrice, price);
					} else {
						activity.loadDetail();
					}
				} catch (JSONException e) {
					// A missing key or malformed JSON closes the screen, since neither the dialog
					// nor the detail load can go ahead.
					e.printStackTrace();
					AppUtils.showToast(activity, "系统错误");
					activity.finish();
				}
			} else {
				AppUtils.showToast(activity, response.Message);
				activity.finish();
			}
			return;
		}
		default: {
			activity.dismissProgress();
			AppResponse response = (AppResponse) result.getAttach();
			int status = response.Status;
			if (status == 0) {
				LogUtil.d("bought record --- synchronize success.");
				PublicContacts loaded = response.resultsToObject(PublicContacts.class);
				PublicContacts old = activity.contact;
				// The loaded contact replaces the held one but keeps its uuid and pinyin, which
				// the bought update and common-contact record below rely on.
				loaded.uuid = old.uuid;
				loaded.pinyin = old.pinyin;
				activity.contact = loaded;
				// The refreshed contact becomes the OK result under publicContacterItem, the same
				// key the edit span uses to pass a contact.
				Intent intent = new Intent();
				intent.putExtra("publicContacterItem", activity.contact);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.firstView.setText(activity.contact.fullName);
				// An empty field hides its whole row, two parents up from the value TextView,
				// rather than leaving a blank line.
				if (TextUtils.isEmpty(activity.contact.mobile)) {
					((View) activity.secondView.getParent().getParent()).setVisibility(View.GONE);
				} else {
					activity.secondView.setText(activity.contact.mobile);
				}
				if (TextUtils.isEmpty(activity.contact.phone)) {
					((View) activity.thirdView.getParent().getParent()).setVisibility(View.GONE);
				} else {
					PublicContacts contact = activity.contact;
					String phone = contact.phone;
					// A non-empty extension is appended after a dash; for example, phone 12345678
					// with fenji 801 shows 12345678-801.
					String text = !TextUtils.isEmpty(contact.fenji)
							? phone + "-" + activity.contact.fenji
							: phone;
					activity.thirdView.setText(text);
				}
				if (TextUtils.isEmpty(activity.contact.email)) {
					((View) activity.fourthView.getParent().getParent()).setVisibility(View.GONE);
				} else {
					activity.fourthView.setText(activity.contact.email);
				}
				if (TextUtils.isEmpty(activity.contact.address)) {
					((View) activity.nameView.getParent().getParent()).setVisibility(View.GONE);
				} else {
					activity.nameView.setText(activity.contact.address);
				}
				// one extra row per non-empty additional field
				try {
					// The first ten entries of fieldNames are read by reflection and paired with
					// the labels at the same index; any exception stops the remaining rows but not
					// the database updates below.
					for (int i = 0; i < 10; i++) {
						String fieldName = PublicContacterActivity.fieldNames[i];
						Object value = RefUtil.getField(activity.contact, fieldName);
						if (value != null && !TextUtils.isEmpty(value.toString())) {
							View row = View.inflate(activity, R.layout.view_contacter_other, null);
							ViewGroup group = activity.detailLayout;
							// Rows go in just before the last child, e.g. at index 2 when there
							// are 3 children, so that child stays at the bottom.
							group.addView(row, group.getChildCount() - 1);
							TextView labelView = (TextView) row.findViewById(R.id.text1);
							TextView valueView = (TextView) row.findViewById(R.id.text2);
							labelView.setText(PublicContacterActivity.labels[i]);
							valueView.setText(value.toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (AppGlobal.mUser.isGuestUser()) {
					PublicContacts bought = activity.contact;
					if (AppGlobal.mUser.isGuestUser()) {
						try {
							// For guest users the local publicContacts row with this uuid gets
							// bought set to 1; a SQL failure is only printed.
							UpdateBuilder builder = ((Dao) activity.dbHelper.publicContactsDao).updateBuilder();
							builder.updateColumnValue("bought", 1);
							builder.where().eq("uuid", bought.uuid);
							builder.update();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				// remember the contact in the common contacts list
				PublicContacts current = activity.contact;
				try {
					QueryBuilder builder = ((Dao) activity.dbHelper.commonContactsDao).queryBuilder();
					// An existing common entry of contactsType 1 with this uuid is reused, so
					// repeated views refresh one row instead of adding duplicates.
					builder.where().eq("contactsType", 1).and().eq("contactsId", current.uuid);
					CommonContacts common = (CommonContacts) builder.queryForFirst();
					if (common == null) {
						common = new CommonContacts();
					}
					common.name = current.fullName;
					common.pinyin = current.pinyin;
					common.mobile = current.mobile;
					common.phone = current.phone;
					// updateTime takes the current time on every successful detail load.
					common.updateTime = AppUtils.getNowTime();
					common.contactsId = current.uuid;
					common.contactsType = 1;
					((Dao) activity.dbHelper.commonContactsDao).createOrUpdate(common);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else if (status == 3) {
				// Status 3 asks the user to earn points; the two buttons use DialogClickListener
				// modes 2 and 3, and the screen stays open.
				new AlertDialog.Builder(activity).setTitle(R.string.notice)
						.setMessage("积分不足，马上去做任务，获得积分")
						.setPositiveButton(R.string.ok, new DialogClickListener(activity, 2))
						.setNegativeButton(R.string.cancel, new DialogClickListener(activity, 3)).show();
			} else {
				// Any other status shows the server's message and closes the screen.
				AppUtils.showToast(activity, response.Message);
				activity.finish();
			}
			return;
		}
		}
	}

}
