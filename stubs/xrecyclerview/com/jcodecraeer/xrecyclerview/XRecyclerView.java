/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which Maven Central does not serve.
 * Own code, written from the app's calls alone. Around the app's rows the list shows: a pull row
 * on top (a pixel high until a pull or a refresh shows in it), the views given to addHeaderView,
 * and, while loading more is enabled, a foot row (the view given to setFootView, else a line of
 * text). refresh(), or pulling the list down at its top far enough, calls
 * LoadingListener.onRefresh; scrolling to the end calls LoadingListener.onLoadMore once, and again
 * after loadMoreComplete.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    // View types of the rows this list adds (the app's adapters use types from 0 up).
    private static final int PULL_ROW = -2;
    private static final int FOOT_ROW = -3;
    private static final int FIRST_HEADER_ROW = -4; // the next header is -5, and so on

    /** How far (dp) a finger must pull the list down for a refresh; the pull row shows half of it. */
    private static final int PULL_FOR_REFRESH_DP = 100;
    /** Height (dp) of the pull row while a refresh runs. */
    private static final int REFRESHING_ROW_DP = 44;

    private final TextView pullRow;
    private final TextView textFoot;
    private final List<View> headers = new ArrayList<>();
    private final Rows rows = new Rows();
    private View foot;
    private Adapter appAdapter;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;
    private boolean refreshing;
    private float pullStartY = -1;

    /** Hands the app adapter's changes on to the rows, past the rows above the app's. */
    private final AdapterDataObserver relay = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rows.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            rows.notifyItemRangeChanged(start + rowsAbove(), count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            rows.notifyItemRangeInserted(start + rowsAbove(), count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            rows.notifyItemRangeRemoved(start + rowsAbove(), count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            rows.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullRow = new TextView(context);
        pullRow.setGravity(Gravity.CENTER);
        pullRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        textFoot = new TextView(context);
        textFoot.setGravity(Gravity.CENTER);
        textFoot.setPadding(0, dp(12), 0, dp(12));
        textFoot.setText("滑到底部载入下一页");
        textFoot.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        foot = textFoot;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (!enabled) {
            loadMoreComplete();
        }
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            rows.notifyDataSetChanged();
        }
    }

    /** The view shown below the app's rows while loading more is enabled; the app keeps its state. */
    public void setFootView(View view) {
        foot = view;
        rows.notifyDataSetChanged();
    }

    /** Puts the image at the start of the pull row's text. */
    public void setArrowImageView(int resId) {
        pullRow.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /** The pull row here shows text only, so there is no progress style to choose; this changes nothing. */
    public void setRefreshProgressStyle(int style) {
    }

    public void addHeaderView(View view) {
        headers.add(view);
        rows.notifyDataSetChanged();
    }

    /** Starts a refresh as a pull would, when pulling to refresh is enabled and a listener is set. */
    public void refresh() {
        if (pullRefreshEnabled && listener != null) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        setPullRowHeight(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        textFoot.setText("滑到底部载入下一页");
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (appAdapter != null) {
            appAdapter.unregisterAdapterDataObserver(relay);
        }
        appAdapter = adapter;
        adapter.registerAdapterDataObserver(relay);
        super.setAdapter(rows);
    }

    /** In a grid, the rows this list adds take a whole line. */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return rows.isAppRow(position) ? 1 : grid.getSpanCount();
                }
            });
        }
        super.setLayoutManager(layout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && !refreshing && listener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pullStartY = canScrollVertically(-1) ? -1 : e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (pullStartY < 0 && !canScrollVertically(-1)) {
                        pullStartY = e.getRawY(); // the list reached its top during this drag
                    }
                    if (pullStartY >= 0) {
                        float pulled = Math.max(0, e.getRawY() - pullStartY);
                        pullRow.setText(pulled >= dp(PULL_FOR_REFRESH_DP) ? "松手开始刷新" : "再往下拉一些");
                        setPullRowHeight((int) (pulled / 2));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean far = pullStartY >= 0 && e.getRawY() - pullStartY >= dp(PULL_FOR_REFRESH_DP);
                    pullStartY = -1;
                    if (far && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        setPullRowHeight(0);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            loadMoreAtEnd();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreAtEnd();
        }
    }

    private void startRefresh() {
        refreshing = true;
        pullRow.setText("刷新中，请稍候");
        setPullRowHeight(dp(REFRESHING_ROW_DP));
        listener.onRefresh();
    }

    /** Calls onLoadMore when the last row (the foot row) is on screen and no load is running. */
    private void loadMoreAtEnd() {
        if (listener == null || appAdapter == null || !loadingMoreEnabled || loadingMore
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last == NO_POSITION || last < rows.getItemCount() - 1) {
            return;
        }
        loadingMore = true;
        textFoot.setText("下一页载入中");
        listener.onLoadMore();
    }

    /** At least one pixel, so that the list keeps the pull row laid out when it is at its top. */
    private void setPullRowHeight(int height) {
        height = Math.max(1, height);
        ViewGroup.LayoutParams lp = pullRow.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            pullRow.setLayoutParams(lp);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private int rowsAbove() {
        return 1 + headers.size();
    }

    /** The app's rows with the pull row and header views above them and the foot row below. */
    private class Rows extends Adapter<ViewHolder> {

        boolean isAppRow(int position) {
            return position >= rowsAbove() && !(loadingMoreEnabled && position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            int appRows = appAdapter == null ? 0 : appAdapter.getItemCount();
            return rowsAbove() + appRows + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return PULL_ROW;
            }
            if (position < rowsAbove()) {
                return FIRST_HEADER_ROW - (position - 1);
            }
            if (!isAppRow(position)) {
                return FOOT_ROW;
            }
            return appAdapter.getItemViewType(position - rowsAbove());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == PULL_ROW) {
                view = pullRow;
            } else if (viewType == FOOT_ROW) {
                view = foot;
            } else if (viewType <= FIRST_HEADER_ROW && FIRST_HEADER_ROW - viewType < headers.size()) {
                view = headers.get(FIRST_HEADER_ROW - viewType);
            } else {
                return appAdapter.onCreateViewHolder(parent, viewType);
            }
            // A row of ours is one view, so it leaves any parent it still has.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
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
            if (isAppRow(position)) {
                appAdapter.onBindViewHolder(holder, position - rowsAbove());
            }
        }
    }
}
