/*
 * Shows one classification's brand-zone sign-up records as a paged list, opens a record's detail
 * screen on tap, and cancels a sign-up through a confirmation dialog. Every load goes through
 * OrderViewModel.getBrandOrderList, and results come back asynchronously to onViewModelNotify,
 * which either fills the empty view or builds and extends the BrandAdapter. The local page counter
 * and the view model's page are set together before each request, and the result handler reads the
 * view model's page to choose between replacing and appending. A RefreshDao event,
 * pull-to-refresh, the network-error retry and a reported cancel all restart from page 1.
 */
package com.lorvavan.goumee.ui.brandzone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.BrandAdapter;
import com.lorvavan.goumee.dao.BrandDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.databinding.FragmentOrderListBinding;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneDetailActivity;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandOrderListFragment extends BaseFragment<FragmentOrderListBinding, OrderViewModel> {

    /**
     * Page of the latest request. It is kept in step with mViewModel's page, and that is the value
     * the result handler checks.
     */
    private int page = 1;
    /**
     * Created on the first non-empty result and reused afterwards, so later pages are merged into
     * it instead of replacing it.
     */
    private BrandAdapter adapte;
    private List<BrandDao> list;
    Bundle args;
    /**
     * Cancel-confirmation dialog. ShowDialog builds it, and later cancel taps reuse it while it is
     * not showing.
     */
    MainDialog errDialog;
    /**
     * Record id taken from the tapped cancel button's tag. The dialog's confirm button passes it
     * to cancelBrand.
     */
    private String id;
    /**
     * Time of the last detail-screen launch, used to drop taps that arrive within one second.
     */
    private long currcentTime;
    /**
     * Running vertical scroll offset summed from onScrolled deltas. It is reset to 0 when the
     * back-to-top button is used.
     */
    private int mDy;
    /**
     * Classification id read from the "position" argument and sent with every list request.
     */
    private String classificationId;

    /**
     * Reloads from page 1. The null check means nothing is requested if this is called before
     * attachViewModel has supplied the view model.
     */
    public void getData(){
        page=1;
        if (mViewModel != null){
            mViewModel.setPage(page);
            mViewModel.getBrandOrderList(classificationId,page,0);
        }
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        args = this.getArguments();
        EventBus.getDefault().register(this);
        // The fragment expects arguments carrying a "position" string. getArguments returns null
        // when none were set.
        classificationId = args.getString("position");
        // The first load passes 1 as the last argument, while every later reload passes 0.
        mViewModel.getBrandOrderList(classificationId,page,1);

        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mViewModel.setPage(page);
                mViewModel.getBrandOrderList(classificationId,page,0);
            }
            @Override
            public void onLoadMore() {
                // The page is incremented before the request, so load-more asks for the page after
                // the last one loaded.
                page++;
                mViewModel.setPage(page);
                mViewModel.getBrandOrderList(classificationId,page,0);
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
                // dy is signed, so scrolling back up lowers the total. The button shows once the
                // total exceeds twice StaticConstant.sHeight: with sHeight 1200 the threshold is
                // 2400, so a total of 2500 shows it.
                mDy += dy;
                if(mDy> StaticConstant.sHeight *2){
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                }else{
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // The offset is reset because the listener only sees deltas and the list has just
                // been sent back to its top.
                mDy=0;
            }
        });
    }

    @Override
    protected OrderViewModel attachViewModel() {
        // The view model is also bound into the layout, and pending bindings are flushed so bound
        // expressions see it at once.
        OrderViewModel viewModel = new OrderViewModel(getActivity());
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;

    }

    @Override
    public void onViewModelNotify(Bundle bundle,int whatwhat) {
        super.onViewModelNotify(bundle,whatwhat);
        // Code 1 carries either a cancel notice or a page of records, and 1099 is handled as a
        // network error.
        switch (whatwhat) {
            case 1:
                // When the reply's type is "cancel", a toast is shown and the list is fetched
                // again from page 1 instead of reading "DATA".
                if ("cancel".equals(bundle.getString("type"))){
                    Toast.makeText(getActivity(),"专场报名已取消",Toast.LENGTH_LONG).show();
                    page = 1;
                    mViewModel.setPage(page);
                    mViewModel.getBrandOrderList(classificationId,page,0);
                    return;
                }
                // The "DATA" payload is cast to ArrayList, so the view model must send an
                // ArrayList of BrandDao.
                list = (ArrayList<BrandDao>) bundle.getSerializable("DATA");
                if (list == null || list.size() == 0) {
                    // An empty first page means no records and shows the empty view with a tip. An
                    // empty later page only closes load-more and sets no-more-data.
                    if (mViewModel.getPage() == 1){
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao dao = new EmptyDao();
                        dao.res = R.mipmap.icon_noorder;
                        dao.tips = "暂无报名记录";
                        mViewBind.emptyView.populate(dao);
                    }else{
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                    return;
                }
                mViewBind.emptyView.setVisibility(View.GONE);
                // The first non-empty result creates the layout manager and adapter. The page-size
                // check below still runs for it.
                if (adapte == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    mViewBind.recycler.setLayoutManager(linearLayoutManager);
                    adapte = new BrandAdapter(getContext(), list, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Items without a tag are ignored. The tag's string form is the id
                            // passed to the detail screen.
                            if (v.getTag() == null) return;
                            // A second tap within 1000 ms of the last launch is dropped. For
                            // example, taps at 0 ms and 600 ms open one screen, while a third tap
                            // at 1200 ms opens another.
                            if(System.currentTimeMillis()-currcentTime>1000) {
                                currcentTime = System.currentTimeMillis();
                                startActivityForResult(new Intent(getContext(), BrandZoneDetailActivity.class).
                                        putExtra("id",v.getTag().toString()),200);
                            }
                        }
                    });

                    // Cancel taps store the tag as id before the dialog appears, so the dialog
                    // always acts on the last tapped record.
                    adapte.cancelOnclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            id = v.getTag().toString();
                            // An existing dialog that is not showing is reused. Otherwise
                            // ShowDialog builds a new one.
                            if (errDialog != null && !errDialog.isShowing()) {
                                errDialog.show();
                            } else {
                                ShowDialog();
                            }

                        }
                    };
                    mViewBind.recycler.setAdapter(adapte);
                } else {
                    // The view model's page decides the merge. Later pages are appended, while
                    // page 1 goes through addItemTop and ends the pull-to-refresh indicator.
                    if (mViewModel.getPage()>1) {
                        adapte.addItemLast(list);
                    } else {
                        adapte.addItemTop(list);
                        mViewBind.recycler.setReFreshComplete();
                    }
                    adapte.notifyDataSetChanged();
                }
                // A page shorter than the page size is treated as the last page. The else branch
                // leaves load-more open so the next page is requested by onLoadMore.
                if (list.size() < mViewModel.getPageSize()){
                    // On a later page only load-more is closed. On page 1 the empty view is also
                    // hidden and setloadMoreDone(false) is called before load-more is closed.
                    if (mViewModel.getPage()>1) {
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }else{
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                }else{
                    // A full page keeps load-more enabled. For example, a page size of 10 with
                    // 10 items returned on page 1 lets the next pull-up request page 2.
                    mViewBind.recycler.setloadMoreComplete();
                    mViewBind.recycler.setNoMoreData(false);
                }
                break;
            case 1099:
                // A network error shows the empty view in error form and turns its action text
                // into a retry that reloads page 1.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao = new EmptyDao();
                dao.res = R.mipmap.net_err;
                dao.tips = "哎呀，网络出错了";
                // tv_action is looked up by id and is expected to be a TextView in the inflated
                // layout.
                TextView tvAction = (TextView) findViewById(R.id.tv_action);
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        mViewModel.setPage(page);
                        mViewModel.getBrandOrderList(classificationId,page,0);
                    }
                });
                mViewBind.emptyView.populate(dao);
                break;
        }
    }

    /**
     * Any RefreshDao posted on the default EventBus reloads from page 1. Registration happens in
     * init.
     */
    @Subscribe
    public void onEventMainThread(RefreshDao dao) {
        page = 1;
        mViewModel.setPage(page);
        mViewModel.getBrandOrderList(classificationId,page,0);
    }

    @Override
    public void onDestroyView() {
        // The isRegistered check turns this into a no-op when init never registered the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void onDelayLoad() {

    }

    private void ShowDialog() {
        // Reuses the dialog_err_display layout. The title is hidden, the content becomes the
        // question, and a second button tv_sure1 and its divider are made visible.
        errDialog = new MainDialog(getActivity(),1.0f,0) {
            @Override
            protected void myFindview(View inflate) {
                TextView title = inflate.findViewById(R.id.tv_status);
                TextView content = inflate.findViewById(R.id.tv_content);
                content.setTextSize(16);
                content.setText("是否取消该专场报名？");

                TextView btn = inflate.findViewById(R.id.tv_sure);
                title.setVisibility(View.GONE);
                inflate.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                TextView btn2 = inflate.findViewById(R.id.tv_sure1);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("取消报名");
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the cancel for the id stored by the last cancel tap. The list
                        // reloads only when the view model later reports type "cancel".
                        mViewModel.cancelBrand(id);
                        dismiss();
                    }
                });

                inflate.findViewById(R.id.div).setVisibility(View.VISIBLE);
                btn.setText("暂不取消");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                // Both buttons share the width left after 15+35+101+40 = 191 dp, halved. For
                // example, if sWidth is 1080 and 191 dp converts to 573 px, each button gets (1080
                // - 573) / 2 = 253 px, 35 dp high, with 15 dp between them.
                int leftwidth = (int)((StaticConstant.sWidth - DensityUtils.dp2px(15+35+101+40))/2);
                int height = (int)DensityUtils.dp2px(35);
                LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(leftwidth, height);
                p1.rightMargin = DensityUtils.dp2px(15);
                btn2.setLayoutParams(p1);

                LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(leftwidth,height);
                btn.setLayoutParams(p2);
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_err_display;
            }
        };
        errDialog.show();
    }
}
