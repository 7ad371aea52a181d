// Stand-in for the runtime-permission library's request builder (the app also named it
// permission.request.PermissionRequest and b.a.f). It asks Android through ActivityCompat and answers
// the callback once the user (or, on a host, the granted set) has decided.
package lib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {
    private static final String FRAGMENT_TAG = "lib.permission.PermissionRequest";
    private static final int FIRST_REQUEST_CODE = 0x7100;
    private static final SparseArray<PermissionRequest> PENDING = new SparseArray<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    private String[] permissions = new String[0];
    private boolean showRationale;
    private PermissionCallback callback;
    private RationaleListener rationaleListener;
    private int requestCode;

    public static PermissionRequest create() {
        return new PermissionRequest();
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** When set, a permission the user refused before goes through the rationale listener first. */
    public PermissionRequest setShowRationale(boolean showRationale) {
        this.showRationale = showRationale;
        return this;
    }

    public PermissionRequest setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequest setRationaleListener(RationaleListener rationaleListener) {
        this.rationaleListener = rationaleListener;
        return this;
    }

    public void request(Fragment fragment) {
        request(fragment.getActivity());
    }

    public void request(Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermissions(activity, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            finish(true);
            return;
        }
        String[] toAsk = denied.toArray(new String[denied.size()]);
        if (showRationale && rationaleListener != null) {
            for (String permission : toAsk) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationaleListener.showRequestPermission(new RationaleListener.PermissionToken(this, activity, toAsk));
                    return;
                }
            }
        }
        ask(activity, toAsk);
    }

    void ask(Activity activity, String[] toAsk) {
        synchronized (PENDING) {
            requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode == FIRST_REQUEST_CODE + 0xff ? FIRST_REQUEST_CODE : nextRequestCode + 1;
            PENDING.put(requestCode, this);
        }
        if (activity instanceof FragmentActivity) {
            // A fragment of our own gets the answer, so the activity needs to pass nothing on.
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            fragment.requestPermissions(toAsk, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, toAsk, requestCode);
        }
    }

    void finish(boolean allGranted) {
        if (callback != null) {
            callback.result(allGranted);
        }
    }

    /**
     * Hands an activity's permission answer to the request that asked for it. Answers that reached the
     * request already, and those of other requests, are ignored.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request;
        synchronized (PENDING) {
            int code = requestCode & 0xffff;
            request = PENDING.get(code);
            if (request == null) {
                return;
            }
            PENDING.remove(code);
        }
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (allGranted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        request.finish(allGranted);
    }

    /** Asks on the request's behalf and receives the answer. */
    public static class ResultFragment extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionRequest.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
        }
    }
}
