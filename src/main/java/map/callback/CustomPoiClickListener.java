/*
 * Callback handed the custom point of interest that was clicked.
 */
package map.callback;

import com.huawei.hms.maps.bcj;

public interface CustomPoiClickListener {
    void onCustomPoiClick(bcj poi);
}
