/*
 * More-info row whose view type is 13 for every position. buildHomeBeanCells uses it to end the
 * nearby-agency section.
 */
package cn.melvorio.v2.home;

import android.view.View;

import cn.melvorio.v2.layout.MoreInfoAdapter;

/**
 * 带固定类型的更多adapter
 */
final class OrganizationMoreInfoAdapter extends MoreInfoAdapter {


    OrganizationMoreInfoAdapter(View.OnClickListener onClickListener) {
        super(onClickListener);
    }


    @Override
    public int getItemViewType(int position) {
        return 13;
    }
}
