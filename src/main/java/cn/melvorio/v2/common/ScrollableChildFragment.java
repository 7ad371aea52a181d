package cn.melvorio.v2.common;

import cn.melvorio.base.BindingFragment;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

/**
 * Pages report whether they can scroll vertically and receive the header height.
 */
public abstract class ScrollableChildFragment extends BindingFragment implements CanScrollVerticallyDelegate {

    // set once the header height has been applied to the page
    public boolean headerAttached =false;

    public abstract void setHeaderHeight(int headerHeight);

}
