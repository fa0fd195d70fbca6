package com.ixrirel.elvshi.future;

import android.content.Context;

import com.ixrirel.elvshi.pojo.http.AppRequest;

import config.ServerConfig;

/**
 * Handler of an HttpBaohanFuture: a form post like HttpFormDefaultHandler, to a path of the
 * guarantee-letter server.
 */
public class HttpBaohanDefaultHandler extends HttpFormDefaultHandler {

    public HttpBaohanDefaultHandler(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(AppRequest request) {
        return ServerConfig.resolve(ServerConfig.baohanServer, request.getUrlPath());
    }
}
