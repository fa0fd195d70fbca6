/*
 * Callback for a clicked lane guide that returns a boolean to its caller.
 */
package map.callback;

import com.huawei.hms.maps.bcz;

public interface LaneGuideClickListener {
    boolean onLaneGuideClick(bcz laneGuide);
}
