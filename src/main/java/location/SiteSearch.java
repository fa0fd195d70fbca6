package location;

import android.content.Context;

import com.android.agnetty.core.AgnettyFutureListener;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.future.HttpRestFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import config.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place look-ups of the map service (ServerConfig.siteServer). The reply body comes back raw in
 * AppResponse.response: {"returnCode": "0" | "010004" (nothing found), "sites": [{"name",
 * "formatAddress", "location": {"lat", "lng"}}]}.
 */
public final class SiteSearch {

    /** Radius of a nearby search, in metres. */
    public static final int RADIUS = 1000;

    private SiteSearch() {
    }

    /** Places within RADIUS of the point, matching keyword when it is not empty. */
    public static void nearby(Context context, LatLng point, String keyword, AgnettyFutureListener listener) {
        AppRequest.Build build = new AppRequest.Build(ServerConfig.siteServer + "nearbySearch")
                .addJsonParam("location", location(point))
                .addJsonParam("radius", RADIUS)
                .addJsonParam("pageIndex", 1)
                .addJsonParam("pageSize", 20)
                .addJsonParam("language", "zh");
        if (keyword != null && !keyword.isEmpty()) {
            build.addJsonParam("query", keyword);
        }
        send(context, build.create(), listener);
    }

    /** The place at the point, first in "sites". */
    public static void reverseGeocode(Context context, LatLng point, AgnettyFutureListener listener) {
        AppRequest request = new AppRequest.Build(ServerConfig.siteServer + "reverseGeocode")
                .addJsonParam("location", location(point))
                .addJsonParam("language", "zh")
                .create();
        send(context, request, listener);
    }

    private static void send(Context context, AppRequest request, AgnettyFutureListener listener) {
        new HttpRestFuture.Builder(context).setData(request).setListener(listener).execute();
    }

    private static JSONObject location(LatLng point) {
        JSONObject location = new JSONObject();
        try {
            location.put("lat", point.latitude);
            location.put("lng", point.longitude);
        } catch (JSONException e) {
            // Only a NaN or infinite coordinate is refused; the point is then sent without it.
            e.printStackTrace();
        }
        return location;
    }
}
