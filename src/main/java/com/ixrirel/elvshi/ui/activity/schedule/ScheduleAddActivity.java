/*
 * Holds the state and validated input fields for the screen that adds or edits a schedule entry; a
 * subclass looks up the views and fills them. Saripaar annotations mark the required fields and
 * their checking order. bindCols applies a chosen type: it sets the type and first work category,
 * shows or hides the collaborator row, and rebuilds the Validator so the collaborator rule matches
 * the type. The two option tables translate stored numeric ids into display labels.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.ScheduleCols;
import com.ixrirel.elvshi.ui.validation.NotEmptyQuickRule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class ScheduleAddActivity extends BaseActivity {
	public static final int DEFAULT_FLAG;
	public View backButton;
	public TextView titleView;
	public EditText addressEdit;
	public EditText caseEdit;
	public EditText caseIdEdit; //案件编号
	public EditText witnessEdit; 
	public EditText partyEdit;  //当事人
	public EditText chiefLawyerEdit;
	/**
	 * Ids 0 and 1 are compared with Schedule.OpenStat when an existing entry is shown.
	 */
	public final YesNo[] openOptions = new YesNo[] {
			new YesNo(0, "不公开"),
			new YesNo(1, "公开")
	};
	/**
	 * Ids are minutes before the start, for example 2880 = 2 × 24 × 60 for two days; they are
	 * compared with Schedule.RemindDate.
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
	public ScheduleCols[] types;
	/**
	 * Replaced with the chosen type's Children on each bindCols call.
	 */
	public ScheduleCols[] childTypes;
	public String selectedDate;
	public Schedule schedule;
	public Lawyer[] lawyers;
	public Validator validator;
	@NotEmpty(message = "事件类型不能为空")
	@Order(1)
	EditText rcnx;
	@NotEmpty(message = "工作类别不能为空")
	@Order(2)
	EditText gznb;
	@NotEmpty(message = "事件名称不能为空")
	@Order(3)
	EditText rcmc;
	@NotEmpty(message = "开始时间不能为空")
	@Order(4)
	EditText kssj;
	@NotEmpty(message = "结束时间不能为空")
	@Order(5)
	EditText jssj;
	@NotEmpty(message = "提前提醒不能为空")
	@Order(6)
	EditText tqtx;
	/**
	 * xtry has an order but no static rule; bindCols adds or removes its not-empty rule depending
	 * on the selected type.
	 */
	@Order(7)
	EditText xtry;
	@NotEmpty(message = "事件描述不能为空")
	@Order(8)
	EditText rcms;
	@NotEmpty(message = "公开状态不能为空")
	@Order(9)
	EditText gkzt;

	static {
		DEFAULT_FLAG = 0;
	}

	/**
	 * Both fields store their object in the tag as well as the text, so later code can read the
	 * selected ScheduleCols back. The first child is taken as the default work category.
	 */
	public final void bindCols(ScheduleCols cols) {
		rcnx.setText(cols.toString());
		rcnx.setTag(cols);
		childTypes = cols.Children;
		gznb.setText(childTypes[0].toString());
		gznb.setTag(childTypes[0]);
		// The row toggled is the view two levels above xtry, so the field must sit at least that
		// deep in the layout.
		View parent = (View)xtry.getParent().getParent();
		// Only "0" hides the row; "1", any other value and null all show it. With "2", for
		// example, the row is visible but no rule is added.
		if("0".equals(cols.SelectUsers)) {
			parent.setVisibility(View.GONE);
		} else {
			parent.setVisibility(View.VISIBLE);
		}
		// A fresh Validator is built on every call, replacing the previous one along with its
		// listener.
		validator = new Validator(this);
		if("1".equals(cols.SelectUsers)) {
			validator.put(xtry, new NotEmptyQuickRule("协同人员不能为空"));
		} else {
			validator.removeRules(xtry);
		}
		// In IMMEDIATE mode, validation stops at the first failing field in @Order sequence.
		validator.setValidationMode(Validator.Mode.IMMEDIATE);
		validator.setValidationListener(new ScheduleValidationListener(this));
	}

	
}
