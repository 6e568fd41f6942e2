package com.brilavik.mvvmframework.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.R;
import com.brilavik.mvvmframework.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter set on it is wrapped: a refresh
 * header first, then the views given to addHeadView, the adapter's rows, and the load-more footer
 * last. Pulling down at the top past the header's full height calls onRefresh until
 * setReFreshComplete; reaching the last row when the scrolling stops calls onLoadMore, unless
 * load-more is off, already running, or setNoMoreData(true) was set.
 */
public class XRecycleView extends RecyclerView {
    private static final int TYPE_REFRESH = 100000;
    private static final int TYPE_FOOT = 100001;
    private static final int TYPE_HEAD = 100002;

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnRefreshAndLoadMoreListener listener;
    private final List<View> headViews = new ArrayList<>();
    private final TextView refreshView;
    private final View footView;
    private final TextView footText;
    private WrapAdapter wrapAdapter;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private boolean noMoreData;
    private boolean refreshing;
    private float lastY = -1;

    public XRecycleView(Context context) {
        this(context, null);
    }

    public XRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = new TextView(context);
        refreshView.setGravity(Gravity.CENTER);
        refreshView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        footView = LayoutInflater.from(context).inflate(R.layout.foot_recycleview_loadmore2, null);
        footView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footText = (TextView) footView.findViewById(R.id.tv_y_recycleview_foot_loadmore_status);
        setFoot("加载更多", false);
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setReFreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void addHeadView(View view) {
        headViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends the refresh: the refresh header closes.
     */
    public void setReFreshComplete() {
        refreshing = false;
        setRefreshHeight(0);
    }

    /**
     * Ends a load-more; more pages may follow.
     */
    public void setloadMoreComplete() {
        loadingMore = false;
        if (!noMoreData) {
            setFoot("加载更多", false);
        }
    }

    /**
     * Ends a load-more.
     */
    public void setloadMoreDone() {
        loadingMore = false;
    }

    /**
     * Sets whether a load-more is running.
     */
    public void setloadMoreDone(boolean loading) {
        loadingMore = loading;
    }

    /**
     * true: the footer says there is nothing more and load-more stops; false: load-more goes on.
     */
    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        setFoot(noMore ? "还是往上看看吧" : "加载更多", noMore);
        footView.setVisibility(VISIBLE);
    }

    public void setFootViewGone() {
        footView.setVisibility(GONE);
    }

    public void setFootViewVisible() {
        footView.setVisibility(VISIBLE);
    }

    private void setFoot(String text, boolean lines) {
        footText.setText(text);
        footView.findViewById(R.id.recycleview_foot_line1).setVisibility(lines ? VISIBLE : GONE);
        footView.findViewById(R.id.recycleview_foot_line2).setVisibility(lines ? VISIBLE : GONE);
    }

    private void setRefreshHeight(int height) {
        refreshView.getLayoutParams().height = Math.max(height, 0);
        refreshView.requestLayout();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        int full = DensityUtils.dp2px(getContext(), 50);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (listener != null && refreshEnabled && !refreshing && refreshView.getParent() != null && refreshView.getTop() >= 0
                        && (dy > 0 || refreshView.getLayoutParams().height > 0)) {
                    setRefreshHeight((int) (refreshView.getLayoutParams().height + dy / 2));
                    refreshView.setText(refreshView.getLayoutParams().height >= full ? "松开刷新" : "下拉刷新");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (listener != null && !refreshing && refreshView.getLayoutParams().height > 0) {
                    if (refreshView.getLayoutParams().height >= full) {
                        refreshing = true;
                        setRefreshHeight(full);
                        refreshView.setText("正在刷新...");
                        listener.onRefresh();
                    } else {
                        setRefreshHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        if (state == SCROLL_STATE_IDLE && listener != null && loadMoreEnabled && !loadingMore && !refreshing
                && !noMoreData && lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= lm.getItemCount() - 1) {
            loadingMore = true;
            setFoot("正在加载...", false);
            footView.setVisibility(VISIBLE);
            listener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + headViews.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position <= headViews.size()) {
                return TYPE_HEAD + position - 1;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOT;
            }
            return inner.getItemViewType(position - headViews.size() - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = viewType == TYPE_REFRESH ? refreshView : viewType == TYPE_FOOT ? footView
                    : viewType >= TYPE_HEAD && viewType - TYPE_HEAD < headViews.size() ? headViews.get(viewType - TYPE_HEAD) : null;
            if (v == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            return new ViewHolder(v) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - headViews.size() - 1;
            if (p >= 0 && p < inner.getItemCount()) {
                inner.onBindViewHolder(holder, p);
            }
        }
    }
}
