/*
 * Runs the checkout screen for cart items passed in the launching intent. It lets the user pick or
 * add a shipping address, submits the order through the view model and then starts WeChat Pay with
 * the prepay data the server returns. The view model answers through onViewModelNotify with either
 * the address list, which goes to setAddressData and sets addressId, or the created order, which
 * is kept in submitDao and passed to toPay. The payment outcome arrives as a SubmitDao event on
 * EventBus. A success only sets a flag, and the jump to order details happens in the next
 * onResume, once the screen is visible again. Submit failures open either a price-change dialog
 * that can resubmit at the new amount or a notice that closes the screen.
 */
package com.lorvavan.goumee.ui.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.SubmitAdapter;
import com.lorvavan.goumee.dao.AddressItemDao;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.OrderItemDao;
import com.lorvavan.goumee.dao.ShopCartItemDao;
import com.lorvavan.goumee.dao.SubmitDao;
import com.lorvavan.goumee.dao.WXPreOrderBean;
import com.lorvavan.goumee.databinding.ActivitySubmitOrderBinding;
import com.lorvavan.goumee.ui.address.activity.AddressActivity;
import com.lorvavan.goumee.ui.address.activity.EditAddAddressActivity;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubmitOrderActivity extends BasicActivity<ActivitySubmitOrderBinding, OrderViewModel> {

    /**
     * Addresses known to the screen. This is null until the view model answers or an address
     * screen returns, and it is replaced by a single entry when one is picked.
     */
    private List<AddressItemDao> addressItemDaoList;
    /**
     * Id of the shown address, set only by setAddressData. Submitting is refused while it is
     * empty.
     */
    private String addressId;
    private OrderItemDao itemDao;
    //商品的信息
    private List<HashMap<String, String>> goodsInfoList = new ArrayList<>();
    /**
     * Items being bought, read from the intent in init. They feed the piece count, the total and
     * the goods info sent on submit.
     */
    private List<ShopCartItemDao> goodsList;
    //是否是支付完成
    private boolean payScuess = false;
    /**
     * Order returned by a successful submit. toPay reads its pay_info and onResume reads its
     * sample_apply as the order id.
     */
    private SubmitDao submitDao;
    /**
     * Amount taken from the "err" string of a price-change reply. It is shown in the dialog and
     * sent as the total when the user resubmits.
     */
    private String newPrice;//新价格

    @Override
    protected OrderViewModel attachViewModel() {
        // Binds the view model to the layout and flushes pending bindings, so the layout reflects
        // it immediately.
        OrderViewModel orderViewModel = new OrderViewModel(this);
        mViewBind.setViewModel(orderViewModel);
        mViewBind.executePendingBindings();
        return orderViewModel;

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the parent teardown, so no payment event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "确认订单");
        // Registration has to happen before any payment request, so that the SubmitDao result
        // event can reach onEventMainThread.
        EventBus.getDefault().register(this);
        // The request is asynchronous; its answer comes back as code 1 with type "address" in
        // onViewModelNotify.
        mViewModel.getAddressList();
        Bundle data = getIntent().getBundleExtra("data");
        // The unchecked cast assumes the launcher put a serializable list of ShopCartItemDao under
        // "data" inside a bundle also named "data". If the bundle is absent, data is null and this
        // line throws.
        goodsList = (List<ShopCartItemDao>) data.getSerializable("data");
        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
        mViewBind.recycler.setAdapter(new SubmitAdapter(this, goodsList));
        mViewBind.recycler.setHasFixedSize(true);
        mViewBind.recycler.setNestedScrollingEnabled(false);
        mViewBind.ivBackGo.setOnClickListener(this);
        mViewBind.tvAddAddress.setOnClickListener(this);
        mViewBind.tvSubmit.setOnClickListener(this);
        mViewBind.rlBackAddress.setOnClickListener(this);
        // Must run after goodsList is assigned, because it iterates that list.
        calculationPriceAndNum();
    }

    /**
     * 支付结果回调：成功时标记支付完成，失败时提示错误信息
     *
     * @param dao
     */
    @Subscribe
    public void onEventMainThread(SubmitDao dao) {
        // Type 0 only records success, and navigation waits for onResume. Type -2 shows err when
        // it is non-empty. Any other type is ignored.
        if (dao.type == 0) {
            payScuess = true;
        } else if (dao.type == -2) {
            if (!TextUtils.isEmpty(dao.err)) {
                showToast(dao.err);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a recorded success, broadcasts a cart refresh, opens the order details for
        // submitDao.sample_apply in a new task and closes checkout.
        if (payScuess) {
            //通知购物车刷新
            EventBus.getDefault().post(new EventBusDao("addshopcart", ""));
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("ExtraType", true);
            intent.putExtra("id", submitDao.sample_apply);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sum of the item prices, filled once by calculationPriceAndNum and later sent with the order.
     */
    private float total = 0;

    /**
     * 计算价格和数量
     */
    private void calculationPriceAndNum() {
        // Each list entry counts as one piece; no per-item quantity is read.
        int num = 0;
        for (ShopCartItemDao shopCartItemDao : goodsList) {
            num = num + 1;
            // A non-empty SKU sale price wins. Otherwise the good's own sale_price is used, and it
            // must parse as a float or Float.valueOf throws.
            if (shopCartItemDao.sku_info != null && !TextUtils.isEmpty(shopCartItemDao.sku_info.sale_price)){
                total = total + Float.valueOf(shopCartItemDao.sku_info.sale_price);
            }else {
                total = total + Float.valueOf(shopCartItemDao.kuran_good.sale_price);
            }
        }
        // Converting through the float's string form and rounding half-up to two places always
        // yields two decimals. For example, a total of 19.9 becomes "19.90", so setPriceTextSize
        // takes its decimal branch.
        BigDecimal v = new BigDecimal(total + "").setScale(2, BigDecimal.ROUND_HALF_UP);
        setPriceTextSize(mViewBind.tvPrive, v.toPlainString());
        mViewBind.tvNum.setText("共" + num + "件");
    }

    /**
     * 根据小数学位数据不同显示不同的视图大小
     *
     * @param tv
     * @param price
     */
    private void setPriceTextSize(TextView tv, String price) {
        // A null price or the literal text "null" clears the view.
        if (price != null && !"null".equals(price)) {
            if (price.contains(".")) {
                int index = price.indexOf(".");
                // index is the position of the dot within price. Adding 2 skips the "¥ " prefix so
                // the span boundary lands on the dot. For "19.90", index is 2, and in "¥ 19.90"
                // the whole part "19" spans positions 2 to 4 while ".90" starts at 4.
                tv.setText(priceTextSize("¥ " + price, index + 2));
            } else {
                tv.setText(priceTextSize1("¥ " + price, 0));
            }
        } else {
            tv.setText("");
        }
    }

    /**
     * Sizes the two-character currency prefix at 12 dp and everything after it at 18 dp.
     */
    private SpannableString priceTextSize1(String s, int index) {
        SpannableString ss = new SpannableString(s);
        int length = s.length();
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 2, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Uses three spans: the prefix at 12 dp, the whole part from position 2 up to index at 18 dp,
     * and the rest from index at 12 dp. index must lie between 2 and the string length, or setSpan
     * throws.
     */
    private SpannableString priceTextSize(String s, int index) {
        SpannableString ss = new SpannableString(s);
        int length = s.length();
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 2, index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), index, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The three address views share one route. If any address is known, the picker opens with
        // the current id under request 400. Otherwise the add-address form opens under request
        // 300.
        if (v.getId() == R.id.tv_add_address || v.getId() == R.id.iv_back_go || v.getId() == R.id.rl_back_address) {
            if (addressItemDaoList != null && addressItemDaoList.size() != 0) {
                startActivityForResult(new Intent(SubmitOrderActivity.this, AddressActivity.class)
                        .putExtra("id", addressId), 400);
            } else {
                startActivityForResult(new Intent(SubmitOrderActivity.this, EditAddAddressActivity.class)
                        .putExtra("type", "add"), 300);
            }
        } else if (v.getId() == R.id.tv_submit) {
            //提交订单
            if (TextUtils.isEmpty(addressId)) {
                showToast("请填写收货地址");
                return;
            }
            // Payment only goes through WeChat. Without it, a notice is shown and nothing is
            // submitted.
            if (!AndroidUtils.isWeixinAvilible(this)) {
                ShowDialog();
                return;

            }
            //组装商品信息
            goodsInfoList.clear();
            // Clearing the list first stops repeated taps from appending duplicates. Each entry
            // maps "kurangood" to the good id and, when a SKU exists, "sku" to the SKU id. The
            // list is kept for resubmission from the price-change dialog.
            HashMap<String, String> goodsInfo = null;
            for (ShopCartItemDao goods : goodsList) {
                goodsInfo = new HashMap<>();
                goodsInfo.put("kurangood", goods.kuran_good.id);
                if (goods.sku_info != null) {
                    goodsInfo.put("sku", goods.sku_info.id);
                }
                goodsInfoList.add(goodsInfo);
            }
            // A success reply with a type other than "address" is treated as the created order;
            // failures come back with type "submitorder".
            mViewModel.submitOrder(goodsInfoList, addressId, StringUtil.keepScaleTwo(total));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is read as one address under "mode", whatever the request code, and
        // it replaces the whole list. When no data comes back, the list is reloaded from the view
        // model instead.
        if (data != null) {
            AddressItemDao addressItemDao = (AddressItemDao) data.getSerializableExtra("mode");
            if (addressItemDaoList == null) {
                addressItemDaoList = new ArrayList<>();
            }
            addressItemDaoList.clear();
            addressItemDaoList.add(addressItemDao);
            setAddressData();
        } else {
            mViewModel.getAddressList();
        }
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int code) {
        super.onViewModelNotify(bundle, code);
        String type = bundle.getString("type");
        // Code 1 is the success branch; every other code is handled as a failure.
        if (code == 1) {
            if ("address".equals(type)) {
                ArrayList<AddressItemDao> itemDaos = (ArrayList<AddressItemDao>) bundle.getSerializable("DATA");
                addressItemDaoList = itemDaos;
                setAddressData();
            } else {
                submitDao = (SubmitDao) bundle.getSerializable("DATA");
                toPay();
            }
        } else {
            if ("submitorder".equals(type)) {
                // Status 4217 carries the new amount in err and opens the price-change dialog.
                // Status 4218 opens a notice that closes checkout. Other failures get no handling
                // here.
                if (bundle.getInt("status") == 4217) {
                    newPrice = bundle.getString("err");
                    ShowDialog(R.layout.dialog_price_change, 1);
                } else if (bundle.getInt("status") == 4218) {
                    ShowDialog(R.layout.dialog_help, 2);
                }
            }
        }
    }

    /**
     * 微信支付
     */
    private void toPay() {
        // Copies the server's prepay fields into a WeChat PayReq. The same app id is used both to
        // register and in the request, and packageValue is the fixed "Sign=WXPay". The outcome is
        // delivered later as a SubmitDao event rather than returned here.
        WXPreOrderBean pay_info = submitDao.pay_info;
        IWXAPI api = WXAPIFactory.createWXAPI(this, null); //初始化微信api
        api.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.nonceStr = pay_info.getNonce_str();
        request.packageValue = "Sign=WXPay";
        request.partnerId = pay_info.getMch_id();
        request.prepayId = pay_info.getPrepay_id();
        request.timeStamp = pay_info.getTimestamp();
        request.sign = pay_info.getPay_sign();
        api.sendReq(request);
    }

    private void setAddressData() {
        // With no addresses, only the add-address prompt is visible; otherwise only the address
        // card is.
        if (addressItemDaoList == null || addressItemDaoList.size() == 0) {
            mViewBind.rlBackUserinfo.setVisibility(View.GONE);
            mViewBind.tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            mViewBind.rlBackUserinfo.setVisibility(View.VISIBLE);
            mViewBind.tvAddAddress.setVisibility(View.GONE);
            // The first entry is shown, and any later entry flagged is_default overrides it, so
            // with several flagged entries the last one wins. For example, [A, B(default), C]
            // shows B and sets addressId to B's id.
            for (int i = 0; i < addressItemDaoList.size(); i++) {
                AddressItemDao addressItemDao = addressItemDaoList.get(i);
                if (i == 0) {
                    addressId = addressItemDao.id;
                    mViewBind.tvBackUsername.setText(addressItemDao.realname + "     " + addressItemDao.mobile);
                    mViewBind.tvBackAddress.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area + addressItemDao.address);
                } else if (addressItemDao.is_default) {
                    addressId = addressItemDao.id;
                    mViewBind.tvBackUsername.setText(addressItemDao.realname + "     " + addressItemDao.mobile);
                    mViewBind.tvBackAddress.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area + addressItemDao.address);
                }
            }
        }
    }

    /**
     * 显示价格变化dialog或者商品状态变化dialog
     */
    private void ShowDialog(final int layoutId, final int dialogType) {
        new MainDialog(this, 1.0f, 0) {
            @Override
            protected void myFindview(View view) {
                // Type 2 is a single-button notice with the close control hidden. Confirming
                // broadcasts a cart refresh and closes checkout.
                if (dialogType == 2) {
                    ((TextView) view.findViewById(R.id.tv_status)).setText("提示");
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvContent.setText("有商品状态发生了变化\n请重新确认结算商品");
                    tvContent.setGravity(Gravity.CENTER);
                    RelativeLayout rlClose = view.findViewById(R.id.rl_close);
                    ((TextView) view.findViewById(R.id.tv_sure)).setText("知道");
                    rlClose.setVisibility(View.GONE);
                    view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //更新购物车，并关闭页面
                            EventBus.getDefault().post(new EventBusDao("addshopcart", ""));
                            SubmitOrderActivity.this.finish();
                        }
                    });
                } else {
                    ((RelativeLayout) view.findViewById(R.id.rl_close)).setVisibility(View.GONE);
                    // Otherwise this is the price-change dialog. tv_sure1 abandons the order by
                    // refreshing the cart and closing. tv_sure dismisses the dialog and resubmits
                    // the same goods and address with newPrice kept to two places.
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvContent.setText("有商品价格发生了变化，变更后的应付总额为¥" + newPrice + "，是否继续支付?");
                    view.findViewById(R.id.tv_sure1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //更新购物车，并关闭页面
                            EventBus.getDefault().post(new EventBusDao("addshopcart", ""));
                            SubmitOrderActivity.this.finish();
                        }
                    });
                    view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            mViewModel.submitOrder(goodsInfoList, addressId, StringUtil.keepScaleTwo(newPrice));
                        }
                    });
                }
            }

            @Override
            protected int getMyDialogView() {
                return layoutId;
            }
        }.show();
    }

    /**
     * 未安装微信，请先安装微信
     */
    private void ShowDialog() {
        // Shown when WeChat is missing. The cancel button and its divider are hidden, so only the
        // confirm button remains, and it just dismisses the dialog.
        new MainDialog(this, 0.66f, 0) {
            @Override
            protected void myFindview(View view) {
                ((TextView) view.findViewById(R.id.tv_content1)).setText("你未安装微信，请先安装微信");
                ((TextView) view.findViewById(R.id.iv_message)).setText("提示");
                view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.tv_cancle).setVisibility(View.GONE);
                view.findViewById(R.id.div_2).setVisibility(View.GONE);
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.twobtn_dialog;
            }
        }.show();
    }
}
