/*
 * A plain holder used by BaseRecyclerAdapter; it only passes the row view on to
 * RecyclerView.ViewHolder.
 */
package com.brilavik.mvvmframework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
