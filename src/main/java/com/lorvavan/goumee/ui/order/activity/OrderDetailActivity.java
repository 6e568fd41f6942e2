/*
 * Shows the detail screen for one sample or purchase order and lets the user act on it. The screen
 * loads the order by the id from its intent, then loads that order's express packages. It redraws
 * its views from the order's status, and it opens dialogs to confirm receipt, cancel the
 * application, change the live schedule time, or submit and edit return logistics. Every
 * view-model result comes back through onViewModelNotify, keyed by the bundle's "type" string, and
 * most successful changes fetch the detail again, which reruns setUI. Handlers share itemDao
 * (loaded first), the express tab field type, and the wheel indices kept between date dialogs.
 */
package com.lorvavan.goumee.ui.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.OrderDetailAdapter;
import com.lorvavan.goumee.dao.ExpressDao;
import com.lorvavan.goumee.dao.ExpressPackageDao;
import com.lorvavan.goumee.dao.ExpressitemDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.dao.OrderItemDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.databinding.ActivityOrderDetailBinding;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BasicActivity<ActivityOrderDetailBinding, OrderViewModel> {
    /**
     * Holds the dialog most recently built by ShowDialog(int, int, float). The "edit_time" result
     * dismisses it, which assumes the schedule dialog was the one opened.
     */
    MainDialog couponDialog;
    /**
     * Order detail from the latest "detail" result; it stays null until that first result arrives.
     * The tab listeners, the bottom buttons and most result handlers read it without a null check,
     * so they depend on the detail having loaded.
     */
    private OrderItemDao itemDao;
    //提示框
    private MainDialog errDialog;
    /**
     * Read by setExpUI, setlogistsUI and onClick to choose between itemDao.send_express and
     * itemDao.sendback_express. In onViewModelNotify a parameter with the same name hides it,
     * which is why that method writes this.type.
     */
    private int type = 1;//1、签收快递  2、回寄快递
    /**
     * Assigned inside dialog builders, so each one points at the most recently opened dialog.
     * onClick writes the chosen company into tv_logistics_company, and the date wheel and time
     * picker write into tv_time.
     */
    private TextView tv_logistics_company, tv_content, tv_time;//公司,时间
    MainDialog LogisticsCompanyDialog, dateDialog;
    /**
     * Built by initTimePicker, which writes its selection into tv_time.
     */
    private TimePickerView pvTime;
    /**
     * One label per day of the current and the next calendar year, built lazily by getDate.
     * Today's label is replaced by a padded "今天" entry.
     */
    private ArrayList<String> allDateList;
    /**
     * list1 holds 24 hour labels from "00时" to "23时" and list2 holds 60 minute labels from "00分"
     * to "59分". The finish handler strips the last character to recover the digits.
     */
    ArrayList<String> list1, list2;
    /**
     * position indexes the day wheel, mouthIndex the hour wheel (the default 8 points at "08时")
     * and dayIndex the minute wheel. A position of 0 also means "not seeded", so ShowDialogDate
     * refills all three from start_time; closing or submitting the schedule dialog sets it back to
     * 0.
     */
    private int position, mouthIndex = 8, dayIndex = 0;
    private int dayPosition;
    /**
     * Today's full label (date plus weekday), saved by getDate before it is overwritten with "今天".
     * The finish handler can then still parse a real date when today is picked.
     */
    private String dayStr;
    /**
     * Set only after a change succeeds on the server: a logistics edit, a schedule edit, a receipt
     * or a cancel. onDestroy reads it.
     */
    private boolean ischanged;
    /**
     * Order id from the "id" intent extra. It is used to fetch the detail and packages, to submit
     * return logistics and to build the tracking page address.
     */
    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected OrderViewModel attachViewModel() {
        // executePendingBindings applies the view-model binding now instead of waiting for the
        // next frame.
        OrderViewModel orderViewModel = new OrderViewModel(this);
        mViewBind.setViewModel(orderViewModel);
        mViewBind.executePendingBindings();
        return orderViewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a "data_change" RefreshDao on the default EventBus only when something changed, so
        // that subscribers elsewhere can reload.
        if (ischanged) {
            EventBus.getDefault().post(new RefreshDao("data_change", ""));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "订单详情");
        id = getIntent().getStringExtra("id");
        // Starts the load chain: the detail arrives as "detail", and that handler then requests
        // the express packages.
        mViewModel.getOrderDetail(id);
        mViewModel.pageStatistics("", "订单详情");
        mViewModel.appStatistics(5);
        mViewBind.recycler.setHasFixedSize(true);
        // With nested scrolling off, the list does not take scroll gestures itself; the
        // surrounding layout does the scrolling.
        mViewBind.recycler.setNestedScrollingEnabled(false);
        // Delivery tab: redraws the express block from itemDao.send_express without a network
        // call. That field was filled from the detail or from a single-package result, and itemDao
        // must already be loaded.
        mViewBind.rlDeliver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //切换到签收快递
                type = 1;
                // setExpUI branches on the type field, so the field must be set to 1 before this
                // call.
                setExpUI(itemDao.send_express);
                mViewBind.divSendBack.setVisibility(View.GONE);
                mViewBind.divDeliver.setVisibility(View.VISIBLE);
                mViewBind.tvDeliverExp.setTextColor(getResources().getColor(R.color.color_d72e51));
                mViewBind.tvSendBackExp.setTextColor(getResources().getColor(R.color.text_333));
                mViewBind.tvDeliverExp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewBind.tvSendBackExp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewBind.ivCar.setImageResource(R.mipmap.exp_car);
            }
        });
        // Return tab: unlike the delivery tab, it asks for the return express by id. The answer
        // arrives as "express", which stores it and calls setExpUI. An empty id is sent when the
        // order has no return express.
        mViewBind.rlSendBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //切换到回寄快递
                type = 2;
                mViewModel.expDetail(itemDao.sendback_express == null ? "" : itemDao.sendback_express.id);
                mViewBind.divSendBack.setVisibility(View.VISIBLE);
                mViewBind.divDeliver.setVisibility(View.GONE);
                mViewBind.tvDeliverExp.setTextColor(getResources().getColor(R.color.text_333));
                mViewBind.tvSendBackExp.setTextColor(getResources().getColor(R.color.color_d72e51));
                mViewBind.tvDeliverExp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewBind.tvSendBackExp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewBind.ivCar.setImageResource(R.mipmap.transport_icon);
            }
        });
        // Taps on the express row go to this activity's onClick, in the rl_exp branch.
        mViewBind.rlExp.setOnClickListener(this);
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int type) {
        super.onViewModelNotify(bundle, type);
        if (type == 1) {
            if ("detail".equals(bundle.getString("type"))) {
                // setUI runs right away, before the package request it just sent comes back. The
                // express block is therefore filled in later by the "express_detail" branch.
                itemDao = (OrderItemDao) bundle.getSerializable("DATA");
                mViewModel.expPagekageDetail(id);
                setUI();
            } else if ("express_detail".equals(bundle.getString("type"))) {
                // tvExpDetail is hidden first and shown again only for a multi-package order. A
                // stale "split into packages" hint cannot survive a refresh.
                expressPackageDaoList = (List<ExpressPackageDao>) bundle.getSerializable("DATA");
                mViewBind.tvExpDetail.setVisibility(View.GONE);
                if (expressPackageDaoList != null) {
                    // With exactly one package, its express replaces send_express from the detail.
                    // The delivery tab redraws from it. On the return tab the return express is
                    // requested again, and its "express" result redraws the block.
                    if (expressPackageDaoList.size() == 1) {
                        itemDao.send_express =  expressPackageDaoList.get(0).express;
                        if (this.type == 1) {
                            setExpUI(expressPackageDaoList.get(0).express);
                        } else {
                            mViewModel.expDetail(itemDao.sendback_express == null ? "" : itemDao.sendback_express.id);
                        }
                    } else {
                        // Zero or several packages: the package-count hint is shown only for
                        // status 2 or 3. With 3 packages the text reads "该订单已拆成3个包裹发货，点击可查看详情".
                        // onClick then opens the all-packages tracking page, because the list size
                        // is above 1.
                        if (itemDao.status==2||itemDao.status==3){
                            mViewBind.rlExp.setVisibility(View.VISIBLE);
                            mViewBind.tvExpDetail.setText("该订单已拆成"+expressPackageDaoList.size()+"个包裹发货，点击可查看详情");
                            mViewBind.tvExpDetail.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A null package list hides the change-express tabs, the express row and the
                    // address divider together.
                    mViewBind.llChangeExp.setVisibility(View.GONE);
                    mViewBind.rlExp.setVisibility(View.GONE);
                    mViewBind.addressDiv.setVisibility(View.GONE);
                }
            }else {
                if ("edit_express".equals(bundle.getString("type"))) {
                    // itemDao still holds the status from before the refresh. Status 6 therefore
                    // means a first return submission ("寄回物流信息已提交"), and any other status means an
                    // edit ("物流信息已修改").
                    if (itemDao.status == 6) {
                        showToast("寄回物流信息已提交");
                    } else {
                        showToast("物流信息已修改");
                    }
                    ischanged = true;
                    // Fetching again runs setUI with the new status, so the bottom button and the
                    // tabs change with it.
                    mViewModel.getOrderDetail(id);
                } else if ("express".equals(bundle.getString("type"))) {
                    ExpressDao expressDao = (ExpressDao) bundle.getSerializable("DATA");
                    // The fetched express is stored on itemDao first, because setExpUI reads
                    // itemDao.sendback_express when the track list is empty.
                    itemDao.sendback_express = expressDao;
                    setExpUI(itemDao.sendback_express);
                } else if ("edit_time".equals(bundle.getString("type"))) {
                    // Only the schedule dialog submits a time, and by then couponDialog points to
                    // that dialog.
                    couponDialog.dismiss();
                    ischanged = true;
                    showToast("修改成功");
                    mViewModel.getOrderDetail(itemDao.id);
                } else if ("receipt".equals(bundle.getString("type"))) {
                    ischanged = true;
                    mViewModel.getOrderDetail(itemDao.id);
                } else if ("cancel".equals(bundle.getString("type"))) {
                    ischanged = true;
                    mViewModel.getOrderDetail(itemDao.id);
                    showToast("寄样申请已取消");
                } else if ("goodsDetail".equals(bundle.getString("type"))) {
                    // A live_type of 1 opens the together-play screen with the live group id and
                    // ignores the payload. Any other value opens the goods screen with the payload
                    // and the live_type.
                    if (itemDao.live_group_info.live_type == 1) {
                        startActivity(new Intent(OrderDetailActivity.this, GoodsDatailTogetherPlayActivity.class).putExtra("id", itemDao.live_group_info.id));
                    } else {
                        GoodsInfoDao goodsDao = (GoodsInfoDao) bundle.getSerializable("DATA");
                        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods", goodsDao).putExtra("live_type", itemDao.live_group_info.live_type));
                    }
                } else if ("search".equals(bundle.getString("type"))) {
                    // Search results requested by a goods row tap in the adapter. Only the first
                    // hit is opened, and an empty or null list does nothing.
                    List<GoodsInfoDao> goodsInfoDaos = (ArrayList<GoodsInfoDao>) bundle.getSerializable("DATA");
                    if (goodsInfoDaos != null && goodsInfoDaos.size() > 0) {
                        GoodsInfoDao tempGoodsInfo = goodsInfoDaos.get(0);
                        GoodsTypeDao tempGoodsTypeDao = tempGoodsInfo.live_group_info;
                        // A live group with a non-empty id and live_type 1 opens the together-play
                        // screen. Otherwise the goods screen gets the group's live_type, or the
                        // goods' own live_type when there is no group.
                        if (tempGoodsTypeDao != null && !TextUtils.isEmpty(tempGoodsTypeDao.id) && tempGoodsTypeDao.live_type == 1) {
                            startActivity(new Intent(this, GoodsDatailTogetherPlayActivity.class).putExtra("id", tempGoodsTypeDao.id));
                        } else {
                            int liveType = tempGoodsInfo.live_type;
                            int goodsTypeLiveType = tempGoodsInfo.live_group_info != null ? tempGoodsInfo.live_group_info.live_type : liveType;
                            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods", tempGoodsInfo).putExtra("live_type", goodsTypeLiveType));
                        }
                    }
                }
            }
        } else {
            if ("goodsDetail".equals(bundle.getString("type"))) {
                // Failure branch: a missing goods item shows a toast.
                showToast("未找到该商品");
            } else if ("cancel".equals(bundle.getString("type"))) {
                // After a failed cancel the detail is fetched again, so the screen matches the
                // server's status.
                mViewModel.getOrderDetail(itemDao.id);
            }
        }
    }

    /**
     * Picks the express for the active tab; if that express is missing, it hides the three express
     * blocks. The delivery branch reveals only tvExp1 and the divider, while the return branch
     * also reveals the change tabs and the express row.
     */
    private void setlogistsUI() {
        if (type == 1) {
            if (itemDao.send_express == null) {
                mViewBind.llChangeExp.setVisibility(View.GONE);
                mViewBind.rlExp.setVisibility(View.GONE);
                mViewBind.addressDiv.setVisibility(View.GONE);
            } else {
                mViewBind.tvExp1.setVisibility(View.VISIBLE);
                mViewBind.addressDiv.setVisibility(View.VISIBLE);
                mViewBind.tvExp.setText(itemDao.send_express.com_name + "   " + itemDao.send_express.nu);
                mViewBind.tvExp1.setText(itemDao.send_express.com_name + "   " + itemDao.send_express.nu);
            }
        } else {
            if (itemDao.sendback_express == null) {
                mViewBind.llChangeExp.setVisibility(View.GONE);
                mViewBind.rlExp.setVisibility(View.GONE);
                mViewBind.addressDiv.setVisibility(View.GONE);
            } else {
                mViewBind.llChangeExp.setVisibility(View.VISIBLE);
                mViewBind.rlExp.setVisibility(View.VISIBLE);
                mViewBind.addressDiv.setVisibility(View.VISIBLE);
                mViewBind.tvExp.setText(itemDao.sendback_express.com_name + "   " + itemDao.sendback_express.nu);
                mViewBind.tvExp1.setText(itemDao.sendback_express.com_name + "   " + itemDao.sendback_express.nu);
            }
        }
    }

    /**
     * Redraws the whole screen from itemDao after each detail fetch. It first resets the bottom
     * bar, the change-express tabs and both bottom buttons. The status switch then fills in
     * per-status views, and the blocks after it can override bottomBtn, so the order of these
     * steps decides which button shows.
     */
    private void setUI() {
        mViewBind.rlBottom.setVisibility(View.VISIBLE);
        // is_recycle "1" shows the return address block only when at least one of receiver,
        // receiver_mobile and delivery_address is non-empty.
        if ("1".equals(itemDao.is_recycle)) {
            mViewBind.llBack.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(itemDao.receiver) && TextUtils.isEmpty(itemDao.receiver_mobile) && TextUtils.isEmpty(itemDao.delivery_address)) {
                mViewBind.llBack.setVisibility(View.GONE);
            } else {
                mViewBind.llBack.setVisibility(View.VISIBLE);
                mViewBind.tvBackUsername.setText(itemDao.receiver + "   " + itemDao.receiver_mobile);
                mViewBind.tvBackAddress.setText(itemDao.delivery_address);
            }
        }
        // Hiding these before the switch keeps a button from a previous status off the screen
        // after a refresh.
        mViewBind.llChangeExp.setVisibility(View.GONE);
        mViewBind.bottomEdtiTime.setVisibility(View.GONE);
        mViewBind.bottomBtn.setVisibility(View.GONE);
        switch (itemDao.status) {
            //待审核
            case 0:
                mViewBind.addressDiv.setVisibility(View.GONE);
                mViewBind.tvStatus.setText("待审核");
                mViewBind.clearBtn.setVisibility(View.VISIBLE);
                // The cancel button reuses errDialog when it exists and is hidden. Otherwise
                // ShowDialog() builds a new one, whose confirm button calls cancelOrder.
                mViewBind.clearBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (errDialog != null && !errDialog.isShowing()) {
                            errDialog.show();
                        } else {
                            ShowDialog();
                        }
                    }
                });
                // is_buy_order 1 hides the whole bottom bar here, and does so again in statuses 1
                // and 3.
                if (itemDao.is_buy_order == 1) {
                    mViewBind.rlBottom.setVisibility(View.GONE);
                }
                break;
            //待发货
            case 1:
                mViewBind.tvStatus.setText("待发货");
                mViewBind.addressDiv.setVisibility(View.GONE);
                if (itemDao.is_buy_order == 1) {
                    mViewBind.rlBottom.setVisibility(View.GONE);
                } else {
                    long time = DateUtils.getMillis(itemDao.start_time, "yyyy-MM-dd HH:mm:ss") * 1000;
                    // The schedule can change only while start_time is in the future, change_count
                    // is 0 and apply_type is not 1. With a start tomorrow and no earlier change,
                    // the button reads "修改直播排期"; after one change change_count is no longer 0 and
                    // the button stays hidden.
                    if (System.currentTimeMillis() < time && itemDao.change_count == 0 && itemDao.apply_type != 1) {
                        mViewBind.bottomBtn.setVisibility(View.VISIBLE);
                        mViewBind.bottomBtn.setText("修改直播排期");
                    } else {
                        mViewBind.bottomBtn.setVisibility(View.GONE);
                    }
                }
                break;
            //已发货
            case 2:
                mViewBind.tvStatus.setText("已发货");
                if (itemDao.is_buy_order == 0) {
                    // For a shipped order the schedule edit uses bottomEdtiTime, because bottomBtn
                    // becomes "确认收货" in the status-2 block further down.
                    long time = DateUtils.getMillis(itemDao.start_time, "yyyy-MM-dd HH:mm:ss") * 1000;
                    if (System.currentTimeMillis() < time && itemDao.change_count == 0 && itemDao.apply_type != 1) {
                        mViewBind.bottomEdtiTime.setVisibility(View.VISIBLE);
                        mViewBind.bottomEdtiTime.setText("修改直播排期");
                    } else {
                        mViewBind.bottomEdtiTime.setVisibility(View.GONE);
                    }
                }
                break;
            //已收货
            case 3:
                mViewBind.tvStatus.setText("已收货");
                if (itemDao.is_buy_order == 1) {
                    mViewBind.rlBottom.setVisibility(View.GONE);
                } else {
                    mViewBind.rlBottom.setVisibility(View.VISIBLE);
                }
                break;
            //已取消
            case 4:
                mViewBind.tvStatus.setText("已取消");
                // For cancelled and rejected orders the cancel listener is cleared as well as
                // hidden. A listener set by an earlier status-0 redraw cannot fire.
                mViewBind.clearBtn.setOnClickListener(null);
                mViewBind.clearBtn.setVisibility(View.GONE);
                if (TextUtils.isEmpty(itemDao.cancel_time)) {
                    mViewBind.tvInfo5.setText("");
                    mViewBind.tvInfo5.setVisibility(View.GONE);
                } else {
                    mViewBind.tvInfo5.setText("取消时间： " + itemDao.cancel_time);
                    mViewBind.tvInfo5.setVisibility(View.VISIBLE);
                }
                break;
            //未通过
            case 5:
                mViewBind.tvStatus.setText("未通过");
                mViewBind.clearBtn.setOnClickListener(null);
                mViewBind.clearBtn.setVisibility(View.GONE);
                if (TextUtils.isEmpty(itemDao.cancel_time)) {
                    mViewBind.tvInfo5.setText("");
                    mViewBind.tvInfo5.setVisibility(View.GONE);
                } else {
                    mViewBind.tvInfo5.setText("取消时间： " + itemDao.cancel_time);
                    mViewBind.tvInfo5.setVisibility(View.VISIBLE);
                }
                //拒绝原因
                if (!TextUtils.isEmpty(itemDao.examine_remark)) {
                    mViewBind.rlRefuse.setVisibility(View.VISIBLE);
                    mViewBind.tvRefuse.setText(itemDao.examine_remark);
                } else {
                    mViewBind.rlRefuse.setVisibility(View.GONE);
                }
                break;
            case 6:
                mViewBind.tvStatus.setText("样品待寄回");
                // This sets the same button as the status-6 branch below, which runs regardless of
                // is_recycle.
                if ("1".equals(itemDao.is_recycle)) {
                    mViewBind.bottomBtn.setVisibility(View.VISIBLE);
                    mViewBind.bottomBtn.setText("寄回样品");
                }
                break;
            case 7:
                // Once the sample is on its way back or collected, the return address block is
                // hidden and the change-express tabs let the user switch to the return tab.
                mViewBind.llBack.setVisibility(View.GONE);
                mViewBind.tvStatus.setText("寄回待确认");
                mViewBind.llChangeExp.setVisibility(View.VISIBLE);
                mViewBind.bottomBtn.setVisibility(View.VISIBLE);
                mViewBind.bottomBtn.setText("修改寄回物流");
                break;
            case 8:
                mViewBind.llBack.setVisibility(View.GONE);
                mViewBind.tvStatus.setText("样品已回收");
                mViewBind.llChangeExp.setVisibility(View.VISIBLE);
                break;
        }
        mViewBind.tvUsername.setText(itemDao.realname);
        mViewBind.tvPhone.setText(itemDao.user__mobile);
        mViewBind.tvPhone.setText(itemDao.mobile);

        mViewBind.tvAddress.setText(itemDao.province + itemDao.city + itemDao.area + itemDao.address);
        // Uses the goods' white_image when present and falls back to good_pict_url otherwise, or
        // to good_pict_url alone when there is no goods object.
        if (itemDao.good != null) {
            GlideUtils.loadImage(OrderDetailActivity.this, 3, TextUtils.isEmpty(itemDao.good.white_image) ? itemDao.good_pict_url : itemDao.good.white_image, mViewBind.ivGoods);
        } else {
            GlideUtils.loadImage(this, 3, itemDao.good_pict_url, mViewBind.ivGoods);
        }
        mViewBind.tvGoodsName.setText(itemDao.good == null ? itemDao.good_title : itemDao.good.title);
        mViewBind.tvInfo1.setText("订单编号： " + itemDao.no);
        // Bought orders show their pay time and sample applications show their apply time.
        if (itemDao.is_buy_order == 1) {
            mViewBind.tvInfo2.setText("支付时间： " + itemDao.pay_time);
        } else {
            mViewBind.tvInfo2.setText("申请时间： " + itemDao.apply_time);
        }
        // A shipped order gets its delivery time and the "确认收货" button. bottomBtn's listener later
        // sends status 2 to the receipt dialog.
        if (itemDao.status == 2) {
            mViewBind.tvInfo3.setText("发货时间： " + itemDao.delivery_time);
            mViewBind.tvInfo3.setVisibility(View.VISIBLE);
            mViewBind.bottomBtn.setVisibility(View.VISIBLE);
            mViewBind.bottomBtn.setText("确认收货");
        }
        // For received, return-pending, return-sent and collected orders, the delivery and arrival
        // times are shown; empty values become blank text.
        if (itemDao.status == 3 || itemDao.status == 6 || itemDao.status == 7 || itemDao.status == 8) {
            String time1 = TextUtils.isEmpty(itemDao.delivery_time) ? "" : itemDao.delivery_time;
            mViewBind.tvInfo3.setText("发货时间： " + time1);
            mViewBind.tvInfo3.setVisibility(View.VISIBLE);

            String time2 = TextUtils.isEmpty(itemDao.arrival_time) ? "" : itemDao.arrival_time;
            mViewBind.tvInfo4.setText("收货时间： " + time2);
            mViewBind.tvInfo4.setVisibility(View.VISIBLE);

            // The bottom button is chosen here: schedule edit for an eligible status 3 with
            // start_time still ahead, "寄回样品" for 6, and "修改寄回物流" for 7. An ineligible status 3, or
            // status 8, falls to the hide branch. An eligible status 3 whose start has passed
            // keeps the button hidden from the reset.
            if (itemDao.change_count == 0 && itemDao.apply_type != 1 && itemDao.status == 3) {
                //修改直播排期
                long time = DateUtils.getMillis(itemDao.start_time, "yyyy-MM-dd HH:mm:ss") * 1000;
                if (System.currentTimeMillis() < time) {
                    mViewBind.bottomBtn.setVisibility(View.VISIBLE);
                    mViewBind.bottomBtn.setText("修改直播排期");
                }
            } else if (itemDao.status == 6) {
                //样品待寄回
                mViewBind.bottomBtn.setVisibility(View.VISIBLE);
                mViewBind.bottomBtn.setText("寄回样品");
            } else if (itemDao.status == 7) {
                //寄回待确认
                mViewBind.bottomBtn.setVisibility(View.VISIBLE);
                mViewBind.bottomBtn.setText("修改寄回物流");
            } else {
                mViewBind.bottomBtn.setVisibility(View.GONE);
            }

            // Return send and collection times overwrite tvInfo5 and tvInfo6 for these statuses.
            if (!TextUtils.isEmpty(itemDao.user_delivery_time)) {
                mViewBind.tvInfo5.setText("寄回时间： " + itemDao.user_delivery_time);
                mViewBind.tvInfo5.setVisibility(View.VISIBLE);
            } else {
                mViewBind.tvInfo5.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(itemDao.back_arrival_time)) {
                mViewBind.tvInfo6.setText("样品回收： " + itemDao.back_arrival_time);
                mViewBind.tvInfo6.setVisibility(View.VISIBLE);
            } else {
                mViewBind.tvInfo6.setVisibility(View.GONE);
            }
        }
        // The schedule row is hidden for bought orders or a missing start_time. Otherwise
        // start_time in "yyyy-MM-dd HH:mm:ss" is shown as "yyyy.MM.dd HH:mm".
        if (TextUtils.isEmpty(itemDao.start_time) || itemDao.is_buy_order == 1) {
            mViewBind.tvPaiqi.setVisibility(View.GONE);
        } else {
            mViewBind.tvTime.setText(DateUtils.timeFormat("" + DateUtils.getMillis(itemDao.start_time, "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd HH:mm"));
            mViewBind.tvPaiqi.setVisibility(View.VISIBLE);
        }
        // The branch reads status at tap time: 2 opens the receipt confirm (dialog type 1), 6
        // opens the return submission (3), 7 opens the return edit (4), and any other status opens
        // the schedule edit (2).
        mViewBind.bottomBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (itemDao.status == 2) {
                    ShowDialog(R.layout.twobtn_dialog, 1, 0.72f);
                } else if (itemDao.status == 6) {
                    ShowDialog(R.layout.dialog_sendback, 3, 1f);
                } else if (itemDao.status == 7) {
                    ShowDialog(R.layout.dialog_sendback, 4, 1f);
                } else {
                    ShowDialog(R.layout.windon_edit_time, 2, 1f);
                }
            }
        });
        // The shipped-state schedule button always opens the schedule dialog.
        mViewBind.bottomEdtiTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ShowDialog(R.layout.windon_edit_time, 2, 1f);
            }
        });
        if (!TextUtils.isEmpty(itemDao.spec_str)) {
            mViewBind.tvGoodsSpecs.setText(itemDao.spec_str);
        }
        if (!TextUtils.isEmpty(itemDao.show_price)) {
            // Prefixes U+00A5 to the formatted price so that priceTextSize has a currency sign as
            // its first character.
            mViewBind.tvPrice.setText(priceTextSize("\u00A5" + StringUtil.numberFormatting(itemDao.show_price)));
        }
        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter is built on every redraw from samplegoods and is_buy_order. The click
        // listener below is set on this new instance.
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(this, itemDao.samplegoods, itemDao.is_buy_order);
        mViewBind.recycler.setAdapter(orderDetailAdapter);
        if (itemDao.is_buy_order == 1) {
            mViewBind.tvTotal.setVisibility(View.VISIBLE);
            mViewBind.tvTotal.setText("订单金额：\u00A5" + itemDao.pay_price);
        } else {
            mViewBind.tvTotal.setVisibility(View.GONE);
        }
        // A goods row tap passes the row's tag string to getSearchGoodsList. The result comes back
        // as "search", which opens the matching goods screen. Nothing happens when itemDao.good is
        // null or the tag is empty.
        orderDetailAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDao.good != null && v.getTag() != null && !TextUtils.isEmpty(v.getTag().toString())) {
                    mViewModel.getSearchGoodsList(v.getTag().toString());
                }
            }
        };
    }

    /**
     * Gives the first character 12sp and the rest 16sp; the true flag makes the sizes
     * device-independent. For "¥99", characters 0 to 1 get 12 and 1 to 3 get 16. The caller always
     * adds the sign first, so the string has at least one character.
     */
    private SpannableString priceTextSize(String number) {// 货币符号12sp，金额16sp
        SpannableString spannableString = new SpannableString(number);
        int intString = number.length();
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 1, intString, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Set by the latest "express_detail" result and null before that. onClick opens the
     * all-packages tracking page when it holds more than one package.
     */
    private List<ExpressPackageDao> expressPackageDaoList;

    /**
     * A null express hides the block; 8 is the value of View.GONE. An express with no track
     * entries shows only its company and number in tvExp1. Otherwise the first track entry is
     * shown as the latest line.
     */
    private void setExpUI(ExpressDao expressDao) {
        if (expressDao == null) {
            mViewBind.llChangeExp.setVisibility(8);
            mViewBind.rlExp.setVisibility(8);
            mViewBind.addressDiv.setVisibility(View.GONE);
        } else {
            if (expressDao.data.size() == 0) {
                mViewBind.tvExp.setVisibility(View.GONE);
                mViewBind.tvExpNewInfo.setVisibility(View.GONE);
                mViewBind.tvExpNewTime.setVisibility(View.GONE);
                // Sets the activity as the row's click handler here too, so the row still opens
                // tracking when there are no entries.
                mViewBind.rlExp.setOnClickListener(this);
                // Reads the tab's express from itemDao rather than the argument. Every caller
                // stores the argument into the matching field first, so the two are the same
                // object.
                if (type == 2) {
                    if (!TextUtils.isEmpty(itemDao.sendback_express.com_name)) {
                        mViewBind.tvExp1.setText(itemDao.sendback_express.com_name + "   " + itemDao.sendback_express.nu);
                        mViewBind.tvExp1.setVisibility(View.VISIBLE);
                    } else {
                        mViewBind.tvExp1.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(itemDao.send_express.com_name)) {
                        mViewBind.tvExp1.setText(itemDao.send_express.com_name + "   " + itemDao.send_express.nu);
                        mViewBind.tvExp1.setVisibility(View.VISIBLE);
                    } else {
                        mViewBind.tvExp1.setText("");
                    }
                }
            } else {
                // Index 0 of data is shown as the newest entry; appending "" turns its time and
                // text into strings.
                mViewBind.rlExp.setVisibility(View.VISIBLE);
                mViewBind.addressDiv.setVisibility(View.VISIBLE);
                mViewBind.tvExp1.setVisibility(View.GONE);
                mViewBind.tvExp.setVisibility(View.VISIBLE);
                mViewBind.tvExpNewInfo.setVisibility(View.VISIBLE);
                mViewBind.tvExpNewTime.setVisibility(View.VISIBLE);
                mViewBind.ivJiantou.setVisibility(View.VISIBLE);
                ExpressitemDao ed = expressDao.data.get(0);
                mViewBind.tvExpNewTime.setText(ed.ftime + "");
                mViewBind.tvExpNewInfo.setText(ed.context + "");
                if (type == 1) {
                    if (itemDao.send_express != null) {
                        mViewBind.tvExp.setText(itemDao.send_express.com_name + "   " + itemDao.send_express.nu);
                        mViewBind.tvExp1.setText(itemDao.send_express.com_name + "   " + itemDao.send_express.nu);
                    }
                } else {
                    if (itemDao.sendback_express != null) {
                        mViewBind.tvExp.setText(itemDao.sendback_express.com_name + "   " + itemDao.sendback_express.nu);
                        mViewBind.tvExp1.setText(itemDao.sendback_express.com_name + "   " + itemDao.sendback_express.nu);
                    }
                }
            }
        }
    }

    /**
     * Builds a new MainDialog with layout Res on each call and sets up its controls by dialog
     * type. 1 confirms receipt, 2 edits the schedule, and 3 and 4 submit or edit return logistics.
     * The type parameter hides the tab field of the same name inside this method.
     */
    private void ShowDialog(final int Res, final int type, float f) {
        couponDialog = new MainDialog(this, f, 0) {
            @Override
            protected void myFindview(View view) {
                if (type == 1) {
                    view.findViewById(R.id.tv_content1).setVisibility(View.GONE);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText("确认已经收到货品？");
                    TextView tv_message = view.findViewById(R.id.iv_message);
                    tv_message.setText("确认收货");
                    tv_message.setVisibility(View.VISIBLE);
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
                            // Sends status "3", the code setUI shows as "已收货". The refreshed
                            // detail then redraws the screen.
                            mViewModel.changeOrderStatus(itemDao.id, "3", "");
                        }
                    });

                } else if (type == 2) {
                    TextView tv_record = view.findViewById(R.id.submit);
                    // The field tv_time is pointed at this dialog's text, so the date wheel's
                    // finish handler writes the chosen time here.
                    tv_time = view.findViewById(R.id.tv_time);

                    // Prefilled with the current schedule in the same "yyyy.MM.dd HH:mm" form the
                    // submit handler parses.
                    tv_time.setText(DateUtils.timeFormat("" + DateUtils.getMillis(itemDao.start_time, "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd HH:mm"));
                    tv_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowDialogDate();
                        }
                    });

                    //关闭dialog
                    view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            // Setting position back to 0 makes the next date dialog reseed its
                            // wheels from start_time instead of the abandoned choice.
                            position = 0;
                        }
                    });

                    tv_record.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rejects an empty field or the placeholder text "预估直播时间".
                            if (TextUtils.isEmpty(tv_time.getText().toString()) || "预估直播时间".equals(tv_time.getText().toString())) {
                                showToast("请选择预估直播排期时间");
                            } else {
                                position = 0;
                                // Converts the shown "yyyy.MM.dd HH:mm" back to "yyyy-MM-dd HH:mm"
                                // through DateUtils seconds, so "yyyy.MM.dd 20:30" goes out as
                                // "yyyy-MM-dd 20:30". The status argument is left empty, so only
                                // the time is sent.
                                mViewModel.changeOrderStatus(itemDao.id, "", DateUtils.timeFormat("" + DateUtils.getMillis(tv_time.getText().toString().trim(), "yyyy.MM.dd HH:mm"), "yyyy-MM-dd HH:mm"));
                            }
                        }
                    });
                } else if (type == 3 || type == 4) {
                    // Shared by type 3, the first return submission with empty fields, and type 4,
                    // the edit that is retitled and prefilled from sendback_express.
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_userinfo = view.findViewById(R.id.userinfo);
                    TextView tv_address = view.findViewById(R.id.address);
                    tv_logistics_company = view.findViewById(R.id.tv_logistics_company);
                    final TextView tv_expno = view.findViewById(R.id.tv_logistics_no);
                    // Makes the tracking-number field show its characters as typed, without
                    // masking.
                    tv_expno.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The arrow and the company text both open the company list. The list writes
                    // its choice back through the tv_logistics_company field.
                    view.findViewById(R.id.iv_drop_down).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowLogisticsCompanyDialog();
                        }
                    });
                    view.findViewById(R.id.tv_logistics_company).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowLogisticsCompanyDialog();
                        }
                    });
                    //关闭dialog
                    view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks that a company is chosen before it checks the tracking
                            // number, so only one toast appears at a time.
                            if (TextUtils.isEmpty(tv_logistics_company.getText().toString())) {
                                showToast("请选择物流公司");
                            } else if (TextUtils.isEmpty(tv_expno.getText().toString())) {
                                showToast("请输入物流单号");
                            } else {
                                // Sends the order id, company and number, then closes right away.
                                // The "edit_express" result shows the toast and fetches the detail
                                // again.
                                mViewModel.editExp(id, tv_logistics_company.getText().toString(), tv_expno.getText().toString());
                                dismiss();
                            }
                        }
                    });
                    tv_userinfo.setText(itemDao.receiver + "   " + itemDao.receiver_mobile);
                    tv_address.setText(itemDao.delivery_address);
                    if (type == 4) {
                        tv_title.setText("修改寄回物流");
                        tv_logistics_company.setText(itemDao.sendback_express.com_name);
                        tv_expno.setText(itemDao.sendback_express.nu);
                    }

                }
            }

            @Override
            protected int getMyDialogView() {
                return Res;
            }
        };
        couponDialog.show();
    }

    /**
     * Seven company rows all use the activity as click handler. onClick's else branch copies the
     * tapped row's text into tv_logistics_company and closes this list.
     */
    private void ShowLogisticsCompanyDialog() {
        LogisticsCompanyDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                view.findViewById(R.id.company1).setOnClickListener(OrderDetailActivity.this);
                view.findViewById(R.id.company2).setOnClickListener(OrderDetailActivity.this);
                view.findViewById(R.id.company3).setOnClickListener(OrderDetailActivity.this);
                view.findViewById(R.id.company4).setOnClickListener(OrderDetailActivity.this);
                view.findViewById(R.id.company5).setOnClickListener(OrderDetailActivity.this);
                view.findViewById(R.id.company6).setOnClickListener(OrderDetailActivity.this);
                view.findViewById(R.id.company7).setOnClickListener(OrderDetailActivity.this);
                //关闭dialog
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_company_list;
            }
        };
        LogisticsCompanyDialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.rl_exp == v.getId()) {
            // More than one package, or the delivery tab with a send express, opens the page for
            // the order id. The return tab opens it for the return express id with the back type.
            // With no express for the tab, nothing happens.
            if (expressPackageDaoList != null &&expressPackageDaoList.size()>1){
                startActivity(new Intent(this, ExpressDetailActivity.class)
                        .putExtra("url", "https://shop.example/h5/express_detail.html?id="
                                + id + "&package=1"));
            }else {
                if (type == 1) {
                    if (itemDao.send_express != null) {
                        startActivity(new Intent(this, ExpressDetailActivity.class)
                                .putExtra("url", "https://shop.example/h5/express_detail.html?id="
                                        + id + "&package=1"));
                    }
                } else {
                    if (itemDao.sendback_express != null) {
                        startActivity(new Intent(this, ExpressDetailActivity.class)
                                .putExtra("url", "https://shop.example/h5/express_detail.html?id="
                                        + itemDao.sendback_express.id + "&type=back&package=1"));
                    }
                }
            }
        } else {
            // Casts to TextView, because only the company rows reach this branch.
            String text = ((TextView) v).getText().toString();
            tv_logistics_company.setText(text);
            LogisticsCompanyDialog.dismiss();
        }
    }

    /**
     * Builds a wheel picker showing all six date and time fields as a dialog. The chosen time is
     * written into tv_time in the format getTime gives.
     */
    private void initTimePicker(View v) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_time.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(4)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // The picker has a dialog only in dialog mode. Its container is stretched full width with
        // zero side margins and pinned to the bottom, with a slide animation and a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show(v);

    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Uses "yyyy.MM.dd HH:mm", the pattern the schedule submit handler parses back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }


    //选择直播日期、小时和分钟
    private void ShowDialogDate() {
        if (allDateList == null) {
            getDate();
        }
        oneSelect = false;
        twoSelect = false;
        thridSelect = false;
        dateDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                LoopView loopView1 = view.findViewById(R.id.year);
                // Formats start_time with getMonthFullDay's label pattern, so contains() can find
                // its row. A start on today becomes "今天" to match the padded label.
                String date = DateUtils.timeFormat("" + DateUtils.getMillis(itemDao.start_time, "yyyy-MM-dd HH:mm:ss"), "yyyy年 MM月dd日");
                String[] strTime = (DateUtils.timeFormat("" + DateUtils.getMillis(itemDao.start_time, "yyyy-MM-dd HH:mm:ss"), "HH:mm")).split(":");
                String todayTime = ("" + DateUtils.timeFormat(System.currentTimeMillis() / 1000 + "", "yyyy年 MM月dd日"));
                if (todayTime.equals(date)) {
                    date = "今天";
                }
                // Seeds the wheels only when position is 0. Choosing the very first day also
                // leaves 0, so the next opening reseeds from start_time.
                if (position == 0) {
                    // If no label contains the date, for example a start outside the two listed
                    // years, position stays at 0.
                    for (int i = 0; i < allDateList.size(); i++) {
                        String temp = allDateList.get(i);
                        if (temp.contains(date)) {
                            position = i;
                            break;
                        }
                    }
                    for (int i = 0; i < list1.size(); i++) {
                        String temp = list1.get(i);
                        // Hour and minute labels are two digits plus a suffix, so the first match
                        // is exact: "20" matches "20时" at index 20, and "05" matches "05分" at
                        // index 5.
                        if (temp.contains(strTime[0])) {
                            mouthIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < list2.size(); i++) {
                        String temp = list2.get(i);
                        if (temp.contains(strTime[1])) {
                            dayIndex = i;
                            break;
                        }
                    }
                }
                loopView1.setItems(allDateList);

                loopView1.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Only records the index; position, mouthIndex and dayIndex change when
                        // "finish" is tapped, so cancelling leaves them as they were.
                        choicePosition1 = index;
                        oneSelect = true;
                    }
                });
                loopView1.setInitPosition(position);
                LoopView loopView2 = view.findViewById(R.id.month);
                loopView2.setItems(list1);
                loopView2.setInitPosition(mouthIndex);
                loopView2.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choicePosition2 = index;
                        twoSelect = true;
                    }
                });
                LoopView loopView3 = view.findViewById(R.id.day);
                loopView3.setItems(list2);
                loopView3.setInitPosition(dayIndex);
                loopView3.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choicePosition3 = index;
                        thridSelect = true;
                    }
                });
                //完成
                view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies only the wheels that moved. It strips the suffix from the hour
                        // and minute labels ("20时" becomes "20"). It drops the last three
                        // characters of the day label, a space and the two-character weekday,
                        // before parsing the date. When "今天" is chosen it uses dayStr, because
                        // that label holds no date.
                        dismiss();
                        if (oneSelect) {
                            position = choicePosition1;
                        }
                        if (twoSelect) {
                            mouthIndex = choicePosition2;
                        }
                        if (thridSelect) {
                            dayIndex = choicePosition3;
                        }
                        String hour = list1.get(mouthIndex).substring(0, list1.get(mouthIndex).length() - 1);
                        String mintue = list2.get(dayIndex).substring(0, list2.get(dayIndex).length() - 1);
                        String day;
                        if (allDateList.get(position).contains("今天")) {
                            day = DateUtils.timeFormat("" + DateUtils.getMillis(dayStr.substring(0, dayStr.length() - 3).trim(), "yyyy年MM月dd日"), "yyyy.MM.dd");
                        } else {
                            day = DateUtils.timeFormat("" + DateUtils.getMillis(allDateList.get(position).substring(0, allDateList.get(position).length() - 3).trim(), "yyyy年MM月dd日"), "yyyy.MM.dd");
                        }
                        // Writes "yyyy.MM.dd HH:mm" into the schedule dialog's time field. The
                        // field is not submitted until the user taps submit.
                        tv_time.setText(day + " " + hour + ":" + mintue);
                    }
                });
                view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.pickerview_custom_date;
            }
        };
        dateDialog.show();
    }

    //获取所有天
    public void getDate() {
        // Builds every day label for the current and the next year, 730 or 731 entries. It finds
        // today's entry, saves it in dayStr and replaces it at the same index with a padded "今天".
        // The hour and minute label lists are built last.
        allDateList = new ArrayList<>();
        // Covers this year and the next, so today and the days after it are in the wheel.
        for (int i = Calendar.getInstance().get(Calendar.YEAR); i < Calendar.getInstance().get(Calendar.YEAR) + 2; i++) {
            for (int j = 1; j <= 12; j++) {
                allDateList.addAll(getMonthFullDay(i, j));
            }
        }
        // Today is formatted with the same pattern as the labels, and each day's label is
        // different, so contains() matches only today's row.
        String todayTime = ("" + new SimpleDateFormat("yyyy年 MM月dd日"). //获取今天的日期
                format(new Date(System.currentTimeMillis())));
        int position = 0;
        for (int n = 0; n < allDateList.size(); n++) {
            String temp = allDateList.get(n);
            if (temp.contains(todayTime)) {
                position = n;
                dayStr = temp;
                break;
            }
        }
        allDateList.remove(position);
        allDateList.add(position, "       今天");//将今天单独标注

        // Pads below 10 with a zero, so 9 becomes "09时" and every hour label is three characters
        // long.
        list1 = new ArrayList<>();//展示小时
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list1.add("0" + i + "时");
            } else {
                list1.add(i + "时");
            }
        }
        list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {//展示分钟
            if (i < 10) {
                list2.add("0" + i + "分");
            } else {
                list2.add(i + "分");
            }
        }
    }

    //获取每月所有天
    public List<String> getMonthFullDay(int year, int month) {
        SimpleDateFormat dateFormatYearMonth = new SimpleDateFormat("yyyy年 MM月dd日");//日期格式
        List<String> fullDayList = new ArrayList<>(32);
        Calendar cal = Calendar.getInstance();
        cal.clear();// 清除信息
        cal.set(Calendar.YEAR, year);
        // 因为月份是从0开始的，所以要-1
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        // 获取本月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int n = 1; n <= lastDay; n++) {
            cal.getTime().toString();
            fullDayList.add(dateFormatYearMonth.format(cal.getTime()) + " " + getWeekDay(dateFormatYearMonth.format(cal.getTime())));
            cal.add(Calendar.DAY_OF_MONTH, 1);// 逐天循环
        }
        return fullDayList;
    }


    /**
     * Parses with the device locale and returns epoch milliseconds. A parse failure returns
     * Long.MAX_VALUE instead of throwing.
     */
    public long getMillis(String dateString, String format) {
        long dateMillis = Long.MAX_VALUE;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            dateMillis = formatter.parse(dateString).getTime();
        } catch (ParseException e) {
        }
        return dateMillis;
    }

    // 根据日期取得星期几
    public String getWeekDay(String timeStamp) {
        long date = getMillis(timeStamp, "yyyy年 MM月dd");
        // 再转换为时间
        Date dateNow = new Date(date);
        String week = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayWeek == 1) {
            week = week + "周日";
        }
        if (dayWeek == 2) {
            week = week + "周一";
        }
        if (dayWeek == 3) {
            week = week + "周二";
        }
        if (dayWeek == 4) {
            week = week + "周三";
        }
        if (dayWeek == 5) {
            week = week + "周四";
        }
        if (dayWeek == 6) {
            week = week + "周五";
        }
        if (dayWeek == 7) {
            week = week + "周六";
        }
        return week;
    }

    /**
     * Scratch state for the open date dialog: a flag turns true only once its wheel has moved, and
     * the matching choicePosition then holds that wheel's index.
     */
    private boolean oneSelect, twoSelect, thridSelect;
    private int choicePosition1, choicePosition2, choicePosition3;

    /**
     * Builds the "cancel this application" confirmation and caches it in errDialog for reuse.
     * "取消申请" sends cancelOrder and closes. The "cancel" result fetches the detail again on success
     * or on failure.
     */
    private void ShowDialog() {
        errDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {

                TextView tv_status = view.findViewById(R.id.tv_status);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_content.setTextSize(16);
                tv_content.setText("是否取消本次寄样申请？");
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                tv_status.setVisibility(View.GONE);
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                TextView tv_sure1 = view.findViewById(R.id.tv_sure1);
                tv_sure1.setVisibility(View.VISIBLE);
                tv_sure1.setText("取消申请");
                tv_sure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.cancelOrder(itemDao.id);
                        dismiss();
                    }
                });
                view.findViewById(R.id.div).setVisibility(View.VISIBLE);
                tv_sure = view.findViewById(R.id.tv_sure);
                tv_sure.setText("暂不取消");
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();

                    }
                });
                // Each button is (screen width − 191dp) / 2 wide and 35dp high, with a 15dp gap
                // after the first. On a 1080px screen at density 3, 191dp is 573px, which gives
                // (1080 − 573) / 2 = 253px per button.
                int w = (int) (StaticConstant.sWidth - DensityUtils.dp2px( 191)) / 2;
                int h = DensityUtils.dp2px( 35);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
                layoutParams.rightMargin = DensityUtils.dp2px(15);
                tv_sure1.setLayoutParams(layoutParams);
                tv_sure.setLayoutParams(new LinearLayout.LayoutParams(w, h));
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_err_display;
            }
        };
        errDialog.show();
    }
}
