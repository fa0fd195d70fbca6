/*
 * Logs the outcome of an OkHttp request: a failure with its exception, an answer with its HTTP
 * status.
 */
package http;

import com.android.agnetty.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of the push-binding log request: the answer is only logged.
 */
public class EditorActionListener implements Callback {

    public EditorActionListener() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtil.d("log request failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtil.d("log request: " + response.code());
        // The body is never read, so closing the response is what releases it and its connection.
        response.close();
    }
}
