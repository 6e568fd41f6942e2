/*
 * Shows one group live-selling session for a product and lets the user sign up for it. View-model
 * replies reach onViewModelNotify as tagged bundles. A "detail" reply drives initData and
 * setKuranInfo, which fill the banner, price tiers, welfare rows, status label and a Timer-fed
 * countdown, and it also requests SKU, schedule and chart data. Tapping the status label at
 * get_status 2 fetches user info, runs eligibility and notice checks, then goes through the spec
 * and address dialogs to getGroupSubmit, whose answer returns as "submit" or "apply". Fields such
 * as detailDao, groupId, skuId, addressId and the dialog references carry state between these
 * callbacks.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.GoodsDetailImageAdapter;
import com.lorvavan.goumee.adapter.GroupDetailSchedulingAdapter;
import com.lorvavan.goumee.adapter.RequirementAdapter;
import com.lorvavan.goumee.adapter.SpecificationsAdapter;
import com.lorvavan.goumee.dao.AddressItemDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsSkuDao;
import com.lorvavan.goumee.dao.LiveSchDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.dao.RequirementDao;
import com.lorvavan.goumee.dao.SkuInfoDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.databinding.ActivityGoodsDatailTogetherPlayBinding;
import com.lorvavan.goumee.ui.address.activity.AddressActivity;
import com.lorvavan.goumee.ui.address.activity.EditAddAddressActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.MySpellingActivity;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailPlayTogetherViewModel;
import com.lorvavan.goumee.ui.my.activity.EquityActivity;
import com.lorvavan.goumee.ui.my.activity.GradeActivity;
import com.lorvavan.goumee.ui.my.activity.GradeResultActivity;
import com.lorvavan.goumee.ui.webview.WebViewActivity;
import com.lorvavan.goumee.widget.X5WebView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class GoodsDatailTogetherPlayActivity extends BasicActivity<ActivityGoodsDatailTogetherPlayBinding, GoodsDetailPlayTogetherViewModel> {
    /**
     * Spec-selection dialog, built once by ShowSpeDialog and re-shown after that; while it exists,
     * each "detail" reload carries the previous sku_info over so the checked options survive.
     */
    private MainDialog SpeDialog;
    /**
     * Number of schedule rows shown while the schedule list is collapsed; setSchUI and onClick cut
     * the list with subList(0, defaultDisplayNum).
     */
    private int defaultDisplayNum = 3;
    private RecyclerView recyclerView;
    private TextView kucun;
    private UserInfoDao userInfoDao;
    /**
     * Latest session detail, replaced by each "detail" reply or restored to the shown one when a
     * switched-to session is closed; click handlers such as tvDetail and tvStatus read it without
     * a null check, so they expect a detail to have loaded.
     */
    private PlayTogetherDao detailDao;
    /**
     * SKU entry last matched from goodsSkuDao.sku_list by option code; setSkuUI copies its id into
     * skuId and shows its kuran_price. It keeps its old value when a selection matches no code.
     */
    private PageStatistics pageStatistics;
    /**
     * SKU codes from the "getSkuList" reply; the spec dialog and the option handler look
     * selections up in its sku_list, so it has to arrive before the spec dialog opens.
     */
    private GoodsSkuDao goodsSkuDao;
    /**
     * SKU id sent with getGroupSubmit; it is set only in setSkuUI, so for goods that skip the spec
     * dialog it keeps whatever value it already had, null at first.
     */
    private String skuId;
    private SpecificationsAdapter specificationsAdapter;
    /**
     * Session id from the launching intent's "id" extra; onResume reloads this id, and it changes
     * only when a schedule entry with an open status is chosen.
     */
    private String groupId;
    private MainDialog noticePermissionDialog;
    /**
     * Set after a successful submit so that leaving through rlNomorBack or the back key posts a
     * "data_change" RefreshDao for other screens.
     */
    private boolean isSubmit;
    MainDialog descDialog;
    /**
     * Sign-up dialog from ShowDialog(float); its setup stores tvTips, tvUserInfo, tvChangeAddress,
     * tv_address and tv_sign_up, which setAddressData and the "apply" handling write into later.
     */
    private MainDialog couponDialog;
    private TextView tvUserInfo;
    private TextView tvSpec;
    private TextView tvPrice;
    private TextView tvChangeAddress;
    private TextView tvTips;
    private String commissionimg;
    private String priceImg;
    private String saleImg;
    private GroupDetailSchedulingAdapter groupDetailSchedulingAdapter;
    /**
     * Other schedule entries for the same goods; the "live_sch" handler removes the entry matching
     * the displayed live time before storing it.
     */
    private List<LiveSchDao> liveSchDaoList;
    /**
     * Result dialog from ShowDialog(String, int); callers either re-show it or build a new one
     * depending on whether it exists or is showing.
     */
    MainDialog errDialog;
    private TextView tv_content;
    private TextView tv_address;
    /**
     * Addresses from an "address" reply, or a single address returned by the address screens;
     * setAddressData picks addressId from it.
     */
    private List<AddressItemDao> list;
    /**
     * Address sent with the submit; it becomes an empty string when the list is empty, and the
     * sign-up button then shows a tip instead of submitting.
     */
    private String addressId;
    private TextView tv_sign_up;
    /**
     * True between a schedule-entry tap and the "detail" reply it triggers; that reply clears it
     * before deciding whether to switch sessions.
     */
    private boolean othergroup;
    private boolean isZero;
    /**
     * Minimum level taken from the apply condition keyed "kuran_level_require"; it stays 0 until
     * such a condition is parsed and is compared with the saved "level" preference before sign-up.
     */
    private int goodsLeve;
    /**
     * Selection-notice dialog, shown while the "notice" preference is not "true".
     */
    private MainDialog noticeDialog;

    /**
     * groupId is read from the intent here and handed to the view model constructor;
     * executePendingBindings applies the binding at once instead of waiting for the next frame.
     */
    @Override
    protected GoodsDetailPlayTogetherViewModel attachViewModel() {
        groupId = getIntent().getStringExtra("id");
        GoodsDetailPlayTogetherViewModel viewModel = new GoodsDetailPlayTogetherViewModel(this, groupId);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_datail_together_play;
    }

    /**
     * Sets up the parts that need no data: banner size, scroll-driven toolbar swap, status-bar
     * strip, statistics image size and click listeners. Everything that depends on the session
     * waits for the first "detail" reply.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = 23)
    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel.pageStatistics("","拼播商品详情");
        mViewModel.appStatistics(5);

        // The banner is a square of screen width, so the scroll threshold below, sWidth / 2, is
        // reached once half the banner has scrolled away.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StaticConstant.sWidth, StaticConstant.sWidth);
        mViewBind.banner.setLayoutParams(layoutParams);
        // This back button only finishes; unlike rlNomorBack and onBackPressed it posts no refresh
        // event after a submit.
        mViewBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBind.scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // At or past the threshold the white bar with its own back button replaces the
                // floating back button and the status-bar strip turns white; above it the strip
                // returns to the transparent color.
                if (scrollY >= StaticConstant.sWidth / 2) {
                    mViewBind.rlWhite.setVisibility(View.VISIBLE);
                    mViewBind.vWhite.setBackgroundColor(getResources().getColor(R.color.white));
                    mViewBind.rlNomorBack.setVisibility(View.GONE);
                } else {
                    mViewBind.vWhite.setBackgroundColor(getResources().getColor(R.color.tran));
                    mViewBind.rlWhite.setVisibility(View.GONE);
                    mViewBind.rlNomorBack.setVisibility(View.VISIBLE);
                }
            }
        });
        setMyStatusBar(false, true, R.color.transparent);
        mViewBind.rlNomorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the refresh only after a submit, then clears the flag before finishing.
                if (isSubmit) {
                    EventBus.getDefault().post(new RefreshDao("data_change", ""));
                    isSubmit = false;
                }
                finish();
            }
        });
        mViewBind.reShopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first detail load do nothing. The four shop fields are copied
                // into a new GoodsInfoDao for ShopInfoActivity, together with the goods user_type
                // and the kurangoods douyin_shop value, or an empty string when kurangoods is
                // null.
                if (detailDao == null) return;
                GoodsInfoDao goodsInfoDao = new GoodsInfoDao();
                goodsInfoDao.shop__pict_url = detailDao.good.shop__pict_url;
                goodsInfoDao.shop_title = detailDao.good.shop_title;
                goodsInfoDao.shop_dsr = detailDao.good.shop_dsr;
                goodsInfoDao.seller_id = detailDao.good.seller_id;
                startActivity(new Intent(GoodsDatailTogetherPlayActivity.this, ShopInfoActivity.class)
                        .putExtra("goods", goodsInfoDao)
                        .putExtra("usertype", detailDao.good.user_type)
                        .putExtra("douyinshopid", detailDao.kurangoods == null ? "" : detailDao.kurangoods.douyin_shop));
            }
        });
        // The strip above the toolbar is exactly the status-bar height, so the color change in the
        // scroll listener covers only the status-bar area.
        ViewGroup.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.getStatusBarHeight(this));
        mViewBind.vWhite.setLayoutParams(layoutParams1);

        // A plain layout manager until setSchUI installs a non-scrolling one when schedule data
        // arrives.
        mViewBind.recyclerPaipi.setLayoutManager(new LinearLayoutManager(this));
        // These five views go to the activity's onClick, which handles the group links and the
        // three statistics tabs.
        mViewBind.rlMyGroup.setOnClickListener(this);
        mViewBind.rlMyGroup2.setOnClickListener(this);
        mViewBind.priceContent.setOnClickListener(this);
        mViewBind.llCommission.setOnClickListener(this);
        mViewBind.llSale.setOnClickListener(this);

        // The chart spans the screen minus 30dp at a 750:400 ratio; with a 1080px screen and
        // dp2px(30) = 90, width is 990 and height 990 * 400 / 750 = 528.
        int width = StaticConstant.sWidth - DensityUtils.dp2px(30);
        int height = (width * 400) / 750;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width, height);
        layoutParams2.bottomMargin = DensityUtils.dp2px(12);
        layoutParams2.leftMargin = DensityUtils.dp2px(15);
        mViewBind.ivStatistics.setLayoutParams(layoutParams2);
        mViewBind.fuliDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens the welfare-page variant of the description dialog.
                ShowDescDialog(1,2);
            }
        });
        mViewBind.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods page in the web view using detailDao.good.item_url.
                startActivity(new Intent(GoodsDatailTogetherPlayActivity.this, WebViewActivity.class).putExtra("url",detailDao.good.item_url));
            }
        });
    }

    /**
     * Posts the refresh event when a submit succeeded, then lets the normal back handling close
     * the page.
     */
    @Override
    public void onBackPressed() {
        if (isSubmit) {
            EventBus.getDefault().post(new RefreshDao("data_change", ""));
        }
        super.onBackPressed();
    }

    /**
     * Builds a new sign-up dialog on each call and stores it in couponDialog; width goes straight
     * to MainDialog. The setup captures the dialog's views into fields, wires the address and
     * sign-up buttons and requests the address list, whose "address" reply fills those views
     * through setAddressData.
     */
    private void ShowDialog(float width) {
        couponDialog = new MainDialog(this, width, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void myFindview(View view) {
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                    }
                });
                tvTips = (TextView) view.findViewById(R.id.tip);
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                // live_time is parsed with the full date-time pattern into millis and then
                // reformatted to the shorter dotted form.
                String liveTime = DateUtils.getMillis(detailDao.live_time, "yyyy-MM-dd HH:mm:ss") + "";
                tvTime.setText(DateUtils.timeFormat(liveTime, "yyyy.MM.dd HH:mm"));
                tvUserInfo = (TextView) view.findViewById(R.id.tv_userinfo);

                tvChangeAddress = (TextView) view.findViewById(R.id.tv_change_address);
                tvChangeAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        // With no addresses the add form opens (request 300), otherwise the
                        // chooser opens with addressId preselected (request 400); onActivityResult
                        // treats both results the same way.
                        if (list == null || list.size() == 0) {
                            startActivityForResult(new Intent(GoodsDatailTogetherPlayActivity.this, EditAddAddressActivity.class).putExtra("type", "add"), 300);
                        } else {
                            startActivityForResult(new Intent(GoodsDatailTogetherPlayActivity.this, AddressActivity.class).putExtra("id", addressId), 400);
                        }
                    }
                });
                tv_sign_up = (TextView) view.findViewById(R.id.tv_sign_up);
                tv_sign_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        // An empty addressId shows the tip instead of submitting. Otherwise the
                        // submit sends the session id, the address and skuId, and its answer
                        // returns as "submit" or "apply".
                        if (TextUtils.isEmpty(addressId)) {
                            tvTips.setText("请添加寄样地址");
                            tvTips.setVisibility(View.VISIBLE);
                        } else {
                            tvTips.setVisibility(View.GONE);
                            mViewModel.getGroupSubmit(detailDao.id, addressId, skuId);
                        }
                    }
                });
                tv_address = (TextView) view.findViewById(R.id.tv_address);
                // Requested only after the views above are stored, because the reply writes
                // straight into them.
                mViewModel.getAddressList();
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.window_sign_up;
            }
        };
        couponDialog.show();
    }

    /**
     * Builds a new description dialog on each call. Type 1 loads the introduction page; any other
     * type retitles the dialog and loads the welfare page. Both the close button and v_diss
     * dismiss it.
     */
    private void ShowDescDialog(float width,int type) {
        descDialog = new MainDialog(this, width, 0) {
            @Override
            protected void myFindview(View view) {
                X5WebView webView = (X5WebView) view.findViewById(R.id.webview);
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.v_diss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                    }
                });
                if (type == 1) {
                    webView.loadUrl("https://app.example//h5/pinbo_intro.html");
                } else {
                    TextView tvTitle=(TextView)view.findViewById(R.id.title);
                    tvTitle.setText("库然专享福利");
                    webView.loadUrl("https://app.example/h5/welfare.html");
                }
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_group_desc;
            }
        };
        descDialog.show();
    }

    /**
     * Handles every view-model reply. Type 1 carries data keyed by the "type" string; type 0
     * carries the "apply" answer with a status code; any other type only closes the sign-up
     * dialog.
     */
    @Override
    public void onViewModelNotify(Bundle bundle, int type) {
        super.onViewModelNotify(bundle, type);
        if (type == 1) {
            String tag = bundle.getString("type");
            if ("detail".equals(tag)) {
                // Every detail load, including the reloads from onResume, submit and countdown
                // expiry, replaces detailDao and refreshes the SKU list. The spec dialog keeps its
                // options and their checks between openings, so the new detail takes them over.
                PlayTogetherDao shownDao = detailDao;
                detailDao =(PlayTogetherDao) bundle.getSerializable("DATA");
                if (detailDao.kurangoods != null) {
                    if (SpeDialog != null && shownDao.kurangoods != null) {
                        detailDao.kurangoods.sku_info = shownDao.kurangoods.sku_info;
                    }
                    // SKU codes are fetched for the kurangoods id; goods without kurangoods keep
                    // the previously loaded goodsSkuDao.
                    mViewModel.getSkuList(detailDao.kurangoods.id);
                }
                // othergroup marks a load triggered by tapping another schedule entry. Closed,
                // terminated and paused sessions only show a toast, and the page keeps showing and
                // acting on the previous session. Any other status switches groupId to the new
                // session.
                if (othergroup) {
                    othergroup = false;
                    if (detailDao.get_status == 6 || detailDao.get_status == 3||detailDao.get_status == 5) {
                        showToast("该场次已报名截止");
                        detailDao = shownDao;
                    } else {
                        if (detailDao.get_status == 4) {
                            showToast("未找到该场次信息");
                            detailDao = shownDao;
                        } else if (detailDao.get_status == 7) {
                            showToast("未找到该场次信息");
                            detailDao = shownDao;
                        } else {
                            groupId = detailDao.id;
                            // DataImg is called with the current imageType, so the selected
                            // statistics tab stays selected across the switch.
                            mViewModel.DataImg(detailDao.id, imageType, detailDao.good.item_id);
                            initData(detailDao);
                        }
                    }

                } else {
                    mViewModel.DataImg(groupId, imageType, detailDao.good.item_id);
                    initData(detailDao);
                }

                // Schedules are reloaded for the displayed goods and session after every detail
                // reply, including a restored one; the "live_sch" reply then filters out the
                // displayed session.
                mViewModel.groupDetailLiveSch(detailDao.good.id,detailDao.id);
            } else if ("submit".equals(tag)) {
                // The signed-up label and get_status 8 are applied right away, before the reloaded
                // detail arrives and renders the page again.
                mViewBind.countDownTip.setText("距报名截止还剩");
                mViewBind.tvStatus.setText("已报名");
                mViewBind.tvStatus.setBackgroundResource(R.drawable.circle_20_eda);
                detailDao.get_status = 8;
                mViewModel.getGoodsDetail(detailDao.id);
                mViewModel.getMyGroupNum();
                // isSubmit makes leaving the page post a refresh; the sign-up dialog closes
                // because the submit succeeded.
                isSubmit = true;
                couponDialog.dismiss();
                // Until either permission-notice button has saved "notice_permission", a
                // successful submit shows that notice; after that only the success toast appears.
                String notice_permission = PreferenceHelper.getIntance().readString("notice_permission");
                if (TextUtils.isEmpty(notice_permission)) {
                    if (noticePermissionDialog == null) {
                        ShowNoticeDialog();
                    } else {
                        if (!noticePermissionDialog.isShowing()) {
                            noticePermissionDialog.show();
                        }
                    }
                } else {
                    showToast("拼播成功");
                }
            } else if ("live_sch".equals(tag)) {
               // Rebuilds the live-time label in the same "直播排期：" form initData writes to
               // tvLivetime and removes the first entry whose label matches, so the list holds
               // only other sessions. Changing that label format in one place breaks the match.
               liveSchDaoList =(List<LiveSchDao>)bundle.getSerializable("DATA");
               if(liveSchDaoList!=null&&liveSchDaoList.size()>0){
                   int selectPosition=-1;
                   for(int i=0,j=liveSchDaoList.size();i<j;i++){
                       LiveSchDao dao=liveSchDaoList.get(i);
                       String liveTime = DateUtils.getMillis(dao.live_time, "yyyy-MM-dd HH:mm:ss") + "";
                       String target="直播排期："+DateUtils.timeFormat(liveTime, "yyyy.MM.dd HH:mm");
                       if(mViewBind.tvLivetime.getText().toString().equals(target)){
                           selectPosition=i;
                           break;
                       }
                   }
                   if(selectPosition!=-1){
                       liveSchDaoList.remove(selectPosition);
                   }
                   // setSchUI runs only for a non-empty reply; a null or empty reply leaves the
                   // schedule views as they were.
                   setSchUI();
               }
            } else if ("userinfo".equals(tag)) {
                // Sign-up checks in order: no level or level 0 opens the rating dialog (status 1);
                // the "notice" preference must be "true", else the selection notice opens;
                // allow_group must be true, else status 999; goods with is_support_new "0" reject
                // new users (4002); the saved level must reach goodsLeve (4009). Passing them all
                // calls signUp.
                userInfoDao =(UserInfoDao) bundle.getSerializable("DATA");
                if(userInfoDao.user_level==null||userInfoDao.user_level.level==0){
                    ShowDialog("",1);
                    return;
                }
                String notice = PreferenceHelper.getIntance().readString("notice");
                if ("true".equals(notice)) {
                    if (userInfoDao.allow_group) {
                        if(detailDao.kurangoods!=null) {
                            if("0".equals(detailDao.kurangoods.is_support_new)&&userInfoDao.is_new) {
                                ShowDialog("该商品暂不支持新人选品\n敬请谅解",4002);
                                return;
                            }
                        }
                        if(PreferenceHelper.getIntance().readInt("level")<goodsLeve){
                            ShowDialog("",4009);
                            return;
                        }
                        signUp();
                    } else {
                        // errDialog is built only when none exists; later denials re-show the
                        // existing dialog with whatever content it was built with.
                        if (errDialog == null) {
                            ShowDialog("您当前暂不符合申请条件\n如有疑问请联系平台客服",999);
                        } else {
                            errDialog.show();
                        }
                    }
                } else {
                    if (noticeDialog != null) {
                        if (!noticeDialog.isShowing()) {
                            noticeDialog.show();
                        }
                    } else {
                        ShowSelectionNoticeDialog();
                    }
                }
            } else if ("img".equals(tag)) {
                String data = bundle.getString("DATA");
                // An empty URL shows the placeholder; otherwise the image loads with memory and
                // disk caching off, so each load fetches it again.
                if (TextUtils.isEmpty(data)) {
                    mViewBind.ivStatistics.setImageResource(R.mipmap.icon_nodata_img);
                } else {
                    Glide.with(this).load(data).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mViewBind.ivStatistics);
                }
            } else if ("num".equals(tag)) {
                String num = bundle.getString("num");
                // Empty or "0" hides both badges; counts up to 99 are shown as is and larger ones
                // as "99+", e.g. "120" shows "99+". Integer.valueOf needs a numeric string here.
                if (!"0".equals(num) && !TextUtils.isEmpty(num)) {
                    mViewBind.tvAuditedNum.setVisibility(View.VISIBLE);
                    mViewBind.tvAuditedNum2.setVisibility(View.VISIBLE);
                    int notAudited = Integer.valueOf(num);
                    if (notAudited > 99) {
                        mViewBind.tvAuditedNum.setText("99+");
                        mViewBind.tvAuditedNum2.setText("99+");
                    } else {
                        mViewBind.tvAuditedNum.setText(num);
                        mViewBind.tvAuditedNum2.setText(num);
                    }
                } else {
                    mViewBind.tvAuditedNum.setVisibility(View.GONE);
                    mViewBind.tvAuditedNum2.setVisibility(View.GONE);
                }
            }else if ("taokouling".equals(tag)) {
                // The returned text goes to the clipboard with no toast (empty toast argument),
                // then the app is started through its launch intent; tvBuy requests this only
                // after isAppInstalled has returned true.
                copyText(MyApplication.instance.getApplicationContext(),bundle.getString("DATA"),"");
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                intent.setAction(android.content.Intent.ACTION_VIEW);
                startActivity(intent);
            } else if ("getSkuList".equals(tag)) {
               // Stored for the code lookups in the spec dialog and option handler.
               goodsSkuDao =(GoodsSkuDao)bundle.getSerializable("DATA");
            }else if("address".equals(tag)){
                // Replaces the address list and refreshes the sign-up dialog views, which must
                // already exist.
                list=(ArrayList)bundle.getSerializable("DATA");
                setAddressData();
            }
        } else if (type == 0) {
            String tag = bundle.getString("type");
            if ("apply".equals(tag)) {
                // Every "apply" answer reloads the detail and group count before the code is
                // handled.
                mViewModel.getGoodsDetail(detailDao.id);
                mViewModel.getMyGroupNum();
                int code = bundle.getInt("status");
                // 1108 only toasts, 1109 shows the message inside the open sign-up dialog, and
                // 1000 closes that dialog and toasts; any other code goes to the result dialog
                // built for that code and closes the sign-up dialog.
                switch (code) {
                    case 1108:
                        showToast(bundle.getString("content"));
                        break;
                    case 1109:
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText(bundle.getString("content"));
                        break;
                    case 1000:
                        if (couponDialog != null) {
                            couponDialog.dismiss();
                        }
                        showToast(bundle.getString("content"));
                        break;
                    default:
                        String msg = bundle.getString("content");
                        // A new result dialog is built unless one is showing at that moment; in
                        // that case this message is not shown.
                        if (errDialog == null) {
                            ShowDialog(msg,code);
                        } else {
                            if(!errDialog.isShowing()){
                                ShowDialog(msg,code);
                            }
                        }
                        if (couponDialog != null) {
                            couponDialog.dismiss();
                        }
                }
            }
        } else {
            if (couponDialog != null) {
                couponDialog.dismiss();
            }
        }
    }

    /**
     * Permission notice shown after a successful submit. Both buttons save "notice_permission" as
     * "1", which stops it from appearing again, and show the success toast. getNoticeText splits
     * the content at the first sentence's length: that part dark, the rest red.
     */
    private void ShowNoticeDialog() {
        noticePermissionDialog = new MainDialog(this, 1, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                        PreferenceHelper.getIntance().saveString("notice_permission", "1");
                        showToast("拼播成功");
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                        PreferenceHelper.getIntance().saveString("notice_permission", "1");
                        showToast("拼播成功");
                    }
                });
                String one = "请在收到样品后按照提交的排期时间安排直播，您可以根据实际情况在排期管理中进行一次时间修改，";
                String two = "未如期直播达到2次将被限制选品权限。";
                String content = one + two;
                tvContent.setText(getNoticeText(content, one.length()));
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_notice_permission;
            }
        };
        noticePermissionDialog.show();
    }

    /**
     * Puts the text on the clipboard as plain text with no label; a toast appears only when the
     * toast string is non-empty.
     */
    public void copyText(Context context, String text, String toast){
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, text);
        cm.setPrimaryClip(mClipData);
        if(!TextUtils.isEmpty(toast)){
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reloads on every resume, including the return from address, shop or rating screens; each
     * reply reruns initData and resets the countdown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.getMyGroupNum();
        mViewModel.getGoodsDetail(groupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the page, so no tick updates its views or reloads the detail.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles the views registered with this listener. The schedule toggle reads its mode from the
     * tvMore text; the three statistics tabs each set imageType and fetch the chart for groupId.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_more ||v.getId() == R.id.iv_jiantou) {
            if ("更多排期".equals(mViewBind.tvMore.getText().toString())) {
                groupDetailSchedulingAdapter.setData(liveSchDaoList);
                mViewBind.tvMore.setText("收起排期");
                mViewBind.ivJiantou.setImageResource(R.mipmap.paiqi_icon_up);
            } else {
                // Collapsing can use subList(0, defaultDisplayNum) because setSchUI hides the
                // toggle when there are three entries or fewer.
                groupDetailSchedulingAdapter.setData(liveSchDaoList.subList(0,defaultDisplayNum));
                mViewBind.tvMore.setText("更多排期");
                mViewBind.ivJiantou.setImageResource(R.mipmap.paiqi_icon);
            }
        }else if(v.getId()==R.id.rl_my_group||v.getId()==R.id.rl_my_group2){
            startActivity(new Intent(GoodsDatailTogetherPlayActivity.this, MySpellingActivity.class));
        }else if(v.getId()==R.id.price_content){
            // Tabs map to imageType 1, 2 and 3; the value stays in the field so later detail
            // reloads request the same chart.
            setStatisticsUI(0);
            imageType=1;
            mViewModel.DataImg(groupId, imageType, detailDao.good.item_id);
        }else if(v.getId()==R.id.ll_commission){
            setStatisticsUI(1);
            imageType=2;
            mViewModel.DataImg(groupId, imageType, detailDao.good.item_id);
        }else if(v.getId()==R.id.ll_sale){
            setStatisticsUI(2);
            imageType=3;
            mViewModel.DataImg(groupId, imageType, detailDao.good.item_id);
        }
    }

    /**
     * Marks one of three tabs: 0 for the ivPrice group, 1 for ivCommiss, 2 for ivSale. The chosen
     * one gets its checked icon, red text and indicator; the other two are set unchecked. Other
     * values change nothing.
     */
    private void setStatisticsUI(int type) {
        if(type==0){
            mViewBind.ivPrice.setImageResource(R.mipmap.icon_price_check);
            mViewBind.ivCommiss.setImageResource(R.mipmap.icon_commission_uncheck);
            mViewBind.ivSale.setImageResource(R.mipmap.icon_sale_uncheck);
            mViewBind.tvExtensionPrice.setTextColor(getResources().getColor(R.color.color_d72e51));
            mViewBind.tvExtensionCommission.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.tvExtensionSale.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.priceIndicator.setVisibility(View.VISIBLE);
            mViewBind.commissionIndicator.setVisibility(View.GONE);
            mViewBind.saleIndicator.setVisibility(View.GONE);
        }else if(type==1){
            mViewBind.ivPrice.setImageResource(R.mipmap.icon_price_uncheck);
            mViewBind.ivCommiss.setImageResource(R.mipmap.icon_commission_check);
            mViewBind.ivSale.setImageResource(R.mipmap.icon_sale_uncheck);
            mViewBind.tvExtensionPrice.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.tvExtensionCommission.setTextColor(getResources().getColor(R.color.color_d72e51));
            mViewBind.tvExtensionSale.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.priceIndicator.setVisibility(View.GONE);
            mViewBind.commissionIndicator.setVisibility(View.VISIBLE);
            mViewBind.saleIndicator.setVisibility(View.GONE);
        }else if(type==2){
            mViewBind.ivPrice.setImageResource(R.mipmap.icon_price_uncheck);
            mViewBind.ivCommiss.setImageResource(R.mipmap.icon_commission_uncheck);
            mViewBind.ivSale.setImageResource(R.mipmap.icon_sale_check);
            mViewBind.tvExtensionPrice.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.tvExtensionCommission.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.tvExtensionSale.setTextColor(getResources().getColor(R.color.color_d72e51));
            mViewBind.priceIndicator.setVisibility(View.GONE);
            mViewBind.commissionIndicator.setVisibility(View.GONE);
            mViewBind.saleIndicator.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Shows the schedule block when liveSchDaoList has entries, else hides it. The first call
     * installs a non-scrolling layout manager so the list lays out fully inside the scroll view,
     * and builds the adapter with the whole list or its first three entries. Later calls only
     * reset the data, keeping the expanded or collapsed state read from tvMore.
     */
    public void setSchUI() {
        if(liveSchDaoList!=null&&liveSchDaoList.size()>0){
            mViewBind.llMore.setVisibility(View.VISIBLE);
            mViewBind.divSch.setVisibility(View.VISIBLE);
            mViewBind.tvMore.setOnClickListener(this);
            mViewBind.ivJiantou.setOnClickListener(this);
            if (groupDetailSchedulingAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mViewBind.recyclerPaipi.setLayoutManager(layoutManager);
                if(liveSchDaoList.size()<=defaultDisplayNum){
                    mViewBind.tvMore.setVisibility(View.GONE);
                    mViewBind.ivJiantou.setVisibility(View.GONE);
                    groupDetailSchedulingAdapter = new GroupDetailSchedulingAdapter(this,liveSchDaoList);
                }else{
                    mViewBind.tvMore.setVisibility(View.VISIBLE);
                    mViewBind.ivJiantou.setVisibility(View.VISIBLE);
                    groupDetailSchedulingAdapter = new GroupDetailSchedulingAdapter(this,liveSchDaoList.subList(0,defaultDisplayNum));
                }
                mViewBind.recyclerPaipi.setAdapter(groupDetailSchedulingAdapter);
                // Tapping a row loads the session whose id is the row tag, marks the load with
                // othergroup and resets the toggle to collapsed; the scroll to the top is posted
                // so it runs after the current click has been handled.
                groupDetailSchedulingAdapter.onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewBind.tvMore.setText("更多排期");
                        othergroup = true;
                        mViewBind.ivJiantou.setImageResource(R.mipmap.paiqi_icon);
                        mViewModel.getGoodsDetail(v.getTag().toString());
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //滚动至顶部
                                mViewBind.scrollview.smoothScrollTo(0, 0);
                            }
                        });
                    }
                };
            } else {
                if(liveSchDaoList.size()<=defaultDisplayNum){
                    mViewBind.tvMore.setVisibility(View.GONE);
                    mViewBind.ivJiantou.setVisibility(View.GONE);
                    groupDetailSchedulingAdapter.setData(liveSchDaoList);
                }else{
                    mViewBind.tvMore.setVisibility(View.VISIBLE);
                    mViewBind.ivJiantou.setVisibility(View.VISIBLE);
                    String text=mViewBind.tvMore.getText().toString();
                    if ("更多排期".equals(text)) {
                        groupDetailSchedulingAdapter.setData(liveSchDaoList.subList(0,defaultDisplayNum));
                    } else {
                        groupDetailSchedulingAdapter.setData(liveSchDaoList);
                    }
                }
            }
        }else{
            mViewBind.llMore.setVisibility(View.GONE);
            mViewBind.divSch.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying an address in the "mode" extra replaces the whole list with that
        // single address. Otherwise the list is fetched again, but only while a sign-up dialog
        // exists.
        if (data != null && data.getSerializableExtra("mode") != null) {
            AddressItemDao addressItemDao = (AddressItemDao) data.getSerializableExtra("mode");
            // The list is created when missing and cut to this one address, so setAddressData
            // selects it.
            if (list == null) list = new ArrayList<>();
            list.clear();
            list.add(addressItemDao);
            setAddressData();
        } else {
            if (couponDialog != null) {
                mViewModel.getAddressList();
            }
        }
    }

    /**
     * Picks the address to submit. With entries, the first sets addressId and the labels, and a
     * later entry overrides them only when is_default is set, so the last default wins: [A, B
     * default, C] selects B. With none, the buttons swap styles to prompt adding an address and
     * addressId becomes empty. The sign-up dialog views must exist.
     */
    private void setAddressData() {
        if (list == null || list.size() == 0) {
            tvUserInfo.setText("请添加收货地址");
            tv_sign_up.setBackgroundResource(R.drawable.circle_15_red_kuang);
            tv_sign_up.setTextColor(getResources().getColor(R.color.color_cf3c42));
            tvChangeAddress.setBackgroundResource(R.drawable.circle_15_red);
            tvChangeAddress.setTextColor(getResources().getColor(R.color.white));
            tvUserInfo.setText("组团成功后我们会给您寄送样品，请先添加收货地址");
            tvChangeAddress.setText("添加地址");
            tvUserInfo.setTextColor(getResources().getColor(R.color.text_333));
            addressId = "";
            tv_address.setText("");
            tvTips.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < list.size(); i++) {
                tvChangeAddress.setText("更换地址");
                tvChangeAddress.setBackgroundResource(R.drawable.circle_15_red_kuang);
                tvChangeAddress.setTextColor(getResources().getColor(R.color.color_cf3c42));
                tv_sign_up.setBackgroundResource(R.drawable.circle_15_red);
                tv_sign_up.setTextColor(getResources().getColor(R.color.white));
                AddressItemDao addressItemDao = list.get(i);
                if (i == 0) {
                    addressId = addressItemDao.id;
                    tvUserInfo.setText(addressItemDao.realname + "  " + addressItemDao.mobile);
                    tvUserInfo.setTextColor(getResources().getColor(R.color.text_333));
                    tv_address.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area + addressItemDao.address);
                } else {
                    if (addressItemDao.is_default) {
                        addressId = addressItemDao.id;
                        tvUserInfo.setText(addressItemDao.realname + "  " + addressItemDao.mobile);
                        tvUserInfo.setTextColor(getResources().getColor(R.color.text_333));
                        tv_address.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area + addressItemDao.address);
                    }
                }
            }
            tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * One image turns looping off and starts no auto-turn; more images loop and turn every 3000
     * ms. pageSize is captured once so the counter matches this list, e.g. page index 2 of 5 shows
     * "3/5".
     */
    private void setConvenientBanner(final List<String> bannerList) {
        final String pageSize = "" + bannerList.size();
        if (bannerList.size() == 1) {
            mViewBind.banner.setCanLoop(false);
        } else {
            mViewBind.banner.setCanLoop(true);
            mViewBind.banner.startTurning(3000);
        }
        // Reuses the image holder class of GoodsDetailActivity with center-crop scaling.
        mViewBind.banner.setPages(new CBViewHolderCreator<GoodsDetailActivity.ImageBannerHolder>() {
            @Override
            public GoodsDetailActivity.ImageBannerHolder createHolder() {
                return new GoodsDetailActivity.ImageBannerHolder(ImageView.ScaleType.CENTER_CROP);
            }
        }, bannerList);
        mViewBind.banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The viewer gets the tapped index and the same list; the cast requires bannerList
                // to be an ArrayList.
                Intent intent = new Intent(GoodsDatailTogetherPlayActivity.this, BigPicActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("list", (ArrayList<String>) bannerList);
                startActivity(intent);
            }
        });
        mViewBind.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                String position = (i + 1) + "/" + pageSize;
                mViewBind.tvImgPage.setText(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Fills the commission and welfare rows. Goods whose kurangoods exists with data_source other
     * than 1 get the welfare block; others get the plain commission row. It reads detailDao rather
     * than initData's argument; both callers pass detailDao itself.
     */
    private void setKuranInfo() {
        if(detailDao==null){
            return;
        }
        if (detailDao.kurangoods != null && detailDao.kurangoods.data_source != 1) {
            mViewBind.rlGoodsYouhuiInfo.setVisibility(View.GONE);
            mViewBind.llKuranInfo.setVisibility(View.VISIBLE);
            float commission_rate=0f;
            // A rate of zero or less on kurangoods falls back to the goods rate. Rates are divided
            // by 100 to get the percent shown, so 2550 becomes 25.5.
            if (detailDao.kurangoods.commission_rate <= 0) {
                mViewBind.tvCommissionTitle.setText("佣金");
                commission_rate = detailDao.good.commission_rate / 100f;
            } else {
                mViewBind.tvCommissionTitle.setText("库然高佣");
                commission_rate = detailDao.kurangoods.commission_rate / 100f;
            }
            // This method is called before initData's own null check on price_json, so a null or
            // empty list is checked here too and shows no estimate.
            if(detailDao.price_json!=null&&detailDao.price_json.size()==1){
                // One price: estimate = price / 100 * rate, so price "80" at 25.5 gives 20.4. The
                // gray span starts after the formatted rate plus "% ", keeping the rate itself
                // dark.
                float commission = (Float.valueOf(detailDao.price_json.get(0).price)) / 100 * commission_rate;
                mViewBind.tvWelfareCommission.setText(getStageTextGray(StringUtil.numberFormatting(commission_rate) + "%  (预计¥" + StringUtil.numberFormatting(commission) + ")", (StringUtil.numberFormatting("" + commission_rate) + "% ").length()));
            }else if (detailDao.price_json!=null && detailDao.price_json.size()>1 && !TextUtils.isEmpty(detailDao.price_json.get(0).price) && !TextUtils.isEmpty(detailDao.price_json.get(detailDao.price_json.size()-1).price)) {
                float minPrice;
                float maxPrice;
                if (Float.valueOf(detailDao.price_json.get(detailDao.price_json.size()-1).price) > Float.valueOf(detailDao.price_json.get(0).price)) {
                    minPrice = Float.valueOf(detailDao.price_json.get(0).price);
                    maxPrice = Float.valueOf(detailDao.price_json.get(detailDao.price_json.size()-1).price);
                } else {
                    minPrice = Float.valueOf(detailDao.price_json.get(detailDao.price_json.size()-1).price);
                    maxPrice = Float.valueOf(detailDao.price_json.get(0).price);
                }
                float commissionMin = (minPrice) / 100 * commission_rate;
                float commissionMax = (maxPrice) / 100 * commission_rate;
                mViewBind.tvWelfareCommission.setText(getStageTextGray(StringUtil.numberFormatting(commission_rate) + "%  (预计¥" + StringUtil.numberFormatting(commissionMin) + "-" + StringUtil.numberFormatting(commissionMax) + ")", (StringUtil.numberFormatting("" + commission_rate) + "% ").length()));
            }
            // The guarantee row appears only with a lock start time; the dark part is "佣金≥"
            // followed by lock_rate.
            if(TextUtils.isEmpty(detailDao.lock_rate_start_time)){
                mViewBind.rlWelfareCommissionBaozhang.setVisibility(View.GONE);
            }else{
                mViewBind.rlWelfareCommissionBaozhang.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareCommissionBaozhang.setText(getStageTextGray("佣金≥" + detailDao.lock_rate + " (时间" + detailDao.lock_rate_start_time + "-" + detailDao.lock_rate_end_time + ")", ("佣金≥" + detailDao.lock_rate).length()));
            }
            // The coupon row hides when the formatted amount equals "0". Dates are parsed as
            // yyyy-MM-dd and reformatted with dots; both dates give a range, only an end date
            // gives an expiry note, and anything else shows just the amount.
            if ("0".equals(StringUtil.numberFormatting(detailDao.kurangoods.coupon_amount + ""))) {
                mViewBind.rlWelfareCoupon.setVisibility(View.GONE);
            } else {
                mViewBind.rlWelfareCoupon.setVisibility(View.VISIBLE);
                String couponStartTime = "";
                String couponEndTime = "";
                if (detailDao.kurangoods.coupon_start_time == null) {
                    couponStartTime = "";
                } else {
                    String time = DateUtils.getMillis(detailDao.kurangoods.coupon_start_time, "yyyy-MM-dd") + "";
                    couponStartTime = DateUtils.timeFormat(time, "yyyy.MM.dd");
                }
                if (detailDao.kurangoods.coupon_end_time == null) {
                    couponEndTime = "";
                } else {
                    String time = DateUtils.getMillis(detailDao.kurangoods.coupon_end_time, "yyyy-MM-dd") + "";
                    couponEndTime = DateUtils.timeFormat(time, "yyyy.MM.dd");
                }
                if (!TextUtils.isEmpty(couponStartTime) && !TextUtils.isEmpty(couponEndTime)) {
                    mViewBind.tvWelfareCoupon.setText(getStageTextGray(StringUtil.numberFormatting(detailDao.kurangoods.coupon_amount + "") + "元  (" + couponStartTime + "-" + couponEndTime + ")", (StringUtil.numberFormatting("" + detailDao.kurangoods.coupon_amount) + "元").length()));
                } else if (TextUtils.isEmpty(couponStartTime) && !TextUtils.isEmpty(couponEndTime)) {
                    mViewBind.tvWelfareCoupon.setText(getStageTextGray(StringUtil.numberFormatting(detailDao.kurangoods.coupon_amount + "") + "元  (" + couponEndTime + "过期)", (StringUtil.numberFormatting("" + detailDao.kurangoods.coupon_amount) + "元").length()));
                } else {
                    mViewBind.tvWelfareCoupon.setText(StringUtil.numberFormatting(detailDao.kurangoods.coupon_amount + "") + "元 ");
                }
            }
            if ("0".equals(StringUtil.numberFormatting(detailDao.kurangoods.reduction_amount + ""))) {
                mViewBind.rlWelfareReduction.setVisibility(View.GONE);
            } else {
                mViewBind.rlWelfareReduction.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareReduction.setText("立减" + StringUtil.numberFormatting(detailDao.kurangoods.reduction_amount + "") + "元");
            }
            if (TextUtils.isEmpty(detailDao.kurangoods.gift_info)) {
                mViewBind.rlWelfareZhengpin.setVisibility(View.GONE);
            } else {
                mViewBind.rlWelfareZhengpin.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareZhengpin.setText(detailDao.kurangoods.gift_info);
            }
            // is_support_send 1 shows the sample row; is_recycle 1 says the sample has to be sent
            // back, any other value says it need not.
            if(detailDao.kurangoods.is_support_send==1){
                mViewBind.rlWelfareMianfei.setVisibility(View.VISIBLE);
                if (detailDao.kurangoods.is_recycle != 1) {
                    mViewBind.tvWelfareMianfei.setText("样品无需寄回");
                } else {
                    mViewBind.tvWelfareMianfei.setText("借用结束后需将样品寄回");
                }
            }else{
                mViewBind.rlWelfareMianfei.setVisibility(View.GONE);
            }
            // Needs a non-null buy_send with a non-zero buy_count; counts 2 and 3 show "拍2发3".
            if (detailDao.kurangoods.buy_send != null && detailDao.kurangoods.buy_send.buy_count != 0) {
                mViewBind.rlWelfareDuofa.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareDuofa.setText("拍" + detailDao.kurangoods.buy_send.buy_count + "发" + detailDao.kurangoods.buy_send.send_count);
            } else {
                mViewBind.rlWelfareDuofa.setVisibility(View.GONE);
            }
        } else {
            // Plain branch: the rate is good.commission_rate / 100 with the first two characters
            // muted, and the estimate is price * rate / 10000, the same result as the welfare
            // formula, e.g. 80 * 2550 / 10000 = 20.4.
            mViewBind.rlGoodsYouhuiInfo.setVisibility(View.VISIBLE);
            mViewBind.llKuranInfo.setVisibility(View.GONE);
            mViewBind.tvCommission.setText(getStageText("佣金" + StringUtil.numberFormatting("" + (detailDao.good.commission_rate / 100f)) + "%", 2));
            if(detailDao.price_json!=null&&detailDao.price_json.size()==1){
                float commission = (Float.valueOf(detailDao.price_json.get(0).price)) * detailDao.good.commission_rate / 10000;
                mViewBind.tvCommissionInfo.setText("( 预计¥" + StringUtil.numberFormatting("" + commission) + " )");
            }else if (detailDao.price_json!=null && detailDao.price_json.size()>1 && !TextUtils.isEmpty(detailDao.price_json.get(0).price) && !TextUtils.isEmpty(detailDao.price_json.get(detailDao.price_json.size()-1).price)) {
                float minPrice;
                float maxPrice;
                if (Float.valueOf(detailDao.price_json.get(detailDao.price_json.size()-1).price) > Float.valueOf(detailDao.price_json.get(0).price)) {
                    minPrice = Float.valueOf(detailDao.price_json.get(0).price);
                    maxPrice = Float.valueOf(detailDao.price_json.get(detailDao.price_json.size()-1).price);
                } else {
                    minPrice = Float.valueOf(detailDao.price_json.get(detailDao.price_json.size()-1).price);
                    maxPrice = Float.valueOf(detailDao.price_json.get(0).price);
                }
                float commissionMin = (minPrice) / 10000 * detailDao.good.commission_rate;
                float commissionMax = (maxPrice) / 10000 * detailDao.good.commission_rate;
                mViewBind.tvCommissionInfo.setText("( 预计¥" + StringUtil.numberFormatting(commissionMin) + "-" + StringUtil.numberFormatting(commissionMax) + ")");
            }
        }
    }
    /**
     * Renders one session: welfare rows, images, tier prices, progress, coupon, live time, shop
     * score, countdown, status label, click handlers, sell point and apply conditions. Both
     * callers set detailDao to the same object first, and several steps read detailDao instead of
     * data.
     */
    @SuppressLint("SetTextI18n")
    public void initData(PlayTogetherDao data) {
        setKuranInfo();
        if(data==null){
            return;
        }

        if(data.kurangoods!=null){
            // The new-user stock row needs both is_support_new "1" and the "is_new" preference
            // "true".
            if("1".equals(data.kurangoods.is_support_new)&&"true".equals(PreferenceHelper.getIntance().readString("is_new"))){
                mViewBind.tvNewpersonStock.setText("新人样品库存剩余"+data.kurangoods.new_inventory+"件");
                if ("true".equals(PreferenceHelper.getIntance().readString("is_new"))) {
                    mViewBind.llNewperson.setVisibility(View.VISIBLE);
                    mViewBind.viewNewpersonDiv.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.viewNewpersonDiv.setVisibility(View.GONE);
                    mViewBind.llNewperson.setVisibility(View.GONE);
                }
            }else{
                mViewBind.viewNewpersonDiv.setVisibility(View.GONE);
                mViewBind.llNewperson.setVisibility(View.GONE);
            }
            // The benefit row shows only for a non-empty benefit text.
            if(TextUtils.isEmpty(data.kurangoods.benefit)){
                mViewBind.rlMoneyPoint.setVisibility(View.GONE);
                mViewBind.moneyPoint.setVisibility(View.GONE);
            }else{
                mViewBind.rlMoneyPoint.setVisibility(View.VISIBLE);
                mViewBind.moneyPoint.setVisibility(View.VISIBLE);
                mViewBind.tvMoneyPoint.setText(data.kurangoods.benefit);
            }
        }
        // The shop name is 180dp wide with a 51dp left margin; user types other than 0 and 1 also
        // get a 12dp top margin and hide the trend, score and sales rows.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px( 180), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (data.good.user_type == 0) {
            mViewBind.ivFlag.setImageResource(R.mipmap.icon_taobao);
            mViewBind.tvGoodsName.setText("        " + data.good.title);
        } else if (data.good.user_type == 1) {
            mViewBind.ivFlag.setImageResource(R.mipmap.icon_tianmao);
            mViewBind.tvGoodsName.setText("        " + data.good.title);
        } else {
            mViewBind.ivFlag.setImageResource(R.mipmap.icon_douyin_shop);
            mViewBind.tvGoodsName.setText("         " + data.good.title);
            mViewBind.llQushi.setVisibility(View.GONE);
            mViewBind.vQushi.setVisibility(View.GONE);
            mViewBind.llShopScore.setVisibility(View.GONE);
            mViewBind.tvSale.setVisibility(View.GONE);
            layoutParams.topMargin = DensityUtils.dp2px( 12);
        }
        layoutParams.leftMargin = DensityUtils.dp2px( 51);
        mViewBind.tvShopnick.setLayoutParams(layoutParams);
        // With no gallery images, white_image, or pict_url when that is empty, is added to the
        // goods' own list, so the banner and image list get one entry and the counter reads "1/1".
        if (data.good.small_images_list.size() == 0) {
            if(TextUtils.isEmpty(data.good.white_image)){
                data.good.small_images_list.add(data.good.pict_url);
            }else{
                data.good.small_images_list.add(data.good.white_image);
            }
        }
        String position = "1/" + data.good.small_images_list.size();
        mViewBind.tvImgPage.setText(position);
        setConvenientBanner(data.good.small_images_list);
        mViewBind.tvSale.setText("月销 " + data.good.volume);
        mViewBind.tvNewPrice.setText(StringUtil.numberFormatting(data.good.zk_final_price));

        // Sales of 10000 or more are shown in 万, rounded down: "123456" becomes 12.3456 before
        // formatting. The string must parse as an int.
        if (!TextUtils.isEmpty(data.good.volume)) {
            if (Integer.valueOf(data.good.volume) >= 10000) {
                double volume = Double.valueOf(data.good.volume) / 10000;
                mViewBind.tvSale.setText("月销 " + StringUtil.numberFormattingRoundDown((volume + "")) + "万");
            } else {
                mViewBind.tvSale.setText("月销 " + data.good.volume);
            }
        }
        // All three tier rows are hidden first so a reload with fewer tiers leaves no old rows.
        // Index 0 and 1 fill the first two rows and every later index writes the third.
        mViewBind.tvPriceOne.setVisibility(View.GONE);
        mViewBind.payNum1.setVisibility(View.GONE);
        mViewBind.tvPriceTwo.setVisibility(View.GONE);
        mViewBind.payNum2.setVisibility(View.GONE);
        mViewBind.tvPriceThird.setVisibility(View.GONE);
        mViewBind.payNum3.setVisibility(View.GONE);
        mViewBind.rlPrice1.setVisibility(View.GONE);
        mViewBind.rlPrice2.setVisibility(View.GONE);
        mViewBind.rlPrice3.setVisibility(View.GONE);
        if(data.price_json!=null&&data.price_json.size()!=0){
            for (int i = 0; i < data.price_json.size(); i++) {
                if (i == 0) {
                    mViewBind.rlPrice1.setVisibility(View.VISIBLE);
                    mViewBind.tvPriceOne.setVisibility(View.VISIBLE);
                    mViewBind.payNum1.setVisibility(View.VISIBLE);
                    // Each tier shows its price after the "¥ " prefix that getPriceText sizes, and
                    // its minimum quantity as "满N件".
                    mViewBind.tvPriceOne.setText(getPriceText("¥ " + StringUtil.numberFormattingUnnecessary(data.price_json.get(i).price)));
                    mViewBind.payNum1.setText("满" + data.price_json.get(i).sale_count + "件");
                } else if (i == 1) {
                    mViewBind.rlPrice2.setVisibility(View.VISIBLE);
                    mViewBind.tvPriceTwo.setVisibility(View.VISIBLE);
                    mViewBind.payNum2.setVisibility(View.VISIBLE);
                    mViewBind.tvPriceTwo.setText(getPriceText("¥ " + StringUtil.numberFormattingUnnecessary(data.price_json.get(i).price)));
                    mViewBind.payNum2.setText("满" + data.price_json.get(i).sale_count + "件");
                } else {
                    mViewBind.rlPrice3.setVisibility(View.VISIBLE);
                    mViewBind.tvPriceThird.setVisibility(View.VISIBLE);
                    mViewBind.payNum3.setVisibility(View.VISIBLE);
                    mViewBind.tvPriceThird.setText(getPriceText("¥ " + StringUtil.numberFormattingUnnecessary(data.price_json.get(i).price)));
                    mViewBind.payNum3.setText("满" + data.price_json.get(i).sale_count + "件");
                }
            }
        }

        // The detail image list cannot scroll on its own, so it lays out fully inside the scroll
        // view; it shows the same small_images_list as the banner.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mViewBind.recycler.setLayoutManager(layoutManager);
        GoodsDetailImageAdapter detailImageAdapter = new GoodsDetailImageAdapter(this, data.good.small_images_list);
        mViewBind.recycler.setAdapter(detailImageAdapter);

        // The bar's range is max_usercount with usercount filled, and the label repeats both, e.g.
        // 3 of 10 shows "( 3/10 )".
        mViewBind.tvSignupRate.setMax(data.max_usercount);
        mViewBind.tvSignupRate.setProgress(data.usercount);
        mViewBind.tvSignUp.setText("报名 " + data.max_usercount + " 人成团 ( " + data.usercount + "/" + data.max_usercount + " )");
        mViewBind.tvLimitNum.setText("限量 " + data.stock + " 件");

        // lockInfo appears with a lock start time; the text goes to tvWelfareCommissionBaozhang
        // with the "佣金保障≥" prefix, replacing what setKuranInfo wrote there.
        if(TextUtils.isEmpty(data.lock_rate_start_time)){
            mViewBind.lockInfo.setVisibility(View.GONE);
        }else{
            mViewBind.lockInfo.setVisibility(View.VISIBLE);
            mViewBind.tvWelfareCommissionBaozhang.setText(getStageTextGray("佣金保障≥" + detailDao.lock_rate + " (时间" + detailDao.lock_rate_start_time + "-" + detailDao.lock_rate_end_time + ")", ("佣金保障≥" + detailDao.lock_rate).length()));
        }

        if ("0".equals(StringUtil.numberFormatting(data.good.coupon_amount + ""))) {
            mViewBind.couponInfo.setVisibility(View.GONE);
        } else {
            // Remaining coupons of 10000 or more are shown in 万, e.g. 25000 gives 2.5 before
            // formatting. coupon_end_time has to be non-null here because its dashes are replaced
            // with dots.
            String remainCount = data.good.coupon_remain_count;
            if (!TextUtils.isEmpty(data.good.coupon_remain_count)) {
                if (Integer.valueOf(data.good.coupon_remain_count) >= 10000) {
                    double remain = Double.valueOf(data.good.coupon_remain_count) / 10000;
                    remainCount = StringUtil.numberFormatting("" + remain) + "万";
                }
            }
            mViewBind.tvCouponPrice.setText(getStageText("优惠券" + StringUtil.numberFormattingRoundDown(data.good.coupon_amount + "") + "元", 3));
            mViewBind.tvCouponInfo.setText("(" + data.good.coupon_end_time.replaceAll("-", ".") + "过期，剩余" + remainCount + "张)");
        }

        // The "live_sch" handler rebuilds exactly this label to find the displayed session in the
        // schedule list.
        mViewBind.tvLivetime.setText("直播排期：" + DateUtils.timeFormat(DateUtils.getMillis(data.live_time, "yyyy-MM-dd HH:mm:ss") + "", "yyyy.MM.dd HH:mm"));
        mViewBind.tvLivetime.setBackgroundResource(R.color.color_d72e51);
        GlideUtils.loadImage(this, 5, data.good.shop__pict_url, mViewBind.ivShopLogo);
        mViewBind.tvShopnick.setText(data.good.shop_title);
        // shop_dsr is divided by 10000 and rounded half-up to one decimal: 48765 gives 4.8765,
        // shown as 4.9.
        BigDecimal bigDecimal = new BigDecimal(data.good.shop_dsr / 10000f);
        double wan = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mViewBind.tvScore.setText(wan + "");

        // Colors and circle icons are reset to the open look before the status switch, so the
        // green look of status 1 does not carry into the next render.
        mViewBind.tvPriceOne.setTextColor(getResources().getColor(R.color.color_cf3c42));
        mViewBind.tvPriceTwo.setTextColor(getResources().getColor(R.color.color_cf3c42));
        mViewBind.tvPriceThird.setTextColor(getResources().getColor(R.color.color_cf3c42));

        mViewBind.iconPriceCircle1.setImageResource(R.mipmap.icon_price_circle);
        mViewBind.iconPriceCircle2.setImageResource(R.mipmap.icon_price_circle);
        mViewBind.iconPriceCircle3.setImageResource(R.mipmap.icon_price_circle);

        mViewBind.tvSignupRate.setVisibility(View.VISIBLE);

        // Sets times for this detail and starts the timer if none is running.
        countDown();

        // Statuses outside 1 to 9 get the closed label here, since the switch below has no case
        // for them.
        if (data.get_status!=1&&data.get_status!=2&&data.get_status!=3&&data.get_status!=4&&data.get_status!=5&&data.get_status!=6&&data.get_status!=7&&data.get_status!=8&&data.get_status!=9) {
            mViewBind.countDownTip.setText("距报名截止还剩");
            mViewBind.tvStatus.setText("报名截止");
            mViewBind.tvStatus.setBackgroundResource(R.drawable.circle_20_eda);
        }
        mViewBind.ivPriceBg.setImageResource(R.mipmap.icon_price_jie);
        // Status 1 counts down to the opening, hides the progress bar and uses green not-started
        // colors; 2 is the joinable state; the other cases show gray labels with the deadline
        // text.
        switch (data.get_status) {
            case 1:
                mViewBind.countDownTip.setText("距报名开始还剩");
                mViewBind.tvStatus.setText("即将开始");
                mViewBind.tvSignupRate.setVisibility(View.GONE);
                mViewBind.tvPriceOne.setTextColor(getResources().getColor(R.color.color_71b));
                mViewBind.tvPriceTwo.setTextColor(getResources().getColor(R.color.color_71b));
                mViewBind.tvPriceThird.setTextColor(getResources().getColor(R.color.color_71b));
                mViewBind.iconPriceCircle1.setImageResource(R.mipmap.icon_price_circle_unstart);
                mViewBind.iconPriceCircle2.setImageResource(R.mipmap.icon_price_circle_unstart);
                mViewBind.iconPriceCircle3.setImageResource(R.mipmap.icon_price_circle_unstart);
                mViewBind.ivPriceBg.setImageResource(R.mipmap.icon_price_jie_unstart);
                mViewBind.tvStatus.setBackgroundResource(R.color.color_green);
                mViewBind.tvLivetime.setBackgroundResource(R.color.color_green);
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                mViewBind.countDownTip.setText("距报名截止还剩");
                mViewBind.tvStatus.setText("加入拼播");
                mViewBind.tvStatus.setBackgroundResource(R.color.color_d72e51);
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
            case 6:
                mViewBind.countDownTip.setText("距报名截止还剩");
                mViewBind.tvStatus.setText("报名截止");
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_a9a9a9));
                mViewBind.tvStatus.setBackgroundResource(R.drawable.circle_20_eda);
                break;
            case 4:
                mViewBind.countDownTip.setText("距报名截止还剩");
                mViewBind.tvStatus.setText("已终止");
                mViewBind.tvStatus.setBackgroundResource(R.drawable.circle_20_eda);
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_a9a9a9));
                break;
            case 5:
                mViewBind.countDownTip.setText("距报名截止还剩");
                mViewBind.tvStatus.setText("报名截止");
                mViewBind.tvStatus.setBackgroundResource(R.drawable.circle_20_eda);
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_a9a9a9));
                break;
            case 7:
                mViewBind.countDownTip.setText("距报名截止还剩");
                mViewBind.tvStatus.setText("已暂停");
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_a9a9a9));
                mViewBind.tvStatus.setBackgroundResource(R.drawable.circle_20_eda);
                break;
            case 8:
                mViewBind.countDownTip.setText("距报名截止还剩");
                mViewBind.tvStatus.setText("已报名");
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_a9a9a9));
                mViewBind.tvStatus.setBackgroundResource(R.drawable.circle_20_eda);
                break;
            case 9:
                mViewBind.countDownTip.setText("距报名截止还剩");
                mViewBind.tvStatus.setText("已满员");
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_a9a9a9));
                mViewBind.tvStatus.setBackgroundResource(R.drawable.circle_20_eda);
                break;
        }
        // Rebound on each render and reads detailDao at tap time, so only a session at status 2
        // starts the user-info request that begins sign-up.
        mViewBind.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailDao.get_status == 2) {
                    mViewModel.getUserInfo();
                }
            }
        });
        // Both the icon and the image open the type-1 introduction dialog.
        mViewBind.ivDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDescDialog(1,1);
            }
        });
        mViewBind.imgDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDescDialog(1,1);
            }
        });
        // Uses coupon_share_url when present and the coupon is valid, else the plain url. Without
        // the app installed the link opens in the web view with "http:" prepended; with it, a code
        // is requested with type "1" when there is no share url and "2" otherwise, and returns as
        // "taokouling".
        mViewBind.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = TextUtils.isEmpty(detailDao.good.coupon_share_url) ? detailDao.good.url: detailDao.good.coupon_share_url;
                if (detailDao.good.is_invalid_coupon) {
                    url = detailDao.good.url;
                }
                if (!AndroidUtils.isAppInstalled(MyApplication.instance.getApplicationContext(), "com.taobao.taobao")) {
                    startActivity(new Intent(GoodsDatailTogetherPlayActivity.this, WebViewActivity.class).putExtra("url","http:" + url));
                } else {
                    String type = TextUtils.isEmpty(detailDao.good.coupon_share_url) ? "1" : "2";
                    mViewModel.taokouling(detailDao.good.item_id, type);
                }
            }
        });
        // Both the selling-point row and its divider follow whether sell_point is empty.
        if(TextUtils.isEmpty(detailDao.good.sell_point)){
            mViewBind.rlSelling.setVisibility(View.GONE);
            mViewBind.divSelling.setVisibility(View.GONE);
        }else{
            mViewBind.divSelling.setVisibility(View.VISIBLE);
            mViewBind.rlSelling.setVisibility(View.VISIBLE);
            mViewBind.tvSellingPoint.setText(detailDao.good.sell_point);
        }
        // apply_conditions is read from detailDao.good.kurangoods, not data.kurangoods. detailDao
        // is the object onViewModelNotify stored before it called initData; goods without
        // kurangoods show no conditions.
        if(detailDao.good.kurangoods!=null&&detailDao.good.kurangoods.apply_conditions!=null&&detailDao.good.kurangoods.apply_conditions.size()>0){
            mViewBind.yaoqiu.setVisibility(View.VISIBLE);
            mViewBind.llYaoqiu.setVisibility(View.VISIBLE);

            // Any condition other than the level one shows requireTips; the level condition's
            // value sets goodsLeve and must be an integer string.
            for(RequirementDao requirementDao:detailDao.good.kurangoods.apply_conditions){
               if(!"kuran_level_require".equals(requirementDao.key)){
                   mViewBind.requireTips.setVisibility(View.VISIBLE);
               }else{
                   goodsLeve=Integer.valueOf(requirementDao.value);
               }
            }
            // Conditions are laid out two per row.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
            mViewBind.requirementRecycler.setLayoutManager(gridLayoutManager);
            // With more than two conditions a vertical divider spans the rows: rows = size / 2
            // rounded half-up, height rows * 34 - 16 dp. Five conditions give 3 rows and 86dp,
            // four give 2 rows and 52dp.
            if (detailDao.good.kurangoods.apply_conditions.size()>2){
                mViewBind.requirmentDiv.setVisibility(View.VISIBLE);
                float count=(float)detailDao.good.kurangoods.apply_conditions.size()/2;
                BigDecimal bigDecimal2=new BigDecimal(count).setScale(0,BigDecimal.ROUND_HALF_UP);
                int divHeight=bigDecimal2.intValue()*34-16;
                // odd count: pad with an empty item so the two-column grid stays even
                if(Float.valueOf(bigDecimal2.toString())>count){
                    RequirementDao requirementDao=new RequirementDao();
                    requirementDao.key="";
                    requirementDao.name="";
                    requirementDao.value="";
                    // The blank goes at index rows * 2 - 1, which is the end of an odd-sized list
                    // (five conditions: index 5), and stays in detailDao's list.
                    detailDao.good.kurangoods.apply_conditions.add(bigDecimal2.intValue()*2-1,requirementDao);
                }
                // The divider is 1dp wide and starts 8dp from the top.
                RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(DensityUtils.dp2px(1),DensityUtils.dp2px(divHeight));
                layoutParams1.topMargin=DensityUtils.dp2px(8);
                mViewBind.requirmentDiv.setLayoutParams(layoutParams1);
            }else{
                mViewBind.requirmentDiv.setVisibility(View.GONE);
            }
            RequirementAdapter requirementAdapter=new RequirementAdapter(this,detailDao.good.kurangoods.apply_conditions);
            mViewBind.requirementRecycler.setAdapter(requirementAdapter);
        }else{
            mViewBind.yaoqiu.setVisibility(View.GONE);
            mViewBind.llYaoqiu.setVisibility(View.GONE);
        }
    }

    /**
     * Seconds left on the countdown, shared by countDown, setCutDown and the handler.
     */
    private int times;
    /**
     * Null whenever no countdown runs; setUnClick creates a timer only then, so a reload during a
     * countdown just resets times for the running timer.
     */
    private Timer timer;
    private MyTimerTask mTimerTask;

    /**
     * Status 1 counts to the start, any other status to the end, plus one second: 90061 becomes
     * 90062, shown at once, and the first tick a second later shows 90061. A zero countdown shows
     * zeros and starts no timer.
     */
    private void countDown() {
        if(detailDao.get_status==1){
            if (detailDao.start_time_countdown != 0) {
                times = detailDao.start_time_countdown + 1;
            } else {
                times = 0;
            }
        }else{
            if (detailDao.end_time_countdown != 0) {
                times = detailDao.end_time_countdown + 1;
            } else {
                times = 0;
            }
        }

        setCutDown();
        if (times != 0) {
            setUnClick();
        }
    }
    private void setUnClick() {
       if(timer==null){
           // A daemon timer whose first tick comes after 1000 ms and then every 1000 ms.
           timer = new Timer(true);
           mTimerTask = new MyTimerTask();
           timer.schedule(mTimerTask, 1000, 1000);
       }
    }

    /**
     * Splits times into days, hours, minutes and seconds, padding all but days to two digits:
     * 90062 gives 1 day, 1 hour (25 - 24), 1 minute (62 / 60) and 2 seconds, shown as 1, 01, 01,
     * 02.
     */
    private void setCutDown() {

        int day = times / 3600 / 24;
        int hour = times / 3600 - day * 24;
        int fen = times % 3600 / 60;
        int sc = times % 60;
        mViewBind.tvDay.setText(day + "");
        mViewBind.tvHour.setText(hour < 10 ? "0" + hour + "" : hour + "");
        mViewBind.tvFen.setText(fen < 10 ? "0" + fen + "" : fen + "");
        mViewBind.tvSc.setText(sc < 10 ? "0" + sc + "" : sc + "");
    }
    /**
     * Created on the main thread with its looper, it gets one message per timer tick. It
     * decrements times and redraws; at zero or below it shows zeros, cancels and clears the timer
     * and task so a later countDown can start new ones, and reloads the detail, whose render sets
     * the countdown for the new status.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            times = times - 1;
            if (times <= 0) {
                mViewBind.tvDay.setText("00");
                mViewBind.tvHour.setText("00");
                mViewBind.tvFen.setText("00");
                mViewBind.tvSc.setText("00");
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                    mTimerTask = null;
                }
                //到时间了,请求接口
                isZero = true;
                if (detailDao != null&&!TextUtils.isEmpty(detailDao.id)) {
                    if (mViewModel != null) {
                        mViewModel.getGoodsDetail(detailDao.id);
                    }
                }
            } else {
                setCutDown();
            }
        }
    };
    /**
     * Runs on the Timer's background thread, so it only posts a message and leaves view changes to
     * the handler.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }


    private SpannableString getStageText(String stage1, int stage2, int count) {
        SpannableString spannableString = new SpannableString(stage1);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_999)), 4, 4 + stage2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_999)), 4 + stage2, stage1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The first two characters, the "¥ " prefix from initData, are 12 dip; the amount is 16 dip.
     */
    private SpannableString getPriceText(String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The first a characters are dark and the rest gray; callers pass the length of the leading
     * figure so only the note in parentheses is gray.
     */
    private SpannableString getStageTextGray(String str, int a) {
        SpannableString spannableString = new SpannableString(str);
        int testLength = str.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_999)), a, testLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The first a characters are muted and the rest use the accent color; callers pass 2 for the
     * "佣金" label and 3 for "优惠券".
     */
    private SpannableString getStageText(String str, int a) {
        SpannableString spannableString = new SpannableString(str);
        int testLength = str.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_666)), 0, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f43324)), a, testLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Lists the spec names as a prompt, checks the first option of each spec and builds the code
     * kurangoods.id_option_option, e.g. goods 77 with options 3 and 9 gives "77_3_9", then finds
     * the sku_list entry with that code before rendering. It needs goodsSkuDao loaded and
     * non-empty spec_info, which signUp checks.
     */
    private void ShowSpeDialog() {
        SpeDialog = new MainDialog(this, 1, 0) {
            @Override
            protected void myFindview(View view) {
                recyclerView = view.findViewById(R.id.recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(GoodsDatailTogetherPlayActivity.this));
                view.findViewById(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continuing needs a matched SKU id; the spec dialog then closes and a new
                        // sign-up dialog is built.
                        if (!TextUtils.isEmpty(skuId)) {
                            dismiss();
                            ShowDialog(0.72f);
                        }
                    }
                });
                tvPrice = (TextView) view.findViewById(R.id.price);
                ImageView ivImg = (ImageView) view.findViewById(R.id.img);
                tvSpec = (TextView) view.findViewById(R.id.spec);
                kucun=(TextView)view.findViewById(R.id.kucun);
                if (TextUtils.isEmpty(detailDao.good.white_image)) {
                    GlideUtils.loadImage(GoodsDatailTogetherPlayActivity.this, 3, detailDao.good.pict_url, ivImg);
                } else {
                    GlideUtils.loadImage(GoodsDatailTogetherPlayActivity.this, 3, detailDao.good.white_image, ivImg);
                }
                StringBuffer stringBuffer = new StringBuffer();
                for (SkuInfoDao skuInfoDao : detailDao.kurangoods.sku_info.spec_info) {
                    stringBuffer.append(skuInfoDao.name + " ");
                }
               tvSpec.setText("请选择:" + stringBuffer.toString());
               StringBuffer stringBuffer1 = new StringBuffer();
                stringBuffer1.append(detailDao.kurangoods.id + "_");
                for (SkuInfoDao skuInfoDao : detailDao.kurangoods.sku_info.spec_info) {
                    if (skuInfoDao.list != null && skuInfoDao.list.size() >= 1) {
                        skuInfoDao.list.get(0).ischeck = true;
                        stringBuffer1.append(skuInfoDao.list.get(0).id + "_");
                    }
                }
                for (int i = 0; i <goodsSkuDao.sku_list.size(); i++) {
                    PageStatistics pageStatistics2 = goodsSkuDao.sku_list.get(i);
                    // The trailing underscore is trimmed before the comparison.
                    if (pageStatistics2.code.equals(stringBuffer1.substring(0, stringBuffer1.length() - 1))) {
                      pageStatistics=pageStatistics2;
                        break;
                    }
                }
               setChoiseContent();
               setSkuUI();

            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_specifications;
            }
        };
        SpeDialog.show();
    }

    /**
     * Replaces the "请选择" prompt with the names of the checked options of every spec.
     */
    private void setChoiseContent(){
        StringBuffer selected = new StringBuffer();
        for (SkuInfoDao skuInfoDao : detailDao.kurangoods.sku_info.spec_info) {
            for (PageStatistics pageStatistics1 : skuInfoDao.list) {
                if (pageStatistics1.ischeck) {
                    selected.append(pageStatistics1.name + " ");
                }
            }
        }
        tvSpec.setText("已选择: " + selected.toString());
    }

    // marks the first option of every spec as checked
    private void choiseFirstSku(){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(detailDao.kurangoods.id + "_");
        for (SkuInfoDao skuInfoDao : detailDao.kurangoods.sku_info.spec_info) {
            if (skuInfoDao.list != null && skuInfoDao.list.size() >= 1) {
                skuInfoDao.list.get(0).ischeck = true;
                stringBuffer.append(skuInfoDao.list.get(0).id + "_");
            }
        }
    }

    /**
     * Shows show_price first; once a SKU has matched, it shows the stock note, the option list and
     * that SKU's kuran_price and stores its id in skuId. The adapter is created once and
     * afterwards given the same spec_info again.
     */
    private void setSkuUI(){
        tvPrice.setText(StringUtil.numberFormatting(detailDao.kurangoods.show_price));
        if(pageStatistics==null){
            return;
        }
        String is_new=PreferenceHelper.getIntance().readString("is_new");
        if("true".equals(is_new)&&!"0".equals(detailDao.kurangoods.new_inventory)){
            kucun.setText("库存"+detailDao.kurangoods.new_inventory);
            kucun.setVisibility(View.VISIBLE);
        }else{
            kucun.setVisibility(View.GONE);
        }
        if (specificationsAdapter == null) {
            specificationsAdapter = new SpecificationsAdapter(GoodsDatailTogetherPlayActivity.this, detailDao.kurangoods.sku_info.spec_info, onClickListener);
            recyclerView.setAdapter(specificationsAdapter);
        } else {
            specificationsAdapter.setData(detailDao.kurangoods.sku_info.spec_info);
        }
        skuId = pageStatistics.id;
        tvPrice.setText(StringUtil.numberFormatting("" + pageStatistics.kuran_price));
    }


    /**
     * The view tag is "optionId_specIndex": "9_1" checks option 9 of spec 1, unchecks its siblings
     * and stores checkId and checkName, then rebuilds the code from the checked options and looks
     * up the SKU as ShowSpeDialog does. The loop variable shadows the field, which changes only on
     * a code match.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String[] strs = view.getTag().toString().split("_");
            for (int i = 0; i < detailDao.kurangoods.sku_info.spec_info.get(Integer.valueOf(strs[1])).list.size(); i++) {
                PageStatistics pageStatistics = detailDao.kurangoods.sku_info.spec_info.get(Integer.valueOf(strs[1])).list.get(i);
                if (pageStatistics.id.equals(strs[0])) {
                    pageStatistics.ischeck = true;
                    detailDao.kurangoods.sku_info.spec_info.get(Integer.valueOf(strs[1])).checkId = pageStatistics.id;
                    detailDao.kurangoods.sku_info.spec_info.get(Integer.valueOf(strs[1])).checkName = pageStatistics.name;
                } else {
                    pageStatistics.ischeck = false;
                }
            }
            specificationsAdapter.setData(detailDao.kurangoods.sku_info.spec_info);
            StringBuffer stringBuffer = new StringBuffer();
            for (SkuInfoDao skuInfoDao : detailDao.kurangoods.sku_info.spec_info) {
                for (PageStatistics pageStatistics1 : skuInfoDao.list) {
                    if (pageStatistics1.ischeck) {
                        stringBuffer.append(pageStatistics1.id + "_");
                    }
                }
            }
            String key = detailDao.kurangoods.id + "_" + stringBuffer.toString();
            for (int i = 0; i < goodsSkuDao.sku_list.size(); i++) {
                PageStatistics pageStatistics2 = goodsSkuDao.sku_list.get(i);
                if (pageStatistics2.code.equals(key.substring(0, key.length() - 1))) {
                    pageStatistics=pageStatistics2;
                    break;
                }
            }
            setChoiseContent();
            setSkuUI();
        }
    };

    /**
     * Goods without spec info go straight to the sign-up dialog, re-shown if it exists; goods with
     * specs open the spec dialog first, reused after its first build.
     */
    private void signUp() {
        if (detailDao.kurangoods == null || detailDao.kurangoods.sku_info == null || detailDao.kurangoods.sku_info.spec_info == null || detailDao.kurangoods.sku_info.spec_info.size() <= 0) {
            if (couponDialog != null) {
                if (!couponDialog.isShowing()) {
                    couponDialog.show();
                }
            } else {
                ShowDialog(0.72f);
            }
        } else {
            if (SpeDialog != null) {
                if (!SpeDialog.isShowing()) {
                    SpeDialog.show();
                }
            } else {
                ShowSpeDialog();
            }
        }

    }

    /**
     * Shows the saved nickname and notice text. Declining, tapping outside or closing only
     * dismisses it. Agreeing saves "notice" as "true", reports it, and reruns the new-user and
     * level checks before allow_group; since the preference was just saved, passing them leads to
     * signUp.
     */
    private void ShowSelectionNoticeDialog() {
        noticeDialog = new MainDialog(this, 1, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tvContent = (TextView) view.findViewById(R.id.content);
                view.findViewById(R.id.no_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.v_diss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView tvNick = (TextView) view.findViewById(R.id.nick);
                tvNick.setText("尊敬的" + PreferenceHelper.getIntance().readString("nickname"));
                tvContent.setText(PreferenceHelper.getIntance().readString("Selection_notice"));

                view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceHelper.getIntance().saveString("notice", "true");
                        mViewModel.notice();
                        dismiss();
                        if(detailDao.kurangoods!=null&&"0".equals(detailDao.kurangoods.is_support_new)&&userInfoDao.is_new){
                            ShowDialog("该商品暂不支持新人选品\n敬请谅解",4002);
                            return;
                        }
                        if(PreferenceHelper.getIntance().readInt("level")<goodsLeve){
                            ShowDialog("",4009);
                            return;
                        }
                        if (userInfoDao.allow_group) {
                            String notice = PreferenceHelper.getIntance().readString("notice");
                            if ("true".equals(notice)) {
                                signUp();
                            } else {
                                if (noticeDialog != null) {
                                    if (!noticeDialog.isShowing()) {
                                        noticeDialog.show();
                                    }
                                } else {
                                    ShowSelectionNoticeDialog();
                                }
                            }
                        } else {
                            if (errDialog == null) {
                                ShowDialog("您当前暂不符合报名条件，如有疑问请联系您的对接人",999);
                            } else {
                                errDialog.show();
                            }
                        }
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_selection_notice;
            }
        };
        noticeDialog.show();
    }

    /**
     * Chart type passed to DataImg, 1 to 3 from the three tabs; it starts at 1, matching the first
     * tab.
     */
    private int imageType=1;
    /**
     * Content fills the body unless the status replaces it, and the status picks title, icon and
     * button label. The button acts on its label, not the status: "了解等级权益" opens the rights page,
     * "去评级" routes by the saved rating state, and any other label only closes.
     */
    @SuppressLint("SetTextI18n")
    private void ShowDialog(String content,int status) {
        errDialog = new MainDialog(this, 1, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tvStatus=(TextView) view.findViewById(R.id.tv_status);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_content.setText(content == null ? "" : content);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                ImageView ivIcon=(ImageView)view.findViewById(R.id.iv);
                switch (status){
                    case -1:
                        tv_content.setText(content);
                        tv_sure.setText("知道了");
                        tvStatus.setVisibility(View.GONE);
                        break;
                    case 999:
                        tv_sure.setText("知道了");
                        ivIcon.setImageResource(R.mipmap.check_fail);
                        tvStatus.setText("报名失败");
                        break;
                    case 1:
                        tv_content.setText("您的账号尚未完成评级\n暂时无法报名拼播");
                        tvStatus.setText("账号未评级");
                        tv_sure.setText("去评级");
                        break;
                    case 4000:
                        tvStatus.setText("账号未评级");
                        tv_sure.setText("去评级");
                        break;
                    case 4001:
                        tvStatus.setText("账号未评级");
                        tv_sure.setText("去评级");
                        break;
                    case 4006:
                        tvStatus.setText("报名场次已达上限");
                        tv_sure.setText("了解等级权益");
                        break;
                    case 4002:
                        tvStatus.setText("不支持新人选品");
                        tv_sure.setText("了解等级权益");
                        break;
                    case 4003:
                        tvStatus.setText("库存不足");
                        tv_sure.setText("知道了");
                        break;
                    case 4004:tvStatus.setText("样品金额超限");
                        tv_sure.setText("了解等级权益");
                        break;
                    case 4008:
                        tvStatus.setText("等级不符合要求");
                        tv_sure.setText("知道了");
                        break;
                    case 4009:
                        tvStatus.setText("等级不符合要求");
                        // Uses goodsLeve as set by the last initData.
                        tv_content.setText("该商品要求最低申报等级为LV"+goodsLeve+"\n您暂不符合申报条件");
                        tv_sure.setText("知道了");
                         break;
                    case 1110:
                    case 1111:
                        tvStatus.setText("报名失败");
                        ivIcon.setImageResource(R.mipmap.check_fail);
                        tv_sure.setText("知道了");
                        break;


                }

                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("了解等级权益".equals(tv_sure.getText().toString())) {
                            startActivity(new Intent(GoodsDatailTogetherPlayActivity.this, WebViewActivity.class).putExtra("url", "https://app.example/h5/rights.html"));
                        } else if("去评级".equals(tv_sure.getText().toString())){
                            // "is_grade" "0" opens GradeActivity with status -1 and fromType from
                            // "user_type" (unknown types use 0), adding the saved account or
                            // anchor name for types 1 and 2; "1" opens EquityActivity, "2"
                            // GradeResultActivity, and other values only close.
                            String pingji=PreferenceHelper.getIntance().readString("is_grade");
                            if("0".equals(pingji)){
                                String type= PreferenceHelper.getIntance().readString("user_type");
                                if("0".equals(type)){
                                    startActivity(new Intent(getContext(), GradeActivity.class).putExtra("fromType",0).putExtra("status",-1));
                                }else if("1".equals(type)){
                                    startActivity(new Intent(getContext(), GradeActivity.class).putExtra("fromType",1).putExtra("status",-1).putExtra("data",PreferenceHelper.getIntance().readString("douyin_account")));
                                }else if("2".equals(type)){
                                    startActivity(new Intent(getContext(), GradeActivity.class).putExtra("fromType",2).putExtra("status",-1).putExtra("data",PreferenceHelper.getIntance().readString("anchor_name")));
                                }else{
                                    startActivity(new Intent(getContext(), GradeActivity.class).putExtra("fromType",0).putExtra("status",-1));
                                }
                            }else if("1".equals(pingji)){
                                startActivity(new Intent(getContext(), EquityActivity.class));
                            }else if("2".equals(pingji)){
                                startActivity(new Intent(getContext(), GradeResultActivity.class));
                            }
                        }
                        dismiss();
                    }
                });

                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_err_display;
            }
        };
        errDialog.show();
    }
    private SpannableString getNoticeText(String str, int a) {
        SpannableString spannableString = new SpannableString(str);
        int testLength = str.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f43324)), a, testLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    private SpannableString getStageTextGray(String str, int a,int b) {
        SpannableString spannableString = new SpannableString(str);
        int testLength = str.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f43324)), a, a+b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), a+b, testLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
