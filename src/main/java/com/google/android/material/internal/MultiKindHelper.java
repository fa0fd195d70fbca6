package com.google.android.material.internal;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.location.LocationProviderCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.hms.locationSdk.ScreenTaskRunnable;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestLocationUpdatesTaskCall;
import com.huawei.location.RequestUpdatesExTaskCall;
import com.huawei.location.base.activity.callback.ARCallback;
import com.huawei.location.lite.common.plug.ProductId;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;
import com.ixrirel.elvshi.application.AppApplication;
import com.ixrirel.elvshi.ui.activity.allcase.AllCaseListActivity;
import com.ixrirel.elvshi.ui.activity.allcase.SelectAllCaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import app.audit.AuditListBaseFragment;
import config.ConfigReader;
import config.ValueDecryptor;
import dialog.ChoiceDialog;
import image.BitmapScaler;
import interceptor.DefaultInterceptor;
import interceptor.OptionalInterceptor;
import logging.AppLogger;
import manager.LocationDispatcher;
import app.util.AppUtils;
import network.BaseClient;
import network.ClientBuilder;
import network.HttpClientApi;
import plugin.ProviderPaths;
import provider.LocationListenerWrapper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import requests.HttpRequest;
import resources.ResourceReader;
import tasks.LocationCallback2;
import tasks.SuccessListener;
import files.FileUtils;
import permissions.PermissionBuilder;
import app.task.BackgroundTaskRunner;
import wrapper.LocationRequestWrapper;
import wrapper.RequestCache;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation whose behaviour is selected by {@link #kind}.
 */
// The location kit's scan, NLP and cipher callback interfaces (WifiScanCallback, CellScanCallback,
// ScanResultCallback, NlpCallback, ResultCallback) have no stand-in and are not implemented here;
// its task callback is tasks.SuccessListener and its menu callback AppCompat's MenuBuilder.Callback.
public final class MultiKindHelper implements MenuBuilder.Callback, ConfigReader, LocationCallback2, SuccessListener, ARCallback, LocationProviderCallback, XListView.IXListViewListener {

    /**
     * kind fixes the runtime type of target. Each method casts target for the kinds it serves, so
     * a method called on an instance of another kind throws ClassCastException.
     */
    public int kind;
    public Object target;

    /**
     * Kind 10 holds the LocationManager, or null if the service is not one. Kind 11 holds an HTTP
     * client, 15 a ChoiceDialog(2), 21 a nested kind-10 MultiKindHelper and 23 an empty Bundle. Every value
     * not handled here gets a one-shot CountDownLatch.
     */
    public MultiKindHelper(int type) {
        this.kind = type;
        if (type == 10) {
            Object systemService = AppApplication.instance.getSystemService("location");
            if (systemService instanceof LocationManager) {
                target = (LocationManager) systemService;
            }
        } else if (type != 11) {
            if (type != 14) {
                if (type != 15) {
                    if (type != 21) {
                        if (type != 23) {
                            // With a count of 1, the first onSuccess or onFailure releases
                            // waiters, and later calls leave the count at zero.
                            this.target = new CountDownLatch(1);
                            return;
                        } else {
                            this.target = new Bundle();
                            return;
                        }
                    } else {
                        this.target = new MultiKindHelper(10);
                        return;
                    }
                } else {
                    // The AES root-key holder of the location kit has no stand-in (and its key is
                    // hidden), so kind 15 keeps a null target: decryptAes/encryptAes give "".
                    // this.target = new ChoiceDialog(2);
                    return;
                }
            } else {
                this.target = new android.support.v4.media.session.TripleHolder((android.support.v4.media.SharedHelpers) null);
                return;
            }
        } else {
            AppApplication.instance.getClass();
            // A temporary kind-11 MultiKindHelper builds the client, and only its target is kept.
            this.target = new MultiKindHelper(new ClientBuilder()).target;
        }
    }

    /**
     * Kind 26 builds a GrsClient with name as the service country. Otherwise mode 1 is chosen only
     * when the "crypto" value under "agc_plugin_" decodes to non-empty UTF-8 text. A missing,
     * undecodable or empty value selects mode 0.
     */
    public MultiKindHelper(Context context, String name, int type) throws UnsupportedEncodingException {
        this.kind = type;
        String decoded = null;
        if (type != 26) {
            // The kit's decoding of its hidden "agc_plugin_crypto" value (TextDecoder,
            // FlexibleDecrypt) is not written here: no decoder for hidden values. Kept as text;
            // the target stays null.
            /*
            String stored = ResourceReader.read(context, name, "agc_plugin_", "crypto");
            if (stored != null) {
                try {
                    decoded = new String(TextDecoder.decode(stored), "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A decode failure is logged and leaves decoded null, which selects mode 0.
                    BillHelper.logErrorMessage(e, new StringBuilder("UnsupportedEncodingException"), "ReaderStrategy");
                }
            }
            if (!TextUtils.isEmpty(decoded)) {
                this.target = new FlexibleDecrypt(context, name, 1);
            } else {
                this.target = new FlexibleDecrypt(context, name, 0);
            }
            */
        } else {
            GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
            grsBaseInfo.setSerCountry(name);
            this.target = new GrsClient(context, grsBaseInfo);
        }
    }

    /**
     * The config always ends up as a JSONObject. A null stream, a read failure or a parse failure
     * leaves it empty, so later lookups return their defaults.
     */
    public MultiKindHelper(InputStream inputStream, String packageName) {
        this.kind = 4;
        if (inputStream != null) {
            try {
                this.target = new JSONObject(FileUtils.readText(inputStream).toString());
            } catch (IOException e) {
                Log.e("InputStreamReader", "IOException when reading the 'Config' from InputStream.");
                this.target = new JSONObject();
            } catch (JSONException e) {
                Log.e("InputStreamReader", "JSONException when reading the 'Config' from InputStream.");
                this.target = new JSONObject();
            }
        } else {
            this.target = new JSONObject();
        }
        // Without an "appInfos" array, the JSONException is caught below and the config is kept as
        // read, with nothing merged.
        try {
            JSONArray appInfos = ((JSONObject) this.target).getJSONArray("appInfos");
            JSONObject appInfo;
            int index = 0;
            while (true) {
                // This picks the first entry whose package_name equals packageName. With no match,
                // appInfo is null and nothing is merged.
                if (index >= appInfos.length()) {
                    appInfo = null;
                    break;
                }
                appInfo = appInfos.getJSONObject(index);
                if (appInfo.getString("package_name").equals(packageName)) {
                    break;
                }
                index++;
            }
            if (appInfo != null) {
                // A missing or non-numeric configuration_version leaves 0.0, which matches neither
                // branch, so nothing is merged.
                BigDecimal version = new BigDecimal("0.0");
                String versionString = getString("/configuration_version", "");
                try {
                    version = BigDecimal.valueOf(Double.parseDouble(versionString));
                } catch (NumberFormatException e) {
                    Log.d("InputStreamReader", "configuration_version to double error");
                }
                // A version of exactly 2.0 copies only app_id into the existing "client" object.
                // If "client" is absent, the JSONException ends the merge.
                if (version.compareTo(new BigDecimal("2.0")) == 0) {
                    ((JSONObject) this.target).getJSONObject("client").put("app_id", appInfo.getString("app_id"));
                } else if (version.compareTo(new BigDecimal("3.0")) >= 0) {
                    // From 3.0 upward, every key of the entry except package_name is merged.
                    // Versions below 2.0 or between 2.0 and 3.0 merge nothing.
                    Iterator<String> keys = appInfo.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!"package_name".equals(key)) {
                            putConfigValue(key, appInfo.get(key), (JSONObject) this.target);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.d("InputStreamReader", "JSONException when reading the 'appInfos' from InputStream.");
        }
    }

    public MultiKindHelper(Object obj, int type) {
        this.kind = type;
        this.target = obj;
    }

    /**
     * Interceptors go in a fixed order, each behind its flag: DefaultInterceptor, then
     * OptionalInterceptor, then DefaultInterceptor(0). None are added when interceptorsEnabled is
     * false.
     */
    public MultiKindHelper(ClientBuilder clientBuilder) {
        this.kind = 11;
        this.target = new com.huawei.location.lite.common.http.LocationHttpClient(clientBuilder);
        if (((BaseClient) this.target).interceptorsEnabled) {
            ArrayList interceptors = ((BaseClient) this.target).interceptors;
            interceptors.add(new DefaultInterceptor());
            if (((BaseClient) this.target).optionalInterceptorEnabled) {
                interceptors.add(new OptionalInterceptor());
            }
            if (((BaseClient) this.target).extraInterceptorEnabled) {
                interceptors.add(new DefaultInterceptor(0));
            }
        }
        AppLogger.init();
        // The pool comes from a static field, so every client built here shares it, and failed
        // connections are not retried. HTTP/2 is listed ahead of HTTP/1.1, and each timeout is 10
        // s.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectionPool(com.huawei.location.lite.common.http.LocationHttpClient.g).retryOnConnectionFailure(false);
        builder.protocols(Collections.unmodifiableList(Arrays.asList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1})));
        builder.readTimeout(10000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        ((com.huawei.location.lite.common.http.LocationHttpClient) this.target).f = builder.build();
    }

    public MultiKindHelper(ProviderLoaderMarker phoneTextWatcher) {
        this(14);
        this.kind = 14;
    }

    /**
     * The array is stored without copying, so later changes by the caller appear in toString.
     */
    public MultiKindHelper(Certificate[] certificates) {
        super();
        this.kind = 25;
        this.target = certificates;
    }

    // The location kit's activity tracker (recognition.ActivityTracker) has no stand-in; kept as
    // text.
    /*
    public MultiKindHelper(ActivityTracker tracker) {
        this(tracker, 9);
        this.kind = 9;
    }
    */

    /**
     * A null bundle is replaced by an empty one, so the accessors never see a null target.
     */
    public MultiKindHelper(Bundle bundle) {
        this.kind = 23;
        if (bundle == null) {
            bundle = new Bundle();
        }
        this.target = bundle;
    }

    /**
     * Both constants already lie in [0, 1], so the clamps leave 0.1 and 0.6 unchanged.
     */
    public MultiKindHelper(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 3;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    public MultiKindHelper(android.support.v4.media.SharedHelpers helper) {
        this(new ClientBuilder());
        this.kind = 11;
    }

    public MultiKindHelper(MultiKindHelper adapter) {
        this.kind = 19;
        int geoPositionType = getGeoPositionType();
        // A value of 0 gives a CombinedScanTask, 1 gives SingleScanTask with 1, and 2 gives
        // SingleScanTask with 0. Any other value gets FallbackHandler(9).
        // The kit's Wi-Fi and cell scan tasks (SingleScanTask, CombinedScanTask, FallbackHandler)
        // have no stand-in; kept as text, the target stays null.
        /*
        Object scanTask = geoPositionType != 0 ? geoPositionType != 1 ? geoPositionType != 2 ? new FallbackHandler(9) : new SingleScanTask(adapter, 0) : new SingleScanTask(adapter, 1) : new CombinedScanTask(adapter);
        this.target = scanTask;
        */
    }

    /**
     * A null key, value or config does nothing. A JSONObject value is merged key by key into the
     * object already at config[key], so sibling keys there survive. That object must already
     * exist, or getJSONObject throws. Any other value, arrays included, overwrites. Example:
     * config {"client":{"id":"a","x":1}} with {"id":"b"} under "client" gives
     * {"client":{"id":"b","x":1}}.
     */
    public static void putConfigValue(String key, Object value, JSONObject config) throws JSONException {
        JSONObject nested;
        if (key != null && value != null && config != null) {
            if (value instanceof JSONObject) {
                nested = (JSONObject) value;
                Iterator<String> keys = nested.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    putConfigValue(next, nested.get(next), config.getJSONObject(key));
                }
                return;
            }
            config.put(key, value);
        }
    }

    /**
     * Reads "geo_position_type". An empty, missing or non-numeric value gives 0.
     */
    public static int getGeoPositionType() {
        int model;
        // The kit's ConfigManager has no stand-in, so no value is configured.
        // String configValue = ConfigManager.instance.getConfig("geo_position_type");
        String configValue = null;
        AppLogger.info("ScanTask", "getConfig, model is " + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            try {
                model = Integer.parseInt(configValue);
            } catch (NumberFormatException e) {
                AppLogger.error("ScanTask", "scan model parse fail, NumberFormatException");
                model = 0;
            }
            AppLogger.info("ScanTask", "final model is " + model);
            return model;
        }
        model = 0;
        AppLogger.info("ScanTask", "final model is " + model);
        return model;
    }

    /** Pull-to-refresh of the list: the same as resetScan. */
    @Override
    public final void onRefresh() {
        resetScan();
    }

    /** Load-more of the list: the same as onScanTick. */
    @Override
    public final void onLoadMore() {
        onScanTick();
    }

    /**
     * Kinds 27 and 28 ignore resets. For other kinds, unless a load is in progress, the list
     * restarts from page 1 with its items cleared before the new search.
     */
    public final void resetScan() {
        switch (this.kind) {
            case 27:
            case 28:
                return;
            default:
                AuditListBaseFragment auditListBaseFragment = (AuditListBaseFragment) this.target;
                if (!auditListBaseFragment.activity.isProgressShowing()) {
                    auditListBaseFragment.page = 1;
                    auditListBaseFragment.items.clear();
                    auditListBaseFragment.doSearch();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityRecognition(ActivityRecognitionResult activityRecognitionResult) {
        // The kit's activity tracker (recognition.ActivityTracker) and SDM support (sdm.SdmSupport)
        // have no stand-in; kept as text.
        /*
        // For kind 9 this is a debounce state machine on the tracker. A currentStatus of -2 means
        // nothing has been reported yet, and -1 means the old status was withdrawn and no new one
        // is confirmed. A new type is reported with code 1 only after it wins ten results in a
        // row. The old status is withdrawn with code 2 after ten results that differ from it.
        switch (this.kind) {
            case 9: {
                ActivityTracker tracker = (ActivityTracker) this.target;
                List<DetectedActivity> probableActivities = activityRecognitionResult.getProbableActivities();
                tracker.getClass();
                if (probableActivities == null) {
                    AppLogger.error("ATProvider", "detectedActivities is null.");
                    return;
                }
                // The type stays -1 when the list is empty or holds only type 2, and a -1 result
                // still runs through the state machine below.
                int type = -1;
                int bestConfidence = -1;
                // Pick the most confident activity, ignoring type 2.
                for (int i = 0; i < probableActivities.size(); i++) {
                    // The strict comparison keeps the earliest entry among equal confidences.
                    if (probableActivities.get(i).getType() != 2 && probableActivities.get(i).getConfidence() > bestConfidence) {
                        type = probableActivities.get(i).getType();
                        bestConfidence = probableActivities.get(i).getConfidence();
                    }
                }
                AppLogger.info("ATProvider", android.support.v4.media.SharedHelpers.n(" GET NEW RESULT : ", type, " currentStatus is : ").append(tracker.currentStatus).toString());
                tracker.latestType = type;
                int currentStatus = tracker.currentStatus;
                // The very first result is adopted and reported at once, without debouncing.
                if (currentStatus == -2) {
                    tracker.currentStatus = type;
                    tracker.report(type, 1);
                } else if (type == currentStatus) {
                    // While a change is pending, results that match the current status build up
                    // stableCount, and ten of them cancel the change and clear every counter.
                    // Differing results in between do not reset stableCount, so these ten need not
                    // be consecutive.
                    if (tracker.changing != 0) {
                        int stableCount = tracker.stableCount + 1;
                        tracker.stableCount = stableCount;
                        if (stableCount >= 10) {
                            tracker.changing = 0;
                            tracker.changeCount = 0;
                            tracker.candidateCount = 0;
                            tracker.stableCount = 0;
                        }
                    }
                } else {
                    // Worked example: the current status is 3, then eleven results of 7 arrive.
                    // Result 1 only seeds candidateStatus. Results 2 to 10 bring candidateCount to
                    // 9. At result 10 changeCount reaches 10, so 3 is reported with code 2 and
                    // currentStatus becomes -1. Result 11 makes candidateCount 10, so 7 becomes
                    // current and is reported with code 1.
                    int changeCount = tracker.changeCount + 1;
                    tracker.changeCount = changeCount;
                    tracker.changing = 1;
                    // The first differing result only seeds the candidate. It counts toward
                    // changeCount but not toward candidateCount.
                    if (tracker.candidateStatus == -2 || tracker.candidateStatus == -1) {
                        tracker.candidateStatus = type;
                        return;
                    }
                    // The withdrawal fires only when changeCount is exactly 10. Later increments
                    // pass it by, and a status of -1 is never withdrawn.
                    if (changeCount == 10 && currentStatus != -1) {
                        tracker.report(currentStatus, 2);
                        tracker.currentStatus = -1;
                    }
                    int latestType = tracker.latestType;
                    // A different type in the middle of a change restarts the candidate at a count
                    // of 1, so the ten wins must be consecutive.
                    if (latestType == tracker.candidateStatus) {
                        tracker.candidateCount++;
                    } else {
                        tracker.candidateStatus = latestType;
                        tracker.candidateCount = 1;
                    }
                    if (tracker.candidateCount >= 10) {
                        tracker.changing = 0;
                        tracker.changeCount = 0;
                        tracker.candidateCount = 0;
                        tracker.stableCount = 0;
                        int newStatus = tracker.candidateStatus;
                        tracker.currentStatus = newStatus;
                        tracker.candidateStatus = -1;
                        tracker.report(newStatus, 1);
                        return;
                    }
                    return;
                }
                return;
            }
            // Other kinds store the top activity's type on SdmSupport. When that type is 2 and a
            // second entry exists, the second entry's type replaces it. A null result or an empty
            // list leaves activityType unchanged.
            default:
                AppLogger.info("SDMSupportManager", "onActivityRecognition");
                if (activityRecognitionResult != null && activityRecognitionResult.getProbableActivities() != null && activityRecognitionResult.getProbableActivities().size() > 0) {
                    DetectedActivity detectedActivity = activityRecognitionResult.getProbableActivities().get(0);
                    if (detectedActivity != null) {
                        ((SdmSupport) this.target).activityType = detectedActivity.getType();
                    }
                    SdmSupport sdmSupport = (SdmSupport) this.target;
                    if (sdmSupport.activityType == 2 && activityRecognitionResult.getProbableActivities().size() > 1) {
                        DetectedActivity secondActivity = activityRecognitionResult.getProbableActivities().get(1);
                        if (detectedActivity != null) {
                            sdmSupport.activityType = secondActivity.getType();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
        */
    }

    /**
     * Failure also counts down, so waiters are released on failure as well as on success.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Results are dropped entirely unless fine or coarse location permission is granted.
     */
    @Override
    public final void onLocationChanged(HwLocationResult hwLocationResult) {
        if (!PermissionBuilder.hasPermission(AppApplication.instance, "android.permission.ACCESS_FINE_LOCATION")
                && !PermissionBuilder.hasPermission(AppApplication.instance, "android.permission.ACCESS_COARSE_LOCATION")) {
            AppLogger.info("HwLocationManager", "dispatchCallback fail, location permission is denied");
            return;
        }
        LocationDispatcher dispatcher = (LocationDispatcher) this.target;
        boolean enabled = LocationDispatcher.enabled;
        dispatcher.getClass();
        Iterator it = RequestCache.getInstance().requests.entrySet().iterator();
        while (it.hasNext()) {
            LocationRequestWrapper wrapper = (LocationRequestWrapper) ((Map.Entry) it.next()).getValue();
            if (wrapper != null) {
                // A wrapper missing its listener, its id or a valid request is removed through the
                // iterator, which keeps the walk valid. Null entries are logged but left in the
                // cache.
                // The kit's request check (ActivityUtils.isValid) has no stand-in: a request is
                // valid when it carries a LocationRequest.
                if (wrapper.listener != null && !TextUtils.isEmpty(wrapper.getId()) && wrapper.request != null && wrapper.request.getLocationRequest() != null) {
                    int priority = wrapper.getPriority();
                    // Only these five priorities receive results. Wrappers with other priorities
                    // stay registered but are skipped.
                    if (priority == 102 || priority == 104 || priority == 300 || priority == 400 || priority == 100) {
                        wrapper.listener.onLocationResult(hwLocationResult);
                    }
                } else {
                    AppLogger.info("HwLocationManager", "dispatchCallback fail, request is invalid");
                    it.remove();
                    dispatcher.removeRequest(wrapper);
                }
            } else {
                AppLogger.info("HwLocationManager", "dispatchCallback fail, wrapLocationRequest is null");
            }
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder popupMenuItems) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder popupMenuItems, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        return false;
    }

    public final void onScanResults(List list) {
        // The kit's scan cache and scan tasks (ScanCache, SingleScanTask, ScanTask) have no
        // stand-in; kept as text.
        /*
        String str;
        switch (this.kind) {
            // A null or empty cell list is only logged: scanning stays true and no completion is
            // sent.
            case 18:
                if (list != null && !list.isEmpty()) {
                    AppLogger.info("OnlyCell", "cell scan success, result size is " + list.size());
                    ScanCache cellCache = ScanCache.getInstance();
                    SingleScanTask cellTask = (SingleScanTask) this.target;
                    Pair cellResult = cellTask.parseCellResults(list);
                    // Time and list are written under the cache's lock, so readers see a matching
                    // pair.
                    synchronized (cellCache) {
                        cellCache.cellTime = (Long) cellResult.first;
                        cellCache.cellList = (List) cellResult.second;
                    }
                    cellTask.scanning = false;
                    ((MultiKindHelper) cellTask.callback).notifyCompletion();
                    return;
                } else {
                    AppLogger.error("OnlyCell", "scan cell success, cellInfoList is empty");
                    return;
                }
            default:
                if (list.isEmpty()) {
                    AppLogger.error("OnlyWifi", "scan wifi success, scanResultList is empty");
                    return;
                }
                SingleScanTask wifiTask = (SingleScanTask) this.target;
                wifiTask.getClass();
                Pair filtered = ScanTask.filterScanResults(list);
                List filteredList = (List) filtered.second;
                if (filteredList.size() < 1) {
                    str = "handlerWifiScanFail, filterResult is empty";
                } else {
                    // A result similar to the cached Wi-Fi list is not stored and sends no
                    // completion, and scanning stays true.
                    if (!ScanTask.isSimilar(filteredList, ScanCache.getInstance().wifiList)) {
                        ScanCache wifiCache = ScanCache.getInstance();
                        wifiCache.getClass();
                        wifiCache.wifiTime = (Long) filtered.first;
                        wifiCache.wifiList = (List) filtered.second;
                        wifiTask.scanning = false;
                        ((MultiKindHelper) wifiTask.callback).notifyCompletion();
                        return;
                    }
                    str = "The Wi-Fi scanning result is the same as that in the cache.";
                }
                AppLogger.error("OnlyWifi", str);
                return;
        }
        */
    }

    /**
     * The page counter advances only when no load is running, so a tick during a load is dropped
     * rather than queued.
     */
    public final void onScanTick() {
        switch (this.kind) {
            case 27:
                AllCaseListActivity allCaseListActivity = (AllCaseListActivity) this.target;
                if (!allCaseListActivity.isProgressShowing()) {
                    allCaseListActivity.page++;
                    allCaseListActivity.requestPage();
                    return;
                }
                return;
            case 28:
                SelectAllCaseActivity selectAllCaseActivity = (SelectAllCaseActivity) this.target;
                if (!selectAllCaseActivity.isProgressShowing()) {
                    selectAllCaseActivity.page++;
                    selectAllCaseActivity.requestPage();
                    return;
                }
                return;
            default:
                AuditListBaseFragment auditListBaseFragment = (AuditListBaseFragment) this.target;
                if (!auditListBaseFragment.activity.isProgressShowing()) {
                    auditListBaseFragment.page++;
                    auditListBaseFragment.doSearch();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    public final void onWifiScanFail() {
        AppLogger.info("OnlyWifi", "wifi scan fail, code is 10000");
    }

    /**
     * An empty value returns "" before the key is used. A missing dialog or any decryption
     * exception also returns "", so an empty result does not tell failure apart from empty input.
     * With a dialog present, value must not be null.
     */
    public final String decryptAes(String value, String extra) {
        String message;
        ChoiceDialog choiceDialog = (ChoiceDialog) this.target;
        if (choiceDialog != null) {
            if (value.isEmpty()) {
                return "";
            }
            message = "AesCbc decrypt failed";
            // The kit's AES cipher and root key have no stand-in (no decoder here); kept as text.
            /*
            try {
                return BitmapScaler.decrypt(value, choiceDialog.getRootKey());
            } catch (Exception e) {
            }
            */
        } else {
            message = "rootKey is null";
        }
        AppLogger.error("ACECipher", message);
        return "";
    }

    /**
     * This has the same contract as decryptAes: "" for empty input and for every failure.
     */
    public final String encryptAes(String value, String extra) {
        String message;
        ChoiceDialog choiceDialog = (ChoiceDialog) this.target;
        if (choiceDialog != null) {
            if (value.isEmpty()) {
                return "";
            }
            message = "AesCbc encrypt failed";
            // The kit's AES cipher and root key have no stand-in (no decoder here); kept as text.
            /*
            try {
                return BitmapScaler.encrypt(value, choiceDialog.getRootKey());
            } catch (Exception e) {
            }
            */
        } else {
            message = "rootKey is null";
        }
        AppLogger.error("ACECipher", message);
        return "";
    }

    /**
     * Paths are "/"-separated and the first segment is always skipped, so a path must start with
     * "/". Example: "/client/app_id" splits to ["", "client", "app_id"] and reads
     * target.client.app_id. A trailing "/", a missing key or a non-object on the way returns
     * defaultValue. A non-string leaf comes back through toString, so a number 2.0 yields "2.0".
     */
    @Override
    public final String getString(String path, String defaultValue) {
        if (path.endsWith("/")) {
            return defaultValue;
        }
        String[] parts = path.split("/");
        try {
            JSONObject node = (JSONObject) this.target;
            for (int i = 1; i < parts.length; i++) {
                if (i == parts.length - 1) {
                    return node.get(parts[i]).toString();
                }
                node = node.getJSONObject(parts[i]);
            }
        } catch (JSONException e) {
            Log.w("InputStreamReader", "JSONException when reading 'path': ".concat(path));
        }
        return defaultValue;
    }

    /**
     * Any Throwable from the bundle, including errors while unparcelling, is logged and gives "".
     */
    public final String getBundleString(String key) {
        try {
            return ((Bundle) this.target).getString(key);
        } catch (Throwable th) {
            android.support.v4.media.SharedHelpers.y(th, new StringBuilder("getString exception: "), "SafeBundle");
            return "";
        }
    }

    public final String getCredentialsUrl() {
        if (this.kind != 24) {
            return getGrsUrl("ROOT") + "/tsms/v2/credentials";
        }
        return getGrsUrl("ROOT") + "/tsms/v2/credentials";
    }

    /**
     * Kind 24 asks GrsCapability and other kinds ask GrsClient, both for the same fixed service
     * name. The URL is logged and returned as received, null included.
     */
    public final String getGrsUrl(String key) {
        switch (this.kind) {
            case 24:
                Object[] outerArgs = new Object[1];
                String outerUrl = ((GrsCapability) this.target).synGetGrsUrl("com.huawei.tsms", key);
                outerArgs[0] = outerUrl;
                AppLogger.info("OuterGrsUrlImpl", MessageFormat.format("synGetGrsUrl : {0}", outerArgs));
                return outerUrl;
            default:
                Object[] innerArgs = new Object[1];
                String innerUrl = ((GrsClient) this.target).synGetGrsUrl("com.huawei.tsms", key);
                innerArgs[0] = innerUrl;
                AppLogger.info("InnerGrsUrlImpl", MessageFormat.format("synGetGrsUrl : {0}", innerArgs));
                return innerUrl;
        }
    }

    /**
     * Any Throwable from the bundle is logged and gives defaultValue.
     */
    public final int getInt2(String key, int defaultValue) {
        try {
            return ((Bundle) this.target).getInt(key, defaultValue);
        } catch (Throwable th) {
            android.support.v4.media.SharedHelpers.y(th, new StringBuilder("getInt exception: "), "SafeBundle");
            return defaultValue;
        }
    }

    /**
     * For kind 5, mode 0 decrypts the value read for key under the "agc_" prefix, and any other
     * mode reads under "agc_plugin_". The decryptor is created once and then cached on
     * flexibleDecrypt.
     */
    public final String resolveCdnUrl(String key, String suffix) {
        switch (this.kind) {
            case 5:
                // The kit's decryption of its hidden configuration values (FlexibleDecrypt) is
                // not written here; kept as text, no value is given.
                /*
                ValueDecryptor valueDecryptor = (ValueDecryptor) this.target;
                FlexibleDecrypt flexibleDecrypt = (FlexibleDecrypt) valueDecryptor;
                int mode = flexibleDecrypt.mode;
                Context context = flexibleDecrypt.context;
                String name = flexibleDecrypt.name;
                if (mode == 0) {
                    if (flexibleDecrypt.decryptor == null) {
                        flexibleDecrypt.decryptor = flexibleDecrypt.createDecryptor();
                    }
                    return flexibleDecrypt.decryptor.decrypt(ResourceReader.read(context, name, "agc_", key), suffix);
                }
                if (flexibleDecrypt.decryptor == null) {
                    flexibleDecrypt.decryptor = flexibleDecrypt.createDecryptor();
                }
                // If this mode cannot create a decryptor, one from a mode-0 FlexibleDecrypt is
                // cached instead. The value is still read with the plugin prefix.
                if (flexibleDecrypt.decryptor == null) {
                    Log.w("AGC_FlexibleDecrypt", "decrypt Flexible Decrypt error, use old instead");
                    FlexibleDecrypt oldDecrypt = new FlexibleDecrypt(context, name, 0);
                    flexibleDecrypt.decryptor = oldDecrypt.createDecryptor();
                }
                return flexibleDecrypt.decryptor.decrypt(ResourceReader.read(context, name, "agc_plugin_", key), suffix);
                */
                return null;
            case 24:
                return android.support.v4.media.SharedHelpers.m(new StringBuilder().append(getGrsUrl("CDN")).append("tsms/").append(key), "/", suffix);
            default:
                return android.support.v4.media.SharedHelpers.m(new StringBuilder().append(getGrsUrl("CDN")).append("tsms/").append(key), "/", suffix);
        }
    }

    /**
     * Kinds 7 and 8 complete the task call with status 0 and "success", carrying an empty
     * RequestLocationUpdatesResponse as JSON. Other kinds start a request on TaskExecutor only
     * when NlpClient has no usable cache, and otherwise do nothing.
     */
    public final void notifyCompletion() {
        switch (this.kind) {
            case 7:
                ((RequestLocationUpdatesTaskCall) this.target).onComplete(new RouterResponse(new Gson().toJson(new RequestLocationUpdatesResponse()), new StatusInfo(0, 0, "success")));
                return;
            case 8:
                ((RequestUpdatesExTaskCall) this.target).onComplete(new RouterResponse(new Gson().toJson(new RequestLocationUpdatesResponse()), new StatusInfo(0, 0, "success")));
                return;
            default:
                // The kit's NLP client (NlpClient) has no stand-in; kept as text.
                /*
                if (!((NlpClient) this.target).cacheAvailable) {
                    AppLogger.info("NLPClient", "isCacheAvailable is false, do request");
                    BackgroundTaskRunner.execute(new ScreenTaskRunnable(this, 7));
                    return;
                }
                */
                return;
        }
    }

    /**
     * On failure the value is not stored and only a log remains; putResponse behaves the same.
     */
    public final void putLocationSource(int source) {
        try {
            ((Bundle) this.target).putInt("LocationSource", source);
        } catch (Throwable th) {
            android.support.v4.media.SharedHelpers.y(th, new StringBuilder("putInt exception: "), "SafeBundle");
        }
    }

    public final void putResponse(Parcelable parcelable) {
        try {
            ((Bundle) this.target).putParcelable("KEY_RESPONSE", parcelable);
        } catch (Throwable th) {
            android.support.v4.media.SharedHelpers.y(th, new StringBuilder("putParcelable exception: "), "SafeBundle");
        }
    }

    /**
     * A wrapper without a request is dropped here and never reaches NlpClient. Every other request
     * reaches NlpClient at the end, whether or not a platform registration succeeded.
     */
    public final void requestLocation(LocationRequestWrapper wrapper) {
        if (wrapper.request == null) {
            AppLogger.info("NLPProvider", "locationRequest is invalid");
            return;
        }
        AppLogger.info("NLPProvider", "requestLocation, LocationRequest is " + wrapper.request.getLocationRequest());
        MultiKindHelper nativeProvider = (MultiKindHelper) this.target;
        RequestLocationUpdatesRequest requestLocationUpdatesRequest = wrapper.request;
        LocationListenerWrapper listener = wrapper.listener;
        // Registrations through the same provider object run one at a time, from the reflective
        // attempt through the API fallback.
        synchronized (nativeProvider) {
            String str = "requestLocationFromNative, illegal argument";
            if (requestLocationUpdatesRequest != null && listener != null) {
                LocationRequest locationRequest = requestLocationUpdatesRequest.getLocationRequest();
                if (locationRequest != null) {
                    int priority = locationRequest.getPriority();
                    // Only priorities 100, 102, 104 and 300 register with the platform, and always
                    // on the "network" provider. Other priorities skip registration without a log
                    // and only go to NlpClient.
                    String providerName = (priority == 100 || priority == 102 || priority == 104 || priority == 300) ? "network" : "";
                    if (TextUtils.isEmpty(providerName)) {
                        str = null;
                    } else {
                        long minTime = Math.min(locationRequest.getInterval(), Long.MAX_VALUE);
                        float minDistance = Math.min(locationRequest.getSmallestDisplacement(), Float.MAX_VALUE);
                        // Reflection failures fall back to the public LocationManager API.
                        boolean useApi = false;
                        try {
                            nativeProvider.requestLocationByNative(listener, locationRequest, providerName, minTime, minDistance);
                            str = null;
                        } catch (ClassNotFoundException e) {
                            str = "requestLocationByNative ClassNotFoundException";
                            useApi = true;
                        } catch (IllegalAccessException e) {
                            str = "requestLocationByNative IllegalAccessException";
                            useApi = true;
                        } catch (InstantiationException e) {
                            str = "requestLocationByNative InstantiationException";
                            useApi = true;
                        } catch (NoSuchMethodException e) {
                            str = "requestLocationByNative NoSuchMethodException";
                            useApi = true;
                        } catch (InvocationTargetException e) {
                            str = "requestLocationByNative InvocationTargetException";
                            useApi = true;
                        } catch (SecurityException e) {
                            str = "requestLocationByNative SecurityException";
                        } catch (Exception e) {
                            str = "requestLocationByNative other exception";
                        }
                        if (useApi) {
                            AppLogger.error("NativeNetworkProvider", str);
                            AppLogger.info("NativeNetworkProvider", "requestLocationByAPI: provider: " + providerName + ", minTime: " + minTime + ", minDistance: " + minDistance);
                            String apiError = null;
                            // nativeProvider.target must be the kind-10 LocationManager, and
                            // updates are delivered on the main looper.
                            try {
                                ((LocationManager) nativeProvider.target).requestLocationUpdates(providerName, minTime, minDistance, listener, Looper.getMainLooper());
                            } catch (SecurityException e) {
                                apiError = "deratedRequest SecurityException";
                            } catch (IllegalArgumentException e) {
                                apiError = "deratedRequest IllegalArgumentException";
                            } catch (Exception e) {
                                apiError = "deratedRequest other exception";
                            }
                            if (apiError != null) {
                                AppLogger.error("LocationManagerAdapter", apiError);
                            }
                            // This is cleared because the reflective error was already logged, so
                            // it is not logged a second time after the fallback.
                            str = null;
                        }
                    }
                }
            }
            if (str != null) {
                AppLogger.error("NativeNetworkProvider", str);
            }
        }
        // The kit's NLP client (NlpClient) has no stand-in; kept as text.
        // NlpClient.getInstance().addRequest(wrapper.request);
    }

    /**
     * This builds a platform LocationRequest by looking up its methods by name. Any method the
     * running platform lacks surfaces as NoSuchMethodException, which requestLocation turns into
     * the public-API fallback.
     */
    public final void requestLocationByNative(LocationListenerWrapper listener, LocationRequest locationRequest, String provider, long minTime, float minDistance) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        AppLogger.info("NativeNetworkProvider", "requestLocationByNative begin: " + locationRequest.toString());
        Class<?> cls = Class.forName("android.location.LocationRequest");
        Object newInstance = cls.newInstance();
        Method createMethod = cls.getMethod("createFromDeprecatedProvider", String.class, Long.TYPE, Float.TYPE, Boolean.TYPE);
        Method fastestIntervalMethod = cls.getMethod("setFastestInterval", Long.TYPE);
        Method expireAtMethod = cls.getMethod("setExpireAt", Long.TYPE);
        Method numUpdatesMethod = cls.getMethod("setNumUpdates", Integer.TYPE);
        Method providerMethod = cls.getMethod("setProvider", String.class);
        // Each setter's return value is passed to the next, so the chain relies on every setter
        // returning the request. The values are applied in this order: expiry, update count,
        // fastest interval, provider.
        Object invoke = providerMethod.invoke(fastestIntervalMethod.invoke(numUpdatesMethod.invoke(expireAtMethod.invoke(createMethod.invoke(newInstance, provider, Long.valueOf(minTime), Float.valueOf(minDistance), Boolean.FALSE), Long.valueOf(locationRequest.getExpirationTime())), Integer.valueOf(locationRequest.getNumUpdates())), Long.valueOf(locationRequest.getFastestInterval())), provider);
        // The caller's priority value is passed unchanged as the platform quality.
        Object qualityRequest = cls.getMethod("setQuality", Integer.TYPE).invoke(invoke, Integer.valueOf(locationRequest.getPriority()));
        LocationManager.class.getMethod("requestLocationUpdates", cls, LocationListener.class, Looper.class).invoke((LocationManager) this.target, new Object[]{qualityRequest, listener, Looper.getMainLooper()});
    }

    public final void loadProviders() {
        android.support.v4.media.session.TripleHolder loader = (android.support.v4.media.session.TripleHolder) this.target;
        // The product-id map is filled only while it is empty, from the fields of ProductId that
        // carry ProviderPaths.
        if (((LinkedHashMap) loader.d).isEmpty()) {
            Field[] declaredFields = ProductId.class.getDeclaredFields();
            try {
                for (Field field : declaredFields) {
                    ProviderPaths providerPaths = (ProviderPaths) field.getAnnotation(ProviderPaths.class);
                    String name = field.getName();
                    if (!(field.get(name) instanceof Integer) || providerPaths == null) {
                        break;
                    }
                    String[] paths = providerPaths.paths();
                    if (paths == null || paths.length == 0) {
                        break;
                    } else if (field.get(name) instanceof Integer) {
                        ((LinkedHashMap) loader.d).put((Integer) field.get(name), Arrays.asList(paths));
                    }
                }
            } catch (IllegalAccessException e) {
                AppLogger.error("PluginServiceLoader", "parserProductId");
            }
        }
        ArrayList providers = new ArrayList();
        List list = (List) ((LinkedHashMap) loader.d).get(102);
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String className = (String) it.next();
                Object provider = ((LinkedHashMap) loader.c).get(className);
                if (provider == null) {
                    Class<?> cls = null;
                    try {
                        cls = Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        AppLogger.error("PluginServiceLoader", "Provider " + className + " not found");
                    }
                    if (cls != null && !((Class) loader.b).isAssignableFrom(cls)) {
                        AppLogger.error("PluginServiceLoader", "Provider " + className + " not a subtype");
                    }
                    if (cls != null) {
                        try {
                            provider = ((Class) loader.b).cast(cls.newInstance());
                        } catch (IllegalAccessException e) {
                            AppLogger.error("PluginServiceLoader", "Provider" + className + " IllegalAccessException ");
                        } catch (InstantiationException e) {
                            AppLogger.error("PluginServiceLoader", "Provider" + className + " InstantiationException ");
                        }
                    }
                    ((LinkedHashMap) loader.c).put(className, provider);
                }
                providers.add(provider);
            }
        }
        if (!providers.isEmpty()) {
            Iterator providerIterator = providers.iterator();
            if (providerIterator.hasNext()) {
                android.support.v4.media.SharedHelpers.v(providerIterator.next());
                throw null;
            }
        }
    }

    /**
     * An exception reports the key as absent.
     */
    public final boolean containsKey2(String key) {
        try {
            return ((Bundle) this.target).containsKey(key);
        } catch (Throwable e) {
            AppLogger.debug("SafeBundle", "containsKey exception. key:");
            return false;
        }
    }

    public final com.huawei.location.lite.common.http.HttpTask createHttpTask(HttpRequest httpRequest) {
        return new com.huawei.location.lite.common.http.HttpTask(httpRequest, (HttpClientApi) this.target);
    }

    /**
     * Kind 4 prints only the hash code of the config text, never its content.
     */
    @Override
    public final String toString() {
        String str;
        int type = this.kind;
        Object obj = this.target;
        switch (type) {
            case 4:
                return "InputStreamReader{config=" + ((JSONObject) obj).toString().hashCode() + "}";
            // A failure while printing the bundle returns null, not an empty string.
            case 23:
                try {
                    str = ((Bundle) obj).toString();
                } catch (Throwable e) {
                    str = null;
                    AppLogger.debug("SafeBundle", "toString exception.");
                    return null;
                }
                return str;
            case 25:
                try {
                    // The header holds alg PS256, cty AndroidKS, x5c with up to three encoded
                    // certificates in array order, and kid encoding {"len":32}, and the whole
                    // header is then encoded. Example: five certificates put the first three in
                    // x5c, and an empty array gives an empty x5c. Any JSON, encoding or
                    // certificate error returns "".
                    JSONObject header = new JSONObject();
                    JSONArray certificateChain = new JSONArray();
                    header.put("alg", "PS256");
                    header.put("cty", "AndroidKS");
                    int length = ((Certificate[]) obj).length;
                    // At most three certificates go into the header.
                    int count = 3;
                    if (length <= count) {
                        count = ((Certificate[]) obj).length;
                    }
                    for (int i = 0; i < count; i++) {
                        certificateChain.put(AppUtils.base64Encode(2, ((Certificate[]) this.target)[i].getEncoded()));
                    }
                    header.put("x5c", certificateChain);
                    JSONObject keyId = new JSONObject();
                    keyId.put("len", 32);
                    header.put("kid", AppUtils.base64Encode(10, keyId.toString().getBytes(StandardCharsets.UTF_8)));
                    return AppUtils.base64Encode(10, header.toString().getBytes(StandardCharsets.UTF_8));
                } catch (JSONException | CertificateEncodingException e) {
                    AppLogger.error("CredentialJws", MessageFormat.format("generate TAHeader exception: {0}", e.getMessage()));
                    return "";
                }
            default:
                return super.toString();
        }
    }
}
