package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.AgnettyHandler;
import com.android.agnetty.core.event.MessageEvent;

import config.ServerConfig;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Handler of an HttpRestFuture. onExecute runs the steps in turn: onStart, onEncode (which sets the
 * future's URL and properties and turns the data into the body bytes), the POST of those bytes as
 * JSON, then onDecompress and onDecode on the reply bytes, and onHandle. A step that returns true
 * ends the run there.
 */
public abstract class HttpRestHandler extends AgnettyHandler {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public HttpRestHandler(Context context) {
        super(context);
    }

    @Override
    public void onExecute(MessageEvent event) throws Exception {
        HttpRestFuture future = (HttpRestFuture) event.getFuture();
        if (onStart(event)) {
            return;
        }
        if (onEncode(event)) {
            return;
        }
        byte[] body = (byte[]) event.getData();
        // A relative path is one of the API server's.
        String url = ServerConfig.resolve(ServerConfig.apiServer, future.getUrl());
        byte[] reply = HttpTransport.post(url, future.getProperties(),
                RequestBody.create(body == null ? new byte[0] : body, JSON),
                future.getConnectionTimeout(), future.getReadTimeout(), future.getRetry());
        event.setData(reply);
        if (onDecompress(event)) {
            return;
        }
        if (onDecode(event)) {
            return;
        }
        onHandle(event);
    }

    public abstract boolean onStart(MessageEvent event) throws Exception;

    public abstract boolean onEncode(MessageEvent event) throws Exception;

    public abstract boolean onDecompress(MessageEvent event) throws Exception;

    public abstract boolean onDecode(MessageEvent event) throws Exception;

    public abstract void onHandle(MessageEvent event) throws Exception;
}
