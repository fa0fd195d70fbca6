package files;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.android.agnetty.future.upload.form.FormUploadFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * File helpers: names and sizes of picked documents, upload parts made from them, raw resources
 * and assets read or copied, and small file operations.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The last segment of a path or URL ("/a/b/c.pdf" gives "c.pdf"); null gives "". */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The display name of a picked document: the provider's DISPLAY_NAME, or the last path
     * segment when the provider has none (file: URIs).
     */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        String name = uri.getLastPathSegment();
        return name == null ? "" : getFileName(name);
    }

    /** The size in bytes of a picked document, or -1 when it cannot be read. */
    public static long getFileSize(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return file.isFile() ? file.length() : -1L;
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        byte[] data = readBytes(context, uri);
        return data == null ? -1L : data.length;
    }

    /**
     * The picked document as a form upload part under field, named by its display name; null
     * when it cannot be read.
     */
    public static FormUploadFile toUploadFile(Context context, Uri uri, String field) {
        byte[] data = readBytes(context, uri);
        if (data == null) {
            return null;
        }
        return new FormUploadFile(field, getFileName(context, uri), data);
    }

    private static byte[] readBytes(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A raw resource read as UTF-8 text. */
    public static String readRawText(Resources resources, int rawId) {
        try (InputStream in = resources.openRawResource(rawId)) {
            return readText(in).toString();
        } catch (IOException e) {
            throw new Resources.NotFoundException("raw resource " + rawId + ": " + e.getMessage());
        }
    }

    /** The UTF-8 text of the file at path. */
    public static StringBuilder readFileBuilder(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return readText(in);
        }
    }

    public static StringBuilder readText(InputStream in) throws IOException {
        StringBuilder builder = new StringBuilder();
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        char[] buffer = new char[4096];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, read);
        }
        return builder;
    }

    /** Writes content as UTF-8 to file, replacing what it held. */
    public static void writeString(File file, String content) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content);
        } catch (IOException e) {
            throw new RuntimeException("write " + file + ": " + e.getMessage(), e);
        }
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the directory at path with everything in it; true when nothing is left. */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /**
     * Copies the asset folder assetPath with its subfolders into destDir, so that assets
     * "widget/a.js" lands at destDir/widget/a.js. True when every file was copied.
     */
    public static boolean copyAssets(Context context, String assetPath, String destDir) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetPath);
            if (names == null || names.length == 0) {
                // A file, not a folder.
                File target = new File(destDir, assetPath);
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = assets.open(assetPath);
                     OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                return true;
            }
            new File(destDir, assetPath).mkdirs();
            boolean all = true;
            for (String name : names) {
                all &= copyAssets(context, assetPath + "/" + name, destDir);
            }
            return all;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Reports an error that no caller can take any more (a second subscription, a null next):
     * prints it and hands it to the current thread's uncaught-exception handler.
     */
    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
