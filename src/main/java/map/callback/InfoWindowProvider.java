/*
 * Supplies custom views for a marker's whole info window or only its contents.
 */
package map.callback;

import android.view.View;

import com.huawei.hms.maps.bdf;

public interface InfoWindowProvider {
    public View getInfoWindow(bdf marker);
    public View getInfoContents(bdf marker);
}
