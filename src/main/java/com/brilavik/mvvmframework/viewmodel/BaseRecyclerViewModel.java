/*
 * Adds RecyclerView listeners on top of the paged list model. A click passes the item at the
 * adapter position, cast to T, to onItemClick. A downward scroll that reaches the last row calls
 * onListLoadMore, whose own checks drop repeat calls while a page is loading.
 */
package com.brilavik.mvvmframework.viewmodel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilavik.mvvmframework.utils.RecyclerViewItemClickSupport;

public abstract class BaseRecyclerViewModel<T> extends BaseListViewModel {

    public BaseRecyclerViewModel(Context context, int layout) {
        super(context, layout);
    }

    public RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = new RecyclerViewItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            if (position > -1) {
                onItemClick(recyclerView, position, v, (T) items.get(position));
            }
        }
    };

    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // This fires when the last row is visible during a downward scroll: with 12 rows, a
            // last visible position of 11 satisfies 11 >= 12 - 1.
            if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1 && dy > 0) {
                onListLoadMore();
            }
        }
    };
}
