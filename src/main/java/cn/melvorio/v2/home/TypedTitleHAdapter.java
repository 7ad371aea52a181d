/*
 * Title row whose view type is 11 for every position. buildHomeBeanCells uses it for both the
 * teacher and the agency headings.
 */
package cn.melvorio.v2.home;

import cn.melvorio.v2.layout.TitleHAdapter;

/**
 * 带固定类型的标题adapter
 */
final class TypedTitleHAdapter extends TitleHAdapter {

    TypedTitleHAdapter(String title) {
        super(title);
    }

    @Override
    public int getItemViewType(int position) {
        return 11;
    }
}
