package lunar;

import java.util.Date;

/**
 * Tables for the lunar (农历) day names and festival labels of the schedule calendar
 * (schedule.pojo.Day, which does the date arithmetic).
 */
public final class LunarCalendar {

    /** 1900-01-31, the first day of lunar year 1900; Day sets it on first use. */
    public static Date baseDate;

    /**
     * One entry per lunar year from 1900 to 2049. Bits 0x8000 down to 0x10 are months 1 to 12
     * (set: 30 days, clear: 29); the low nibble is the leap month (0: none); bit 0x10000 set gives
     * the leap month 30 days. Generated from android.icu.util.ChineseCalendar by walking the
     * months from 1900-01-31.
     */
    public static final int[] lunarInfo = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
    };

    /**
     * Festival labels, indexed as Day reads them: solar 1/1, lunar 1/1, lunar 1/15, solar 2/14,
     * 3/8, 3/12, 4/1, 5/1, 5/4, lunar 5/5, solar 5/12, 6/1, 7/1, lunar 7/7, lunar 7/15, solar 8/1,
     * 8/8, lunar 8/15, solar 9/10, lunar 9/9, solar 10/1, 12/25, lunar 12/8, lunar 12/23-24.
     */
    public static final String[] festivals = {
            "元旦", "春节", "元宵节", "情人节", "妇女节", "植树节", "愚人节", "劳动节",
            "青年节", "端午节", "护士节", "儿童节", "建党节", "七夕", "中元节", "建军节",
            "父亲节", "中秋节", "教师节", "重阳节", "国庆节", "圣诞节", "腊八节", "小年"
    };

    /** Lunar month names by month number (index 0 unused); shown on the first day of a month. */
    public static final String[] monthNames = {
            "", "正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"
    };

    /** Tens of a lunar day (day / 10): 初, 十, 廿, 三. */
    public static final String[] dayTens = {"初", "十", "廿", "三"};

    /** Units of a lunar day (day % 10); 0 is never read (days 10, 20, 30 have their own names). */
    public static final String[] dayUnits = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private LunarCalendar() {
    }
}
