package com.ixrirel.elvshi.pojo.http;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Array;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.misc.DateUtil;

/**
 * A server reply {"Status": int, "Message": string, "Results": any JSON}. Status 0 is success, 1 a
 * message or no (more) data, -1 an expired login, 3 a new version.
 */
public class AppResponse {

    public int Status;

    public String Message;

    /** The JSON text of the Results value; a string value is kept without its quotes. */
    public String Results;

    /** The whole reply as received. */
    public String response;

    public AppResponse() {
    }

    /**
     * Reads a reply. A missing or null Results gives null; a missing Status gives 0.
     */
    public static AppResponse parse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        AppResponse response = new AppResponse();
        response.Status = json.optInt("Status");
        response.Message = json.isNull("Message") ? null : json.optString("Message");
        response.Results = json.isNull("Results") ? null : json.get("Results").toString();
        response.response = text;
        return response;
    }

    public <T> T resultsToObject(Class<T> cls) {
        return DateUtil.gson.fromJson(Results, cls);
    }

    public <T> List<T> resultsToList(Class<T> cls) {
        return DateUtil.gson.fromJson(Results, TypeToken.getParameterized(List.class, cls).getType());
    }

    @SuppressWarnings("unchecked")
    public <T> T[] resultsToArray(Class<T> cls) {
        return DateUtil.gson.fromJson(Results, (Class<T[]>) Array.newInstance(cls, 0).getClass());
    }

    /** The first element when Results is an array (null when it is empty), else Results itself. */
    public <T> T getFirstObject(Class<T> cls) {
        if (Results != null && Results.trim().startsWith("[")) {
            T[] items = resultsToArray(cls);
            return items == null || items.length == 0 ? null : items[0];
        }
        return resultsToObject(cls);
    }
}
