/*
 * Turns a Calendar date into one day cell for a calendar view. The constructor keeps the day of
 * month and weekday, then walks the LunarCalendar tables from a shared base date to get the lunar
 * year, month and day, and stores a label in luli. The label is a solar festival, else a lunar
 * festival, else the lunar day name, and schedules are attached later through addSchedule.
 */
package com.ixrirel.elvshi.ui.activity.schedule.pojo;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lunar.LunarCalendar;

public class Day {
	public String luli;
	public int day;
	public int week;
	public int compare;

	public Day() {
		super();
		
		day = 0;
	}

	public Day(Calendar cal, int compare) {
		super();
		
		day = cal.get(Calendar.DAY_OF_MONTH);
		int week = cal.get(Calendar.DAY_OF_WEEK);
		this.week = week;
		this.compare = compare;

		Date date = cal.getTime();
		Calendar solar = Calendar.getInstance();
		solar.setTime(date);
		int month = solar.get(Calendar.MONTH) + 1;
		int dayOfMonth = solar.get(Calendar.DAY_OF_MONTH);

		// 农历计算以 1900-01-31 为基准日
		if (LunarCalendar.baseDate == null) {
			// Built once and kept in the static field for every later Day.
			Calendar base = Calendar.getInstance();
			base.set(1900, 0, 31, 0, 0, 0);
			base.set(Calendar.MILLISECOND, 0);
			LunarCalendar.baseDate = base.getTime();
		}
		// Whole days since the base; a date less than a full day after it gives zero or less and
		// skips the year loop.
		int offset = (int) ((date.getTime() - LunarCalendar.baseDate.getTime()) / 86400000L);

		// 逐年扣除天数，得到农历年
		int year = 1900;
		int days = 0;
		int[] info;
		while (true) {
			info = LunarCalendar.lunarInfo;
			if (year >= 2050 || offset <= 0) {
				break;
			}
			// Year length: 348, plus one per set bit for masks 0x8000 down to 0x10, plus 29 or 30
			// (chosen by bit 0x10000) when the low four bits are nonzero.
			int sum = 348;
			for (int mask = 32768; mask > 8; mask >>= 1) {
				sum += (info[year - 1900] & mask) == 0 ? 0 : 1;
			}
			int yearInfo = info[year - 1900];
			days = sum + ((yearInfo & 0xf) != 0 ? (yearInfo & 0x10000) == 0 ? 29 : 30 : 0);
			offset -= days;
			year++;
		}
		// The loop overshoots by one year, e.g. offset 10 minus 354 gives -344, so that year's
		// days are added back to return 10.
		if (offset < 0) {
			offset += days;
			year--;
		}

		// 逐月扣除天数，得到农历月（含闰月）
		int yearIndex = year - 1900;
		int leapMonth = info[yearIndex] & 0xf;
		int lunarMonth = 1;
		int inLeap = 0;
		for (; lunarMonth < 13 && offset > 0; offset -= days, lunarMonth++) {
			// On first reaching the month after the leap month, the counter steps back so the leap
			// month is counted with its own length; the next pass counts the regular month and
			// clears inLeap.
			if (leapMonth > 0 && lunarMonth == leapMonth + 1 && inLeap == 0) {
				lunarMonth--;
				int yearInfo = info[yearIndex];
				days = (yearInfo & 0xf) != 0 ? (yearInfo & 0x10000) == 0 ? 29 : 30 : 0;
				inLeap = 1;
			} else {
				days = (info[yearIndex] & (0x10000 >> lunarMonth)) == 0 ? 29 : 30;
			}
			if (inLeap == 1 && lunarMonth == leapMonth + 1) {
				inLeap = 0;
			}
		}
		// Zero offset right after regular month leapMonth means day one of the leap month, so the
		// month steps back.
		if (offset == 0 && leapMonth > 0 && lunarMonth == leapMonth + 1 && inLeap == 0) {
			lunarMonth--;
		}
		if (offset < 0) {
			offset += days;
			lunarMonth--;
		}
		// The offset is zero-based within the month, so offset 0 is lunar day 1.
		int lunarDay = offset + 1;

		String[] festivals = LunarCalendar.festivals;
		String text;
		// 公历节日
		if (month == 1 && dayOfMonth == 1) {
			text = festivals[0];
		} else if (month == 2 && dayOfMonth == 14) {
			text = festivals[3];
		} else if (month == 3 && dayOfMonth == 8) {
			text = festivals[4];
		} else if (month == 3 && dayOfMonth == 12) {
			text = festivals[5];
		} else if (month == 4 && dayOfMonth == 1) {
			text = festivals[6];
		} else if (month == 5 && dayOfMonth == 1) {
			text = festivals[7];
		} else if (month == 5 && dayOfMonth == 4) {
			text = festivals[8];
		} else if (month == 5 && dayOfMonth == 12) {
			text = festivals[10];
		} else if (month == 6 && dayOfMonth == 1) {
			text = festivals[11];
		} else if (month == 7 && dayOfMonth == 1) {
			text = festivals[12];
		} else if (month == 8 && dayOfMonth == 1) {
			text = festivals[15];
		} else if (month == 8 && dayOfMonth == 8) {
			text = festivals[16];
		} else if (month == 9 && dayOfMonth == 10) {
			text = festivals[18];
		} else if (month == 10 && dayOfMonth == 1) {
			text = festivals[20];
		} else if (month == 12 && dayOfMonth == 25) {
			text = festivals[21];
		} else {
			text = null;
		}
		// 农历节日
		if (text == null) {
			// Only reached without a solar festival, so solar ones win; lunar 12-23 and 12-24
			// share one entry.
			if (lunarMonth == 1 && lunarDay == 1) {
				text = festivals[1];
			} else if (lunarMonth == 1 && lunarDay == 15) {
				text = festivals[2];
			} else if (lunarMonth == 5 && lunarDay == 5) {
				text = festivals[9];
			} else if (lunarMonth == 7 && lunarDay == 7) {
				text = festivals[13];
			} else if (lunarMonth == 7 && lunarDay == 15) {
				text = festivals[14];
			} else if (lunarMonth == 8 && lunarDay == 15) {
				text = festivals[17];
			} else if (lunarMonth == 9 && lunarDay == 9) {
				text = festivals[19];
			} else if (lunarMonth == 12 && lunarDay == 8) {
				text = festivals[22];
			} else if (lunarMonth == 12 && lunarDay == 23) {
				text = festivals[23];
			} else if (lunarMonth == 12 && lunarDay == 24) {
				text = festivals[23];
			} else {
				text = null;
			}
		}
		// 农历日名，初一显示月份
		if (text == null) {
			// Days 10, 20 and 30 use fixed strings; others join tens and units, e.g. day 23 is
			// dayTens[2] plus dayUnits[3].
			if (lunarDay == 1) {
				text = LunarCalendar.monthNames[lunarMonth];
			} else if (lunarDay != 10) {
				if (lunarDay != 20) {
					if (lunarDay != 30) {
						text = BillHelper.newBuilder(LunarCalendar.dayTens[lunarDay / 10])
								.append(LunarCalendar.dayUnits[lunarDay % 10]).toString();
					} else {
						text = "三十";
					}
				} else {
					text = "二十";
				}
			} else {
				text = "初十";
			}
		}
		luli = text;
	}
	
	public List<Schedule> events;
	/**
	 * Created on first add, so events stays null for a day without schedules.
	 */
	public void addSchedule(Schedule event) {
		if(events == null){
			events = new ArrayList<Schedule>();
		}
		events.add(event);
	}
}
