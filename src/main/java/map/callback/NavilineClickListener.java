/*
 * Callback handed the naviline object that was clicked.
 */
package map.callback;

import com.huawei.hms.maps.bdm;

public interface NavilineClickListener {
    void onNavilineClick(bdm naviline);
}
