/*
 * Shows the cart, lets the user check items, totals their price, deletes items and passes the
 * checked ones to order submission. Loading takes two steps. getShopCart(1) answers with code 1,
 * which replaces the list with the valid items and then requests step 2. Step 2's code-2 answer
 * appends one extra entry whose invalidList holds the invalid goods. Valid entries are those with
 * an empty invalidList, so the check, count and price loops skip that holder. Deletions change
 * shopCartItemDaoList locally first and then ask the view model to delete them, and a code-3
 * "detele" answer reloads from step 1.
 */
package com.lorvavan.goumee.ui.shopcart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.ShopCartAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.dao.ShopCartItemDao;
import com.lorvavan.goumee.databinding.FragmentShopcartBinding;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.ui.order.activity.SubmitOrderActivity;
import com.lorvavan.goumee.ui.shopcart.viewmodel.ShopCartViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopCartFragment extends BaseFragment<FragmentShopcartBinding, ShopCartViewModel> {

    /**
     * True when at least one valid entry is checked; it gates the delete dialog and picks the
     * delete button's style.
     */
    private boolean hasCheck = false;
    /**
     * Mirrors the select-all image; setAllCheck toggles it and setAllOnCheck recomputes it.
     */
    private boolean allCheck=false;
    /**
     * Valid entries come first, followed, when there are invalid goods, by a trailing holder
     * entry; the adapter is given this same list.
     */
    private List<ShopCartItemDao> shopCartItemDaoList=new ArrayList<>();
    private ShopCartAdapter shopCartAdapter;
    private TextView content;
    /**
     * Rebuilt on each ShowDialog call and checked before opening, so a second dialog does not open
     * over a visible one.
     */
    private MainDialog deteleDialog;
    private boolean isOneClice;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected ShopCartViewModel attachViewModel() {
        ShopCartViewModel shopCartViewModel = new ShopCartViewModel(getActivity());
        mViewBind.setViewModel(shopCartViewModel);
        mViewBind.executePendingBindings();
        return shopCartViewModel;
    }

    /**
     * An event with action "addshopcart" restarts the two-step load.
     */
    @Subscribe
    public void onEventMainThread(EventBusDao eventBusDao) {
        if ("addshopcart".equals(eventBusDao.action)) {
            mViewModel.getShopCart(1);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // This registration must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewModel.getShopCart(1);
        // Shows a zero total before any data arrives; the two-character currency prefix is drawn
        // small and the rest large.
        mViewBind.tvPrive.setText(priceTextSize1("¥ 0",0));
        // Paging is off, and pull-to-refresh reloads from step 1.
        mViewBind.recycler.setLoadMoreEnabled(false);
        mViewBind.recycler.setFootViewGone();
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                //页面刷新监听
                mViewModel.getShopCart(1);

            }

            @Override
            public void onLoadMore() {
            }
        });

        mViewBind.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            editAction();
            }
        });

        mViewBind.ivCheck.setOnClickListener(this);
        mViewBind.allCheck.setOnClickListener(this);
        mViewBind.tvSubmit.setOnClickListener(this);
        mViewBind.tvDetele.setOnClickListener(this);

    }

    /**
     * Toggles edit mode by the label text itself: one label hides the submit bar and shows the
     * delete button, and the other label restores them.
     */
    private void editAction() {
        if("编辑".equals(mViewBind.tvEdit.getText().toString())){
            mViewBind.tvEdit.setText("完成");
            mViewBind.rlSubmit.setVisibility(View.GONE);
            mViewBind.tvDetele.setVisibility(View.VISIBLE);
        }else {
            mViewBind.tvEdit.setText("编辑");
            mViewBind.rlSubmit.setVisibility(View.VISIBLE);
            mViewBind.tvDetele.setVisibility(View.GONE);
        }
    }

    /**
     * Stops at the first checked valid entry to set hasCheck, then restyles the delete button to
     * match.
     */
    private void setDeteleStatus() {
        hasCheck =false;
        for (int i = 0; i < shopCartItemDaoList.size(); i++) {
            ShopCartItemDao data=shopCartItemDaoList.get(i);
            if(data.invalidList.size()==0&&data.ischeck){
                hasCheck = true;
                break;
            }
        }
        setBottonStatus();
    }

    private void setBottonStatus() {
        if(hasCheck){
            mViewBind.tvDetele.setBackgroundResource(R.drawable.circle_15_red_kuang);
            mViewBind.tvDetele.setTextColor(getResources().getColor(R.color.red));
        }else {
            mViewBind.tvDetele.setBackgroundResource(R.drawable.circle_15dp_999_kuang);
            mViewBind.tvDetele.setTextColor(getResources().getColor(R.color.text_999));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_detele){
            // Deleting the checked goods needs hasCheck and no delete dialog already showing.
            if(hasCheck && (deteleDialog == null || deteleDialog != null && !deteleDialog.isShowing())) {
                ShowDialog(1);
            }
        }else   if(v.getId()==R.id.tv_submit){
            // When at least one valid entry is checked, the list is handed to SubmitOrderActivity
            // in a bundle stored under the extra "data".
            if(submit().size()==0){
                Toast.makeText(getActivity(),"请先选择需要结算的商品",Toast.LENGTH_LONG).show();
            }else {
                Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (ArrayList) submit());
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        }else   if(v.getId()==R.id.all_check || v.getId()==R.id.iv_check){
            setAllCheck();
        }
    }

    /**
     * Keeps only checked entries with an empty invalidList, so the invalid-goods holder is never
     * submitted.
     */
    private List<ShopCartItemDao> submit() {
        List<ShopCartItemDao> data=new ArrayList<>();
        for (ShopCartItemDao  datum: shopCartItemDaoList) {
            if(datum.invalidList.size()==0 && datum.ischeck){
                data.add(datum);
            }
        }
        return data;
    }

    /**
     * type 1 removes the checked valid entries; any other type removes the trailing invalid-goods
     * entry, so the list must be non-empty and end with that holder. The collected ids go to
     * deteleShopCart after the local change, and the total is then recomputed.
     */
    private void deteleGoods(int type) {
        List<String> goods_ids=new ArrayList<>();
        if(type==1){
            for (int i = 0; i < shopCartItemDaoList.size(); i++) {
                ShopCartItemDao shopCartItemDao=shopCartItemDaoList.get(i);
                if(shopCartItemDao.invalidList.size()==0 && shopCartItemDao.ischeck){
                    goods_ids.add(shopCartItemDao.id);
                    // Stepping i back after a removal keeps the entry that slid into slot i from
                    // being skipped: with A and B both checked at the front, both are removed at
                    // index 0.
                    shopCartItemDaoList.remove(i);
                    i--;
                }
            }

        }else {
            // the last entry holds the invalid goods
            for (ShopCartItemDao shopCartItemDao: shopCartItemDaoList.get(shopCartItemDaoList.size()-1).invalidList) {
                goods_ids.add(shopCartItemDao.id);
            }
            shopCartItemDaoList.remove(shopCartItemDaoList.size()-1);
        }

        ((ShopCartViewModel)mViewModel).deteleShopCart(goods_ids);
        calculationPriceAndNum();
    }

    /**
     * Flips select-all and applies it to every valid entry. hasCheck is set to the same value
     * without scanning the list, before the adapter and the total are refreshed.
     */
    private void setAllCheck() {
        allCheck= !allCheck;
        hasCheck=allCheck;
        setBottonStatus();
        setCheckImg();
        for (ShopCartItemDao datum : shopCartItemDaoList) {
            if(datum.invalidList.size()==0){
                datum.ischeck = allCheck;
            }
        }
        if(shopCartAdapter!=null){
            shopCartAdapter.setData(shopCartItemDaoList);
        }
        calculationPriceAndNum();
    }

    /**
     * Sets entry i only when i is not negative, so -1 only recomputes. allCheck then ends true
     * unless some valid entry is unchecked, so with no valid entries left it comes out true.
     */
    private void setAllOnCheck(int i,boolean isCheck) {
        if(i>=0){
            shopCartItemDaoList.get(i).ischeck=isCheck;
        }
        boolean isAllCheck=true;
        for (ShopCartItemDao  datum: shopCartItemDaoList) {
            if(datum.invalidList.size()==0) {
                if(!datum.ischeck){
                    isAllCheck=false;
                }
            }
        }
        allCheck=isAllCheck;
        setCheckImg();
    }

    /**
     * Each checked valid entry counts once and adds one sale price, the SKU's when present and
     * non-empty, else kuran_good's. For example, prices "12.5" and "3" give 15.5 and a count of 2,
     * shown in the submit label.
     */
    private void calculationPriceAndNum(){
        float price=0;
        int num=0;
        for (ShopCartItemDao data: shopCartItemDaoList) {
            if(data.invalidList.size()==0 && data.ischeck){
                num++;
                if(data.sku_info!=null && !TextUtils.isEmpty(data.sku_info.sale_price)){
                    price+=Float.valueOf(data.sku_info.sale_price);
                }else {
                    // kuran_good must be non-null when sku_info has no price, and a non-numeric
                    // price makes Float.valueOf throw NumberFormatException.
                    price+=Float.valueOf(data.kuran_good.sale_price);
                }
            }
        }
        setPriceTextSize(mViewBind.tvPrive,StringUtil.numberFormatting(price));
        if(num==0){
            mViewBind.tvSubmit.setText("结算");
        }else {
            mViewBind.tvSubmit.setText("结算(" + num + ")");
        }
    }

    /**
     * A formatted number with a decimal point gets three spans. index is measured within num, so
     * index+2 is the point's position after the "¥ " prefix. For example, "15.50" gives "¥ 15.50"
     * with the point at 4, so "15" is large and ".50" small.
     */
    private void setPriceTextSize(TextView tv,String str){
        if(str==null || "null".equals(str)){
            tv.setText("");
        }else {
            String num = StringUtil.numberFormatting(str);
            if(num.contains(".")){
                int index=num.indexOf(".");
                tv.setText(priceTextSize("¥ " + num,index+2));
            }else {
                tv.setText(priceTextSize1("¥ " + num,0));
            }
        }
    }

    /**
     * 12sp covers the first two characters and 18sp the rest, so str needs at least two
     * characters.
     */
    private SpannableString priceTextSize1(String str,int index1) {
        SpannableString sp = new SpannableString(str);
        int length = str.length();
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(18, true), 2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * index1 must lie between 2 and str.length(), or setSpan throws.
     */
    private SpannableString priceTextSize(String str,int index1) {
        SpannableString sp = new SpannableString(str);
        int length = str.length();
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(18, true), 2, index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), index1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void setCheckImg(){
        if(allCheck){
            mViewBind.ivCheck.setImageResource(R.mipmap.icon_shopcart_check);
        }else {
            mViewBind.ivCheck.setImageResource(R.mipmap.icon_shopcart_uncheck);
        }
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int what) {
        // Every notification ends a running pull-to-refresh, whatever its code.
        super.onViewModelNotify(bundle, what);
        mViewBind.recycler.setReFreshComplete();
        // Code 5 carries a goods list, and only its first item is opened.
        if(what==5){
            ArrayList<GoodsInfoDao> goodsList=(ArrayList<GoodsInfoDao>) bundle.getSerializable("DATA");
            if (goodsList != null && goodsList.size() > 0) {
                GoodsInfoDao goods=goodsList.get(0);
                GoodsTypeDao groupInfo=goods.live_group_info;
                // A group with an id and live_type 1 opens the together-play screen by group id.
                // Every other case opens the normal detail screen, using the group's live_type
                // when a group exists and the goods' own otherwise.
                if(groupInfo!=null && !TextUtils.isEmpty(groupInfo.id)){
                    if(groupInfo.live_type==1){
                        startActivity(new Intent(getActivity(), GoodsDatailTogetherPlayActivity.class).putExtra("id", groupInfo.id));
                    }else {
                        int type=goods.live_type;
                        if(goods.live_group_info!=null)
                            type=goods.live_group_info.live_type;
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("goods", goods).putExtra("live_type", type));
                    }
                }else {
                    int type=goods.live_type;
                    if(goods.live_group_info!=null)
                        type=goods.live_group_info.live_type;
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("goods", goods).putExtra("live_type", type));
                }
            }
        }
        // Step 1 clears the list and refills it with valid items, then resets select-all, the
        // delete style and the total. It does not create the adapter; it only refreshes one that
        // already exists.
        if(what==1){
            shopCartItemDaoList.clear();
            List<ShopCartItemDao> data2=(List<ShopCartItemDao>) bundle.getSerializable("DATA");
            if(data2!=null&&data2.size()>0){
                shopCartItemDaoList.addAll(data2);
            }
            if(shopCartAdapter!=null){
                shopCartAdapter.setData(shopCartItemDaoList);
            }
            allCheck=false;
            setCheckImg();
            setDeteleStatus();
            calculationPriceAndNum();
            // Step 2 must follow step 1 because code 2 appends to the list without clearing it.
            mViewModel.getShopCart(2);
        }else if(what==2){
            mViewBind.divBottom.setVisibility(View.GONE);
            List<ShopCartItemDao> data1=(List<ShopCartItemDao>) bundle.getSerializable("DATA");
            if(data1!=null&&data1.size()>0){
                // All invalid goods go into one new entry at the end, which is where deteleGoods
                // and deteleOnePosition look for them.
                ShopCartItemDao shopCartItemDao=new ShopCartItemDao();
                shopCartItemDao.invalidList.addAll(data1);
                shopCartItemDaoList.add(shopCartItemDao);
            }
            if(shopCartItemDaoList.size()>0){
                mViewBind.emptyView.setVisibility(View.GONE);
                // The adapter and its callbacks are built once, on the first non-empty load; later
                // loads only call setData.
                if(shopCartAdapter==null){
                    shopCartAdapter=new ShopCartAdapter(getActivity(), shopCartItemDaoList, new ShopCartAdapter.ShopCartCallBack() {
                        @Override
                        public void checkCallBack(int position,boolean isCheck) {
                            setAllOnCheck(position, isCheck);
                            calculationPriceAndNum();
                            setDeteleStatus();
                        }

                        @Override
                        public void deleteCallBack(String shopCartId) {
                            // The callback's string is parsed as an index into the trailing
                            // entry's invalidList.
                            deteleOnePosition(0, Integer.valueOf(shopCartId));
                            calculationPriceAndNum();
                            updateAdapter();
                        }
                    });
                    // Clearing the invalid goods always asks for confirmation through
                    // ShowDialog(2).
                    shopCartAdapter.deteleAllclick=new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(deteleDialog == null || deteleDialog != null && !deteleDialog.isShowing()) {
                                ShowDialog(2);
                            }
                        }
                    };
                    shopCartAdapter.deteleClick=new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The view tag is parsed as the index of a valid entry in
                            // shopCartItemDaoList.
                            deteleOnePosition(1, Integer.valueOf(view.getTag().toString()));
                            calculationPriceAndNum();
                            updateAdapter();
                            setDeteleStatus();
                        }
                    };
                    shopCartAdapter.onClickListener=new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           // The view's tag is passed to the view model's goods lookup.
                           mViewModel.getSearchGoodsList(view.getTag().toString());
                        }
                    };

                    mViewBind.recycler.setAdapter(shopCartAdapter);
                }else {
                    shopCartAdapter.setData(shopCartItemDaoList);
                }
            }else {
                // With no entries left, the adapter is emptied and the empty view shows the
                // no-data icon and tip.
                if(shopCartAdapter!=null){
                    shopCartAdapter.removeAll();
                    shopCartAdapter.notifyDataSetChanged();
                }
                mViewBind.divBottom.setVisibility(View.VISIBLE);
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.icon_nodata;
                emptyDao.tips = "暂无商品";
                mViewBind.emptyView.populate(emptyDao);
            }
        }else {
            if(what==3){
                // Only a code-3 bundle whose type is "detele" shows the toast and reloads from
                // step 1.
                if("detele".equals(bundle.getString("type"))){
                    Toast.makeText(getActivity(),"删除成功",Toast.LENGTH_LONG).show();
                    mViewModel.getShopCart(1);
                }
            }
        }

    }

    /**
     * type 1 removes the valid entry at index and recomputes select-all. Any other type removes
     * from the trailing entry's invalidList and drops that entry once it empties, so no empty
     * holder stays at the end. Either way the removed id is sent to deteleShopCart.
     */
    private void deteleOnePosition(int type,int index) {
        List<String> goods_ids=new ArrayList<>();
        if(type==1){
            goods_ids.add(shopCartItemDaoList.get(index).id);
            shopCartItemDaoList.remove(index);
            setAllOnCheck(-1,false);
            if(shopCartAdapter!=null){
                shopCartAdapter.setData(shopCartItemDaoList);
            }
        }else {
            ShopCartItemDao shopCartItemDao=shopCartItemDaoList.get(shopCartItemDaoList.size()-1);
            goods_ids.add(shopCartItemDao.invalidList.get(index).id);
            shopCartItemDao.invalidList.remove(index);
            if(shopCartItemDao.invalidList.size()==0){
                shopCartItemDaoList.remove(shopCartItemDaoList.size()-1);
            }
            if(shopCartAdapter!=null){
                shopCartAdapter.setData(shopCartItemDaoList);
            }
        }
        ((ShopCartViewModel)mViewModel).deteleShopCart(goods_ids);
    }

    private void ShowDialog(int type) {
        // Builds a new dialog on each call: type 1 asks to delete the checked goods, and any other
        // type asks to clear the invalid goods.
        deteleDialog = new MainDialog(getActivity(), 0.76f, 0) {
            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_delete_shopcart;
            }

            @Override
            protected void myFindview(View view) {
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                TextView tv_status=view.findViewById(R.id.tv_status);
                if(type==1){
                    tv_status.setText("确认从采样库中删除选中商品？");
                }else {
                    tv_status.setText("确认要清空所有失效商品吗？");
                }

                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm runs the matching deletion, refreshes the adapter and empty
                        // state, then dismisses; cancel only dismisses.
                        if(type==1){
                            deteleGoods(1);
                        }else {
                            deteleGoods(2);
                        }
                        updateAdapter();
                        dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        };
        deteleDialog.show();
    }

    /**
     * Resets select-all and leaves edit mode; updateAdapter calls it when the cart has nothing
     * left to show.
     */
    private void clearShopCart() {
        allCheck=false;
        setCheckImg();
        mViewBind.tvEdit.setText("编辑");
        mViewBind.rlSubmit.setVisibility(View.VISIBLE);
        mViewBind.tvDetele.setVisibility(View.GONE);
    }

    private void updateAdapter() {
        if(shopCartAdapter!=null && shopCartItemDaoList!=null)
            shopCartAdapter.setData(shopCartItemDaoList);
        // The empty view shows when no entries remain, or when the only entry left has a null
        // invalidList.
        if(shopCartItemDaoList.size()==0 || shopCartItemDaoList.size()==1&& shopCartItemDaoList.get(0).invalidList==null){
            mViewBind.emptyView.setVisibility(View.VISIBLE);
            clearShopCart();
        }else {
            mViewBind.emptyView.setVisibility(View.GONE);
        }
    }
}
