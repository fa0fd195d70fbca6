/*
 * Routes the callbacks of asynchronous Agnetty tasks back to the screen that started them, with
 * one listener class serving many unrelated screens. The integer type chosen at construction picks
 * the branch in each of onStart, onException and onComplete. That branch casts target to the
 * screen, fragment or bridge it expects, and casts payload to the extra value that screen passed
 * in. Network branches read an AppResponse from the result's attachment and act only when its
 * Status is 0, usually dismissing progress first. Types 0, 14 and 15 instead drive a per-tick
 * button countdown and cancel their own LocalFuture when it ends.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.future.local.LocalFuture;
import com.android.agnetty.utils.LogUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.huawei.hms.maps.model.LatLng;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.JdDwCols;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.XtMessage;
import com.ixrirel.elvshi.pojo.XtProjectComment;
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.pojo.baohan.BaohanCols;
import com.ixrirel.elvshi.pojo.baohan.event.OrderOperationEvent;
import com.ixrirel.elvshi.pojo.event.XtProjectEvent;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AddressAddActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AddressListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AlipayListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.FileItemViewHolder;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.RequestFormActivity;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationPublishActivity;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeAddActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogAddActivity;
import com.ixrirel.elvshi.ui.activity.office.BaseDynamicFormFragment;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity;
import com.ixrirel.elvshi.ui.activity.personal.FindPasswordActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalRegisterActivity;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleAddActivity;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;
import com.ixrirel.elvshi.ui.activity.xtProject.TaskCommentsFragment2;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskFilesFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.JianChaAddActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaAddActivity;
import app.task.MultiTaskRunnable;
import app.util.AppUtils;
import webbridge.JsCallbackRunnable;
import webbridge.WebJsBridge;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener is immutable after construction. Every branch casts target and payload without
 * checks, so the type, target and payload passed together must match one another, or the cast in
 * the chosen branch throws ClassCastException.
 */
public final class CountdownListener extends AgnettyFutureListener {
	/**
	 * Selects the branch in every callback. Values without their own case go to the superclass in
	 * onStart and onException, but in onComplete they reach the default branch, which treats
	 * target as a ZhenChaAddActivity.
	 */
	public final int type;
	/**
	 * The object whose UI the callbacks update: an activity, a fragment or a WebJsBridge,
	 * depending on type.
	 */
	public final Object target;
	/**
	 * Per-type extra carried through to the callbacks, such as the edited item, the list element
	 * to remove, a file path, a city name, a view holder, an action name or the LocalFuture to
	 * cancel.
	 */
	public final Object payload;

