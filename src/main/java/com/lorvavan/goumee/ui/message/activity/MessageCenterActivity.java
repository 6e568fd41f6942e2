/*
 * Shows the message center list and keeps a running total of its count fields. On each resume and
 * on pull-to-refresh it asks MessageViewModel for the list, and the answer comes back through
 * onViewModelNotify. That method sums the counts, binds the adapter and shows or hides the empty
 * view. A title-bar action marks everything read through the view model. Its success arrives as a
 * bundle with type "read", which triggers another list fetch. The messageCount field links the two
 * paths: the list handler rebuilds it, and the action reads it to decide whether a request is
 * needed.
 */
package com.lorvavan.goumee.ui.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.MessageCenterAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.databinding.ActivityMessageCenterBinding;
import com.lorvavan.goumee.ui.message.viewmodel.MessageViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.List;

public class MessageCenterActivity extends BasicActivity<ActivityMessageCenterBinding, MessageViewModel> {

    private MessageCenterAdapter messageCenterAdapter;

    /**
     * Sum of the count fields of the last list delivered to this screen; "mark all read" sets it
     * back to zero.
     */
    private int messageCount = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected MessageViewModel attachViewModel() {
        MessageViewModel model = new MessageViewModel(this);
        // The binding gets the model here; executePendingBindings pushes it into the layout
        // immediately instead of on the next frame.
        mViewBind.setViewModel(model);
        mViewBind.executePendingBindings();
        return model;
    }

    @Override
    protected void init(Bundle bundle) {
        InitTitleView.setTitle(this, "消息中心");
        mViewModel.pageStatistics("","信息中心");
        mViewModel.appStatistics(5);
        // Only pull-to-refresh is wired; load more is switched off, which is why onLoadMore below
        // is empty.
        mViewBind.recycler.setLoadMoreEnabled(false);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mViewModel.onListRefresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        TextView rightView = (TextView) findViewById(R.id.tv_right);
        rightView.setText("全部已读");
        rightView.setTextColor(getResources().getColor(R.color.color_d72e51));
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing the count before the request means a second tap before the list reloads
                // shows the toast instead of sending allRead again.
                if(messageCount!=0){
                    messageCount = 0;
                    mViewModel.allRead();
                }else {
                    showToast("暂无未读消息");
                }
            }
        });
    }

    @Override
    public void onViewModelNotify(Bundle msg, int type) {
        super.onViewModelNotify(msg, type);
        // The "read" bundle carries no list, so getMessage fetches the list again to show the new
        // state; any other bundle is treated as a list delivered under "DATA".
        if ("read".equals(msg.getString("type"))) {
            showToast("已全部标为已读");
            mViewModel.getMessage();
        } else {
            List<MessageCenterDao> data = (List<MessageCenterDao>) msg.getSerializable("DATA");
            mViewBind.recycler.setReFreshComplete();
            // The total is rebuilt from zero on each delivery, e.g. items with count 2, 0 and 3
            // give 5; a null list leaves it at 0, so the read-all action then only toasts.
            messageCount = 0;
            if(data!=null){
                for(MessageCenterDao messageCenterDao :data){
                    messageCount = messageCount+messageCenterDao.count;
                }
            }
            // The first delivery sets up the layout manager and adapter; later deliveries pass the
            // list to addItemTop on the existing adapter.
            if (messageCenterAdapter == null) {
                mViewBind.recycler.setLayoutManager(new LinearLayoutManager(MessageCenterActivity.this));
                messageCenterAdapter = new MessageCenterAdapter(this, data);
                mViewBind.recycler.setAdapter(messageCenterAdapter);
            } else {
                messageCenterAdapter.addItemTop(data);
            }
            // A null or empty list shows the empty view, any other list hides it; the recycler
            // keeps whatever adapter it already had.
            if (data == null || data.size() == 0) {
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.no_message;
                emptyDao.tips = "您暂无消息通知";
                mViewBind.emptyView.populate(emptyDao);
            } else {
                mViewBind.emptyView.setVisibility(View.GONE);
                mViewBind.recycler.setLayoutManager(new LinearLayoutManager(MessageCenterActivity.this));
                mViewBind.recycler.setAdapter(new MessageCenterAdapter(this, data));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list every time the screen returns to the foreground, alongside the refresh
        // listener set in init.
        mViewModel.onListRefresh();
    }
}
