/*
 * Shows the user's signed-up group-broadcast sessions in a paged list with pull-to-refresh and
 * load-more, and lets the user pick one session in an edit mode to cancel its sign-up. The view
 * model fetches pages and reports back through onViewModelNotify: message 1 carries a page of data
 * or a cancel result, and 1099 reports a failed request. Each page is merged into alllist, which
 * backs the adapter and the click handlers. The title's right-hand text acts as the mode switch,
 * and each item's selectStatus marks whether it is selectable and whether it is chosen. A
 * confirmed cancel goes to the view model, and its result triggers a reload from page 1.
 */
package com.lorvavan.goumee.ui.livescheduling.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.MyGroupAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.databinding.ActivityMySpellingBinding;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.MySpellingViewModel;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

/** 我的拼播 */
public class MySpellingActivity extends BasicActivity<ActivityMySpellingBinding, MySpellingViewModel> {
    private MyGroupAdapter adapte;
    private TextView rightText;
    /**
     * Holds only the most recent page from the view model, while alllist gathers every loaded
     * page. The adapter and the click handlers index into alllist.
     */
    private List<PlayTogetherDao> list;
    private List<PlayTogetherDao> alllist = new ArrayList<>();
    private MainDialog couponDialog;
    /**
     * Index of the last clicked item, read from the clicked view's tag.
     */
    private int position;
    /**
     * Running total of the vertical scroll deltas since the last back-to-top tap. It decides
     * whether the back-to-top button is shown.
     */
    private int mDy;

