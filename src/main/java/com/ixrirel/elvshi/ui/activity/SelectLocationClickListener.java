/*
 * Handles the location picker's two title-bar clicks. Kind 0 closes without a result; any other
 * kind returns the chosen address and coordinate with RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.hms.maps.model.LatLng;

public final class SelectLocationClickListener implements View.OnClickListener {

    public final int kind;
    public final SelectLocationActivity activity;

    public SelectLocationClickListener(SelectLocationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectLocationActivity host = this.activity;

        switch (this.kind) {
            case 0: {
                host.finish();
                return;
            }
            default: {
                // Without a picked point, only the shift is skipped; a null "coordinate" extra is
                // still returned.
                if (host.targetLatLng != null) {
                    LatLng temp = host.targetLatLng;

                    // 坐标偏移转换
                    double x = temp.longitude, y = temp.latitude;
                    // The point is put in polar form with small sine and cosine corrections, then
                    // 0.006 is added to latitude and 0.0065 to longitude. For example, (0, 0)
                    // gives z 0 and theta 0.000003, so the result is about latitude 0.006 and
                    // longitude 0.0065.
                    double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
                    double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
                    double[] temp2 = {z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
                    host.targetLatLng = new LatLng(temp2[0], temp2[1]);
                }

                Intent intent = new Intent();
                // The address is passed through exactly as the extras or the parent set it.
                intent.putExtra("address", host.targetAddress);
                intent.putExtra("coordinate", host.targetLatLng);

                host.setResult(Activity.RESULT_OK, intent);
                host.finish();
                return;
            }
        }
    }
}
