/*
 * Keeps a page counter for a list whose loading is done by the subclass. A refresh resets the
 * counter to the first page and a load-more advances it by one; each then calls loadData with an
 * optional bundle, which is null for the forms that take no argument. Every load-more call moves
 * the page forward, whether or not an earlier load has finished.
 */
package com.brilavik.mvvmframework.viewmodel;

import android.content.Context;
import android.os.Bundle;

public abstract class BasicXRecycleViewModel extends BasicViewModel {
    private int firstPage = 1;
    private int page = firstPage;
    private int pageSize = 10;
    public BasicXRecycleViewModel(Context context) {
        super(context);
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

    public void onListRefresh() {
        page = firstPage;
        loadData(null);
    }

    public void onLoadMore() {
        page += 1;
        loadData(null);
    }

    public void onListRefresh(Bundle bundle) {
        page = firstPage;
        loadData(bundle);
    }

    public void onLoadMore(Bundle bundle) {
        page += 1;
        loadData(bundle);
    }

    protected abstract void loadData(Bundle extras);

}
