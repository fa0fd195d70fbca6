package reactive;

import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

/**
 * One pending request for a set of permissions. Nothing is asked until subscribe; permissions
 * already granted are answered at once, the rest go through the system dialog.
 */
public class PermissionRequest {
    public final PermissionBuilder builder;
    public final String[] permissions;

    public PermissionRequest(PermissionBuilder builder, String[] permissions) {
        this.builder = builder;
        this.permissions = permissions;
    }

    public void subscribe(PermissionResultHandler handler) {
        try {
            if (permissions.length == 0) {
                throw new IllegalArgumentException("PermissionRequest needs at least one permission");
            }
            if (builder.isGranted(permissions)) {
                handler.onNext(Boolean.TRUE);
                return;
            }
            builder.getFragment().request(permissions, handler);
        } catch (Throwable t) {
            handler.onError(t);
        }
    }
}
