/*
 * Shows one category of messages, chosen by the "type" intent extra, as a paged list fed by
 * MessageDetailViewModel. The view model posts pages, user-info results and network errors back
 * through onViewModelNotify. That method tells them apart by the int code and by the bundle's
 * "type" string. Pages go into a single MessageAdapter created on the first non-empty page. The
 * view model's current page number decides whether a page replaces the list or is appended, and
 * whether more pages may be loaded. A click through the adapter's listener asks for the user's
 * info, and the identity status that comes back decides between opening AuthImgActivity and a
 * toast.
 */
package com.lorvavan.goumee.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.MessageAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.databinding.ActivityMessageDetailBinding;
import com.lorvavan.goumee.ui.authentication.activity.AuthImgActivity;
import com.lorvavan.goumee.ui.message.viewmodel.MessageDetailViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BasicActivity<ActivityMessageDetailBinding, MessageDetailViewModel> {

    /**
     * Last page received from the view model; it is replaced on every page delivery, so it holds
     * one page at a time.
     */
    public List<MessageCenterDao> list;
    /**
     * Null until the first non-empty page arrives, then created once and reused for every later
     * page.
     */
    private MessageAdapter adapte;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected MessageDetailViewModel attachViewModel() {
        // The same "type" extra is handed to the view model, which sends it with every page
        // request.
        MessageDetailViewModel model = new MessageDetailViewModel(this, getIntent().getStringExtra("type"));
        mViewBind.setViewModel(model);
        mViewBind.executePendingBindings();
        return model;
    }

    @Override
    protected void init(Bundle bundle) {

        // Asks for the current page directly. The title below depends only on the extra: "1" and
        // "2" have their own titles, and any other value, including a missing extra, gets the
        // third.
        mViewModel.getMessageDetali(getIntent().getStringExtra("type"));
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            InitTitleView.setTitle(MessageDetailActivity.this, "账户通知");
        } else if ("2".equals(type)) {
            InitTitleView.setTitle(MessageDetailActivity.this, "寄样申请");
        } else {
            InitTitleView.setTitle(MessageDetailActivity.this, "服务通知");
        }
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mViewModel.onListRefresh();
            }

            @Override
            public void onLoadMore() {
                mViewModel.onLoadMore();
            }
        });
    }

    @Override
    public void onViewModelNotify(Bundle msg, int type) {
        super.onViewModelNotify(msg, type);
        switch (type){
            case 1:
                // A "status" bundle comes from getUserInfo; every other bundle with code 1 is
                // taken as a page of messages.
                if ("status".equals(msg.getString("type"))) {
                    UserInfoDao data = (UserInfoDao) msg.getSerializable("DATA");
                    if (data == null) return;
                    // identity_status "0" or "2" opens the upload screen, "1" and "3" only toast,
                    // and any other value does nothing.
                    if ("2".equals(data.identity_status) || "0".equals(data.identity_status)) {
                        startActivity(new Intent(this, AuthImgActivity.class));
                    } else if ("1".equals(data.identity_status)) {
                        showToast("实名资料审核中");
                    } else if ("3".equals(data.identity_status)) {
                        showToast("您已完成实名认证");
                    }
                } else {
                    list = (ArrayList<MessageCenterDao>) msg.getSerializable("DATA");
                    if (list != null && list.size() != 0) {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        if (adapte == null) {
                            mViewBind.recycler.setLayoutManager(new LinearLayoutManager(MessageDetailActivity.this));
                            adapte = new MessageAdapter(this, list);
                            mViewBind.recycler.setAdapter(adapte);
                            // Set only when the adapter is created, so the listener persists
                            // across later pages; each click fetches user info, which is answered
                            // by the "status" branch above.
                            adapte.onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mViewModel.getUserInfo();
                                }
                            };

                        } else {
                            // Page 1 means a refresh, so the new items go through addItemTop and
                            // the refresh spinner is stopped; later pages are appended at the end.
                            if (mViewModel.getPage() > 1) {
                                adapte.addItemLast(list);
                            } else {
                                adapte.addItemTop(list);
                                mViewBind.recycler.setReFreshComplete();
                            }
                            adapte.notifyDataSetChanged();
                        }
                        // A page shorter than the view model's page size is taken as the last one.
                        // For example, with a page size of 10, seven items on page 3 stop further
                        // loading and show the no-more-data footer. A full page keeps loading
                        // enabled.
                        if (list.size() < mViewModel.getPageSize()) {
                            if (mViewModel.getPage() > 1) {
                                // 最后一页不足一页
                                mViewBind.recycler.setloadMoreDone();
                                //显示数据加载完成
                                mViewBind.recycler.setNoMoreData(true);
                            } else {
                                mViewBind.emptyView.setVisibility(View.GONE);
                                //第一页不足一页则没有更多数据
                                mViewBind.recycler.setloadMoreDone(false);
                                mViewBind.recycler.setloadMoreDone();
                                //显示数据加载完成
                                mViewBind.recycler.setNoMoreData(true);
                            }
                        } else {
                            mViewBind.recycler.setloadMoreComplete();
                            mViewBind.recycler.setNoMoreData(false);
                        }

                    } else {
                        // An empty or null page 1 means there are no messages: the empty view is
                        // shown and any existing adapter is cleared with an empty list. An empty
                        // later page only ends paging.
                        if (mViewModel.getPage() == 1) {
                            mViewBind.emptyView.setVisibility(View.VISIBLE);
                            EmptyDao emptyDao = new EmptyDao();
                            emptyDao.res = R.mipmap.no_message;
                            emptyDao.tips = "您暂无消息通知";
                            mViewBind.emptyView.populate(emptyDao);
                            if (adapte != null) {
                                adapte.addItemTop(new ArrayList<MessageCenterDao>());
                                adapte.notifyDataSetChanged();
                            }
                            mViewBind.recycler.setReFreshComplete();
                        } else {
                            mViewBind.emptyView.setVisibility(View.GONE);
                            //后续页无数据则没有更多数据
                            mViewBind.recycler.setloadMoreDone(false);
                            mViewBind.recycler.setloadMoreDone();
                            //显示数据加载完成
                            mViewBind.recycler.setNoMoreData(true);
                        }
                    }
                }

                break;

            case 1099:
                // Code 1099 comes from the view model's network-error branch; its bundle is empty,
                // so only the code matters here.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao errNetDao = new EmptyDao();
                errNetDao.res = R.mipmap.net_err;
                errNetDao.tips = "哎呀，网络出错了";
                TextView actionView = (TextView) findViewById(R.id.tv_action);
                actionView.setVisibility(View.VISIBLE);
                // The retry button re-requests with the same type extra and whatever page number
                // the view model holds at that moment.
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.getMessageDetali(getIntent().getStringExtra("type"));
                    }
                });
                mViewBind.emptyView.populate(errNetDao);
                break;

            default:
                break;
        }
    }
}
