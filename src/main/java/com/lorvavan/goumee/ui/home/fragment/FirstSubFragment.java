/*
 * Shows the home tab: a header of configurable modules rendered by a nested list, then a paged
 * list of goods inside a custom pull-to-refresh list. On start it fills both parts from JSON
 * cached in preferences and then asks the view model for fresh data. Results come back through
 * onViewModelNotify, keyed by a command number and a "type" string. Header data needs two separate
 * responses, "head" and "homeclassification", which are merged once both have arrived. Paging is
 * driven by the load-more callback and by a scroll-distance estimate, both guarded by the shared
 * mLoading flag.
 */
package com.lorvavan.goumee.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.utils.TextUtil;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.FristHomeAdapter;
import com.lorvavan.goumee.adapter.HomeGoodsCommonAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.dao.HomeClassificationDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.dao.home_coutom.ItemContentDao;
import com.lorvavan.goumee.dao.home_coutom.ItemTypeDao;
import com.lorvavan.goumee.databinding.FragmentFirstBinding;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneActivity;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneDetailActivity;
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;
import com.lorvavan.goumee.ui.mallgoods.activity.DouyinStoreActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.FreeSamplesActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.KuranOptimizationActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.NewGoodsExclusiveActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.NewPeopleExclusiveActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.OrderGoodsListActivity;
import com.lorvavan.goumee.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FirstSubFragment extends BaseFragment<FragmentFirstBinding, SecondSubViewModel> {

    /**
     * Fragment argument "position", read in setLayoutId; it is passed to the view model's
     * constructor and to every goods-list request.
     */
    private String position;
    private FristHomeAdapter fristHomeAdapter;
    /**
     * Header modules, either parsed from the "home_data" cache or delivered by a "head" response;
     * setHeadData edits this list in place before it is rendered.
     */
    private List<ItemTypeDao> headList;
    /**
     * Classification lists from the "homeclassification" response; setHeadData copies them into
     * the matching header modules.
     */
    private HomeClassificationDao homeClassificationDao;
    /**
     * Replaced by each page delivered to onViewModelNotify, so it holds the last page received,
     * not every goods item shown.
     */
    private List<GoodsInfoDao> list;
    private HomeGoodsCommonAdapter orderAdapter;
    /**
     * Scroll distance in pixels summed from onScrolled deltas; compared against the back-to-top
     * and prefetch thresholds.
     */
    private int mDy;
    /**
     * True while a goods page request is in flight. Both the load-more callback and the scroll
     * prefetch check it, so one page is never requested twice. onViewModelNotify clears it on
     * every command.
     */
    private boolean mLoading;
    private XRecycleView xRecycleView;
    /**
     * Root of the inflated header; its height is the first term of the prefetch threshold in
     * onScrolled.
     */
    private View view;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so a fragment instance that is set up
        // again has to pass through both.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new HomeGoodsCommonAdapter(getActivity(), list);
        mViewBind.recycler.setAdapter(orderAdapter);
        // The header is added before any data arrives; setHeadUI later fills its nested list with
        // an adapter.
        mViewBind.recycler.addHeadView(headView());
        String data = PreferenceHelper.getIntance().readString("home_data");
        String goodslist = PreferenceHelper.getIntance().readString("goodslist");
        // With a cached header, the header is drawn from the cache alone and no fresh header
        // request is sent during setup; fresh data only comes on pull-to-refresh or the error
        // retry.
        if (!TextUtil.isEmpty(data)) {
            headList = new Gson().fromJson(data, new TypeToken<List<ItemTypeDao>>() {
            }.getType());
            setHeadUI(1);
        } else {
            mViewModel.coutomModule();
            mViewModel.getClassificationList();
        }
        if (!TextUtil.isEmpty(goodslist)) {
            List<GoodsInfoDao> goodsInfoDaoList = new Gson().fromJson(goodslist, new TypeToken<List<GoodsInfoDao>>() {
            }.getType());
            // Cached goods appear at once as page 1, and the request below later replaces or
            // extends them.
            orderAdapter.addItemTop(goodsInfoDaoList);
            orderAdapter.notifyDataSetChanged();
        }
        // Setup, the error retry and the RefreshDao event pass 0 as the sixth argument, while
        // refresh and paging pass -1.
        mViewModel.geHometGoodsList("", position, "", "", "", 0, "");
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 and clears mDy, so the back-to-top and
                // prefetch thresholds are measured from the top again.
                mViewModel.setPage(1);
                mDy = 0;
                mViewModel.coutomModule();
                mViewModel.getClassificationList();
                mViewModel.geHometGoodsList("", position, "", "", "", -1, "");
            }

            @Override
            public void onLoadMore() {
                if (mLoading) {
                    return;
                }
                mLoading = true;
                int page = mViewModel.getPage();
                mViewModel.setPage(page + 1);
                mViewModel.geHometGoodsList("", position, "", "", "", -1, "");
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
                // mDy adds up every scroll delta since the last back-to-top tap or page-1 reload.
                // It drives both the back-to-top button and the prefetch threshold, so it has to
                // be reset to 0 whenever the list is moved to the top or page 1 is requested again.
                mDy += dy;
                if (mDy > StaticConstant.sHeight*2) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
                // Request the next page ahead of time, based on the estimated height of the loaded items
                int mHeadViewHeight = view.getHeight();
                // The estimate treats a page as 20 rows of 154dp, and dp2px(1540) is ten such
                // rows. So the next page is requested once the user is about halfway through the
                // current page. Example at 3 px per dp with an 800px header: page 1 triggers at
                // 800 + 0 + 4620 = 5420px; page 2 at 800 + 9240 + 4620 = 14660px.
                if (!mLoading && mDy >= mHeadViewHeight + (mViewModel.getPage()-1)*(DensityUtils.dp2px(154)*20) + DensityUtils.dp2px(1540)) {
                    mLoading = true;
                    mViewModel.setPage(mViewModel.getPage() + 1);
                    mViewModel.geHometGoodsList("", position, "", "", "", -1, "");
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });

    }

    /**
     * Built once during setup. It stores the header root and the nested list in fields that
     * onScrolled and setHeadUI rely on.
     */
    private View headView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.head_new_home, null,
                false);
        xRecycleView = view.findViewById(R.id.recycler_coutom);
        xRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The nested header list only displays modules. Its own footer, refresh and load-more are
        // switched off so that only the outer list pages. It is made non-focusable so it does not
        // take focus from the outer list.
        xRecycleView.setFootViewGone();
        xRecycleView.setLoadMoreEnabled(false);
        xRecycleView.setReFreshEnabled(false);
        xRecycleView.setFocusable(false);
        xRecycleView.setFocusableInTouchMode(false);
        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // iv_1 to iv_4 each map to a sort key. Any other clicked id still opens the list screen,
        // with an empty type.
        String type = "";
        if (v.getId() == R.id.iv_1) {
            type = "volume";
        } else if (v.getId() == R.id.iv_2) {
            type = "douyin";
        } else if (v.getId() == R.id.iv_3) {
            type = "commission_rate";
        } else if (v.getId() == R.id.iv_4) {
            type = "discount";
        }
        getActivity().startActivity(new Intent(getActivity(),
                OrderGoodsListActivity.class)
                .putExtra("type", type));
    }

    @Override
    protected int setLayoutId() {
        // Reads the arguments unguarded, so the fragment must be created with a Bundle holding
        // "position". That value must be set before attachViewModel builds the view model from it.
        Bundle bundle = getArguments();
        position = bundle.getString("position");
        return R.layout.fragment_first;
    }

    @Override
    protected SecondSubViewModel attachViewModel() {
        // The view model gets the activity and position and is also set on the binding, so layout
        // expressions and this fragment share one instance.
        SecondSubViewModel vm = new SecondSubViewModel(getActivity(), position);
        mViewBind.setViewModel(vm);
        mViewBind.executePendingBindings();
        return vm;
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewModelNotify(Bundle b, int viewModelCmd) {
        super.onViewModelNotify(b, viewModelCmd);
        // Cleared before looking at the command, so any response, including errors and empty
        // pages, lets paging run again.
        mLoading = false;
        mViewBind.recycler.setReFreshComplete();
        switch (viewModelCmd) {
            case 0:
                mViewBind.recycler.setReFreshComplete();
                // Command 0 with no type shows the no-data view; an answer that has a type is
                // ignored here.
                if (TextUtils.isEmpty(b.getString("type"))) {
                    mViewBind.emptyView.setVisibility(View.VISIBLE);
                    EmptyDao emptyDao = new EmptyDao();
                    emptyDao.res = R.mipmap.icon_nodata;
                    emptyDao.tips = "这里空空如也，啥也没有";
                    mViewBind.emptyView.populate(emptyDao);
                }
                break;
            case 1:
                mViewBind.recycler.setReFreshComplete();
                if (TextUtils.isEmpty(b.getString("type"))) {
                    // An untyped command 1 is a page of goods. An empty page 1 means there is
                    // nothing to show. An empty later page only ends load-more.
                    list = (ArrayList<GoodsInfoDao>) b.getSerializable("DATA");
                    if (list == null || list.size() == 0) {
                        if (mViewModel.getPage() == 1) {
                            mViewBind.emptyView.setVisibility(View.VISIBLE);
                            EmptyDao emptyDao = new EmptyDao();
                            emptyDao.res = R.mipmap.icon_nodata;
                            emptyDao.tips = "这里空空如也，啥也没有";
                            mViewBind.emptyView.populate(emptyDao);
                        } else {
                            mViewBind.emptyView.setVisibility(View.GONE);
                            mViewBind.recycler.setloadMoreDone(false);
                            mViewBind.recycler.setloadMoreDone();
                        }
                        break;
                    }
                    mViewBind.emptyView.setVisibility(View.GONE);
                    if (orderAdapter != null) {
                        // Pages after the first are appended. Page 1 is cached as "goodslist" for
                        // the next start and passed to addItemTop.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            String goodslist = new Gson().toJson(list);
                            PreferenceHelper.getIntance().saveString("goodslist", goodslist);
                            orderAdapter.addItemTop(list);
                        }
                        orderAdapter.notifyDataSetChanged();
                    }

                    // A page shorter than the view model's page size is the last one. After page 1
                    // that marks no more data; on page 1 the footer is simply hidden, since
                    // nothing more can load.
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
                } else if ("pic".equals(b.getString("type"))) {

                } else if ("head".equals(b.getString("type"))) {
                    // "head" and "homeclassification" can arrive in either order. Each stores its
                    // part and calls setHeadData, which draws nothing until both are present.
                    headList = (List<ItemTypeDao>) b.getSerializable("DATA");
                    setHeadData();
                } else if ("homeclassification".equals(b.getString("type"))) {
                    homeClassificationDao = (HomeClassificationDao) b.getSerializable("DATA");
                    setHeadData();
                } else if ("search".equals(b.getString("type"))) {
                    // Answer to a "goods" tap in the header: only the first result is used, and an
                    // empty or null result opens nothing.
                    List<GoodsInfoDao> daoList = (ArrayList<GoodsInfoDao>) b.getSerializable("DATA");
                    if (daoList != null && daoList.size() > 0) {
                        GoodsInfoDao goodsInfoDao = daoList.get(0);
                        GoodsTypeDao live_group_info = goodsInfoDao.live_group_info;
                        // A live group of live_type 1 with an id opens the group screen instead of
                        // the goods detail, and the method returns at once.
                        if (live_group_info != null && !TextUtils.isEmpty(live_group_info.id) && live_group_info.live_type == 1) {
                            getActivity().startActivity(new Intent(getActivity(),
                                    GoodsDatailTogetherPlayActivity.class)
                                    .putExtra("id", live_group_info.id));
                            return;
                        }
                        int live_type = goodsInfoDao.live_type;
                        int i = 0;
                        // Otherwise the live type sent to the detail screen comes from the group
                        // info when present, else from the goods item itself.
                        if (goodsInfoDao.live_group_info != null) {
                            i = goodsInfoDao.live_group_info.live_type;
                        } else {
                            i = live_type;
                        }
                        getContext().startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                                .putExtra("goods", goodsInfoDao)
                                .putExtra("live_type", i));
                    }

                }
                break;
            case 6:
                break;
            case 12:
                // Command 12 only closes the load-more footer; mLoading was already cleared above.
                mViewBind.recycler.setloadMoreDone();
                break;
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                // Looked up through the fragment's view, not the binding; the retry button repeats
                // the setup requests from page 1 and clears mDy.
                TextView textView = (TextView) findViewById(R.id.tv_action);
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPage(1);
                        mDy = 0;
                        mViewModel.coutomModule();
                        mViewModel.getClassificationList();
                        mViewModel.geHometGoodsList("", position, "", "", "", 0, "");
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
            default:
                break;
        }
    }

    private void setHeadData() {
        // Called after each of the two header responses; it proceeds only when both parts are
        // present and the module list is not empty.
        if (headList == null || homeClassificationDao == null || headList.size() == 0) {
            return;
        }
        for (int i = 0; i < headList.size(); i++) {
            ItemTypeDao itemTypeDao = headList.get(i);
            if ("recommendGoods".equals(itemTypeDao.type)) {
                // "recommendGoods" modules are dropped from the header. The i-- keeps the loop
                // from skipping the next module: for [banner, recommendGoods, hotSale], removal at
                // i=1 moves hotSale to index 1, i drops to 0, and the loop increment lands on
                // hotSale. The removed item still goes through the checks below, but its type
                // matches none of them.
                headList.remove(i);
                i--;
            }
            // Each sales-list module type receives its list from the classification response;
            // other module types keep their existing data.
            if ("hotSale".equals(itemTypeDao.type)) {
                itemTypeDao.hotsaleList = homeClassificationDao.volume;
            } else if ("highCommission".equals(itemTypeDao.type)) {
                itemTypeDao.hotsaleList = homeClassificationDao.commission_rate;
            } else if ("douyinHotSale".equals(itemTypeDao.type)) {
                itemTypeDao.hotsaleList = homeClassificationDao.douyin;
            } else if ("highDiscount".equals(itemTypeDao.type)) {
                itemTypeDao.hotsaleList = homeClassificationDao.discount;
            }
        }
        // The merged list is cached as "home_data", which init reads back at the next start.
        String homedata = new Gson().toJson(headList);
        PreferenceHelper.getIntance().saveString("home_data", homedata);
        setHeadUI(2);
        dismissDialog();
    }

    private void setHeadUI(int type) {
        // A new adapter is built on every call. The type argument tells it the data source: 1 when
        // drawn from the cache in init, 2 when drawn from fresh data in setHeadData.
        fristHomeAdapter = new FristHomeAdapter(getContext(), headList, type);
        xRecycleView.setAdapter(fristHomeAdapter);
        fristHomeAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter keeps the clicked item in the view tag; a view without a tag is
                // ignored.
                ItemContentDao itemTypeDao = (ItemContentDao) v.getTag();
                if (itemTypeDao == null) {
                    return;
                }
                if ("link".equals(itemTypeDao.type)) {
                    getActivity().startActivity(new Intent(getActivity(),
                            WebViewActivity.class)
                            .putExtra("url", itemTypeDao.value));
                } else if ("goods".equals(itemTypeDao.type)) {
                    // A "goods" item does not open a screen here; it starts a search whose result
                    // comes back as the "search" case of onViewModelNotify.
                    mViewModel.getSearchGoodsList(itemTypeDao.value);
                } else if ("module".equals(itemTypeDao.type)) {
                    if ("pinbo".equals(itemTypeDao.value)) {
                        // "pinbo" opens no screen; it posts an EventBusDao("jump", "1") for
                        // whatever subscriber handles it.
                        EventBus.getDefault().post(new EventBusDao("jump", "1"));
                    } else if ("sample".equals(itemTypeDao.value)) {
                        getActivity().startActivity(new Intent(getActivity(),
                                FreeSamplesActivity.class));
                    } else if ("freshman".equals(itemTypeDao.value)) {
                        getActivity().startActivity(new Intent(getActivity(),
                                NewPeopleExclusiveActivity.class)
                                .putExtra("type", "newpersonal"));
                    } else if ("dailyUp".equals(itemTypeDao.value)) {
                        getActivity().startActivity(new Intent(getActivity(),
                                NewGoodsExclusiveActivity.class));
                    } else if ("highCommission".equals(itemTypeDao.value)) {
                        // Three module values open the same list screen as iv_1, iv_3 and iv_4 in
                        // onClick, using the same sort keys.
                        getActivity().startActivity(new Intent(getActivity(),
                                OrderGoodsListActivity.class)
                                .putExtra("type", "commission_rate"));
                    } else if ("highDiscount".equals(itemTypeDao.value)) {
                        getActivity().startActivity(new Intent(getActivity(),
                                OrderGoodsListActivity.class)
                                .putExtra("type", "discount"));
                    } else if ("bao".equals(itemTypeDao.value)) {
                        getActivity().startActivity(new Intent(getActivity(),
                                OrderGoodsListActivity.class)
                                .putExtra("type", "volume"));
                    } else if ("brand".equals(itemTypeDao.value)) {
                        getActivity().startActivity(new Intent(getActivity(),
                                BrandZoneActivity.class));
                    } else if ("douyin".equals(itemTypeDao.value)) {
                        startActivity(new Intent(getActivity(), DouyinStoreActivity.class));
                    } else if ("kuranSelected".equals(itemTypeDao.value)) {
                        startActivity(new Intent(getActivity(), KuranOptimizationActivity.class));
                    }
                } else if ("showtime".equals(itemTypeDao.type)) {
                    // "showtime" items open a brand detail screen, with the item value as its id.
                    getActivity().startActivity(new Intent(getActivity(), BrandZoneDetailActivity.class)
                            .putExtra("id", itemTypeDao.value));
                }
            }
        };
    }

    /**
     * Uses EventBus's default thread mode, so it runs on whichever thread posts the RefreshDao,
     * whatever the method name says.
     */
    @Subscribe
    public void onEventMainThread(RefreshDao refreshEvent) {
        // Reloads only the goods list from page 1 and clears mDy; the header is not requested
        // again.
        mViewModel.setPage(1);
        mDy = 0;
        mViewModel.geHometGoodsList("", position, "", "", "", 0, "");
    }
}