    @Override
    protected MySpellingViewModel attachViewModel() {
        MySpellingViewModel viewModel = new MySpellingViewModel(this);
        // executePendingBindings applies the view-model binding at once rather than on the next
        // frame.
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_spelling;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "我的拼播");
        mViewBind.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBind.rlTips.setVisibility(View.GONE);
                // Saving true keeps the tip hidden on later launches, because the check below
                // reads the same key.
                PreferenceHelper.getIntance().saveBoolean("SPELLING_TIPS", true);
            }
        });
        boolean isShow = PreferenceHelper.getIntance().readBoolean("SPELLING_TIPS");
        if (isShow){
            mViewBind.rlTips.setVisibility(View.GONE);
        }else {
            mViewBind.rlTips.setVisibility(View.VISIBLE);
        }
        rightText = findViewById(R.id.tv_right);
        rightText.setText("编辑");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the mode state. "编辑" means browsing and "完成" means edit mode,
                // and the item clicks and page merging below test this same text.
                if (rightText.getText().toString().equals("编辑")) {
                    if (alllist == null || alllist.size() == 0) {
                        showToast("暂无我的拼播");
                        return;
                    }
                    mViewBind.tvCancleSingeUp.setVisibility(View.VISIBLE);
                    rightText.setText("完成");
                    rightText.setTextColor(getResources().getColor(R.color.color_d72e51));
                    // Within this file, selectStatus is 0 outside edit mode, 1 for a selectable
                    // but unchosen item, and 2 for the chosen item.
                    for (PlayTogetherDao dao : alllist) {
                        dao.selectStatus = 1;
                    }
                    adapte.setData(alllist);
                } else {
                    rightText.setText("编辑");
                    rightText.setTextColor(getResources().getColor(R.color.text_333));
                    // Leaving edit mode resets every item to 0, so any choice made is dropped.
                    for (PlayTogetherDao dao : alllist) {
                        dao.selectStatus = 0;
                    }
                    adapte.setData(alllist);
                    mViewBind. tvCancleSingeUp.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.tvCancleSingeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first item with status 2. The item click handler keeps at most one
                // item at 2, and an id still empty after the loop means nothing was chosen.
                String id="";
                for (PlayTogetherDao dao : alllist) {
                    if(dao.selectStatus==2){
                        id=dao.id;
                        break;
                    }
                }
                if("".equals(id)){
                    showToast("请选择要取消的报名场次");
                    return;
                }
                ShowDialog(id);
            }
        });
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Both callbacks only ask the view model to load. Their results come back through
                // onViewModelNotify.
                mViewModel.onListRefresh();
            }

            @Override
            public void onLoadMore() {
                mViewModel.onLoadMore();
            }
        });
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls give negative dy and lower the total. For example, with sHeight
                // at 1000, scrolls of 1500 and then 600 add up to 2100, which is over 2000, so the
                // button appears.
                mDy += dy;
                if (mDy > StaticConstant.sHeight * 2) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // The list is back at the top, so the counter must restart from zero; otherwise
                // the button would reappear on the next small scroll.
                mDy=0;
            }
        });
    }

    /**
     * Builds a new confirmation dialog on each call. couponDialog keeps the latest one so the
     * confirm handler can dismiss it.
     */
    private void ShowDialog(String id) {
        couponDialog = new MainDialog(this, 0.72f, 0) {
            @Override
            protected void myFindview(View view) {
                ((TextView) view.findViewById(R.id.tv_content1)).setText("确定要取消本场拼播的报名？");
                TextView cancelText = view.findViewById(R.id.tv_cancle);
                cancelText.setTextColor(MySpellingActivity.this.getResources().getColor(R.color.text_333));
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView outText = view.findViewById(R.id.tv_sure);
                outText.setText("确定");
                outText.setTextColor(MySpellingActivity.this.getResources().getColor(R.color.color_d72e51));
                outText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View myview) {
                        // Sends the cancel request. Its outcome returns as message 1 with type
                        // "cancel".
                        mViewModel.cancelSignUp(id);
                        couponDialog.dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.twobtn_dialog;
            }
        };
        couponDialog.show();
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int message) {
        super.onViewModelNotify(bundle, message);
        switch (message) {
            // request failed
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                TextView actionText = findViewById(R.id.tv_action);
                actionText.setVisibility(View.VISIBLE);
                // Retry sets the page back to 1 before refreshing, so the list restarts from the
                // first page.
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPage(1);
                        mViewModel.onListRefresh();
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
            case 1:
                // After a successful cancel, the list reloads from page 1 so the cancelled session
                // drops out. The break skips the page handling below.
                if ("cancel".equals(bundle.getString("type"))) {
                    showToast("已取消报名");
                    mViewModel.setPage(1);
                    mViewModel.onListRefresh();
                    break;
                }
                list = (ArrayList<PlayTogetherDao>) bundle.getSerializable("DATA");
                if (list == null || list.size() == 0) {
                    // An empty first page means the user has no sessions, so the list is cleared
                    // and the empty view is shown. An empty later page only marks the end of the
                    // data.
                    if (mViewModel.getPage() == 1) {
                        alllist.clear();
                        if (adapte != null) {
                            adapte.setData(alllist);
                        }
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao dao = new EmptyDao();
                        dao.res = R.mipmap.icon_nodata;
                        dao.tips = "暂无已报名的拼播活动";
                        mViewBind.emptyView.populate(dao);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }

                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The first non-empty page creates the layout manager and the adapter, and
                    // seeds alllist with the same items.
                    if (adapte == null) {
                        alllist.addAll(list);
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(MySpellingActivity.this));
                        adapte = new MyGroupAdapter(this, list);
                        mViewBind.recycler.setAdapter(adapte);
                        adapte.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag holds the item's index as text, and it is used directly
                                // as an index into alllist.
                                position = Integer.valueOf(v.getTag().toString());
                                if (rightText.getText().toString().equals("完成")) {
                                    // In edit mode a tap toggles the tapped item between 1 and 2
                                    // and sets every other item to 1, so the choice is single. For
                                    // example, statuses [2,1,1] become [1,2,1] after tapping index
                                    // 1, and [1,1,1] after tapping it again.
                                    for (int i=0;i<alllist.size();i++) {
                                        if(i==position){
                                            if(alllist.get(i).selectStatus==2){
                                                alllist.get(i).selectStatus=1;
                                            }else{
                                                alllist.get(i).selectStatus=2;
                                            }
                                        }else{
                                            alllist.get(i).selectStatus=1;
                                        }
                                    }
                                    adapte.setData(alllist);
                                } else {
                                    // Outside edit mode a tap opens the session's detail screen,
                                    // passing its id.
                                    PlayTogetherDao dao = alllist.get(position);
                                    startActivity(new Intent(MySpellingActivity.this, GoodsDatailTogetherPlayActivity.class).putExtra("id", dao.id));
                                }
                            }
                        };
                    } else {
                        // Pages after the first are appended to alllist. Page 1 is a refresh, so
                        // it replaces alllist and ends the refresh animation.
                        if (mViewModel.getPage() > 1) {
                            // While edit mode is on, newly loaded items are set to 1 so they can
                            // be selected like the rest.
                            if ("完成".equals(rightText.getText().toString())) {
                                for (PlayTogetherDao dao : list) {
                                    dao.selectStatus = 1;
                                }
                            }
                            alllist.addAll(list);
                            adapte.setData(alllist);
                        } else {
                            if ("完成".equals(rightText.getText().toString())) {
                                for (PlayTogetherDao dao : list) {
                                    dao.selectStatus = 1;
                                }
                            }
                            alllist.clear();
                            alllist.addAll(list);
                            adapte.setData(alllist);
                            mViewBind.recycler.setReFreshComplete();
                        }

                        adapte.notifyDataSetChanged();
                    }
                    // A page shorter than the page size is taken as the last one, and load-more is
                    // turned off. For example, with a page size of 10, a page of 7 items ends
                    // paging.
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.emptyView.setVisibility(View.GONE);
                            mViewBind.recycler.setloadMoreDone(false);
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.emptyView.setVisibility(View.GONE);
                            mViewBind.recycler.setloadMoreDone(false);
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        }
                    } else {
                        // A full page means more data may follow, so load-more stays enabled.
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                }
                break;
            default:
                break;
        }
    }
}
