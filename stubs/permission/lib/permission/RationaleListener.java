// Stand-in for the runtime-permission library's rationale hook (the app also named it
// permission.request.RationaleListener and b.a.a_2): before asking again for a permission the user
// refused, the request waits on a token until the app has explained why it needs it.
package lib.permission;

import android.app.Activity;

public interface RationaleListener {

    void showRequestPermission(PermissionToken token);

    /** Held by the explanation: proceed() asks the system, cancel() answers the request as refused. */
    final class PermissionToken {
        private final PermissionRequest request;
        private final Activity activity;
        private final String[] permissions;
        private boolean used;

        PermissionToken(PermissionRequest request, Activity activity, String[] permissions) {
            this.request = request;
            this.activity = activity;
            this.permissions = permissions;
        }

        public void proceed() {
            if (!used) {
                used = true;
                request.ask(activity, permissions);
            }
        }

        public void cancel() {
            if (!used) {
                used = true;
                request.finish(false);
            }
        }
    }
}
