/*
 * Stand-in for the Agnetty library's StorageUtil (not served by any registry): paths of the app's
 * cache and file folders.
 */
package com.android.agnetty.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtil {

    /** Folder type for pictures the app saves. */
    public static final int TYPE_IMAGE = 6;
    /** Folder type for cached files (the cache folder itself). */
    public static final int TYPE_CACHE = 10;

    private StorageUtil() {
    }

    private static File cacheRoot(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    private static File filesRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static String folderName(int type) {
        switch (type) {
            case TYPE_IMAGE:
                return "image";
            default:
                return "type" + type;
        }
    }

    /** The cache folder for a type (TYPE_CACHE is the cache folder itself), created if missing. */
    public static String getCacheDir(Context context, int type) {
        File dir = type == TYPE_CACHE ? cacheRoot(context) : new File(cacheRoot(context), folderName(type));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The path of name in the cache folder. */
    public static String getCacheDir(Context context, String name) {
        return new File(cacheRoot(context), name).getAbsolutePath();
    }

    /** The path of a cached file called name, in the folder getCacheDir(context, TYPE_CACHE). */
    public static String getCacheFilePath(Context context, String name) {
        return new File(getCacheDir(context, TYPE_CACHE), name).getAbsolutePath();
    }

    /** The app's file folder for a type, created if missing. */
    public static String createFileDir(Context context, int type) {
        File dir = new File(filesRoot(context), folderName(type));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
