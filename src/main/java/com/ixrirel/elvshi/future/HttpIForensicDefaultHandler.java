package com.ixrirel.elvshi.future;

import android.content.Context;
import android.text.TextUtils;

import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.pojo.http.IForensicRequest;

import compat.AppConstants;

import config.ServerConfig;
import org.json.JSONObject;

public class HttpIForensicDefaultHandler extends HttpIForensicHandler {

    public HttpIForensicDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public boolean onDecode(MessageEvent event) throws Exception {
        return false;
    }

    @Override
    public boolean onDecompress(MessageEvent event) throws Exception {
        return false;
    }

    @Override
    public void onDispose() {

    }

    @Override
    public boolean onEncode(MessageEvent event) throws Exception {
        IForensicRequest request = (IForensicRequest) event.getData();
        HttpIForensicFuture httpPostFuture = (HttpIForensicFuture) event.getFuture();
        int value = AppConstants.value;
        httpPostFuture.setUrl(ServerConfig.forensicServer + request.getUrlPath());
        LogUtil.d("CommonPostHandler url: " + httpPostFuture.getUrl());
        httpPostFuture.setUploadFields(request.getParam());
        FormUploadFile[] files = request.getFiles();
        if (files != null) {
            httpPostFuture.setUploadFiles(files);
        }

        return false;
    }

    @Override
    public void onException(ExceptionEvent event) {
        event.getFuture().commitException(null, event.getException());
    }

    @Override
    public void onHandle(MessageEvent event) throws Exception {
        String json = new String((byte[]) event.getData(), "utf-8");
        LogUtil.d("URL:" + ((HttpIForensicFuture) event.getFuture()).getUrl());

        LogUtil.d("CommonPostHandler" + json);
        // 防止返回字符串为空
        if (!TextUtils.isEmpty(json)) {
            String replace = json.replaceAll("\\\\\\\\", "\\\\");
            JSONObject jsonObject = new JSONObject(replace);
            AppResponse response = new AppResponse();
            response.Message = jsonObject.getString("Message");
            response.Status = jsonObject.getInt("Status");
            response.Results = jsonObject.getString("Results");
            response.response = replace;
            event.getFuture().commitComplete(response);
        }
    }

    @Override
    public boolean onStart(MessageEvent event) throws Exception {
        return false;
    }
}