	public CountdownListener(int type, Object target, Object payload) {
		this.type = type;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Handles a failed task. Submit-style screens drop their progress indicator, and types 1, 2,
	 * 3, 5 and 6 also show a failure toast. Types 19, 20 and 21 take no action at all.
	 */
	@Override
	public void onException(AgnettyResult result) {
		switch (type) {
		case 1:
			OfficialViewActivity activity = (OfficialViewActivity) target;
			activity.dismissProgress();
			AppUtils.showToastRes(activity, R.string.load_fail);
			break;
		case 2:
			((AddressAddActivity) target).dismissProgress();
			AppUtils.showToastRes((AddressAddActivity) target, R.string.submit_fail);
			break;
		case 3:
			AddressListActivity activity2 = (AddressListActivity) target;
			activity2.dismissProgress();
			AppUtils.showToastRes(activity2, R.string.submit_fail);
			break;
		case 5:
			AaseActivity activity3 = (BaohanFileUploadActivity) target;
			activity3.dismissProgress();
			AppUtils.showToastRes(activity3, R.string.submit_fail);
			break;
		case 6:
			AaseActivity activity4 = (RequestFormActivity) target;
			activity4.dismissProgress();
			AppUtils.showToastRes(activity4, R.string.submit_fail);
			break;
		case 10:
			final CourtNoticeAddActivity courtNoticeAddActivity = (CourtNoticeAddActivity) target;
			courtNoticeAddActivity.dismissProgress();
			break;
		case 11:
			JobLogAddActivity jobLogAddActivity = (JobLogAddActivity) target;
			jobLogAddActivity.dismissProgress();
			break;
		case 13:
			Office_addCustomActivity customActivity = (Office_addCustomActivity) target;
			customActivity.dismissProgress();
			break;
		case 16:
			final ScheduleAddActivity scheduleAddActivity = (ScheduleAddActivity) target;
			scheduleAddActivity.dismissProgress();
			break;
		case 17:
			WebJsBridge bridge = (WebJsBridge) target;
			// Posting to the WebView hands a MultiTaskRunnable, built with code 7, this listener
			// and the action name from payload, to the thread that owns the view instead of
			// running it here.
			bridge.activity.webView.post(new MultiTaskRunnable(7, this, (String) payload));
			break;
		case 18:
			XtMessageListFragment messageListFragment =(XtMessageListFragment) target;
			messageListFragment.activity.dismissProgress();
			break;
		case 19:
			break;
		case 20:
			break;
		case 21:
			break;
		case 22:
			JianChaAddActivity jianChaAddActivity = (JianChaAddActivity) target;
			jianChaAddActivity.dismissProgress();
			break;
		case 23:
			ZhenChaAddActivity zhenChaAddActivity = (ZhenChaAddActivity) target;
			zhenChaAddActivity.dismissProgress();
			break;
		// Types without a case here, namely 0, 4, 7, 8, 9, 12, 14 and 15, get the superclass's
		// handling.
		default:
			super.onException(result);
			break;
		}
	}

	/**
	 * Shows a progress indicator when a task begins. Types 17 and 19 to 21 start with no UI
	 * change, and types without a case, such as 3 and 4, reach the superclass.
	 */
	@Override
	public void onStart(AgnettyResult result) {
		switch (type) {
		case 1:
			((OfficialViewActivity)target).showProgress();
			break;
		case 2:
			((AddressAddActivity) target).showProgress();
			break;
		case 5:
			((BaohanFileUploadActivity) target).showProgress();
			break;
		case 6:
			((RequestFormActivity) target).showProgress();
			break;
		case 10:
			final CourtNoticeAddActivity courtNoticeAddActivity = (CourtNoticeAddActivity) target;
			courtNoticeAddActivity.showProgress();
			break;
		case 11:
			JobLogAddActivity jobLogAddActivity = (JobLogAddActivity) target;
			jobLogAddActivity.showProgress();
			break;
		case 13:
			((Office_addCustomActivity) target).showProgress();
			break;
		case 16:
			final ScheduleAddActivity scheduleAddActivity = (ScheduleAddActivity) target;
			scheduleAddActivity.showProgress();
			break;
		case 17:
			break;
		case 18:
			// The message fragment uses its host activity's indicator, the same one that
			// onException and onComplete dismiss for this type.
			XtMessageListFragment messageListFragment =(XtMessageListFragment) target;
			messageListFragment.activity.showProgress();
			break;
		case 19:
			break;
		case 20:
			break;
		case 21:
			break;
		case 22:
			JianChaAddActivity jianChaAddActivity = (JianChaAddActivity) target;
			jianChaAddActivity.showProgress();
			break;
		case 23:
			((ZhenChaAddActivity) target).showProgress();
			break;
		default:
			super.onStart(result);
			break;
		}
	}

	/**
	 * Finishes a task by type. For countdown types it runs once per tick of the repeating local
	 * future. For request types it reads the AppResponse attachment and, on Status 0, applies the
	 * change to the screen.
	 */
	@Override
	public void onComplete(AgnettyResult result) {
		switch (type) {
		case 0: {
			LoginActivity activity = (LoginActivity) target;
			// The button's tag holds the seconds already elapsed and must be a non-null Integer
			// before the first tick. With tag 58 the button reads "2s" and the tag becomes 59. At
			// tag 60 the label is reset, the button is re-enabled and the LocalFuture in payload
			// is cancelled.
			int currentCount = (int) activity.sendCodeBtn.getTag();
			final int countdownSeconds = 60;
			if (currentCount >= countdownSeconds) {
				activity.sendCodeBtn.setText("获取验证码");
				activity.sendCodeBtn.setEnabled(true);
				((LocalFuture) payload).cancel();
			} else {
				activity.sendCodeBtn.setText((countdownSeconds - currentCount) + "s");
				activity.sendCodeBtn.setTag(++currentCount);
			}
			break;
		}
		// The PDF viewer is built in code, stored in the activity's pdfView field and added to
		// contentLayout filling it in both directions. payload must be the local path of the
		// downloaded file.
		case 1: {
			final OfficialViewActivity activity = (OfficialViewActivity) target;
			activity.dismissProgress();

			String filePath = (String) payload;

			activity.pdfView = new PDFView(activity, null);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			activity.contentLayout.addView(activity.pdfView, params);

			// Configure the viewer for the downloaded file and load it
			File file = new File(filePath);
			// The viewer's configurator: default page 1 and 10 dp between pages; the stand-in
			// always swipes vertically and fits each page to the width.
			activity.pdfView.fromFile(file).defaultPage(1).spacing(10).load();
			break;
		}
		// On success, province and city names are filled from payload rather than from the
		// response. Index 0 is the province and index 1 the city, so the array needs at least two
		// entries. The address then goes back to the caller under "item" with RESULT_OK.
		case 2: {
			AddressAddActivity activity = (AddressAddActivity) target;
			activity.dismissProgress();
			AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0) {
				Address address = response.getFirstObject(Address.class);

				final Intent intent = new Intent();
				DiQu[] dquArrays = (DiQu[]) payload;
				address.ProvinceName = dquArrays[0].text;
				address.CityName = dquArrays[1].text;

				intent.putExtra("item", address);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				AppUtils.showToast(activity, response.Message);
			}
			break;
		}
		// Deletes the address locally only after the server confirms. payload must be an element
		// of addresses as found by indexOf, because that position drives both the removal and the
		// adapter's item-removed notification.
		case 3: {
			AddressListActivity activity = (AddressListActivity) target;
			activity.dismissProgress();
			AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0) {
				ArrayList<Address> addressArrayList = activity.addresses;
				final Address item = (Address) payload;
				int position = addressArrayList.indexOf(item);
				addressArrayList.remove(position);
				activity.adapter.notifyItemRemoved(position);
			} else {
				AppUtils.showToast(activity, response.Message);
			}
			break;
		}
		// Same local deletion for payment accounts. A non-zero Status leaves the list unchanged
		// and shows no message.
		case 4: {
			AlipayListActivity activity = (AlipayListActivity) target;
			activity.dismissProgress();
			AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0) {
				ArrayList<AlipayAccount> addressArrayList = activity.accounts;
				final AlipayAccount item = (AlipayAccount) payload;
				int position = addressArrayList.indexOf(item);
				addressArrayList.remove(position);
				activity.adapter.notifyItemRemoved(position);
			}
			break;
		}
		// On success, the file's row is detached from its parent view group and its tag is
		// cleared. The holder in payload must still be attached, since its parent is cast and used
		// directly.
		case 5: {
			super.onComplete(result);
			BaohanFileUploadActivity activity = (BaohanFileUploadActivity) target;
			activity.dismissProgress();
			AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0) {
				FileItemViewHolder holder = (FileItemViewHolder) payload;
				ViewGroup parent = (ViewGroup) holder.itemView.getParent();
				final View itemView = holder.itemView;
				parent.removeView(itemView);
				itemView.setTag(null);
			} else {
				AppUtils.showToast(activity, response.Message);
			}
			break;
		}
		// Results holds the new record's id as a decimal string, and parseInt throws if it is not
		// one. The form finishes with RESULT_OK and posts an OrderOperationEvent for subscribers.
		// It then opens the upload screen with the id and the BaohanCols from payload; a negative
		// request code means no result returns to this activity.
		case 6: {
			super.onComplete(result);
			RequestFormActivity activity = (RequestFormActivity) target;
			activity.dismissProgress();
			AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0) {
				int id = Integer.parseInt(response.Results);
				activity.setResult(Activity.RESULT_OK);
				EventBus.getDefault().post(new OrderOperationEvent());
				activity.finish();

				final BaohanCols item = (BaohanCols) payload;

				Intent intent = new Intent(activity, BaohanFileUploadActivity_.class);
				intent.putExtra("ID", id);
				intent.putExtra("cols", item);

				activity.startActivityForResult(intent, -1, null);

			} else {
				AppUtils.showToast(activity, response.Message);
			}
			break;
		}
		// Handles a place-lookup reply for the check-in screen, read from the raw response text
		// rather than from Status. On return code "0", the first entry of sites gives coordinates,
		// name and formatted address. Name "A" with address "B" stores "A,B" in address, shows
		// each part in its text view and moves the map there.
		case 7:
			AppResponse response = (AppResponse) result.getAttach();
			LogUtil.d(response.response);
			try {
				JSONObject obj = new JSONObject(response.response);
				String code = obj.getString("returnCode");
				if ("0".equals(code)) {
					org.json.JSONArray sites = obj.getJSONArray("sites");
					JSONObject site = sites.getJSONObject(0);
					JSONObject latLng = site.getJSONObject("location");
					String name = site.getString("name");
					String formatAddress = site.getString("formatAddress");
					((CheckinActivity) target).currentLatLng = new LatLng(latLng.getDouble("lat"),
							latLng.getDouble("lng"));
					((CheckinActivity) target).address = name + "," + formatAddress;
					((CheckinActivity) target).locationText.setText(name);
					((CheckinActivity) target).addressText.setText(formatAddress);
					((CheckinActivity) target).moveMapTo(((CheckinActivity) target).currentLatLng);

					((CheckinActivity) target).firstActionButton.setEnabled(true);
					((CheckinActivity) target).secondActionButton.setEnabled(true);

				} else {
					// Code "010004" falls back to the coordinates in payload. For example,
					// latitude 1.5 and longitude 2.5 show as "lat:1.5   lon:2.5", along with a
					// toast. Any other code only re-enables the buttons.
					if ("010004".equals(code)) {
						LatLng latLng = (LatLng) payload;
						final String s = "lat:" + latLng.latitude + "   lon:" + latLng.longitude;
						((CheckinActivity) target).locationText.setText(s);
						AppUtils.showToast((CheckinActivity) target, "无法定位当前地址");
						((CheckinActivity) target).firstActionButton.setEnabled(true);
						((CheckinActivity) target).secondActionButton.setEnabled(true);

					} else {
						((CheckinActivity) target).firstActionButton.setEnabled(true);
						((CheckinActivity) target).secondActionButton.setEnabled(true);
					}
				}
			} catch (JSONException e) {
				// If parsing fails, both action buttons are re-enabled here, as in every other
				// outcome above.
				e.printStackTrace();
				((CheckinActivity) target).firstActionButton.setEnabled(true);
				((CheckinActivity) target).secondActionButton.setEnabled(true);
			}

			break;
		case 8:
			AppResponse response8 = (AppResponse) result.getAttach();
			if (response8.Status == 0) {
				final PublicContactsCategoryListActivity activity = (PublicContactsCategoryListActivity) target;
				// Results is split on single spaces into keywords for a local ORMLite query sorted
				// by pinyin. For Results "a b" and city "X", the query requires category_id,
				// is_delete 0, full_name LIKE %a%, full_name LIKE %b% and city LIKE %X%.
				String[] keywords = response8.Results.split(" ");
				final String city = (String) payload;
				try {
					QueryBuilder builder = activity.dbHelper.publicContactsDao.queryBuilder();
					builder.selectColumns(PublicContactsCategoryListActivity.CONTACT_COLUMNS);
					builder.orderBy("pinyin", true);
					Where where = builder.where();
					// Every condition below is combined with AND: each keyword in the full name
					// (or group_id and com_id 0 without keywords) and, unless nationwide, the city
					Where[] conditions;
					if (keywords != null && keywords.length > 0) {
						conditions = new Where[keywords.length];
						for (int i = 0; i < keywords.length; i++) {
							conditions[i] = where.like("full_name", "%" + keywords[i] + "%");
						}
					} else {
						conditions = new Where[2];
						conditions[1] = where.eq("com_id", 0);
						conditions[0] = where.eq("group_id", 0);
					}
					if (!"全国".equals(city)) {
						// Arrays.copyOf grows the array by one and keeps the earlier conditions,
						// so the city filter joins them in the same AND.
						conditions = Arrays.copyOf(conditions, conditions.length + 1);
						conditions[conditions.length - 1] = where.like("city", "%" + city + "%");
					}
					where.and(where.eq("category_id", activity.category.dbId), where.eq("is_delete", 0), conditions);
					// setContacts receives the query rows, and the adapter is then told to redraw.
					activity.setContacts(builder.query());
					activity.adapter.notifyDataSetChanged();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				// Groups are expanded after the query even when it threw, using whatever
				// groupTitles holds at that point. An empty list hides the header.
				for (int i = 0; i < activity.groupTitles.size(); i++) {
					activity.listView.expandGroup(i);
				}
				if (activity.groupTitles.isEmpty()) {
					activity.listView.hideHeader();
				}
			}

			break;
		case 9:
			AppResponse response9 = (AppResponse) result.getAttach();
			if (response9.Status == 0) {
				// Example: entries with Fid 2, 3, 2 and 5 give an areaList of three (the
				// placeholder plus two) and a deptList of two. Fid values other than 2 and 3 are
				// dropped. Both arrays are cached in AppGlobal under the tag from payload before
				// populateCascade runs.
				JdDwCols[] jdDwColsArray = response9.resultsToArray(JdDwCols.class);
				CooperationPublishActivity activity = (CooperationPublishActivity) target;
				String tag = (String) payload;
				// Split the options by Fid into two lists, each headed by a placeholder entry
				ArrayList<JdDwCols> jdList = new ArrayList<>();
				ArrayList<JdDwCols> dwList = new ArrayList<>();
				jdList.add(new JdDwCols(0, "--请选择--"));
				dwList.add(new JdDwCols(0, "--请选择--"));
				for (JdDwCols cols : jdDwColsArray) {
					int fid = cols.Fid;
					if (fid == 2) {
						jdList.add(cols);
					} else if (fid == 3) {
						dwList.add(cols);
					}
				}
				activity.areaList = jdList.toArray(new JdDwCols[0]);
				activity.deptList = dwList.toArray(new JdDwCols[0]);
				AppGlobal.putSSJD(tag, activity.areaList);
				AppGlobal.putSSDW(tag, activity.deptList);
				activity.populateCascade();
			}

			break;
		// When an existing notice is being edited, the returned item takes that notice's ID. A new
		// notice keeps the payload's own ID. On failure, progress is dismissed and no message is
		// shown.
		case 10:
			final CourtNoticeAddActivity courtNoticeAddActivity = (CourtNoticeAddActivity) target;
			courtNoticeAddActivity.dismissProgress();
			AppResponse res = (AppResponse) result.getAttach();
			if (res.Status == 0) {
				final Intent intent = new Intent();
				CourtNotice item = (CourtNotice) payload;
				if (courtNoticeAddActivity.notice != null) {
					item.ID = courtNoticeAddActivity.notice.ID;
				}

				intent.putExtra("noticeItem", item);
				courtNoticeAddActivity.setResult(Activity.RESULT_OK, intent);
				courtNoticeAddActivity.finish();
			}
			break;
		// The server's reply is parsed as a JobLog only to read FilePath. For an edit, ID and both
		// column names come from the original log, and FilePath uses the server's value, or the
		// original one when the server's is empty. A new log is returned exactly as payload holds
		// it.
		case 11:
			JobLogAddActivity jobLogAddActivity = (JobLogAddActivity) target;
			jobLogAddActivity.dismissProgress();
			AppResponse aRes = (AppResponse) result.getAttach();
			if (aRes.Status == 0) {
				JobLog dataItem = (JobLog) aRes.resultsToObject(JobLog.class);

				final Intent intent = new Intent();
				JobLog logItem = (JobLog) payload;
				if (jobLogAddActivity.jobLog != null) {
					logItem.ID = jobLogAddActivity.jobLog.ID;
					logItem.ColsName = jobLogAddActivity.jobLog.ColsName;
					logItem.ColsName2 = jobLogAddActivity.jobLog.ColsName2;

					if (TextUtils.isEmpty(dataItem.FilePath)) {
						logItem.FilePath = jobLogAddActivity.jobLog.FilePath;
					} else {
						logItem.FilePath = dataItem.FilePath;
					}
				}
				intent.putExtra("joblogItem", logItem);
				jobLogAddActivity.setResult(Activity.RESULT_OK, intent);
				jobLogAddActivity.finish();
			}
			break;
		// The fetched CaseFile list is kept on the payload TextView's tag and is also passed to
		// showFileNames for that same view.
		case 12:
			AppResponse appResponse = (AppResponse) result.getAttach();
			if (appResponse.Status == 0) {
				List<CaseFile> dataList = appResponse.resultsToList(CaseFile.class);
				TextView textView = (TextView) payload;
				textView.setTag(dataList);

				BaseDynamicFormFragment fragment = (BaseDynamicFormFragment) target;
				fragment.showFileNames(dataList, textView);
			}
			break;
		// Results holds the created record's ID as a decimal string, and parseInt throws if it is
		// not one. The ID is set on the payload item before it is returned under "customItem".
		case 13:
			Office_addCustomActivity customActivity = (Office_addCustomActivity) target;
			customActivity.dismissProgress();
			AppResponse customResponse = (AppResponse) result.getAttach();
			if (customResponse.Status == 0) {
				final String id = customResponse.Results;
				Custom dataItem = (Custom) payload;
				dataItem.ID = Integer.parseInt(id);

				final Intent intent = new Intent();
				intent.putExtra("customItem", dataItem);
				customActivity.setResult(Activity.RESULT_OK, intent);
				customActivity.finish();
			} else {
				AppUtils.showToast(customActivity, customResponse.Message);
			}
			break;
		// Same 60-tick countdown as type 0, counted on secondButton's tag.
		case 14: {
			FindPasswordActivity activity = (FindPasswordActivity) target;
			int currentCount = (int) activity.secondButton.getTag();
			final int countdownSeconds = 60;
			if (currentCount >= countdownSeconds) {
				activity.secondButton.setText("获取验证码");
				activity.secondButton.setEnabled(true);
				((LocalFuture) payload).cancel();
			} else {
				activity.secondButton.setText((countdownSeconds - currentCount) + "s");
				activity.secondButton.setTag(++currentCount);
			}
			break;
		}
		// Same 60-tick countdown as type 0, counted on extraText's tag.
		case 15: {
			PersonalRegisterActivity activity = (PersonalRegisterActivity) target;
			int currentCount = (int) activity.extraText.getTag();
			final int countdownSeconds = 60;
			if (currentCount >= countdownSeconds) {
				activity.extraText.setText("获取验证码");
				activity.extraText.setEnabled(true);
				((LocalFuture) payload).cancel();
			} else {
				activity.extraText.setText((countdownSeconds - currentCount) + "s");
				activity.extraText.setTag(++currentCount);
			}
			break;
		}
		// The Schedule from payload is returned unchanged under "scheduleItem" on success. Failure
		// only dismisses progress.
		case 16:
			final ScheduleAddActivity scheduleAddActivity = (ScheduleAddActivity) target;
			scheduleAddActivity.dismissProgress();
			AppResponse sRes = (AppResponse) result.getAttach();
			if (sRes.Status == 0) {
				final Intent intent = new Intent();
				Schedule item = (Schedule) payload;

				intent.putExtra("scheduleItem", item);
				scheduleAddActivity.setResult(Activity.RESULT_OK, intent);
				scheduleAddActivity.finish();
			}
			break;
		// On success, a JsCallbackRunnable with this listener, the action name from payload, the
		// response and 0 is posted to the WebView's thread. A non-zero Status posts nothing.
		case 17:
			AppResponse jsResponse = (AppResponse) result.getAttach();
			if (jsResponse.Status == 0) {
				WebJsBridge bridge = (WebJsBridge) target;
				View view = bridge.activity.webView;
				final String action = (String) payload;
				view.post(new JsCallbackRunnable(this, action, jsResponse, 0));
			}
			break;
		// searchType decides the local effect. "1" removes the payload message and posts
		// XtProjectEvent(1, null), while "3" sets its State to 2 in place. For any searchType,
		// notifyCountChanged is then called with "-1".
		case 18:
			XtMessageListFragment messageListFragment =(XtMessageListFragment) target;
			messageListFragment.activity.dismissProgress();
			AppResponse jpushResponse = (AppResponse) result.getAttach();
			if (jpushResponse.Status == 0){
				if ("1".equals(messageListFragment.searchType)){
					messageListFragment.dataList.remove((XtMessage) payload);
					messageListFragment.adapter.notifyDataSetChanged();

					EventBus.getDefault().post(new XtProjectEvent(1, null));
				}else if ("3".equals(messageListFragment.searchType)){
					((XtMessage)payload).State = 2;
					messageListFragment.adapter.notifyDataSetChanged();
				}
				messageListFragment.notifyCountChanged("-1");
			}
			break;
		// The index is taken before removal because notifyItemRemoved needs the old position.
		// payload must be present in files.
		case 19:
			AppResponse fileResponse19 = (AppResponse) result.getAttach();
			if (fileResponse19.Status == 0){
				XtProjectFilesFragment filesFragment =(XtProjectFilesFragment) target;
				int position = filesFragment.files.indexOf((XtProjectFile) payload);
				filesFragment.files.remove((XtProjectFile) payload);
				filesFragment.adapter.notifyItemRemoved(position);
			}
			break;
		// Same removal for task comments. The comment's position in items is read first, so the
		// adapter is notified at the position it held.
		case 20:
			AppResponse tfResponse20 = (AppResponse) result.getAttach();
			if (tfResponse20.Status == 0){
				TaskCommentsFragment2 commentsFragment2 =(TaskCommentsFragment2) target;
				int position = commentsFragment2.items.indexOf((XtProjectComment) payload);
				commentsFragment2.items.remove((XtProjectComment) payload);
				commentsFragment2.adapter.notifyItemRemoved(position);
			}
			break;
		// After removal, the host activity's badge is set to the new file count; 4 files before
		// removal gives a badge of 3. The fragment's activity must be an
		// XtProjectTaskDetailActivity.
		case 21:
			AppResponse fileResponse21 = (AppResponse) result.getAttach();
			if (fileResponse21.Status == 0){
				XtTaskFilesFragment filesFragment =(XtTaskFilesFragment) target;
				int position = filesFragment.files.indexOf((XtProjectFile) payload);
				filesFragment.files.remove((XtProjectFile) payload);
				filesFragment.adapter.notifyItemRemoved(position);

				XtProjectTaskDetailActivity activity =(XtProjectTaskDetailActivity) filesFragment.activity;
				activity.updateBadge(filesFragment.files.size());
			}
			break;
		// Same flow as type 10 for JianCha items, returned under "jianchaItem" with the edited
		// record's ID when one exists.
		case 22:
			JianChaAddActivity jianChaAddActivity = (JianChaAddActivity) target;
			jianChaAddActivity.dismissProgress();
			AppResponse jRes = (AppResponse) result.getAttach();
			if (jRes.Status == 0) {
				final Intent intent = new Intent();
				JianCha item = (JianCha) payload;
				if (jianChaAddActivity.jianCha != null) {
					item.ID = jianChaAddActivity.jianCha.ID;
				}

				intent.putExtra("jianchaItem", item);
				jianChaAddActivity.setResult(Activity.RESULT_OK, intent);
				jianChaAddActivity.finish();
			}
			break;
		// Reached by type 23 and by every type with no case above. Any such type must therefore
		// pair a ZhenChaAddActivity target with a ZhenCha payload.
		default:
			ZhenChaAddActivity zhenChaAddActivity = (ZhenChaAddActivity) target;
			zhenChaAddActivity.dismissProgress();
			AppResponse rZhen = (AppResponse) result.getAttach();
			if (rZhen.Status == 0) {
				final Intent intent = new Intent();
				ZhenCha item = (ZhenCha) payload;
				if (zhenChaAddActivity.zhenCha != null) {
					item.ID = zhenChaAddActivity.zhenCha.ID;
				}

				intent.putExtra("zhenchaItem", item);
				zhenChaAddActivity.setResult(Activity.RESULT_OK, intent);
				zhenChaAddActivity.finish();
			}
			
			break;
		}

	}
}
