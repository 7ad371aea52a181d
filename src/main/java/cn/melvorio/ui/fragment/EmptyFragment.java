/*
 * A BindingFragment with layout id 0 and empty initViews, initData and loadData hooks, so it
 * builds and loads nothing.
 */
package cn.melvorio.ui.fragment;

import cn.melvorio.base.BindingFragment;

public class EmptyFragment extends BindingFragment {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }
}
