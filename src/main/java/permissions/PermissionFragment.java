package permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import observers.PermissionResultHandler;

/**
 * Headless fragment that asks the system for permissions and hands each answer to the handler of
 * its request: Boolean.TRUE only when all of them were granted.
 */
public class PermissionFragment extends Fragment {
    public static final int REQUEST_CODE = 42;

    public final Map<Integer, PermissionResultHandler> pending = new HashMap<>();
    public int nextCode = REQUEST_CODE;

    public PermissionFragment() {
    }

    public void request(String[] permissions, PermissionResultHandler handler) {
        int code = nextCode;
        // Request codes of a fragment must fit in 16 bits.
        nextCode = nextCode >= 0xff00 ? REQUEST_CODE : nextCode + 1;
        pending.put(code, handler);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionResultHandler handler = pending.remove(requestCode);
        if (handler == null) {
            return;
        }
        // An empty result means the request was interrupted, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        handler.onNext(granted);
    }
}
