package com.ixrirel.elvshi.future;

import android.content.Context;

import com.ixrirel.elvshi.pojo.http.AppRequest;

/**
 * Form handler for the SMS code request, whose AppRequest already names the full URL
 * (ServerConfig.apiServer + "Home/SendMobile"): the URL is used as it is.
 */
public class HttpFormSendMobileHandler extends HttpFormDefaultHandler {

    public HttpFormSendMobileHandler(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(AppRequest request) {
        return request.getUrlPath();
    }
}
