/*
 * Shows an existing schedule entry in read-only fields. fillViews copies the entry's text into the
 * views and hides the collaborator row when there are no user ids. It turns OpenStat and
 * RemindDate into labels through two option tables matching those of the add screen. If the entry
 * names a case, it fetches that case's details. Both schedule and the view fields must be set
 * before fillViews runs.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

public class ScheduleDetailActivity extends BaseActivity {
	public static final int DEFAULT_FLAG;
	public View backButton;
	public TextView titleView;
	public ImageView rightButton;
	public TextView rightText;
	public EditText eventTypeEdit;
	public EditText workTypeEdit;
	public EditText eventNameEdit;
	public EditText startTimeEdit;
	public EditText endTimeEdit;
	public EditText remindEdit;
	public EditText collaboratorEdit;
	public EditText descriptionEdit;
	public EditText addressEdit;
	public EditText openStatusEdit;
	public EditText caseTitleEdit;
	public EditText caseNumberEdit;
	public EditText clientEdit;
	public EditText opposingPartyEdit;
	public EditText lawyerEdit;
	/**
	 * Lookup tables only; ids 0 and 1 are matched against OpenStat.
	 */
	public final YesNo[] openOptions = new YesNo[] {
			new YesNo(0, "不公开"),
			new YesNo(1, "公开")
	};
	/**
	 * Ids are minutes before the start, for example 10080 = 7 × 24 × 60 for one week; they are
	 * matched against RemindDate.
	 */
	public final YesNo[] remindOptions = new YesNo[] {
			new YesNo(0,  "不提醒"),
			new YesNo(5,  "5 分钟"),
			new YesNo(10, "10 分钟"),
			new YesNo(15, "15 分钟"),
			new YesNo(30, "30 分钟"),
			new YesNo(45, "45 分钟"),
			new YesNo(60, "1 小时"),  //1
			new YesNo(90, "1.5 小时"),  //1.5
			new YesNo(120, "2 小时"),  //2
			new YesNo(150, "2.5 小时"),  //2.5
			new YesNo(180, "3 小时"),  //3
			new YesNo(240, "4 小时"),  //4
			new YesNo(300, "5 小时"),  //5
			new YesNo(360, "6 小时"),  //6
			new YesNo(420, "7 小时"),  //7
			new YesNo(480, "8 小时"),  //8
			new YesNo(540, "9 小时"),  //9
			new YesNo(600, "10 小时"),  //10
			new YesNo(660, "11 小时"),  //11
			new YesNo(720, "12 小时"),  //12
			new YesNo(1080, "18 小时"),  //18
			new YesNo(1440, "1 天"),  //24
			new YesNo(2880, "2 天"),  //24*2
			new YesNo(4320, "3 天"),  //24*3
			new YesNo(5760, "4 天"),  //24*4
			new YesNo(10080, "1 周"),  //24*7
			new YesNo(20160, "2 周"),  //24*7*2
	};
	public Schedule schedule;

	static {
		DEFAULT_FLAG = 0;
	}

	public final void fillViews() {
		// The row toggled is the view two levels above collaboratorEdit.
		View parent = (View)collaboratorEdit.getParent().getParent();
		this.eventTypeEdit.setText(this.schedule.V1Txt);
		this.workTypeEdit.setText(this.schedule.V2Txt);
		this.eventNameEdit.setText(this.schedule.Title);
		this.startTimeEdit.setText(this.schedule.BegTime);
		this.endTimeEdit.setText(this.schedule.EndTime);
		// A null UsersList counts as empty; a value like "," becomes " " and then "", so the row
		// is hidden.
		String str = this.schedule.UsersList != null ? this.schedule.UsersList.replace(",", " ").trim() : null;
		if (TextUtils.isEmpty(str)) {
			parent.setVisibility(View.GONE);
		} else {
			parent.setVisibility(View.VISIBLE);
			this.collaboratorEdit.setText(this.schedule.UserListTxt);
		}
		this.descriptionEdit.setText(this.schedule.Des);
		this.addressEdit.setText(this.schedule.Address);
		// If no option id matches, the field keeps whatever text it had; the same holds for
		// remindEdit below.
		for (YesNo obj : openOptions) {
			if (obj.id == this.schedule.OpenStat) {
				this.openStatusEdit.setText(obj.toString());
				break;
			}
		}
		for (YesNo obj : remindOptions) {
			if (obj.id == this.schedule.RemindDate) {
				this.remindEdit.setText(obj.toString());
				break;
			}
		}
		// No request is made when CaseId is null or empty; otherwise ScheduleDetailLoadListener
		// handles the reply with code 0.
		if(!TextUtils.isEmpty(schedule.CaseId)) {
			AppRequest appReq = new AppRequest.Build("Case/GetCaseListDetail")
					.addParam("CaseId", this.schedule.CaseId)
					.create();
			HttpJsonFuture.Builder httpFuture = new HttpJsonFuture.Builder(this);
			httpFuture.setData(appReq)
					.setListener(new ScheduleDetailLoadListener(this, 0))
					.execute();
		}
	}
}
