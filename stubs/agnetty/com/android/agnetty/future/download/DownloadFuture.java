/*
 * Stand-in for the Agnetty library's DownloadFuture (not served by any registry): downloads a URL
 * (HTTP GET through okhttp) into a file, reporting progress in percent; onComplete gets the path.
 */
package com.android.agnetty.future.download;

import android.content.Context;

import com.android.agnetty.core.AgnettyException;
import com.android.agnetty.core.AgnettyFuture;
import com.android.agnetty.core.AgnettyFutureListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadFuture extends AgnettyFuture {

    private static OkHttpClient sClient;

    private String mUrl;
    private String mPath;

    public DownloadFuture(Context context) {
        super(context);
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public void run() {
        if (mListener != null) {
            mListener.setFuture(this);
        }
        File file = new File(mPath);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            Request request = new Request.Builder().get().url(mUrl).build();
            try (Response response = client().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new AgnettyException("HTTP " + response.code() + " for " + mUrl);
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (isCancelled()) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                commitProgress(null, percent);
                            }
                        }
                    }
                }
            }
            if (isCancelled()) {
                file.delete();
                return;
            }
            commitComplete(mPath);
        } catch (IOException e) {
            file.delete();
            commitException(null, new AgnettyException(e));
        } catch (AgnettyException e) {
            file.delete();
            commitException(null, e);
        }
    }

    public static class Builder {

        private final Context mContext;
        private String mUrl;
        private String mPath;
        private AgnettyFutureListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setPath(String path) {
            mPath = path;
            return this;
        }

        /** Mode 0, the only one used, writes the file anew, as every download here does. */
        public Builder setDownloadMode(int mode) {
            return this;
        }

        public Builder setListener(AgnettyFutureListener listener) {
            mListener = listener;
            return this;
        }

        public DownloadFuture create() {
            DownloadFuture future = new DownloadFuture(mContext);
            future.mUrl = mUrl;
            future.mPath = mPath;
            future.mListener = mListener;
            future.mPool = 1;
            return future;
        }

        public DownloadFuture execute() {
            DownloadFuture future = create();
            future.execute();
            return future;
        }
    }
}
