// Stand-in for the runtime-permission library's result callback (the app also named it
// permission.request.PermissionCallback and b.a.i).
package lib.permission;

public interface PermissionCallback {

    /** allGranted: every requested permission is granted. */
    void result(boolean allGranted);
}
