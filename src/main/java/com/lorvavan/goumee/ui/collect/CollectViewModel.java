/*
 * Loads the favourites list for the stored userId one page at a time and removes single goods from
 * it, turning each network reply into an onViewModelNotify call for the activity. List pages go
 * out as msgType 1 with type collectList and the items under DATA. Removal replies go out as
 * msgType 1 with type collect and the new is_active flag. A 3001 error opens NewLoginActivity and
 * finishes the current activity, and a 1099 error is passed on as msgType 1099.
 */
package com.lorvavan.goumee.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.CollectDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * description:收藏夹
 */

public class CollectViewModel extends BasicXRecycleViewModel {
    public CollectViewModel(Context context) {
        super(context);
    }

    /**
     * 下拉刷新调用接口
     */
    @Override
    protected void loadData(Bundle bundle) {
        // The user id is read from preferences on each load, so a change of stored user shows on
        // the next refresh.
        getGoodsList(PreferenceHelper.getIntance().readString("userId"));
    }

    /**
     * 获取收藏商品列表
     */
    public void getGoodsList(String id) {
        showLoadingDialog();
        // Page and page size are sent as decimal strings, for example page 2 with size 10 as "2"
        // and "10"; the loading dialog opened above is closed in onCompleted.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().collectList(id, "" + getPage(), "" + getPageSize()), new HttpResultCall<HttpResult<CollectDao>, CollectDao>() {
            @Override
            public void onResponse(CollectDao collectList, String tips) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "collectList");
                // The results are cast to ArrayList so they can go into the Bundle as a
                // Serializable under the DATA key, which the activity reads back.
                bundle.putSerializable("DATA", (ArrayList) collectList.results);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onErr(String code, int errType) {
                if (errType == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else if (errType == 1099) {
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 1099);
                } else {
                    // The no-more-data code skips the base error handling, but msgType 0 is still
                    // sent afterwards.
                    if (!getActivity().getString(R.string.string_nomore_date).equals(code)) {
                        super.onErr(code, errType);
                    }
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 0);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }
        });
    }

    public void colloctAction(String id, Boolean is_active) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Integer.valueOf throws NumberFormatException for a non-numeric id, before any request is
        // made.
        hashMap.put("good", Integer.valueOf(id));
        hashMap.put("is_active", is_active);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().collect(hashMap), new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {
            @Override
            public void onResponse(GoodsInfoDao goodsInfoDao, String tips) {
                // A null body sends no message, so the activity neither shows its toast nor
                // reloads the list.
                if (goodsInfoDao != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "collect");
                    bundle.putBoolean("DATA", goodsInfoDao.is_active);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String code, int errType) {
                if (errType == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    super.onErr(code, errType);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }
        });
    }
}
