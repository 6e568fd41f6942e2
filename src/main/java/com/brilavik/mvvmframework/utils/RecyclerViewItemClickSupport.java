package com.brilavik.mvvmframework.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item click callback of the list view models.
 */
public class RecyclerViewItemClickSupport {
    /**
     * This is only the interface; nothing here attaches it to a list.
     */
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
