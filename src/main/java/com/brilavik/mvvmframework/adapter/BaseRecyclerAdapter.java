package com.brilavik.mvvmframework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter on the rows mDatas: subclasses make the holder for a view type and fill it for a
 * position. A set OnItemClickListener hears clicks on whole rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount works from the start.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHOldeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        // The click listener is attached at bind time. A listener set after a row was bound
        // reaches that row only when it is bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one the row had when it was bound, while the row object
                    // is read from mDatas at click time.
                    onItemClickListener.onItemClick(v, position, mDatas.get(position));
                }
            });
        }
        // A ParseException from showViewHolder is only printed, and the row stays as far as it was
        // filled.
        try {
            showViewHolder(holder, position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces the rows with those of a first page.
     */
    public void addItemTop(List<T> datas) {
        // The given list is kept itself, not copied, and nothing here notifies the view, so the
        // caller must call notifyDataSetChanged.
        mDatas = datas;
    }

    /**
     * Adds the rows of a next page after the others.
     */
    public void addItemLast(List<T> datas) {
        // addAll throws on a null list.
        mDatas.addAll(datas);
    }

    public void removeAll() {
        mDatas.clear();
    }

    protected abstract void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException;

    /**
     * Called for each new holder; viewType is whatever getItemViewType returns for the position.
     */
    protected abstract BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType);
}
