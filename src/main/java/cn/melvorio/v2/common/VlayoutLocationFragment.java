/*
 * Shows a vlayout recycler that uses the shared recycled-view pool, and checks location-related
 * permissions. requestLocation calls onLocationReady right away when coarse location, phone state
 * and external storage are all granted. Otherwise it requests all three together. A denial, or a
 * rationale prompt, goes to the host BaseActivity's permission dialog. On destroy the
 * locationManager reference is dropped.
 */
package cn.melvorio.v2.common;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.RecyclerLayoutV2Binding;
import cn.melvorio.v2.home.HomeAdapters;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.tencent.map.geolocation.TencentLocationManager;

public class VlayoutLocationFragment extends BindingFragment {

    private RecyclerLayoutV2Binding binding;
    private DelegateAdapter delegateAdapter;
    private TencentLocationManager locationManager;

    public static VlayoutLocationFragment lazyLoad() {
        return new VlayoutLocationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_layout_v2;
    }

    @Override
    public void initViews() {
        binding = (RecyclerLayoutV2Binding) getBinding();

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The pool is configured after the layout manager but before the adapter is attached.
        HomeAdapters.configureRecycledPool(binding.recyclerView);

        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);

    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    private void requestLocation() {
        // All three permissions must be held, and missing even one leads to a request for the full
        // set.
        if (!lib.permission.PermissionUtils.hasPermissions(getActivity(),
                lib.permission.Permissions.ACCESS_COARSE_LOCATION,
                lib.permission.Permissions.READ_PHONE_STATE,
                lib.permission.Permissions.WRITE_EXTERNAL_STORAGE)) {
            // The host activity is cast to BaseActivity on both the denial path and the rationale
            // path, so this fragment only works inside a BaseActivity.
            lib.permission.PermissionRequest.create()
                    .permissions(lib.permission.Permissions.ACCESS_COARSE_LOCATION, lib.permission.Permissions.READ_PHONE_STATE, lib.permission.Permissions.WRITE_EXTERNAL_STORAGE)
                    .setShowRationale(true)
                    .setCallback(new lib.permission.PermissionCallback() {
                        @Override
                        public void result(boolean hasPermission) {
                            // Only a full grant carries on to onLocationReady. A denial opens the
                            // permission dialog with a null token.
                            if (hasPermission) {
                                onLocationReady();
                            } else {
                                ((BaseActivity) getActivity()).showPermissionDialog(null);
                            }
                        }
                    })
                    .setRationaleListener(new lib.permission.RationaleListener() {
                        // In the rationale case the dialog receives the request's token, unlike
                        // the denial case, which passes null.
                        @Override
                        public void showRequestPermission(lib.permission.RationaleListener.PermissionToken permissionRequest) {
                            ((BaseActivity) getActivity()).showPermissionDialog(permissionRequest);
                        }
                    })
                    .request(this);
        } else {
            onLocationReady();
        }
    }

    private void onLocationReady() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared when the fragment is destroyed.
        if (locationManager != null) {
            locationManager = null;
        }
    }
}
