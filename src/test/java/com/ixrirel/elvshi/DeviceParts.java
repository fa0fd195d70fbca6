/*
 * Provides the device-side services the app reaches through content URIs and Geocoder, for the
 * tests that run it under Robolectric. CalendarProvider keeps calendars, events and reminders in
 * an in-memory SQLite database built in onCreate. It turns a URI of a table name and an optional
 * row id into a where clause and arguments. MediaStandIn numbers pictures from 1 in a static list
 * shared by every instance and by the tests that add pictures. PlaceGeocoder is a Robolectric
 * shadow whose static place, set by standAt, stays set until a test clears it.
 */
package com.ixrirel.elvshi;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The parts of the phone outside the app that Robolectric lacks, played by the start and the tests:
 * the calendar provider, the media store (the gallery's pictures, the camera's output) and the
 * platform geocoder.
 */
public final class DeviceParts {

    /**
     * This is a holder of nested classes only and is never instantiated.
     */
    private DeviceParts() {
    }

    /**
     * The phone's calendar provider, which Robolectric lacks: the calendars, events and reminders
     * tables in an in-memory database, addressed as content://com.android.calendar/TABLE[/ID], with
     * the calendar of the phone's owner.
     */
    public static class CalendarProvider extends ContentProvider {
        /**
         * The database is opened in onCreate and closed in shutdown. Every other method relies on
         * onCreate having run.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each provider instance starts empty
            // except for the calendar inserted below.
            db = SQLiteDatabase.create(null);
            // The columns carry the names app code uses in its calendar queries, so those queries
            // run against these tables unchanged.
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " calendar_displayName TEXT, account_name TEXT, account_type TEXT, calendar_access_level INTEGER,"
                    + " visible INTEGER, ownerAccount TEXT, calendar_color INTEGER, sync_events INTEGER,"
                    + " calendar_timezone TEXT, canOrganizerRespond INTEGER)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                    + " description TEXT, dtstart INTEGER, dtend INTEGER, allDay INTEGER DEFAULT 0,"
                    + " displayColor INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, hasAlarm INTEGER, eventTimezone TEXT,"
                    + " eventLocation TEXT, sync_data1 TEXT, rrule TEXT)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                    + " minutes INTEGER, method INTEGER)");
            // The phone's own calendar, of the person holding it (calendar 1).
            ContentValues own = new ContentValues();
            own.put("name", "personal");
            own.put("calendar_displayName", "我的日历");
            own.put("account_name", "me@mail.example");
            own.put("account_type", "LOCAL");
            own.put("calendar_access_level", 700);
            own.put("visible", 1);
            own.put("ownerAccount", "me@mail.example");
            // Inserted first into an empty AUTOINCREMENT table, this row gets _id 1.
            db.insert("calendars", null, own);
            return true;
        }

        private static String where(Uri uri, String selection) {
            // A second path segment adds a row-id test. For calendars/5 with no selection, the
            // clause is just "_id = ?". A caller's selection becomes "_id = ? AND (selection)",
            // and the parentheses keep an OR inside it from escaping the id test. Without an id,
            // the selection passes through unchanged, even when null.
            String byId = uri.getPathSegments().size() > 1 ? "_id = ?" : null;
            return byId == null ? selection : selection == null ? byId : byId + " AND (" + selection + ")";
        }

        private static String[] args(Uri uri, String[] selectionArgs) {
            // This mirrors where. The id from the path goes first, before the caller's arguments,
            // to fill the leading _id placeholder. For example, events/7 with arguments [x] gives
            // [7, x].
            if (uri.getPathSegments().size() < 2) {
                return selectionArgs;
            }
            String[] rest = selectionArgs == null ? new String[0] : selectionArgs;
            String[] all = new String[rest.length + 1];
            all[0] = uri.getPathSegments().get(1);
            System.arraycopy(rest, 0, all, 1, rest.length);
            return all;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The first path segment names the table directly. Any table made in onCreate can be
            // reached, and an unknown name makes SQLite throw.
            return db.query(uri.getPathSegments().get(0), projection, where(uri, selection), args(uri, selectionArgs),
                    null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(uri.getPathSegments().get(0), null, values);
            // The result is the table URI with the new id appended and any query dropped. A failed
            // insert, where id is -1, returns null.
            return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update(uri.getPathSegments().get(0), values, where(uri, selection), args(uri, selectionArgs));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete(uri.getPathSegments().get(0), where(uri, selection), args(uri, selectionArgs));
        }

        @Override
        public void shutdown() {
            db.close();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /**
     * Stands in for the system's MediaStore: each picture a row addressed as
     * content://media/external/images/media/N, with its file; a row the camera is to fill is made by insert.
     */
    public static class MediaStandIn extends ContentProvider {
        /**
         * The list is static, so all instances and the tests share it. A picture's number is its
         * index plus one.
         */
        static final List<File> pictures = new ArrayList<>();

        /** Puts a picture in the media store, as one on the phone; its address. */
        public static Uri holds(File picture) {
            pictures.add(picture);
            // The number is the list size after adding, so the first picture is media/1.
            return Uri.parse("content://media/external/images/media/" + pictures.size());
        }

        private static File picture(Uri uri) {
            // Numbers start at 1, so one is subtracted. A number past the list throws
            // IndexOutOfBoundsException.
            return pictures.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row for the picture in the URI. Only name, path and id are
            // filled; other requested columns are null. Selection and sort order are ignored.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_display_name": row[i] = picture(uri).getName(); break;
                    case "_data": row[i] = picture(uri).getPath(); break;
                    case "_id": row[i] = uri.getLastPathSegment(); break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The camera's target is a cache-directory file named by the caller's _display_name.
            // It is registered at once, so the returned URI can be opened before the file exists.
            return holds(new File(getContext().getCacheDir(), values.getAsString("_display_name")));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The platform parses the mode string, and its "w" mode creates the file, which lets
            // the camera fill a picture inserted just before.
            return ParcelFileDescriptor.open(picture(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The platform geocoder, which has no service here: it names the one place a test puts at a
     * point, and nothing elsewhere.
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * The field is static and shared by every Geocoder. While it is null, every lookup returns
         * an empty list.
         */
        static Address place;

        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets code that checks isPresent go on to call
            // getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // A point within 0.001 degrees on both axes matches. After standAt(22.5333, 113.9305,
            // …), a fix at 22.5338 matches, but one at 22.5345 (0.0012 away) does not. maxResults
            // is not used.
            return place != null && Math.abs(place.getLatitude() - latitude) < 0.001
                    && Math.abs(place.getLongitude() - longitude) < 0.001 ? List.of(place) : List.of();
        }

        /** Puts the location stand-in at this place (its settings) and has the geocoder name it. */
        static void standAt(double lat, double lng, String province, String city, String district) {
            // Both the properties and the place are set here, so the two agree. The caller must
            // clear both afterwards, as CooperationJobTest.closeHost does.
            System.setProperty("elvshi.location.lat", String.valueOf(lat));
            System.setProperty("elvshi.location.lng", String.valueOf(lng));
            place = new Address(Locale.CHINA);
            place.setLatitude(lat);
            place.setLongitude(lng);
            place.setAdminArea(province);
            place.setLocality(city);
            place.setSubLocality(district);
        }
    }
}
