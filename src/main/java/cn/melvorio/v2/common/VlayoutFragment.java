/*
 * Attaches a VirtualLayoutManager and an empty DelegateAdapter to a recycler. initData and
 * loadData have no body, and this class never adds sub-adapters.
 */
package cn.melvorio.v2.common;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.RecyclerLayoutV2Binding;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public class VlayoutFragment extends BindingFragment {

    private RecyclerLayoutV2Binding binding;
    private DelegateAdapter delegateAdapter;

    public static VlayoutFragment lazyLoad() {
        return new VlayoutFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_layout_v2;
    }

    @Override
    public void initViews() {
        binding = (RecyclerLayoutV2Binding) getBinding();

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        // The adapter is created before the recycler receives the layout manager. This order is
        // fine because the adapter only needs the manager instance, and both are attached to the
        // same recycler.
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);

    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {

    }


}
