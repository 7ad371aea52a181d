/*
 * ViewPager that flattens emoji groups into one list of pages. Each group is split into pages of
 * row × spancount cells, and one cell goes to a delete button when isShowDel is set. Pages are
 * kept in group order, so a group's first page index is the sum of the page counts of the groups
 * before it. removeGroup, setGroupPostion and the page change listener all find groups this way. A
 * PageListener hears about page creation, growth of the largest group, group and page changes, and
 * emoji clicks.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import cn.melvorio.adapter.PageAdapter;
import cn.melvorio.adapter.EmojiAdapter;
import cn.melvorio.entity.EmojiData;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.model.EmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:ViewPager
 */
public class EmoticonsFuncView extends ViewPager {
    /**
     * Page count of the largest group, used as the indicator's dot count.
     */
    private int maxPageCount;
    private List<View> pageViews;
    protected PageAdapter adapter;
    private PageListener listener;
    /**
     * Previously selected page, compared with each new one to tell a move inside a group from a
     * change of group.
     */
    private int lastPosition;
    private int firstGroupSize;
    private List<EmojiData> groups;
    private Context context;

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 为viewpager添加表情页
     */
    public void setDatas(List<EmojiData> emojiGroups) {
        this.groups = emojiGroups;
        //将表情分页
        if (pageViews == null)
            pageViews = new ArrayList<>();
        // The pages of earlier groups go, since groups now holds only the new list.
        pageViews.clear();

        for (int i = 0; i < emojiGroups.size(); i++) {
            List<View> pagerView = createPages(emojiGroups.get(i));
            // The first group's page count tells the indicator how many dots to show at the start.
            if (i == 0)
                firstGroupSize = pagerView.size();
            maxPageCount = Math.max(pagerView.size(), maxPageCount);
            pageViews.addAll(pagerView);
        }

        adapter = new PageAdapter(pageViews);
        setAdapter(adapter);

        this.addOnPageChangeListener(new PageChangeListener());

        if (listener != null) {
            listener.onPagesCreated(maxPageCount, firstGroupSize);
        }
    }

    /**
     * 计算表情数据一共应该分多少页
     *
     * @param data 表情数据
     */
    private int countPages(EmojiData data) {
        List<EmojiBean> emojis = data.getList();
        // Must match the formula in createPages. For row 3 and spancount 7 with delete, a page
        // holds 20 emojis, so 45 emojis give 45 / 20 + 1 = 3 pages and 0 emojis give none.
        int itemCount = data.getRow() * data.getSpancpunt();
        int emCount = emojis.size();
        if (data.isShowDel())//是否需要添加删除按钮
            itemCount--;
        return emCount % itemCount == 0 ? emCount / itemCount : emCount / itemCount + 1;
    }

    /**
     * 添加一组表情进入表情视图
     *
     * @param notify     是否刷新数据
     */
    public void addGroup(EmojiData emojiDatas, boolean notify) {
        int pagerCont = countPages(emojiDatas);
        if (pagerCont > maxPageCount) {
            maxPageCount = pagerCont;
            // Growth is reported only after setDatas has built an adapter, and with it the
            // indicator's dots.
            if (listener != null && adapter != null) {
                listener.onMaxPagesChanged(maxPageCount);
            }
        }

        if (groups == null)
            groups = new ArrayList<>();
        groups.add(emojiDatas);
        if (pageViews == null)
            pageViews = new ArrayList<>();
        pageViews.addAll(createPages(emojiDatas));
        // With notify false the new pages are appended but the adapter is not told.
        if (adapter != null && notify)
            adapter.notifyDataSetChanged();
    }

