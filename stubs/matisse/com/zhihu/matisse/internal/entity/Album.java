/*
 * Stand-in for Matisse's Album entity (Matisse is not served by any registry): one media bucket
 * read from a MediaStore cursor row (bucket_id, count); id "-1" stands for all media.
 */
package com.zhihu.matisse.internal.entity;

import android.database.Cursor;

public class Album {
    public static final String ALBUM_ID_ALL = "-1";

    private final String id;
    private final long count;

    public Album(String id, long count) {
        this.id = id;
        this.count = count;
    }

    public static Album valueOf(Cursor cursor) {
        int idColumn = cursor.getColumnIndex("bucket_id");
        int countColumn = cursor.getColumnIndex("count");
        return new Album(idColumn < 0 ? ALBUM_ID_ALL : cursor.getString(idColumn),
                countColumn < 0 ? 0 : cursor.getLong(countColumn));
    }

    public String getId() {
        return id;
    }

    public long getCount() {
        return count;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }
}
