/*
 * Builds and signs an HTTP request: Build collects a URL path, header and param maps, a JSON body
 * and upload files, and create() hands those same objects to a new AppRequest. The caller then
 * calls signWithForm or signWithJson, which add identity headers from AppGlobal and an MD5
 * signature over the digit-only param values. Both signing methods need the maps that create()
 * sets, because the constructor only fills the shared device ID.
 */
package com.ixrirel.elvshi.pojo.http;

import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.MD5Util;
import com.android.agnetty.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.huawei.hms.locationSdk.ParamNameComparator;
import com.ixrirel.elvshi.application.AppApplication;
import com.ixrirel.elvshi.pojo.AppGlobal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.misc.DateUtil;

public class AppRequest {

    @Expose(serialize = false)
    private HashMap<String, String> header;

    @Expose(serialize = false)
    private HashMap<String, String> param;

    @Expose(serialize = false)
    private String urlPath;

    /**
     * JSON body filled by addJsonParam; it is kept apart from param, so it never enters the
     * signature.
     */
    private JSONObject jsonObject;

    private List<FormUploadFile> files;

    /**
     * Shared by all requests to add a 0 to 9999 suffix to each timestamp.
     */
    final static Random random = new Random();

    public AppRequest() {
        // deviceID is static, so the ANDROID_ID lookup runs only once, on the first request made.
        if (deviceID == null) {
            deviceID = Settings.Secure.getString(AppApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    /**
     * @return the files
     */
    public FormUploadFile[] getFiles() {
        // Returns null rather than an empty array when no file was added, so callers must check
        // for null.
        if (files.isEmpty()) {
            return null;
        }
        return files.toArray(new FormUploadFile[0]);
    }

    /**
     * @return the header
     */
    public HashMap<String, String> getHeader() {
        return header;
    }

    /**
     * @return json参数的原始内容
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * @return the param
     */
    public HashMap<String, String> getParam() {
        return param;
    }

    /**
     * @return the urlPath
     */
    public String getUrlPath() {
        return urlPath;
    }

    public String paramToString() {
        Gson gson = DateUtil.gson;
        return gson.toJson(param);
    }

    private String generateSign() {
        // The hash input is the salt, then key and value pairs, then the salt again; keys are
        // first sorted with ParamNameComparator(5), so the order does not come from HashMap
        // iteration.
        StringBuilder sb = new StringBuilder("<SIGN_SALT>");
        String[] keys = new String[param.size()];
        keys = param.keySet().toArray(keys);// 排序keys 拼加密
        Arrays.sort(keys, new ParamNameComparator(5));
        for (String key : keys) {
            Gson gson = DateUtil.gson;
            String part = param.get(key);
            // Values that StringUtil.isEmpty reports as empty are skipped, and of the rest only
            // digit-only values are appended with their key: Page=2 adds Page2, while Name=abc
            // adds nothing.
            if (StringUtil.isEmpty(part)) {
                continue;
            }
            if (TextUtils.isDigitsOnly(part)) {
                sb.append(key).append(param.get(key));
            }
        }
        sb.append("<SIGN_SALT>");
        return MD5Util.getMD5(sb.toString());
    }

    public void signWithForm() {
        // With no logged-in user the request still carries Uid 0 and an empty SignKey.
        if (AppGlobal.mUser != null) {
            header.put("Uid", AppGlobal.mUser.WUid + "");
            header.put("SignKey", AppGlobal.mUser.SignKey);
        } else {
            header.put("Uid", 0 + "");
            header.put("SignKey", "");
        }
        header.put("Plat", "android");// 平台 android/ios
        header.put("Appl", "elvshi");
        header.put("DvId", deviceID);// 设备唯一标识
        // A null push channel ID becomes an empty string, so this header value is never null.
        header.put("ChId", Optional.ofNullable(AppGlobal.mBaiDuChannelId).orElse(""));// 推送Id
        long timestamp = System.currentTimeMillis();
        String key = timestamp + " " + random.nextInt(10000);
        header.put("timestamp", key);
        // The form variant puts timestamp and Sign in the headers, so the hash covers only the
        // param values, not these header fields.
        header.put("Sign", generateSign());
    }

    public void signWithJson() {
        if (AppGlobal.mUser != null) {
            header.put("Uid", AppGlobal.mUser.WUid + "");
            header.put("SignKey", AppGlobal.mUser.SignKey);
        } else {
            header.put("Uid", 0 + "");
            header.put("SignKey", "");
        }
        header.put("Plat", "android");// 平台 android/ios
        header.put("Appl", "elvshi");
        header.put("DvId", deviceID);// 设备唯一标识
        header.put("ChId", Optional.ofNullable(AppGlobal.mBaiDuChannelId).orElse(""));// 推送Id
        long timestamp = System.currentTimeMillis();
        String key = timestamp + " " + random.nextInt(10000);
        // The JSON variant puts timestamp and Sign in param instead; timestamp is added before
        // hashing, but its space makes it non-digit, so it is not appended.
        param.put("timestamp", key);
        param.put("Sign", generateSign());
    }

    public static class Build {
        private String urlPath;
        private HashMap<String, String> header;
        private HashMap<String, String> param;

        private JSONObject jsonObject;
        private List<FormUploadFile> files;

        public Build(String urlPath) {
            this.urlPath = urlPath;
            header = new HashMap<>();
            param = new HashMap<>();
            files = new ArrayList<>();
            jsonObject = new JSONObject();
        }

        public Build addFile(FormUploadFile file) {
            if (file != null) {
                files.add(file);
            }
            return this;
        }

        public Build addHeader(String key, String value) {
            header.put(key, value);
            return this;
        }

        public Build addJsonParam(String key, Object value) {
            try {
                // putOpt does nothing for a null key or value, and a JSONException, such as one
                // for a NaN number, is swallowed, so a rejected value is simply dropped.
                jsonObject.putOpt(key, value);
            } catch (JSONException e) {

            }
            return this;
        }

        public Build addParam(String key, String value) {
            // A null value becomes an empty string, so the map never holds null values.
            if (value == null) {
                value = "";
            }
            param.put(key, value);
            return this;
        }

        public Build addParam(String key, CharSequence value) {
            // Converts with toString, so value must be non-null; a TextView's text reaches this
            // method through the next overload.
            return addParam(key, value.toString());
        }

        public Build addParam(String key, TextView tv) {
            return addParam(key, tv.getText());
        }

        public AppRequest create() {
            AppRequest ar = new AppRequest();
            ar.urlPath = urlPath;
            // The request takes the builder's own maps and list, not copies, so later builder
            // calls still change a request that was already created.
            ar.header = header;
            ar.param = param;
            ar.files = files;
            ar.jsonObject = jsonObject;
            return ar;
        }

        public Build setHeaders(Map<String, String> headers) {
            this.header.putAll(headers);
            return this;
        }

        public Build setParams(Map<String, String> params) {
            this.param.putAll(params);
            return this;
        }
    }

    static String deviceID = null;
}
