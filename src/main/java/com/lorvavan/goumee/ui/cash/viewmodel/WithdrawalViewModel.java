/*
 * Paged list view model that starts a refresh when built, but its loadData hook is empty, so it
 * requests nothing itself.
 */
package com.lorvavan.goumee.ui.cash.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;

public class WithdrawalViewModel extends BasicXRecycleViewModel {

    public WithdrawalViewModel(Context context) {
        super(context);
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle bundle) {


    }


}
