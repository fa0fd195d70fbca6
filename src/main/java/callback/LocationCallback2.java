package callback;

import android.location.Location;

/** Receives one position fix from LocationRequester. */
public interface LocationCallback2 {
    void onLocationReceived(Location location);
}
