/*
 * Shows the user's delivery addresses, backed by AddressViewModel. init requests the list, and
 * results arrive through onViewModelNotify: action 1 carries the fetched items under "DATA", and
 * action 1099 shows a network-error view with a retry button. When the activity is started with an
 * "id" extra, the matching address is marked checked and moved to the top, and tapping a row
 * returns it to the caller. Adding or editing opens EditAddAddressActivity for a result, and every
 * return reloads page 1.
 */
package com.lorvavan.goumee.ui.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.AddressAdapter;
import com.lorvavan.goumee.dao.AddressItemDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.databinding.ActivityAddressBinding;
import com.lorvavan.goumee.ui.address.viewmodel.AddressViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BasicActivity<ActivityAddressBinding, AddressViewModel> {
    /**
     * Holds the most recently received batch; the add button checks its size against the
     * 20-address limit.
     */
    private List<AddressItemDao> list;

    private AddressAdapter adapte;
    /**
     * Local page counter, copied into the view model before each refresh or load-more request.
     */
    private int page = 1;

    @Override
    protected AddressViewModel attachViewModel() {
        AddressViewModel viewModel = new AddressViewModel(this);
        // Binds the view model into the layout immediately rather than on the next frame.
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "收货地址");

        mViewModel.getAddressList();
        mViewBind.tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is refused when the last received list holds exactly 20 entries; a toast
                // asks the user to delete an unused address first.
                if (null != list && list.size() == 20) {
                    showToast("收货地址最多只能创建20条，\n如需继续创建可先删除不常用地址");
                } else {
                    // Request code 2000 for add and 3000 for edit; onActivityResult ignores both
                    // the request and the result code.
                    startActivityForResult(new Intent(AddressActivity.this, EditAddAddressActivity.class).putExtra("type", "add"), 2000);
                }
            }
        });
        // With load-more disabled, only pull-to-refresh triggers the listener in practice.
        mViewBind.recycler.setLoadMoreEnabled(false);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mViewModel.setPage(1);
                mViewModel.getAddressList();
            }

            @Override
            public void onLoadMore() {
                page++;
                mViewModel.setPage(page);
                mViewModel.getAddressList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add or edit screen, even a cancel, refetches from page 1.
        mViewModel.setPage(1);
        mViewModel.getAddressList();
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int action) {
        super.onViewModelNotify(bundle, action);
        switch (action) {
            case 1:
                list = (ArrayList<AddressItemDao>) bundle.getSerializable("DATA");
                // move the currently selected address to the top
                if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                    // Moves the selected address to the front. If it sits at index 3, add(0)
                    // shifts it to index 4, which is why the old copy is removed at i + 1.
                    for (int i = 0; i < list.size(); i++) {
                        AddressItemDao dao = list.get(i);
                        if (getIntent().getStringExtra("id").equals(dao.id)) {
                            dao.is_check = true;
                            list.add(0, dao);
                            list.remove(i + 1);
                            break;
                        }
                    }
                }
                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The adapter and its click listeners are created once, on the first non-empty
                    // result; later results go through addItemLast or addItemTop.
                    if (adapte == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(AddressActivity.this));
                        adapte = new AddressAdapter(AddressActivity.this, list);
                        mViewBind.recycler.setAdapter(adapte);
                        adapte.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddressItemDao bean = (AddressItemDao) v.getTag();
                                // Row taps only return a result in selection mode, which is when
                                // an "id" extra was supplied; otherwise a tap does nothing.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                                    Intent intent = new Intent();
                                    intent.putExtra("mode", bean);
                                    // The caller receives result code 200 with the chosen address
                                    // under "mode".
                                    setResult(200, intent);
                                    finish();
                                }
                            }
                        };
                        adapte.editClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddressItemDao bean = (AddressItemDao) v.getTag();
                                startActivityForResult(new Intent(AddressActivity.this, EditAddAddressActivity.class).putExtra("type", "edit").putExtra("bean", bean), 3000);
                            }
                        };
                    } else {
                        // Pages after the first are appended. For page 1, addItemTop is used and
                        // the pull-to-refresh indicator is stopped.
                        if (mViewModel.getPage() > 1) {
                            adapte.addItemLast(list);
                        } else {
                            adapte.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        adapte.notifyDataSetChanged();
                    }
                    // A batch smaller than the view model's page size is treated as the last one:
                    // on later pages the list is marked as having no more data, and on page 1 the
                    // footer is simply hidden.
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.recycler.setFootViewGone();
                        }
                    } else {
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                } else {
                    // An empty first page shows the "no address" placeholder, while an empty later
                    // page only ends loading more.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao dao = new EmptyDao();
                        dao.res = R.mipmap.icon_noaddress;
                        dao.tips = "暂无地址";
                        mViewBind.emptyView.populate(dao);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                }
                break;
            // Action 1099 replaces the content with a network-error placeholder whose action
            // button retries from page 1.
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao empty = new EmptyDao();
                empty.res = R.mipmap.net_err;
                empty.tips = "哎呀，网络出错了";
                TextView tv_action = (TextView) findViewById(R.id.tv_action);
                tv_action.setVisibility(View.VISIBLE);
                tv_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        mViewModel.setPage(1);
                        mViewModel.getAddressList();
                    }
                });
                mViewBind.emptyView.populate(empty);
                break;
        }
    }
}
