/*
 * Keeps the observable list a data-bound grid displays and chooses a layout for each position.
 * Headers sit at the front of items, with their layouts tracked in the same order in headers.
 * Local data from initData is appended after them once per refresh cycle, until clearItems resets
 * that cycle. The selector gives a special view for a position first priority, then a header
 * layout, then the default layout. Subclasses provide click handling and the HTTP call for the
 * list.
 */
package com.brilavik.mvvmframework.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.util.SparseArray;
import android.view.View;

import com.brilavik.mvvmframework.BR;
import com.brilavik.mvvmframework.model.HeaderFooterMapping;
import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.model.LocalItemBean;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import retrofit2.Call;

public abstract class BaseGridViewModel<T> extends BasicViewModel {
    //List數據
    protected final ObservableList<Object> items = new ObservableArrayList<>();
    private List<LocalItemBean> itemList;
    //特殊視圖：位置 -> layout，優先於header及默認樣式
    private final SparseArray<Integer> specialViews = new SparseArray<>();
    private final ArrayList<HeaderFooterMapping> headers = new ArrayList<>();
    /**
     * Guards setData so repeated refreshes do not append itemList twice; clearItems sets it back
     * to false.
     */
    private boolean once = false;
    //默認樣式
    private int itemLayout;


    public BaseGridViewModel(Context context, int itemLayout) {
        super(context);
        this.itemLayout = itemLayout;
    }

    public void initData( List<LocalItemBean> itemList){
        this.itemList = itemList;
    }

    //刷新列表
    public void onListRefresh() {
        if (!once) {
            setData();
            once = true;
        }
    }

    public void clearItems() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
        once = false;
    }


    private void setData() {
        if (itemList != null && itemList.size() > 0) {
            // Appends after existing entries so headers stay first, e.g. 2 headers and 3 local
            // items give headers at 0-1 and items at 2-4.
            items.addAll(items.size(), itemList);
        }
    }

    public ObservableList<Object> getItems() {
        return items;
    }

    //获取默认样式
    public int getItemLayout() {
        return itemLayout;
    }

    //设置默认样式
    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }


    //设置特殊樣式
    public void setSpecialView(int key, int layout) {
        // Keys are item positions; appending an existing key replaces its layout.
        specialViews.append(key, layout);
    }

    //清空特殊樣式
    public void clearSpecialViews() {
        specialViews.clear();
    }

    //移除某特殊樣式
    public void removeSpecialView(int key) {
        specialViews.remove(key);
    }



    private ItemViewSelector<Object> itemViews = new ItemViewSelector<Object>() {
        @Override
        public void select(ItemView itemView, int position, Object item) {
            int propositionPosition = position;
            int layout = itemLayout;

            // Positions below the header count use that header's layout, e.g. with 2 headers
            // position 1 uses headers.get(1).
            if (position < headers.size()) {
                layout = headers.get(position).getLayout();
            }
            // A special layout registered for this position overrides both header and default
            // layouts.
            Integer binBinding = specialViews.get(propositionPosition);
            itemView.setBindingVariable(BR.viewModel).setLayoutRes(binBinding != null ? binBinding : layout);
        }

        @Override
        public int viewTypeCount() {
            // One view type for the default layout plus one per special view.
            return specialViews.size() + 1;
        }
    };



    public ItemViewSelector<Object> getItemViews() {
        return itemViews;
    }

    public abstract void onItemClick(View v, int pos, View pv,T localItemBean);

    public abstract Call<HttpResult<List<T>>> onLoadListHttpRequest();


    public void addHeader(int layout, Object object) {
        headers.add(new HeaderFooterMapping(layout, object));
        // Inserting at headers.size() - 1 puts the new header right after earlier ones, keeping
        // indexes in items and headers aligned.
        items.add(headers.size() - 1, object);
    }

    public void removeHeader(int index, Object object) {
        headers.remove(index);
        // index picks the mapping, while object is removed from items by equality, first match
        // only.
        items.remove(object);
    }

    public void removeHeaders() {
        for (HeaderFooterMapping f : headers) {
            items.remove(f.getObject());
        }
        headers.clear();
    }

    public int getHeaderSize() {
        return headers.size();
    }

    public int getItemsSize() {
        return items.size();
    }



}
