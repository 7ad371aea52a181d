/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which Maven Central does not serve.
 * Written from the app's calls: a RecyclerView that wraps the app's adapter with a pull-down
 * refresh header (position 0), header views added by addHeaderView, and a load-more footer (the
 * view given to setFootView, or a default one) that is shown while loading more is enabled.
 * Pulling the list down past the header's height and letting go calls LoadingListener.onRefresh;
 * scrolling to the end of the list calls LoadingListener.onLoadMore once, until loadMoreComplete.
 */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    private static final float DRAG_RATE = 3f;

    private final List<View> headerViews = new ArrayList<>();
    private final RefreshHeader refreshHeader;
    private View footView;
    private Adapter innerAdapter;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private float lastY = -1;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.headersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.headersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + wrapAdapter.headersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + wrapAdapter.headersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = wrapAdapter.headersCount();
            wrapAdapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        footView = new LoadingMoreFooter(context);
        footView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Replaces the load-more footer. The app's footer keeps the state the app gives it. */
    public void setFootView(View view) {
        footView = view;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setArrowImageView(int resId) {
        refreshHeader.arrow.setImageResource(resId);
    }

    /** -1 shows the platform's spinner while refreshing; any other style the dot indicator. */
    public void setRefreshProgressStyle(int style) {
        refreshHeader.setProgressStyle(style);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the header refreshing and calls onRefresh, as a pull released past the header does. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            refreshHeader.setVisibleHeight(refreshHeader.contentHeight());
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        loadingData = false;
        if (footView instanceof LoadingMoreFooter) {
            footView.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        wrapAdapter = new WrapAdapter();
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.spanSpecialRows(layout);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            loadMoreIfAtEnd();
        }
    }

    private void loadMoreIfAtEnd() {
        if (loadingListener == null || wrapAdapter == null || loadingData || !loadingMoreEnabled
                || refreshHeader.state == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        int last = lastVisiblePosition();
        if (last < 0 || last < wrapAdapter.getItemCount() - 1) {
            return;
        }
        loadingData = true;
        if (footView instanceof LoadingMoreFooter) {
            footView.setVisibility(VISIBLE);
        }
        loadingListener.onLoadMore();
    }

    private int lastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : last) {
                max = Math.max(max, p);
            }
            return max;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.visibleHeight() > 0
                            && refreshHeader.state < RefreshHeader.STATE_REFRESHING) {
                        return true;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction()) {
                    if (loadingListener != null) {
                        loadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        int headersCount() {
            return 1 + headerViews.size();
        }

        private boolean footerShown() {
            return loadingMoreEnabled && footView != null;
        }

        private boolean isSpecial(int position) {
            return position < headersCount() || (footerShown() && position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            return headersCount() + innerAdapter.getItemCount() + (footerShown() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headersCount()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            if (footerShown() && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            int type = innerAdapter.getItemViewType(position - headersCount());
            if (isReserved(type)) {
                throw new IllegalStateException("XRecyclerView reserves view types from " + TYPE_REFRESH_HEADER);
            }
            return type;
        }

        private boolean isReserved(int type) {
            return type == TYPE_REFRESH_HEADER || type == TYPE_FOOTER
                    || (type >= TYPE_HEADER_BASE && type < TYPE_HEADER_BASE + headerViews.size());
        }

        @Override
        public long getItemId(int position) {
            if (isSpecial(position)) {
                return NO_ID;
            }
            return innerAdapter.getItemId(position - headersCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footView;
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                view = headerViews.get(viewType - TYPE_HEADER_BASE);
            } else {
                return innerAdapter.onCreateViewHolder(parent, viewType);
            }
            ViewParent old = view.getParent();
            if (old instanceof ViewGroup) {
                ((ViewGroup) old).removeView(view);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isSpecial(position)) {
                innerAdapter.onBindViewHolder(holder, position - headersCount());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isSpecial(position)) {
                innerAdapter.onBindViewHolder(holder, position - headersCount(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            spanSpecialRows(recyclerView.getLayoutManager());
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        void spanSpecialRows(LayoutManager manager) {
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                if (inner instanceof SpecialRowsLookup) {
                    return;
                }
                grid.setSpanSizeLookup(new SpecialRowsLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isSpecial(position) ? grid.getSpanCount()
                                : inner.getSpanSize(position - headersCount());
                    }
                });
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (isSpecialType(holder)) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            innerAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isSpecialType(holder)) {
                innerAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!isSpecialType(holder)) {
                innerAdapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return !isSpecialType(holder) && innerAdapter.onFailedToRecycleView(holder);
        }

        private boolean isSpecialType(ViewHolder holder) {
            return isReserved(holder.getItemViewType());
        }
    }

    private abstract static class SpecialRowsLookup extends GridLayoutManager.SpanSizeLookup {
    }

    /** The pull-down header: arrow, progress and status text, whose height follows the pull. */
    private static class RefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        final ImageView arrow;
        private final LinearLayout content;
        private final TextView status;
        private View progress;
        private ValueAnimator animator;
        int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.BOTTOM);
            content = new LinearLayout(context);
            content.setOrientation(HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            int pad = dp(10);
            content.setPadding(pad, pad, pad, pad);
            arrow = new ImageView(context);
            content.addView(arrow, new LinearLayout.LayoutParams(dp(20), dp(30)));
            progress = new AVLoadingIndicatorView(context);
            progress.setVisibility(GONE);
            content.addView(progress, new LinearLayout.LayoutParams(dp(40), dp(24)));
            status = new TextView(context);
            status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            status.setPadding(dp(10), 0, 0, 0);
            status.setText("下拉刷新");
            content.addView(status, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private int dp(int value) {
            return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
        }

        void setProgressStyle(int style) {
            int index = content.indexOfChild(progress);
            ViewGroup.LayoutParams lp = progress.getLayoutParams();
            int visibility = progress.getVisibility();
            content.removeView(progress);
            progress = style == -1 ? new ProgressBar(getContext()) : new AVLoadingIndicatorView(getContext());
            progress.setVisibility(visibility);
            content.addView(progress, index, lp);
        }

        /** The height that shows the whole header. */
        int contentHeight() {
            content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return content.getMeasuredHeight();
        }

        int visibleHeight() {
            return content.getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
            lp.height = Math.max(0, height);
            content.setLayoutParams(lp);
        }

        void setState(int newState) {
            if (newState == state) {
                return;
            }
            arrow.setVisibility(newState == STATE_REFRESHING || newState == STATE_DONE ? INVISIBLE : VISIBLE);
            progress.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
            switch (newState) {
                case STATE_RELEASE_TO_REFRESH:
                    arrow.setRotation(180f);
                    status.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    status.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    status.setText("刷新完成");
                    break;
                default:
                    arrow.setRotation(0f);
                    status.setText("下拉刷新");
                    break;
            }
            state = newState;
        }

        void onMove(float delta) {
            if (visibleHeight() > 0 || delta > 0) {
                setVisibleHeight(visibleHeight() + (int) delta);
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(visibleHeight() > contentHeight() ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /** Settles the header after the finger lifts; true when a refresh starts. */
        boolean releaseAction() {
            int height = visibleHeight();
            if (height == 0) {
                return false;
            }
            boolean starts = false;
            if (state == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                starts = true;
            }
            smoothScrollTo(state == STATE_REFRESHING ? contentHeight() : 0);
            return starts;
        }

        void refreshComplete() {
            setState(STATE_DONE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0);
                    setState(STATE_NORMAL);
                }
            }, 200);
        }

        private void smoothScrollTo(int destHeight) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(visibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /** The footer used when the app gives none: a loading indicator and text while loading more. */
    private static class LoadingMoreFooter extends LinearLayout {
        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            addView(new AVLoadingIndicatorView(context));
            TextView text = new TextView(context);
            text.setText("正在加载...");
            addView(text);
            setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
