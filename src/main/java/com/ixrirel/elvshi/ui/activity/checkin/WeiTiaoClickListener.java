/*
 * Handles the two buttons of the location screen. Type 0 closes it without setting a result, so
 * the caller receives Android's default RESULT_CANCELED. Any other type returns the chosen
 * position, name and address with RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class WeiTiaoClickListener implements View.OnClickListener {

    public final int type;
    public final WeiTiaoActivity activity;

    public WeiTiaoClickListener(WeiTiaoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            default:
                // Return the chosen location to the caller
                Intent intent = new Intent();
                intent.putExtra("latlng", activity.latLng);
                intent.putExtra("name", activity.locationName);
                intent.putExtra("address", activity.locationAddress);
                // The caller reads the extras under the keys latlng, name and
                // address.
                activity.setResult(Activity.RESULT_OK, intent);
                // setResult has to come before finish, because a result set after the activity
                // finishes does not reach the caller.
                activity.finish();
                break;
        }
    }
}
