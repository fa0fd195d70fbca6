/*
 * Runs the add/edit schedule screen on top of ScheduleAddActivity. onCreate reads the intent
 * extras before anything else, then registers the activity with its own SelectListenerHub around
 * super.onCreate, and finally sets the layout. Each setContentView override notifies that hub once
 * the content exists. bindViews looks up every field and attaches click handlers. It fills the
 * form from an existing Schedule or from defaults based on selectedDate, then requests the job
 * columns. onActivityResult copies picked case or address data back into the form.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;
import formats.DateFormatter;
import app.util.misc.DateUtil;
import app.util.AppUtils;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.Calendar;
import java.util.HashMap;

public final class ScheduleAddActivity_ extends ScheduleAddActivity implements ViewFinder, ViewBinder {
	/**
	 * This activity's own hub; it is placed in the static slot only while onCreate registers the
	 * activity.
	 */
	public final SelectListenerHub injector = new SelectListenerHub();

	@Override
	public final void setContentView(final int layoutResID) {
		super.setContentView(layoutResID);
		this.injector.notifyListeners(this);
	}

	@Override
	public final void setContentView(final View view, final ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.injector.notifyListeners(this);
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		this.injector.notifyListeners(this);
	}

	public ScheduleAddActivity_() {
		new HashMap<>();
	}

	/**
	 * Only the "selectedDate" and "scheduleItem" keys are read; a missing key leaves the field as
	 * it was. A non-null schedule later switches bindViews into edit mode.
	 */
	public final void loadExtras() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			if (extras.containsKey("selectedDate")) {
				selectedDate = extras.getString("selectedDate");
			}
			if (extras.containsKey("scheduleItem")) {
				schedule = (Schedule) extras.getSerializable("scheduleItem");
			}
		}
	}

	@Override
	public final void onActivityResult(int i, int i2, Intent intent) {
		super.onActivityResult(i, i2, intent);
		Case item;
		switch (i) {
		case 1:
			if (i2 == RESULT_OK) {
				item = (Case) intent.getSerializableExtra("caseItem");
				caseEdit.setText(item.AyMake);
				// The whole Case is kept in the tag so later code can reach fields that are not
				// displayed.
				caseEdit.setTag(item);
				caseIdEdit.setText(item.CaseID);
				witnessEdit.setText(item.Title);
				partyEdit.setText(item.LxRen);
				chiefLawyerEdit.setText(item.ZBLS);
			}
			break;
		case 2:
			if (i2 == RESULT_OK) {
				addressEdit.setText(intent.getStringExtra("address"));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		SelectListenerHub previousSaver = SelectListenerHub.instance;
		SelectListenerHub.instance = this.injector;
		SelectListenerHub.addListener(this);
		// Extras are read before super.onCreate and setContentView, so selectedDate and schedule
		// are set before bindViews uses them.
		loadExtras();
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = previousSaver;
		// setContentView runs after the static hub is restored; the override notifies this
		// activity's own injector instead.
		setContentView(R.layout.activity_schedule_add);
	}


	@Override
	public final void bindViews(ViewFinder finder) {
		View v;
		this.backButton = finder.findView(R.id.base_id_back);
		this.titleView = (TextView) finder.findView(R.id.base_id_title);
		ImageView rightButton = (ImageView) finder.findView(R.id.base_right_btn);
		TextView rightText = (TextView) finder.findView(R.id.base_right_txt);
		this.rcnx = (EditText) finder.findView(R.id.rcnx);
		this.gznb = (EditText) finder.findView(R.id.gznb);
		this.rcmc = (EditText) finder.findView(R.id.rcmc);
		this.kssj = (EditText) finder.findView(R.id.kssj);
		this.jssj = (EditText) finder.findView(R.id.jssj);
		this.tqtx = (EditText) finder.findView(R.id.tqtx);
		this.xtry = (EditText) finder.findView(R.id.xtry);
		this.rcms = (EditText) finder.findView(R.id.rcms);
		this.addressEdit = (EditText) finder.findView(R.id.rcdd);
		this.gkzt = (EditText) finder.findView(R.id.gkzt);
		this.caseEdit = (EditText)finder.findView(R.id.xgaj);
		this.caseIdEdit = (EditText)finder.findView(R.id.ah); //案件编号
		this.witnessEdit = (EditText) finder.findView(R.id.wtr);     //委托人
		this.partyEdit = (EditText) finder.findView(R.id.dsr);        //当事人
		this.chiefLawyerEdit = (EditText) finder.findView(R.id.zbls); //主办律师
		View v1 = finder.findView(R.id.locationIcon);
		View v2 = finder.findView(android.R.id.button1);
		// Handler codes are 1 to 8 for the input fields, 9 for the location icon and 0 for
		// button1; any view that is missing is skipped.
		v = this.rcnx;
		if (v != null) {
			v.setOnClickListener(new ScheduleAddClickListener(this, 1));
		}
		v = this.gznb;
		if (v != null) {
			v.setOnClickListener(new ScheduleAddClickListener(this, 2));
		}
		v = this.kssj;
		if (v != null) {
			v.setOnClickListener(new ScheduleAddClickListener(this, 3));
		}
		v = this.jssj;
		if (v != null) {
			v.setOnClickListener(new ScheduleAddClickListener(this, 4));
		}
		v = this.tqtx;
		if (v != null) {
			v.setOnClickListener(new ScheduleAddClickListener(this, 5));
		}
		v = this.xtry;
		if (v != null) {
			v.setOnClickListener(new ScheduleAddClickListener(this, 6));
		}
		v = this.caseEdit;
		if (v != null) {
			v.setOnClickListener(new ScheduleAddClickListener(this, 7));
		}
		v = this.gkzt;
		if (v != null) {
			v.setOnClickListener(new ScheduleAddClickListener(this, 8));
		}
		if (v1 != null) {
			v1.setOnClickListener(new ScheduleAddClickListener(this, 9));
		}
		if (v2 != null) {
			v2.setOnClickListener(new ScheduleAddClickListener(this, 0));
		}
		// backButton and titleView are used without null checks, so the layout must contain both.
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new ActivityClickListener(this, 14));
		this.titleView.setText("新增事件");
		Schedule item = this.schedule;
		YesNo[] remindOptions = this.remindOptions;
		YesNo[] openOptions = this.openOptions;
		// Edit mode: the form is filled from the passed Schedule, including the labels it already
		// carries for type and work category.
		if (item != null) {
			this.rcnx.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			this.gznb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			this.rcnx.setText(this.schedule.V1Txt);
			this.gznb.setText(this.schedule.V2Txt);
			this.rcmc.setText(this.schedule.Title);
			this.kssj.setText(this.schedule.BegTime);
			this.jssj.setText(this.schedule.EndTime);
			this.xtry.setText(this.schedule.UserListTxt);
			// UsersList is treated as comma-separated ids: "3,7," becomes "3 7", which splits into
			// two Lawyer objects with ID 3 and 7.
			String str = this.schedule.UsersList.replace(",", " ").trim();
			if(!TextUtils.isEmpty(str)) {
				String[] usrIds = str.split(" ");
				Lawyer[] lawyers = new Lawyer[usrIds.length];
				try {
					for(int i = 0; i < usrIds.length; i++) {
						Lawyer lawyer = new Lawyer();
						lawyer.ID = Integer.parseInt(usrIds[i]);
						lawyers[i] = lawyer;
					}
				} catch(Exception e) {
					e.printStackTrace();
					AppUtils.showToast(this, "数据解析错误");
				}
				this.xtry.setTag(lawyers);
			}
			this.rcms.setText(this.schedule.Des);
			this.addressEdit.setText(this.schedule.Address);
			// Linear lookup by id; if no option matches OpenStat, gkzt stays empty and untagged,
			// and the same holds for tqtx below.
			for (YesNo obj : openOptions) {
				if (obj.id == this.schedule.OpenStat) {
					this.gkzt.setText(obj.toString());
					this.gkzt.setTag(obj);
					break;
				}
			}
			for (YesNo yesNo : remindOptions) {
				if (yesNo.id == this.schedule.RemindDate) {
					this.tqtx.setText(yesNo.toString());
					this.tqtx.setTag(yesNo);
					break;
				}
			}
			// Loads the case linked to the schedule; ScheduleAddLoadListener handles the reply
			// with code 2.
			AppRequest appReq = new AppRequest.Build("Case/GetCaseListDetail")
					.addParam("CaseId", this.schedule.CaseId)
					.create();
			HttpJsonFuture.Builder httpFuture = new HttpJsonFuture.Builder(this);
			httpFuture.setData(appReq)
					.setListener(new ScheduleAddLoadListener(this, 2))
					.execute();
		} else {
			// New entry: the current time of day is combined with selectedDate. If formatting or
			// parsing throws, the catch leaves the calendar at the current time.
			Calendar calendar = Calendar.getInstance();
			try {
				calendar.setTime(DateUtil.parse(DateFormatter.format(this.selectedDate + " HH:mm", calendar.getTime()), "yyyy-MM-dd HH:mm"));
			} catch (Exception e) {
			}
			// Minutes are dropped and the end is one hour later: at 14:37 the fields get 14:00 and
			// 15:00, and at 23:37 the end rolls into the next day at 00:00.
			this.kssj.setText(DateFormatter.format("yyyy-MM-dd HH:00", calendar.getTime()));
			calendar.add(Calendar.HOUR, 1);
			this.jssj.setText(DateFormatter.format("yyyy-MM-dd HH:00", calendar.getTime()));
			// Defaults are the first option of each table: id 0 for both open status and reminder.
			this.gkzt.setText(openOptions[0].toString());
			this.gkzt.setTag(openOptions[0]);
			this.tqtx.setText(remindOptions[0].toString());
			this.tqtx.setTag(remindOptions[0]);
		}
		// Runs in both modes; ScheduleAddLoadListener handles the job columns with code 0.
		AppRequest appReq = BillHelper.createRequest("Job/GetJobCol");
		HttpJsonFuture.Builder httpFuture = new HttpJsonFuture.Builder(this);
		httpFuture.setData(appReq)
				.setListener(new ScheduleAddLoadListener(this, 0))
				.execute();
	}

	@Override
	public final void setIntent(Intent newIntent) {
		// Extras are reloaded so later reads of selectedDate and schedule reflect the new intent.
		super.setIntent(newIntent);
		loadExtras();
	}
}
