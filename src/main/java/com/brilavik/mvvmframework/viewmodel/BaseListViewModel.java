/*
 * Drives a paged list bound through a data-binding adapter. One observable items list holds the
 * header objects first, then the loaded rows, then the footer objects, and the item view selector
 * picks each row's layout from that arrangement. A refresh or load-more call updates page and the
 * observable flags, calls loadRequest so the subclass can set call, and then subscribes to call.
 * The response handler rewrites items and hasMore, and completion clears the flags and rebuilds a
 * single load-more footer.
 */
package com.brilavik.mvvmframework.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.BR;
import com.brilavik.mvvmframework.R;
import com.brilavik.mvvmframework.callback.HttpResultCallBack;
import com.brilavik.mvvmframework.model.FooterBean;
import com.brilavik.mvvmframework.model.HeaderFooterMapping;
import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

public abstract class BaseListViewModel<T> extends BasicViewModel {
    private int firstPage = 1;
    private int page = firstPage;
    /**
     * A page that returns at least this many rows is taken to mean more pages exist.
     */
    private int pageSize = 10;
    private final ObservableBoolean refreshing = new ObservableBoolean(false);
    private final ObservableBoolean hasMore = new ObservableBoolean(false);

    private final ObservableBoolean loadingMore = new ObservableBoolean(false);

    /**
     * Holds headers, data rows and footers in that order, so indexes here are adapter positions.
     */
    protected final ObservableList<Object> items = new ObservableArrayList<>();
    /**
     * loadRequest must assign this for the current page, because getDataList does nothing while it
     * is null.
     */
    public Observable<HttpResult<List<T>>> call;

    private final ObservableField<FooterBean> foot = new ObservableField<FooterBean>();

    /**
     * specialViews列表 优先级最高
     */
    private final SparseArray<Integer> specialViews = new SparseArray<>();

    private final ArrayList<HeaderFooterMapping> headers = new ArrayList<>();
    private final ArrayList<HeaderFooterMapping> footers = new ArrayList<>();
    /**
     * 默认的ItemLayout
     */
    private int itemLayout;
    /**
     * Set after the first completed request; from then on, refreshes no longer show the loading
     * dialog.
     */
    public boolean once = false;
    /**
     * Read only after construction and initialised to true, so the constructor always creates
     * footBean; setHasFoot(false) only stops onLoadListComplete from managing the footer.
     */
    private boolean hasFoot = true;
    private Context context;
    private FooterBean footBean;

    /**
     * itemLayout 布局顺序  specialViews  优先级最高
     *
     * @param layout
     */
    public BaseListViewModel(Context context, int layout) {
        super(context);
        this.context = context;
        this.itemLayout = layout;
        if (hasFoot) {
            footBean = new FooterBean(true, "加载更多");
            setFoot(footBean);
        }
    }

    public ObservableField<FooterBean> getFoot() {
        return foot;
    }

    public void setFoot(FooterBean footBean) {
        foot.set(footBean);
    }

    private ItemViewSelector<Object> itemViews = new ItemViewSelector<Object>() {
        @Override
        public void select(ItemView itemView, int index, Object item) {
            int layout = itemLayout;
            /**
             * 在头部中，加入头部的itemLayout
             */
            if (index < headers.size()) {
                layout = headers.get(index).getLayout();
            } else {
                /**
                 * 在底部中，加入底部的itemLayout
                 */
                if (index >= items.size() - footers.size()) {
                    // Maps the adapter index to a footer index by its distance from the end: with
                    // 15 items and 2 footers, index 13 gives 2 - (15 - 13) = 0 and index 14 gives
                    // 1.
                    int hIndex = footers.size() - (items.size() - index);
                    layout = footers.get(hIndex).getLayout();
                }
            }
            /**
             * specialViews中的ItemLayout优先
             */
            Integer specialLayout = specialViews.get(index);
            // A special view registered for this exact index takes precedence over both the header
            // or footer layout and the default layout.
            itemView.setBindingVariable(BR.viewModel).setLayoutRes(specialLayout != null ? specialLayout : layout);
        }

        @Override
        public int viewTypeCount() {
            return specialViews.size() + 1;
        }
    };

    public void onListRefresh() {
        // page is reset before loadRequest so the subclass builds a first-page request; refreshing
        // stays true until onCompleted, which blocks onListLoadMore in the meantime.
        refreshing.set(true);
        page = firstPage;
        hasMore.set(false);
        loadingMore.set(false);
        // The dialog appears only before the first completed load, and only when a network
        // connection exists.
        if (!once && NetUtils.isConnected(getContext())) {
            showLoadingDialog();
        }
        loadRequest();
        getDataList();
    }

    public void onListLoadMore() {

        // The request is ignored while a page is loading, after hasMore has been cleared, or
        // during a refresh, so repeated scroll callbacks start only one request.
        if (loadingMore.get() || !hasMore.get() || refreshing.get()) {
            return;
        }
        // page is advanced before loadRequest so that the new request asks for the next page.
        page += 1;
        loadingMore.set(true);

        loadRequest();
        getDataList();
    }

