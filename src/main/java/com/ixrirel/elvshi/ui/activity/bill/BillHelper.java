/*
 * Static helpers shared by the bill screens: mapping a bill-screen type to a title and a request
 * action, small string joins, request-building shortcuts, and helpers for logging and view text.
 * Several helpers append to a StringBuilder the caller passes in, then read it or replace it, so
 * the caller's builder is changed by the call. For an unknown value, a lookup either throws or
 * returns a fixed text.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.maps.foundation.dto.baa;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.glide.GlideRequest;
import app.glide.GlideRequests;
import logging.AppLogger;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public abstract class BillHelper {

    public static baa.baa_2 buildMapOptions(String mapKey, String isShowIndoorSwitch, String center, int zoom, int isPrehensive) {
        return baa.baa_2.a()
            .d(mapKey)
            .a(isShowIndoorSwitch)
            .c(center)
            .a(zoom)
            .b(isPrehensive);
    }

    /**
     * Later puts win on equal keys: if key1 equals key3, value3 is what stays in the map. The int
     * keys are boxed to Integer.
     */
    public static void putEntries(int key1, HashMap map, String value1, int key2, String value2, int key3, String value3, int key4, String value4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * 异常错误日志输出
     */
    public static void appendMessageAndLog(Exception e, StringBuilder builder, String msg) {
        // A null message is appended as the text "null".
        builder.append(e.getMessage());
        AppLogger.log(msg, builder.toString());
    }

    /**
     * Maps 1 to 0, 2 to 1 and 3 to 3; any other value reaches throw null, which throws a
     * NullPointerException.
     */
    public static int codeOf(int value) {
        if (value == 1) return 0;
        if (value == 2) return 1;
        if (value == 3) return 3;
        throw null;
    }

    /**
     * ListActivityBase.initViews passes getBillType() here, so that method must return 1 or 2; any
     * other value throws a NullPointerException.
     */
    public static String titleFor(int value) {
        if (value == 1) return "我的发票";
        if (value == 2) return "开具发票";
        throw null;
    }

    /**
     * doSearch builds its request on the path returned here; values other than 1 and 2 throw.
     */
    public static String searchActionFor(int value) {
        if (value == 1) return "Finance/GetMyBill";
        if (value == 2) return "Finance/GetKpList";
        throw null;
    }

    /**
     * Values outside 1 to 8 return the four-letter text "null", not a null reference.
     */
    public static String typeName(int value) {
        if (value == 1) return "UNKNOWN";
        if (value == 2) return "HORIZONTAL_DIMENSION";
        if (value == 3) return "VERTICAL_DIMENSION";
        if (value == 4) return "LEFT";
        if (value == 5) return "RIGHT";
        if (value == 6) return "TOP";
        if (value == 7) return "BOTTOM";
        if (value == 8) return "BASELINE";
        return "null";
    }

    public static String join(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static final int toCode(int value) {
        return codeOf(value);
    }

    /**
     * Shifts, then scales: value 10, offset 2, scale 3, base 1 gives (10 - 2) * 3 + 1 = 25.
     */
    public static float transform(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Reads the width only after ViewUtils.measure has run with the product value * scale.
     */
    public static int measureScaledWidth(float value, float scale, View view) {
        ViewUtils.measure(value * scale, view);
        return view.getMeasuredWidth();
    }

    public static AppRequest.Build addTextParam(EditText text, AppRequest.Build build, String key) {
        return build.addParam(key, text.getText().toString());
    }

    /**
     * The builder keeps the appended value after the call, and the log line shows its whole
     * contents.
     */
    public static AppRequest.Build newBuildWithLog(StringBuilder builder, int value, String url) {
        builder.append(value);
        LogUtil.d(builder.toString());
        return new AppRequest.Build(url);
    }

    /**
     * The parameter value is the builder's full contents, so any text already in it comes first:
     * an empty builder with 3 and "" gives "3", and one holding "p" gives "p3".
     */
    public static AppRequest.Build addParamWithSuffix(StringBuilder builder, int value, String suffix, AppRequest.Build build, String key) {
        builder.append(value);
        builder.append(suffix);
        return build.addParam(key, builder.toString());
    }

    public static AppRequest createRequest(String url) {
        return new AppRequest.Build(url).create();
    }

    public static String joinNumber(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String joinNumbers(String prefix, int value, String middle, int value2) {
        return new StringBuilder(prefix).append(value).append(middle).append(value2).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The caller's builder also keeps the appended text.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder setTextAndNewBuilder(TextView view, String text, String start) {
        view.setText(text);
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Shows the builder's contents with text appended, then returns a new builder that starts with
     * start, ready for the next label; the old builder keeps the appended text.
     */
    public static StringBuilder appendSetTextNew(StringBuilder builder, String text, TextView view, String start) {
        builder.append(text);
        view.setText(builder.toString());
        return new StringBuilder(start);
    }

    /**
     * initViews uses this to turn on auto-load and to get the empty list that becomes bills.
     */
    public static ArrayList setAutoLoadAndNewList(XListView view, boolean enable) {
        view.setAutoLoadEnable(enable);
        return new ArrayList<>();
    }

    /**
     * The two set calls apply in order, so if field1 equals field2 then value2 wins. The calendar
     * passed in is changed.
     */
    public static Date buildDate(Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar.getTime();
    }

    public static GlideRequest loadImage(GlideRequests requests, String url, int placeholder, int error) {
        return requests.load(url).placeholder(placeholder).error(error);
    }

    /**
     * Same as appendMessageAndLog, but writes through Log.e under the given tag instead of
     * AppLogger.
     */
    public static void appendMessageAndLogError(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    /**
     * setBillStatusText calls this with a label prefix and the bill's StatName.
     */
    public static void appendAndSetText(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }
}
