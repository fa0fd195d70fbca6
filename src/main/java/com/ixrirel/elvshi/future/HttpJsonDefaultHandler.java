/*
 * Turns an AppRequest into a JSON POST body, and the reply into an AppResponse for the future's
 * listener. onEncode signs the request, sets the resolved URL and header properties, and leaves
 * UTF-8 bytes in the event for HttpRestHandler.onExecute to post. onStart, onDecompress and
 * onDecode return false so the run goes on, and onHandle gets the raw reply bytes.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import config.ServerConfig;
import org.json.JSONObject;

/**
 * Handler of an HttpJsonFuture: signs the AppRequest for JSON, posts its params (string values) and
 * its JSON entries as one JSON object to the API server, with the request headers, and completes
 * the future with the AppResponse read from the reply.
 */
public class HttpJsonDefaultHandler extends HttpRestHandler {

    public HttpJsonDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public boolean onStart(MessageEvent event) throws Exception {
        return false;
    }

    @Override
    public boolean onEncode(MessageEvent event) throws Exception {
        AppRequest request = (AppRequest) event.getData();
        HttpRestFuture future = (HttpRestFuture) event.getFuture();
        // Signing comes before the copies below, so whatever it adds to the headers, params or
        // JSON entries is sent.
        request.signWithJson();
        future.setUrl(ServerConfig.resolve(ServerConfig.apiServer, request.getUrlPath()));
        for (Map.Entry<String, String> header : request.getHeader().entrySet()) {
            future.setProperty(header.getKey(), header.getValue());
        }
        JSONObject body = new JSONObject();
        for (Map.Entry<String, String> param : request.getParam().entrySet()) {
            body.put(param.getKey(), param.getValue());
        }
        // JSON entries are put after the params, so a key present in both keeps the JSON entry's
        // value.
        JSONObject json = request.getJsonObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            body.put(key, json.get(key));
        }
        LogUtil.d("CommonPostHandler url: " + future.getUrl() + " \nparam:" + body);
        // The bytes replace the AppRequest as the event data, and onExecute posts them as the
        // body.
        event.setData(body.toString().getBytes(StandardCharsets.UTF_8));
        return false;
    }

    @Override
    public boolean onDecompress(MessageEvent event) throws Exception {
        return false;
    }

    @Override
    public boolean onDecode(MessageEvent event) throws Exception {
        return false;
    }

    @Override
    public void onHandle(MessageEvent event) throws Exception {
        // The event data is now the reply bytes stored by onExecute; a reply that is not JSON
        // throws JSONException from here.
        event.getFuture().commitComplete(HttpTransport.toResponse((byte[]) event.getData()));
    }

    @Override
    public void onException(ExceptionEvent event) {
        event.getFuture().commitException(null, event.getException());
    }

    @Override
    public void onDispose() {
    }
}
