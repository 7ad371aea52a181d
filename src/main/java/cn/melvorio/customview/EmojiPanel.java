/*
 * Emoji panel made of a paging grid (EmoticonsFuncView), a dot indicator and a group toolbar.
 * setDatas fills the toolbar and the pager and registers the panel as the pager's PageListener.
 * Those callbacks then set how many dots show, which dot is selected and which toolbar button is
 * highlighted. Toolbar clicks move the pager to the matching group, and emoji clicks go on to the
 * ItemClickListener.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.entity.EmojiData;
import cn.melvorio.model.EmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:表情面板
 */
public class EmojiPanel extends FrameLayout implements EmoticonsFuncView.PageListener {
    private Context context;
    private ItemClickListener itemClickListener;
    protected EmoticonsFuncView funcView;
    protected EmoticonsIndicatorView indicatorView;
    protected EmoticonsToolBarView toolBar;
    /**
     * Groups in toolbar order; the index of a clicked group in this list is passed to the pager as
     * the group position.
     */
    private List<EmojiData> emojis = new ArrayList<>();
    /**
     * Page count of the group on screen, kept so that onMaxPagesChanged can hide the extra dots
     * again.
     */
    private int currentGroupPages;

    public EmojiPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EmojiPanel(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.sub_panel_content, this, true);
        funcView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        indicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        toolBar = (EmoticonsToolBarView) findViewById(R.id.view_etv);
    }

    public void setDatas(List<EmojiData> datas) {
        // Null or empty input changes nothing.
        if (datas == null || datas.size() == 0) return;
        for (EmojiData emojiData : datas) {
            emojis.add(emojiData);
            toolBar.addItem(emojiData);
        }
        // The listener has to be set before funcView.setDatas, which calls onPagesCreated only
        // when a listener exists.
        funcView.setListener(this);
        funcView.setDatas(datas);
        //工具条点击事件
        toolBar.setOnToolBarItemClickListener(new EmoticonsToolBarView.ToolBarItemListener() {
            @Override
            public void onItemClick(EmojiData data) {
                for (int i = 0; i < emojis.size(); i++) {
                    // Groups match by uuid; the first match wins, and no match leaves the pager
                    // where it is.
                    if (emojis.get(i).getUuid().equals(data.getUuid())) {
                        funcView.setGroupPostion(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onPagesCreated(int maxPageCount, int firstGroupSize) {
        // Dots are made for the largest group and then trimmed: with groups of 3 and 5 pages, 5
        // dots exist and 3 show.
        indicatorView.createDots(maxPageCount);
        currentGroupPages = firstGroupSize;
        indicatorView.showDots(firstGroupSize);
        toolBar.setToolBtnSelect(0);
    }

    @Override
    public void onGroupChanged(int groupIndex, int pagerCount) {
        // The pager follows this call with onPageIndexChanged, which picks the selected dot.
        currentGroupPages = pagerCount;
        indicatorView.showDots(pagerCount);
        toolBar.setToolBtnSelect(groupIndex);
    }

    @Override
    public void onPageMoved(int frompostion, int toPostion) {
        indicatorView.swapDots(frompostion, toPostion);
    }

    @Override
    public void onPageIndexChanged(int index) {
        indicatorView.selectDot(index);
    }

    @Override
    public void onEmojiClick(EmojiBean emoji) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(emoji);
    }


    @Override
    public void onMaxPagesChanged(int updatedCount) {
        // Grows the dot list to the new maximum (added dots start hidden), then shows the current group.
        indicatorView.showDots(updatedCount);
        indicatorView.showDots(currentGroupPages);
    }

    public void setItemClick(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(EmojiBean emoji);
    }

}