    /**
     * 移除一组表情数据
     *
     * @param index 要移除的位置
     */
    public void removeGroup(int index) {
        // Requires groups to have been set by setDatas or addGroup; an index past the end returns
        // without any change.
        if (index <= groups.size() - 1) {
            // The group's pages start after the pages of the groups before it.
            int start = 0;
            for (int i = 0; i < index; i++) {
                start += countPages(groups.get(i));
            }
            // For groups of 3, 2 and 4 pages, removing index 2 gives start 5 and clears pages 5 to
            // 8.
            pageViews.subList(start, start + countPages(groups.get(index))).clear();
            groups.remove(index);
        } else {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 为每张viewpager创建表情view
     */
    private List<View> createPages(EmojiData data) {
        List<View> pages = new ArrayList<>();
        List<EmojiBean> emojis = data.getList();
        int itemCount = data.getRow() * data.getSpancpunt();
        int emCount = emojis.size();
        if (data.isShowDel())
            itemCount--;
        int pageCount = emCount % itemCount == 0 ? emCount / itemCount : emCount / itemCount + 1;

        for (int i = 0; i < pageCount; i++) {
            EmoticonPageView pageView = new EmoticonPageView(context);
            pageView.setLayoutManaerger(new GridLayoutManager(context, data.getSpancpunt()));
            List<EmojiBean> subList = new ArrayList<>();

            // The last page takes the remainder, which may be fewer than itemCount emojis.
            if (i == pageCount - 1)//最后一页
                subList.addAll(emojis.subList(i * itemCount, emCount));
            else
                subList.addAll(emojis.subList(i * itemCount, (i + 1) * itemCount));

            if (data.isShowDel()) {//是否需要添加删除按钮
                // The delete marker goes at the end, then nulls are inserted before it until the
                // page holds itemCount + 1 cells, which keeps the button in the last cell. With 20
                // slots and 5 emojis left, 15 nulls go in and the button sits at index 20.
                subList.add(new EmojiBean(0, "em_delete_delete_expression"));
                while (subList.size() < itemCount + 1) {//如果当前页因为添加了删除按钮，而改变了加载明细条数，需要用null填补
                    subList.add(subList.size() - 1, null);
                }
            }
            EmojiAdapter adapter = new EmojiAdapter(subList, data.getSpancpunt(), ScreenUtils.screenWidth);
            // The listener field is read at click time, so a later setListener also applies to
            // pages that already exist.
            adapter.setListener(new EmojiAdapter.OnEmojiClickListener() {
                @Override
                public void onEmojiClick(EmojiBean emoji) {
                    if (listener != null) {
                        listener.onEmojiClick(emoji);
                    }
                }
            });
            pageView.setDatas(adapter);
            pages.add(pageView);
        }
        return pages;
    }

    /**
     * 跳转到指定组
     */
    public void setGroupPostion(int position) {
        if (getAdapter() == null || position < 0 || position >= groups.size())
            return;
        // Leads to the group's first page: with groups of 3, 2 and 4 pages, position 2 goes to
        // page 5.
        int index = 0;
        for (int i = 0; i < position; i++) {
            index += countPages(groups.get(i));
        }
        setCurrentItem(index);
    }

    /**
     * 设置表情切换监听
     */
    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public interface PageListener {
        void onPagesCreated(int maxPageCount, int firstGroupSize);

        void onEmojiClick(EmojiBean emoji);

        void onMaxPagesChanged(int updatedCount);

        void onGroupChanged(int groupIndex, int pagerCount);

        void onPageMoved(int postionFrom, int postionTo);

        void onPageIndexChanged(int Index);
    }

    private class PageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Sums page counts into curr until the group that holds position is found; curr is
            // then that group's first page.
            int curr = 0;
            int groupIndex = 0;
            for (EmojiData data : groups) {
                int pageCount = countPages(data);
                if (curr + pageCount <= position) {
                    curr += pageCount;
                    groupIndex++;
                } else {//找到目标表情组
                    // A lastPosition before curr means the group was entered from an earlier one,
                    // so dot 0 is chosen. A lastPosition at or past curr + pageCount means it came
                    // from a later group, so the dot is position - curr. Otherwise the page moved
                    // inside the group. With groups of 3 and 2 pages, going from 2 to 3 reports
                    // group 1 with dot 0, and going from 3 to 2 reports group 0 with dot 2.
                    if (lastPosition - curr < 0) {
                        //表情组切换了
                        if (listener != null) {
                            listener.onGroupChanged(groupIndex, pageCount);
                            listener.onPageIndexChanged(0);
                        }
                    } else if (lastPosition - curr >= pageCount) {
                        //表情组切换了
                        if (listener != null) {
                            listener.onGroupChanged(groupIndex, pageCount);
                            listener.onPageIndexChanged(position - curr);
                        }
                    } else {
                        if (listener != null) {
                            listener.onPageMoved(lastPosition - curr, position - curr);
                        }
                    }
                    break;
                }
            }
            lastPosition = position;
        }
    }
}
