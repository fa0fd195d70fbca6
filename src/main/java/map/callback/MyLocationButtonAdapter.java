/*
 * Forwards the engine's my-location button click to a MyLocationButtonClickListener and returns
 * that listener's boolean answer.
 */
package map.callback;

import com.huawei.hms.maps.bff;

public final class MyLocationButtonAdapter implements bff.bae {
    public final MyLocationButtonClickListener listener;

    public MyLocationButtonAdapter(MyLocationButtonClickListener myLocationButtonClickListener) {
        this.listener = myLocationButtonClickListener;
    }

    @Override
    public final boolean a() {
        if (this.listener != null) {
            return this.listener.onMyLocationButtonClick();
        }
        // With no listener set, the click reports false.
        return false;
    }
}
