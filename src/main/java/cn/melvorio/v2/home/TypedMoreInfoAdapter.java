/*
 * More-info row whose view type is 10 for every position. buildHomeBeanCells uses it, with a
 * FindFiterClickListener, for the teacher section.
 */
package cn.melvorio.v2.home;

import android.view.View;

import cn.melvorio.v2.layout.MoreInfoAdapter;

/**
 * 更多adapter
 */
final class TypedMoreInfoAdapter extends MoreInfoAdapter {


    TypedMoreInfoAdapter(View.OnClickListener onClickListener) {
        super(onClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return 10;
    }
}
