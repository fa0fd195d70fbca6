/*
 * Handles results of network requests made for SelectLocationActivity, with kind choosing the
 * branch. Kind 0 reads a JSON reply with returnCode and a sites array, stores the first site's
 * formatAddress, enables the confirm button and shows currentLatLng. Any other kind reads lat and
 * lon, converts them from WGS-84 to GCJ-02 and shows that point. Failures only show toasts or
 * print stack traces; nothing is retried.
 */
package com.ixrirel.elvshi.ui.activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import app.util.AppUtils;
import app.util.misc.CoordTransform;

import org.json.JSONException;
import org.json.JSONObject;

public final class CooperationTaskActionClickListener extends AgnettyFutureListener {

    public final SelectLocationActivity activity;
    /**
     * 0 selects the site-lookup branch; every other value selects the coordinate branch.
     */
    public final int kind;

    public CooperationTaskActionClickListener(SelectLocationActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult agnettyResult) {
        int kind = this.kind;
        SelectLocationActivity target = this.activity;
        switch (kind) {
            case 0:
                // The progress indicator is dismissed before parsing, so it closes even when
                // parsing fails.
                target.dismissProgress();
                AppResponse resp = (AppResponse) agnettyResult.getAttach();
                LogUtil.d(resp.response);
                try {
                    JSONObject root = new JSONObject(resp.response);
                    String status = root.getString("returnCode");
                    if ("0".equals(status)) {
                        // Only the first site is used; an empty array throws JSONException, which
                        // the outer catch logs, with no toast.
                        JSONObject site = root.getJSONArray("sites").getJSONObject(0);
                        try {
                            // Read only to check that it exists: when location is missing, the
                            // address and the button stay unchanged.
                            site.getJSONObject("location");
                            target.address = site.getString("formatAddress");
                            target.confirmButton.setEnabled(true);
                            // Shows the stored device position, not coordinates taken from the
                            // site.
                            target.showLocation(target.currentLatLng);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if ("010004".equals(status)) {
                        AppUtils.showToast(target, "暂未检索到数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                AppResponse loc = (AppResponse) agnettyResult.getAttach();
                if (loc.Status == 0) {
                    try {
                        JSONObject json = new JSONObject(loc.Results);
                        double wLat = json.getDouble("lat");
                        double wLng = json.getDouble("lon");
                        // converted[0] is used as latitude and converted[1] as longitude.
                        double[] converted = CoordTransform.wgs84ToGcj02(wLat, wLng);
                        LatLng point = new LatLng(converted[0], converted[1]);
                        int tag = SelectLocationActivity.DEFAULT_MODE;
                        target.showLocation(point);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(target, "数据加载出错");
                }
                break;
        }
    }

    @Override
    public final void onException(AgnettyResult agnettyResult) {
        int kind = this.kind;
        // Only dismissProgress and toasts are needed here, so the base activity type is enough.
        AaseActivity target = this.activity;
        switch (kind) {
            case 0:
                target.dismissProgress();
                AppUtils.showToast(target, "获取地址信息失败");
                break;

            default:
                // Runs the base handling before the toast.
                super.onException(agnettyResult);
                AppUtils.showToast(target, "数据加载失败");
                break;
        }
    }
}