    public void getDataList() {
        if (call == null) {
            return;
        }
        addMainSubscription(call, new HttpResultCallBack<HttpResult<List<T>>, List<T>>() {
            @Override
            public void onResponse(List<T> data, String msg) {
                // A first-page response replaces everything: items is emptied, and the header and
                // footer objects are added back with nothing between them yet.
                if (isFirstPage()) {
                    items.clear();
                    reloadHeaderAndFooter();
                }
                if (data == null || data.size() <= 0) {
                    // An empty first page is reported to the listener as type 0 with an empty
                    // bundle; an empty later page only ends paging and calls onCompleted directly.
                    if (isFirstPage()) {
                        Bundle bundle = new Bundle();
                        onViewModelNotify(bundle, 0);
                        hasMore.set(false);
                        return;
                    }
                    hasMore.set(false);
                    onCompleted();
                    return;
                }
                // New rows go just before the footers: with 1 header, 4 rows and 1 footer (6
                // items), they are inserted at 6 - 1 = 5.
                items.addAll(items.size() - footers.size(), data);
                // With pageSize 10, a page of 10 rows keeps paging open and a page of 7 closes it.
                hasMore.set(data.size() >= pageSize);
            }

            @Override
            public void onErr(String msg, int code) {
                // Clearing hasMore makes onListLoadMore ignore further calls until the next
                // refresh.
                hasMore.set(false);
                Bundle bundle = new Bundle();
                // 1099: 无网络连接
                onViewModelNotify(bundle, !NetUtils.isConnected(getContext()) ? 1099 : 0);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                once = true;
                // The first page ends a refresh and closes the dialog; any other page ends a
                // load-more.
                if (isFirstPage()) {
                    dismissDialog();
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                }
                onLoadListComplete();
            }
        });
    }

    public void onLoadListComplete() {
        if (hasFoot) {
            View loadLayout = LayoutInflater.from(context).inflate(R.layout.foot_recycleview_loadmore2, null, false);
            View line1 = loadLayout.findViewById(R.id.recycleview_foot_line1);
            View line2 = loadLayout.findViewById(R.id.recycleview_foot_line2);
            TextView textView = (TextView) loadLayout.findViewById(R.id.tv_y_recycleview_foot_loadmore_status);
            // When more pages exist and either this is the first page with no footer yet or a
            // footer already exists, the footer is rebuilt as a single load-more entry. When
            // paging has ended and a footer exists, it becomes the end-of-list entry. Otherwise
            // the footers are left unchanged.
            if (isFirstPage() && getHasMore().get() && getFooterSize() == 0) {
                // removeFooters runs first so that the reused footBean is not added to items
                // twice.
                removeFooters();
                footBean.setShowCircle(true);
                footBean.setFooterStatus("加载更多");
                addFooter(R.layout.foot_recycleview_loadmore2, footBean);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                textView.setText("加载更多");
            } else if (getHasMore().get() && getFooterSize() != 0) {
                removeFooters();
                footBean.setShowCircle(true);
                footBean.setFooterStatus("加载更多");
                addFooter(R.layout.foot_recycleview_loadmore2, footBean);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                textView.setText("加载更多");
            } else if (!getHasMore().get() && getFooterSize() != 0) {
                removeFooters();
                footBean.setShowCircle(false);
                footBean.setFooterStatus("还是往上看看吧");
                addFooter(R.layout.foot_recycleview_loadmore2, footBean);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                textView.setText("还是往上看看吧");
            }
        }
    }

    public abstract void loadRequest();

    /**
     * 加载header和footer数据
     */
    private void reloadHeaderAndFooter() {
        // Runs right after items is cleared and appends all headers, then all footers, in the
        // order they were registered.
        int i = 0, j = 0;
        for (i = 0; i < headers.size(); i++) {
            items.add(headers.get(i).getObject());
        }

        for (j = 0; j < footers.size(); j++) {
            items.add(footers.get(j).getObject());
        }

    }

    public boolean isFirstPage() {
        return page == firstPage;
    }

    public abstract void onItemClick(View view, int position, View childiew, T t);

    public int getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ObservableBoolean getRefreshing() {
        return refreshing;
    }

    public ObservableBoolean getHasMore() {
        return hasMore;
    }

    public ObservableBoolean getLoadingMore() {
        return loadingMore;
    }

    public ObservableList<Object> getItems() {
        return items;
    }

    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    /**
     * Keys are adapter positions, which count the headers.
     */
    public void setSpecialView(int position, int layout) {
        specialViews.append(position, layout);
    }

    public void clearSpecialViews() {
        specialViews.clear();
    }

    public void removeSpecialView(int position) {
        specialViews.remove(position);
    }

    /**
     * This removes the header and footer objects from items too, but their mappings stay
     * registered until the next first-page response adds them back.
     */
    public void clearItems() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    public ItemViewSelector<Object> getItemViews() {
        return itemViews;
    }

    /**
     * 加入HeaderView
     *
     * @param layout        头部携带的视图的item view
     * @param headerObject  当前headerObj，可以是任意类型的obj
     */
    public void addHeader(int layout, Object headerObject) {
        headers.add(new HeaderFooterMapping(layout, headerObject));
        // Inserting at headers.size() - 1 places the new header after the earlier headers and
        // before the data rows.
        items.add(headers.size() - 1, headerObject);
    }

    /**
     * 加入FooterView
     *
     * @param layout
     * @param footerObject
     */
    public void addFooter(int layout, Object footerObject) {
        footers.add(new HeaderFooterMapping(layout, footerObject));
        items.add(footerObject);
    }

    public void removeHeader(int index, Object object) {
        headers.remove(index);
        items.remove(object);
    }

    public void removeFooter(int index, Object object) {
        footers.remove(index);
        items.remove(object);
    }

    public void removeHeaders() {
        for (HeaderFooterMapping mapping : headers) {
            items.remove(mapping.getObject());
        }
        headers.clear();
    }

    public void removeFooters() {
        for (HeaderFooterMapping mapping : footers) {
            items.remove(mapping.getObject());
        }
        footers.clear();
    }

    public int getHeaderSize() {
        return headers.size();
    }

    public int getFooterSize() {
        return footers.size();
    }

    public int getItemsSize() {
        return items.size();
    }

    public void setHasFoot(boolean hasFoot) {
        this.hasFoot = hasFoot;
    }
}
