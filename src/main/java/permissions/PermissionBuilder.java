package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import reactive.PermissionRequest;

/**
 * Starts runtime permission requests for an activity or a fragment:
 * {@code new PermissionBuilder(host).request(perms...).subscribe(handler)}. The system dialog's
 * answer comes back through a headless PermissionFragment added to the host activity.
 */
public class PermissionBuilder {
    public static final String FRAGMENT_TAG = "PermissionBuilder";

    public final FragmentActivity activity;

    public PermissionBuilder(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public PermissionBuilder(Fragment fragment) {
        this.activity = fragment.requireActivity();
    }

    public PermissionRequest request(String... permissions) {
        return new PermissionRequest(this, permissions);
    }

    public boolean isGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether the app holds the permission (always true before Android 6). */
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < 23
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The headless fragment that receives the results, added to the activity on first use. */
    public PermissionFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
