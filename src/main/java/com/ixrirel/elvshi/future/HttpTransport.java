package com.ixrirel.elvshi.future;

import android.os.Handler;
import android.os.Looper;

import com.android.agnetty.core.AgnettyException;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.event.LogoutEvent;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the futures' POST requests through one okhttp client and reads the app server's replies.
 */
final class HttpTransport {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpTransport() {
    }

    /**
     * Posts body to url with the given headers (a null value is sent empty) and returns the reply
     * bytes. A failed connection is tried again retry times; it, or a reply that is not 2xx, ends
     * in an AgnettyException.
     */
    static byte[] post(String url, Map<String, String> headers, RequestBody body,
                       int connectTimeout, int readTimeout, int retry) throws AgnettyException {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerBuilder.addUnsafeNonAscii(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).headers(headerBuilder.build()).post(body).build();
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
        IOException failure = null;
        for (int attempt = 0; attempt <= Math.max(0, retry); attempt++) {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new AgnettyException("HTTP " + response.code() + " from " + url);
                }
                return response.body().bytes();
            } catch (IOException e) {
                LogUtil.d("request to " + url + " failed: " + e);
                failure = e;
            }
        }
        throw new AgnettyException(failure);
    }

    /**
     * Reads an app server reply. Status -1 (login expired) posts a LogoutEvent on the main thread
     * before the reply reaches the listener, which ends the session and asks for a new login.
     */
    static AppResponse toResponse(byte[] reply) throws JSONException {
        String text = new String(reply, StandardCharsets.UTF_8);
        LogUtil.d("reply: " + text);
        AppResponse response = AppResponse.parse(text);
        if (response.Status == -1) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new LogoutEvent());
                }
            });
        }
        return response;
    }
}
