/*
 * Keeps a local calendar account in the Android calendar provider and builds event rows for it.
 * getInstance ties a shared instance to the user's mobile number. The String constructor sets the
 * static names and provider URIs that getOrCreateCalendar and findCalendarId read, so one of these
 * must run before the calendar calls. The class also serves as a view-model factory, a
 * text-direction resolver, an OkHttp callback and a card-shadow sizer.
 */
package app.util.misc;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FlagViewModel;
import androidx.lifecycle.FactoryViewModel;
import androidx.lifecycle.ViewModelMaker;

import app.card.CardBackgroundDrawable;
import app.card.CardShadowPadding;
import app.credential.CityFileHelper;
import app.text.DirectionAlgorithm;

import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CalendarEvent;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Please make sure you have added
 * <uses-permission android:name="android.permission.WRITE_CALENDAR"/>
 * to the AndroidManifest.xml
 */
public final class CalendarAccountManager implements ViewModelMaker, DirectionAlgorithm, Callback {

    /**
     * These instances use the empty constructor, so creating them leaves the three provider URIs
     * unset.
     */
    public static final CalendarAccountManager firstInstance = new CalendarAccountManager();
    public static final CalendarAccountManager secondInstance = new CalendarAccountManager();
    public static final CalendarAccountManager thirdInstance = new CalendarAccountManager();

    public static volatile CalendarAccountManager volatileInstance = new CalendarAccountManager();

    public static CalendarAccountManager instance;

    public static String calendarsUri;
    public static String eventsUri;
    public static String remindersUri;

    public static String calendarName = "lawapp";
    public static String accountName = "@lawapp.example";


    public static CalendarAccountManager getInstance() {
        String mobile = AppGlobal.mUser.Mobile;
        if (instance == null) {
            synchronized (CalendarAccountManager.class) {
                if (instance == null) {
                    instance = new CalendarAccountManager(mobile);
                }
            }
        } else if (!accountName.contains(mobile)) {
            synchronized (CalendarAccountManager.class) {
                if (!accountName.contains(mobile)) {
                    instance = new CalendarAccountManager(mobile);
                }
            }
        }
        return instance;
    }

    public CalendarAccountManager() {
    }

    public CalendarAccountManager(Object dummy, Cloneable dummy2) {
    }

    public CalendarAccountManager(String uid) {
        if (uid != null && !uid.equals("")) {
            calendarName = "lawapp" + uid;
            accountName = uid + "@lawapp.example";
        }
        calendarsUri = "content://com.android.calendar/calendars";
        eventsUri = "content://com.android.calendar/events";
        remindersUri = "content://com.android.calendar/reminders";
    }


    /**
     * Marks the request as coming from a sync adapter for this local account, which the calendar
     * provider requires before it lets a calendar row be inserted.
     */
    public static Uri buildSyncUri(Uri uri, String accountName) {
        return uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                        CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
    }

    /**
     * Returns the id of the account's calendar, creating the calendar first if none is found; -1
     * means the insert failed.
     */
    public static int getOrCreateCalendar(Context context) {
        int id = findCalendarId(context);

        if (id >= 0) {
            return id;
        }

        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Lawapp日历");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "admin@lawapp.example");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = buildSyncUri(calendarUri, accountName);
        Uri result = context.getContentResolver().insert(calendarUri, value);
        long calendarId = result == null ? -1 : ContentUris.parseId(result);
        if (calendarId >= 0) {
            // The id is read back through the same account-name query used for lookups, not taken
            // from the insert URI.
            return findCalendarId(context);
        } else {
            return -1;
        }
    }

