package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.Map;

import config.ServerConfig;

/**
 * Handler of an HttpFormFuture: signs the AppRequest for a form, posts its params as form fields
 * (with its files, or else the files set on the future, as file parts) to the server, with the
 * request headers, and completes the future with the AppResponse read from the reply.
 */
public class HttpFormDefaultHandler extends HttpIForensicHandler {

    public HttpFormDefaultHandler(Context context) {
        super(context);
    }

    /** The URL the request's path is sent to: a path of the API server. */
    protected String getUrl(AppRequest request) {
        return ServerConfig.resolve(ServerConfig.apiServer, request.getUrlPath());
    }

    @Override
    public boolean onStart(MessageEvent event) throws Exception {
        return false;
    }

    @Override
    public boolean onEncode(MessageEvent event) throws Exception {
        AppRequest request = (AppRequest) event.getData();
        HttpIForensicFuture future = (HttpIForensicFuture) event.getFuture();
        request.signWithForm();
        future.setUrl(getUrl(request));
        for (Map.Entry<String, String> header : request.getHeader().entrySet()) {
            future.setProperty(header.getKey(), header.getValue());
        }
        future.setUploadFields(request.getParam());
        FormUploadFile[] files = request.getFiles();
        if (files != null) {
            future.setUploadFiles(files);
        }
        LogUtil.d("CommonPostHandler url: " + future.getUrl() + " \nparam:" + request.getParam());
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
