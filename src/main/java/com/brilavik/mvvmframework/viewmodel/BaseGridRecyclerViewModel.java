/*
 * Supplies two RecyclerView listeners for a grid list view model: a click listener that passes the
 * clicked item, cast to T, to onItemClick, and a scroll listener. The constructor only hands the
 * context and item layout to the parent.
 */
package com.brilavik.mvvmframework.viewmodel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilavik.mvvmframework.utils.RecyclerViewItemClickSupport;

/**
 * 网格布局列表的ViewModel
 *
 * @param <T>
 */

public abstract class BaseGridRecyclerViewModel<T> extends BaseGridViewModel {

    public BaseGridRecyclerViewModel(Context context, int layout) {
        super(context, layout);
    }

    public RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = new RecyclerViewItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            // A position of -1, which RecyclerView uses for "no position", is dropped so that
            // items is never indexed with it.
            if (position > -1) {
                onItemClick(recyclerView, position, v, (T) items.get(position));
            }
        }
    };


    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast works only with a LinearLayoutManager or a subclass of it, such as
            // GridLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            linearLayoutManager.findLastVisibleItemPosition();
            linearLayoutManager.getItemCount();
        }
    };
}