    /**
     * Returns the _ID of the first calendar row whose ACCOUNT_NAME equals accountName, or -1 when
     * there is no cursor or no matching row; the finally block closes every cursor that is used.
     */
    public static int findCalendarId(Context context) {

        ContentResolver cr = context.getContentResolver();
        String selection = CalendarContract.Calendars.ACCOUNT_NAME + " = ?";
        String[] selectionArgs = new String[]{accountName};
        Cursor cursor = cr.query(Uri.parse(calendarsUri), null, selection, selectionArgs, null);
        int id = -1;
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } finally {
            cursor.close();
        }
        return id;
    }


    /**
     * Builds the column values for one event without inserting them. The time zone is fixed rather
     * than taken from the device, an alarm is flagged, and the schedule id goes into sync_data1.
     */
    public static ContentValues eventToValues(long calendarId, CalendarEvent event) {
        ContentValues value = new ContentValues();
        value.put("title", event.getTitle());
        value.put("description", event.getDescription());
        value.put("calendar_id", calendarId);
        value.put("dtstart", event.getBeginTime());
        value.put("dtend", event.getEndTime());
        value.put("hasAlarm", 1);
        value.put("eventTimezone", "Asia/Shanghai");
        value.put("eventLocation", event.getAddress());
        value.put("sync_data1", event.getScheduleId());
        value.put("rrule", event.getRepeat());

        return value;
    }

    /**
     * Ignores modelClass and returns a new FlagViewModel built with true.
     */
    @Override
    public FactoryViewModel b(Class modelClass) {
        return new FlagViewModel(true);
    }

    // 0: first strong character is right-to-left, 1: left-to-right, 2: none found
    @Override
    public int resolveDirection(CharSequence charSequence, int i) {
        // Scans only the first i characters, so i must not exceed the length, and stops at the
        // first strong character. Values 0, 14 and 15 are Java's left-to-right, LRE and LRO
        // directionalities; 1, 2, 16 and 17 are right-to-left, Arabic, RLE and RLO. Example: "a1"
        // with i 2 gives 1 at 'a'.
        int end = i + 0;
        int flags = 2;
        for (int i1 = 0; i1 < end && flags == 2; i1++) {
            byte d = Character.getDirectionality(charSequence.charAt(i1));
            switch (d) {
                default:
                    flags = 2;
                    break;
                case 0:
                case 14:
                case 15:
                    flags = 1;
                    break;
                case 1:
                case 2:
                case 16:
                case 17:
                    flags = 0;
                    break;
            }
        }
        return flags;
    }

    /**
     * Both callbacks are empty, so the result of any call that uses this object as its Callback is
     * dropped.
     */
    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) {

    }


    /**
     * Copies radius into the drawable's shadowSize along with the card's two padding flags,
     * rebounding and redrawing only when something changed. Without compat padding the padding is
     * zeroed. Otherwise CardShadowPadding values are rounded up (3.2 becomes 4), with the
     * horizontal value on the left and right and the vertical value on the top and bottom.
     */
    public void setCardRadius(CityFileHelper fragment, float radius) {
        CardBackgroundDrawable c = (CardBackgroundDrawable) fragment.drawable;
        boolean flag = ((CardView) fragment.cardView).getUseCompatPadding();
        boolean flag2 = fragment.preventCornerOverlap();
        if (radius != c.shadowSize || c.useCompatPadding != flag || c.preventCornerOverlap != flag2) {
            c.shadowSize = radius;
            c.useCompatPadding = flag;
            c.preventCornerOverlap = flag2;
            c.updateBounds(null);
            c.invalidateSelf();
        }
        if (!((CardView) fragment.cardView).getUseCompatPadding()) {
            fragment.setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardBackgroundDrawable c2 = (CardBackgroundDrawable) fragment.drawable;
        float radius1 = c2.shadowSize;
        float sh = c2.cornerRadius;
        int cornerRadius = (int) Math.ceil(((double) CardShadowPadding.horizontal(radius1, sh, fragment.preventCornerOverlap())));
        int verticalPadding = (int) Math.ceil(((double) CardShadowPadding.vertical(radius1, sh, fragment.preventCornerOverlap())));
        fragment.setShadowPadding(cornerRadius, verticalPadding, cornerRadius, verticalPadding);
    }

}
