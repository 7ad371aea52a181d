package cn.melvorio.v2.common;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.RecyclerLayoutV2Binding;
import cn.melvorio.v2.home.HomeAdapters;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.tencent.map.geolocation.TencentLocationManager;

/**
 * Sets up a `VirtualLayoutManager` list with a `DelegateAdapter` and can ask for location-related
 * permissions.
 */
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
        // The recycled pool is configured after the layout manager is attached to the view.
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
        // When this check on the three permissions fails, a request for the same three is built. A
        // granted result continues to `onLocationReady`; a refused one shows the permission dialog
        // with no request attached.
        if (!b.a.g.a(getActivity(),
                b.a.e.ACCESS_COARSE_LOCATION,
                b.a.e.READ_PHONE_STATE,
                b.a.e.WRITE_EXTERNAL_STORAGE)) {
            b.a.f.a()
                    .a(b.a.e.ACCESS_COARSE_LOCATION, b.a.e.READ_PHONE_STATE, b.a.e.WRITE_EXTERNAL_STORAGE)
                    .a(true)
                    .a(new b.a.i() {
                        @Override
                        public void result(boolean hasPermission) {
                            if (hasPermission) {
                                onLocationReady();
                            } else {
                                ((BaseActivity) getActivity()).showPermissionDialog(null);
                            }
                        }
                    })
                    .a(new b.a.a_2() {
                        @Override
                        public void showRequestPermission(b.a.a_2.a_3 permissionRequest) {
                            ((BaseActivity) getActivity()).showPermissionDialog(permissionRequest);
                        }
                    })
                    .a(this);
        } else {
            // Reached directly when the check passes, without building a request.
            onLocationReady();
        }
    }

    private void onLocationReady() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager reference is released when the fragment is destroyed.
        if (locationManager != null) {
            locationManager = null;
        }
    }
}
