/*
 * Shows one brand special session ("专场"): a header with image, tags, description and level
 * requirement, a paged goods list, and a sign-up flow that runs through several dialogs. The view
 * model is created with the intent's "id" extra and reports back through onViewModelNotify. There,
 * msgId 1 carries a "type" string ("detail", "address", "sign_up" or "submit"), 0 carries a
 * failure "status" and "msg", and 1099 a network error. A sign-up tap calls signUp, and its
 * "sign_up" answer is gated on stored preferences: rating dialog, then selection notice, then the
 * sign-up form, whose time comes from a three-wheel picker filled by getDate. The sign-up form and
 * both notice dialogs are built once and reshown; the error and date dialogs are rebuilt each
 * time.
 */
package com.lorvavan.goumee.ui.brandzone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.GoodsCommonAdapter;
import com.lorvavan.goumee.dao.AddressItemDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.SpecShopDetailDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.databinding.ActivityBrandZoneDetailBinding;
import com.lorvavan.goumee.ui.brandzone.viewmodel.BrandZoneDetailViewModel;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.ui.my.activity.EquityActivity;
import com.lorvavan.goumee.ui.my.activity.GradeActivity;
import com.lorvavan.goumee.ui.my.activity.GradeResultActivity;
import com.lorvavan.goumee.ui.webview.WebViewActivity;
import com.lorvavan.goumee.util.InitTitleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The binding type supplies the views used below (recycler, submit, emptyView, ivBackTop), and the
 * base class supplies mViewBind and mViewModel.
 */
public class BrandZoneDetailActivity extends BasicActivity<ActivityBrandZoneDetailBinding, BrandZoneDetailViewModel> {

    /**
     * Sign-up form dialog built in ShowDialog(); its myFindview also assigns tvTime, tvTips and
     * tv_sign_up, which the date picker, setAddressData and the 1109 failure branch write to.
     */
    private MainDialog couponDialog;
    private ImageView shopIv;
    private TextView tvShopName, tv_level, tvDesc, tvChangeAddress, tvUserInfo, tv_address, tvTips, tvTime;
    private ImageView ivMore;
    private TextView tag1, tag2;

    /**
     * Set only by the "detail" notification; the submit button, selection notice, sign-up form and
     * error dialog read its id or level, so they expect a detail to have arrived first.
     */
    private SpecShopDetailDao shopDetailDao;
    /**
     * True while the description shows all of its lines.
     */
    private boolean isExpandDescripe;
    /**
     * Created on the first non-empty detail page and kept for later pages.
     */
    private GoodsCommonAdapter orderAdapter;
    private List<GoodsInfoDao> list;
    /**
     * Id of the address shown by setAddressData; empty when there is none.
     */
    private String addressId;
    private List<AddressItemDao> addressList;
    /**
     * Rebuilt by every ShowDialog(msg, status) call; callers check isShowing first so a second
     * failure does not stack a dialog on one still open.
     */
    private MainDialog errDialog;

    private int mDy;//下滑距离

    /**
     * Day labels from getDate, starting the day after today; built once and reused by each picker.
     */
    private List<String> allDateList;
    /**
     * Index in allDateList of the last confirmed day; 0 at start, the first day in the list.
     */
    private int position;
    /**
     * Index in list1 (hour labels) of the last confirmed hour; 8 presets the wheel to "08时".
     */
    private int mouthIndex = 8;
    /**
     * Index in list2 (minute labels) of the last confirmed minute.
     */
    private int dayIndex = 0;
    /**
     * Wheel positions reported by the listeners, held until the finish button copies them into the
     * confirmed indices.
     */
    private int choicePosition1;
    private int choicePosition2;
    private int choicePosition3;
    /**
     * Whether each wheel fired during the open picker; cleared each time the picker opens.
     */
    private boolean oneSelect, twoSelect, thridSelect;
    /**
     * Hour labels "00时".."23时" and minute labels "00分".."59分", built in getDate.
     */
    ArrayList<String> list1, list2;
    private String dayStr;
    private TextView tv_title;
    private TextView tv_sign_up;
    private TextView tv_content;
    private UserInfoDao userInfoDao;
    /**
     * Set once the month loop in getDate reaches the current month and never cleared;
     * ShowDialogDate calls getDate only while allDateList is null.
     */
    private boolean isadd;
    private MainDialog noticeDialog;
    private MainDialog noticePermissionDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_brand_zone_detail;
    }

    @Override
    protected BrandZoneDetailViewModel attachViewModel() {
        InitTitleView.setTitle(this, "专场详情");
        // The view model gets the "id" extra, the same id the network-error retry passes to
        // getDetail.
        BrandZoneDetailViewModel loginViewModel = new BrandZoneDetailViewModel(this, getIntent().getStringExtra("id"));
        mViewBind.setViewModel(loginViewModel);
        // executePendingBindings applies the binding at once rather than on the next frame.
        mViewBind.executePendingBindings();
        return loginViewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only pull-to-refresh is enabled; the paging branches in onViewModelNotify still call the
        // load-more completion methods.
        mViewBind.recycler.setLoadMoreEnabled(false);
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
        // The header is added before any data arrives; its views stay empty until setHeadUI runs
        // on the first detail.
        mViewBind.recycler.addHeadView(headView());
        mViewBind.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as state: setHeadUI writes "我要报名" only for status 1, so a
                // finished session's button ignores taps. signUp's answer arrives as type
                // "sign_up" and decides which dialog opens.
                if ("我要报名".equals(mViewBind.submit.getText().toString())) {
                    mViewModel.signUp(shopDetailDao.id);
                    mViewModel.getUserInfo();
                }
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
                // mDy is a running sum of dy since the last back-to-top, so it tracks the scroll
                // offset; the arrow shows once it passes twice StaticConstant.sHeight.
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
                // Reset so the running total restarts from zero, matching the list position after
                // backTop.
                mDy = 0;
            }
        });
    }

    /**
     * Inflates the list header without a parent, since the recycler adds it, and keeps its views
     * in fields for setHeadUI. The more arrow toggles the description between three lines and
     * unlimited, and isExpandDescripe holds the current state.
     */
    private View headView() {
        View view = LayoutInflater.from(this).inflate(R.layout.brand_detail_head, null, false);
        shopIv = (ImageView) view.findViewById(R.id.iv_shop);
        tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
        tv_level = (TextView) view.findViewById(R.id.tv_level);
        ivMore = (ImageView) view.findViewById(R.id.iv_more);
        tvDesc = (TextView) view.findViewById(R.id.desc);
        tag1 = (TextView) view.findViewById(R.id.tag1);
        tag2 = (TextView) view.findViewById(R.id.tag2);

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpandDescripe) {
                    isExpandDescripe = false;
                    // Collapsing restores the three-line limit that the arrow check in setHeadUI
                    // measures against.
                    tvDesc.setMaxLines(3);
                    ivMore.setImageResource(R.mipmap.icon_desc_more);
                } else {
                    isExpandDescripe = true;
                    tvDesc.setMaxLines(Integer.MAX_VALUE);
                    ivMore.setImageResource(R.mipmap.brand_up);
                }
            }
        });
        return view;
    }

    /**
     * Fills the header from shopDetailDao, which the caller has checked for null, and sets the
     * submit button's look and label from the session status.
     */
    private void setHeadUI() {

        GlideUtils.loadImage(this, 3, shopDetailDao.special_pic, shopIv);
        tvShopName.setText(shopDetailDao.title);

        // Empty tags are hidden and their text cleared, so a value from an earlier detail does not
        // linger.
        if (TextUtils.isEmpty(shopDetailDao.tag1)) {
            tag1.setVisibility(View.GONE);
            tag1.setText("");
        } else {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(shopDetailDao.tag1);
        }

        if (TextUtils.isEmpty(shopDetailDao.tag2)) {
            tag2.setVisibility(View.GONE);
            tag2.setText("");
        } else {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(shopDetailDao.tag2);
        }

        // Picks the description: introduce alone, instruction alone, or both with instruction
        // under a "专场说明:" heading after a blank line. If introduce is empty, instruction is used
        // even when it is empty as well.
        if (TextUtils.isEmpty(shopDetailDao.introduce)) {
            tvDesc.setText(shopDetailDao.instruction);
        } else if (TextUtils.isEmpty(shopDetailDao.instruction)) {
            tvDesc.setText(shopDetailDao.introduce);
        } else {
            tvDesc.setText(shopDetailDao.introduce + "\n\n专场说明:\n" + shopDetailDao.instruction);
        }

        // The line count is only known after layout, so it is read in a global layout listener;
        // the arrow appears only above three lines. Each call adds another listener and none is
        // removed, so the check reruns on every layout pass.
        tvDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout l = tvDesc.getLayout();
                if (l != null) {
                    int lines = l.getLineCount();
                    if (lines > 3) {
                        ivMore.setVisibility(View.VISIBLE);
                    } else {
                        ivMore.setVisibility(View.GONE);
                    }
                }
            }
        });

        // An empty or "0" requirement hides the level line; otherwise a value of "3", for example,
        // is shown ending in "≥LV3".
        if (TextUtils.isEmpty(shopDetailDao.kuran_level_require) || "0".equals(shopDetailDao.kuran_level_require)) {
            tv_level.setVisibility(View.GONE);
            tv_level.setText("");
        } else {
            tv_level.setVisibility(View.VISIBLE);
            tv_level.setText("库然等级≥LV" + shopDetailDao.kuran_level_require);
        }

        // Status 1 is the only open state: a red button labelled "我要报名", which the submit click
        // handler checks. Any other status gets the grey "专场已结束" label.
        if (shopDetailDao.status == 1) {
            mViewBind.submit.setBackgroundResource(R.drawable.circle_20dp_red);
            mViewBind.submit.setText("我要报名");
        } else {
            mViewBind.submit.setBackgroundResource(R.drawable.circle_20_c0);
            mViewBind.submit.setText("专场已结束");
        }
    }

    /**
     * Colours str in three runs: [0, start) and [start + len, end) in text_333, and [start, start
     * + len) in color_f43324. It needs 0 ≤ start ≤ start + len ≤ str.length(), or setSpan throws
     * IndexOutOfBoundsException; for example, "abcdef" with start 2 and len 3 makes "cde" red.
     */
    private SpannableString getStageTextGray(String str, int start, int len) {
        SpannableString spStr = new SpannableString(str);
        int length = str.length();
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.text_333));
        spStr.setSpan(fcs, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(getResources().getColor(R.color.color_f43324));
        spStr.setSpan(fcs1, start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(getResources().getColor(R.color.text_333));
        spStr.setSpan(fcs2, start + len, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * Built once and kept in noticeDialog; later calls use noticeDialog.show(). The greeting name
     * and the body text come from the stored preferences "nickname" and "Selection_notice".
     */
    private void ShowSelectionNoticeDialog() {
        noticeDialog = new MainDialog(BrandZoneDetailActivity.this, 1.0f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView content = view.findViewById(R.id.content);
                view.findViewById(R.id.no_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                ((TextView) view.findViewById(R.id.nick)).setText("尊敬的" + PreferenceHelper.getIntance().readString("nickname"));
                view.findViewById(R.id.v_diss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                content.setText(PreferenceHelper.getIntance().readString("Selection_notice"));

                view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing "true" makes the "sign_up" gate skip this dialog from now on,
                        // and the repeated signUp makes the view model answer again, so the flow
                        // moves past this gate without another tap.
                        PreferenceHelper.getIntance().saveString("notice", "true");
                        mViewModel.notice();
                        mViewModel.signUp(shopDetailDao.id);
                        dismiss();
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    @Override
    public void onViewModelNotify(Bundle bundle, int msgId) {
        // Routes view-model results: msgId 1 is success, keyed by the bundle's "type"; 0 is a
        // failure carrying "status" and "msg"; 1099 is a network error. Other ids only reach the
        // base class.
        super.onViewModelNotify(bundle, msgId);
        if (msgId == 1) {
            if ("submit".equals(bundle.getString("type"))) {
                //报名成功
                couponDialog.dismiss();
                // Submit succeeded. The permission notice shows until the preference
                // "notice_permission" is stored, and that dialog shows the success toast itself;
                // after that only the toast appears.
                if (TextUtils.isEmpty(PreferenceHelper.getIntance().readString("notice_permission"))) {
                    if (noticePermissionDialog == null) {
                        ShowNoticeDialog();
                    } else if (!noticePermissionDialog.isShowing()) {
                        noticePermissionDialog.show();
                    }

                } else {
                    showToast(getString(R.string.sign_up_success));
                }

            } else if ("address".equals(bundle.getString("type"))) {
                // The list comes as an ArrayList under "DATA"; setAddressData writes it into the
                // form dialog's views.
                addressList = (ArrayList<AddressItemDao>) bundle.getSerializable("DATA");
                setAddressData();

            } else if ("sign_up".equals(bundle.getString("type"))) {
                // The gate runs in order: an unrated account ("is_grade" is "0") gets the 4001
                // rating dialog; otherwise a notice not yet accepted gets the selection notice;
                // only then does the sign-up form open. Each dialog is reshown if it is built and
                // hidden, and built if it is null.
                if ("0".equals(PreferenceHelper.getIntance().readString("is_grade"))) {
                    ShowDialog("", 4001);
                } else if (!"true".equals(PreferenceHelper.getIntance().readString("notice"))) {
                    if (noticeDialog != null) {
                        if (!noticeDialog.isShowing()) {
                            noticeDialog.show();
                        }
                    } else {
                        ShowSelectionNoticeDialog();
                    }
                } else {
                    if (couponDialog != null) {
                        if (!couponDialog.isShowing()) {
                            couponDialog.show();
                        }
                    } else {
                        ShowDialog();
                    }
                }

            } else if ("detail".equals(bundle.getString("type"))) {
                // A null detail returns early, so the screen stays as it was and the refresh is
                // not marked complete.
                shopDetailDao = (SpecShopDetailDao) bundle.getSerializable("DATA");
                if (shopDetailDao == null) {
                    return;
                }
                setHeadUI();
                list = shopDetailDao.goods_infos;
                // An empty page 1 shows the no-data view; an empty later page just hides it and
                // leaves earlier items in place.
                if (list == null || list.size() == 0) {
                    if (mViewModel.getPage() == 1) {
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.emptyView.setVisibility(View.VISIBLE);

                        EmptyDao emptyDao = new EmptyDao();
                        emptyDao.res = R.mipmap.icon_search_nodata;
                        emptyDao.tips = "未找到相关商品";
                        mViewBind.emptyView.populate(emptyDao);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                    }
                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The first non-empty result creates the layout manager and adapter; the item
                    // click reads the GoodsInfoDao stored as the view's tag and passes it as the
                    // "goods" extra.
                    if (orderAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        orderAdapter = new GoodsCommonAdapter(BrandZoneDetailActivity.this, list);
                        mViewBind.recycler.setAdapter(orderAdapter);
                        mViewBind.recycler.setReFreshComplete();
                        orderAdapter.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsInfoDao tag = (GoodsInfoDao) v.getTag();
                                // Tapping a goods item opens its detail.
                                startActivity(new Intent(BrandZoneDetailActivity.this, GoodsDetailActivity.class).putExtra("goods", tag));
                            }
                        };
                    } else {
                        // For page > 1 the results are appended. Page 1 (a refresh) goes through
                        // addItemTop, and then the list scrolls to offset 0 at the top.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                            LinearLayoutManager manager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            manager.scrollToPositionWithOffset(0, 0);
                            manager.setStackFromEnd(false);
                        }
                        orderAdapter.notifyDataSetChanged();
                    }
                    // A page shorter than getPageSize ends paging. For example, a page size of 10
                    // with 4 items on page 2 sets no more data, while a short page 1 just hides
                    // the footer; a full page leaves loading open.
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
                }
            } else if ("userinfo".equals(bundle.getString("type"))) {

            }
        } else if (msgId == 0) {
            // 5006 opens the schedule-time reminder with the server message. 1109 puts the message
            // in the sign-up form's tip line, so it expects that form to have been built.
            if (5006 == bundle.getInt("status")) {
                ShowDialog(bundle.getString("msg"), 5006);

            } else if (1109 == bundle.getInt("status")) {
                //失败
                tvTips.setText(bundle.getString("msg"));
                tvTips.setVisibility(View.VISIBLE);
            } else {
                //失败
                if (couponDialog != null) {
                    couponDialog.dismiss();
                }
                // Other failures close the form, then follow the same gate as "sign_up": rating
                // dialog, then selection notice, then the error dialog for this status. An error
                // dialog already on screen is not replaced.
                if ("0".equals(PreferenceHelper.getIntance().readString("is_grade"))) {
                    if (errDialog == null) {
                        ShowDialog(bundle.getString("msg"), 4001);
                    } else if (!errDialog.isShowing()) {
                        ShowDialog(bundle.getString("msg"), 4001);
                    }
                } else if (!"true".equals(PreferenceHelper.getIntance().readString("notice"))) {
                    if (noticeDialog != null) {
                        if (!noticeDialog.isShowing()) {
                            noticeDialog.show();
                        }
                    } else {
                        ShowSelectionNoticeDialog();
                    }
                } else {
                    if (errDialog == null) {
                        ShowDialog(bundle.getString("msg"), bundle.getInt("status"));
                    } else if (!errDialog.isShowing()) {
                        ShowDialog(bundle.getString("msg"), bundle.getInt("status"));
                    }
                }
            }
        } else if (1099 == msgId) {
            // Network error: finishes the refresh, shows the error empty view, and makes
            // tv_action, looked up from the activity's view tree, a retry button.
            mViewBind.recycler.setReFreshComplete();
            mViewBind.emptyView.setVisibility(View.VISIBLE);

            EmptyDao emptyDao = new EmptyDao();
            emptyDao.res = R.mipmap.net_err;
            emptyDao.tips = "哎呀，网络出错了";
            TextView textView = findViewById(R.id.tv_action);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page is reset first, so the reply takes the page-1 branches: the empty
                    // view, or replacing the list and scrolling to the top.
                    mViewModel.setPage(1);
                    mViewModel.getDetail(getIntent().getStringExtra("id"));
                }
            });
            mViewBind.emptyView.populate(emptyDao);
        }

    }

    /**
     * Built once into noticePermissionDialog. The confirm and close buttons both store
     * "notice_permission" and show the success toast, so from then on the "submit" branch shows
     * the toast directly.
     */
    private void ShowNoticeDialog() {
        noticePermissionDialog = new MainDialog(BrandZoneDetailActivity.this, 1.0f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView contentView = (TextView) view.findViewById(R.id.tv_content);
                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        PreferenceHelper.getIntance().saveString("notice_permission", "1");
                        showToast(getString(R.string.sign_up_success));
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        PreferenceHelper.getIntance().saveString("notice_permission", "1");
                        showToast(getString(R.string.sign_up_success));
                    }
                });
                // content is the opening part of the sentence passed to getNoticeText, so its
                // length marks where the final clause starts, and that clause is coloured red.
                // Changing one string without the other moves the split.
                String content = "请在收到样品后按照提交的排期时间安排直播，您可以根据实际情况在排期管理中进行一次时间修改，";
                int noticeStart = content.length();

                contentView.setText(getNoticeText("请在收到样品后按照提交的排期时间安排直播，您可以根据实际情况在排期管理中进行一次时间修改，未如期直播达到2次将被限制选品权限。", noticeStart));
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_notice_permission;
            }
        };
        noticePermissionDialog.show();
    }

    /**
     * Two runs: [0, noticeStart) in text_333 and the rest in color_f43324; noticeStart must lie
     * within content.
     */
    private SpannableString getNoticeText(String content, int noticeStart) {
        SpannableString spStr = new SpannableString(content);
        int length = content.length();
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.text_333));
        spStr.setSpan(fcs, 0, noticeStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(getResources().getColor(R.color.color_f43324));
        spStr.setSpan(fcs1, noticeStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * Builds a new error dialog on each call. Each known status sets the title, body and button
     * labels, and unknown codes show msg under "报名失败". 4000, 4005 and 4007 add the secondary
     * button and label the main one "了解等级权益"; 4001 and 1 label it "去评级". 5004 reads the level from
     * shopDetailDao.
     */
    private void ShowDialog(String msg, int status) {
        errDialog = new MainDialog(BrandZoneDetailActivity.this, 1.0f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView status_view = (TextView) view.findViewById(R.id.tv_status);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                TextView tv_sure1 = (TextView) view.findViewById(R.id.tv_sure1);
                tv_sure1.setVisibility(View.GONE);
                status_view.setVisibility(View.VISIBLE);

                if (status == 5004) {
                    tv_sure.setText("知道了");
                    status_view.setText("库然等级未达标");
                    tv_content.setText("本专场的最低等级要求为LV" + shopDetailDao.kuran_level_require + "\n您的等级暂不符合报名条件");
                } else if (status == 5005) {
                    tv_sure.setText("知道了");
                    // 5005 puts msg in both the title, inside the 60-day sentence, and the body.
                    status_view.setText("当前只能申请60天内（" + msg + "之前）的排期");
                    tv_content.setText(msg);
                } else if (status == 5006) {
                    tv_sure.setText("知道了");
                    status_view.setText("排期时间提醒");
                    tv_content.setText(msg);
                } else if (status == 1112) {
                    tv_sure.setText("知道了");
                    status_view.setText("无报名权限");
                    tv_content.setText("您当前暂无专场报名权限\n如有疑问请联系客服");
                } else if (status == 4007) {
                    status_view.setText("报名场次已到上限");
                    tv_content.setText("您今日报名专场数已达权益上限\n暂时无法报名");
                    tv_sure1.setVisibility(View.VISIBLE);
                    tv_sure.setText("了解等级权益");
                } else if (status == 5001) {
                    status_view.setText("报名失败");
                    tv_content.setText("报名失败，专场已结束");
                    tv_sure.setText("知道了");
                } else if (status == 5002) {
                    status_view.setText("重复报名");
                    tv_content.setText("您已经报名该专场\n请勿重复报名");
                    tv_sure.setText("知道了");
                } else if (status == 5003) {
                    status_view.setText("渠道不符");
                    tv_content.setText("该专场为抖音小店专场\n暂不支持淘宝主播报名");
                    tv_sure.setText("知道了");
                } else if (status == 4000) {
                    status_view.setText("库然等级未达标");
                    tv_content.setText("抱歉，您的库然等级\n暂不符合专场报名条件");
                    tv_sure1.setVisibility(View.VISIBLE);
                    tv_sure.setText("了解等级权益");
                } else if (status == 4001) {
                    tv_content.setText("您的账号尚未完成评级\n暂时无法报名专场");
                    status_view.setText("账号未评级");
                    tv_sure1.setVisibility(View.VISIBLE);
                    tv_sure.setText("去评级");
                } else if (status == 1) {
                    tv_content.setText("您的账号尚未完成评级\n暂时无法报名专场");
                    status_view.setText("账号未评级");
                    tv_sure1.setVisibility(View.VISIBLE);
                    tv_sure.setText("去评级");
                } else if (status == 4005) {
                    status_view.setText("报名场次已到上限");
                    tv_content.setText("您今日报名专场数已达权益上限\n暂时无法报名");
                    tv_sure1.setVisibility(View.VISIBLE);
                    tv_sure.setText("了解等级权益");
                } else {
                    tv_content.setText(msg);
                    status_view.setText("报名失败");
                    tv_sure.setText("知道了");
                    tv_sure1.setVisibility(View.GONE);
                }
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action follows the label set above, not the status: "了解等级权益" opens
                        // the rights web page, "去评级" routes by the stored grade state, and any
                        // other label only closes the dialog. Every path ends in dismiss().
                        if ("了解等级权益".equals(tv_sure.getText().toString())) {
                            startActivity(new Intent(BrandZoneDetailActivity.this, WebViewActivity.class).putExtra("url", "https://app.example/h5/rights.html"));

                        } else if ("去评级".equals(tv_sure.getText().toString())) {
                            // "is_grade" "0" opens GradeActivity with a fromType taken from
                            // user_type; types 1 and 2 also pass a stored account value or anchor
                            // name as "data", and unknown types use 0. "1" opens EquityActivity,
                            // "2" opens GradeResultActivity, and other values open nothing.
                            String isGrade = PreferenceHelper.getIntance().readString("is_grade");
                            if ("0".equals(isGrade)) {
                                String userType = PreferenceHelper.getIntance().readString("user_type");
                                if ("0".equals(userType)) {
                                    startActivity(new Intent(getContext(), GradeActivity.class).putExtra("fromType", 0).putExtra("status", -1));
                                } else if ("1".equals(userType)) {
                                    startActivity(new Intent(getContext(), GradeActivity.class).putExtra("fromType", 1).putExtra("status", -1)
                                            .putExtra("data", PreferenceHelper.getIntance().readString("douyin_account")));
                                } else if ("2".equals(userType)) {
                                    startActivity(new Intent(getContext(), GradeActivity.class).putExtra("fromType", 2).putExtra("status", -1)
                                            .putExtra("data", PreferenceHelper.getIntance().readString("anchor_name")));
                                } else {
                                    startActivity(new Intent(getContext(), GradeActivity.class).putExtra("fromType", 0).putExtra("status", -1));
                                }
                            } else if ("1".equals(isGrade)) {
                                startActivity(new Intent(getContext(), EquityActivity.class));
                            } else if ("2".equals(isGrade)) {
                                startActivity(new Intent(getContext(), GradeResultActivity.class));
                            }
                        }
                        dismiss();
                    }
                });
                tv_sure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The secondary button only closes the dialog.
                        dismiss();
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    /**
     * Builds the sign-up form once; the "sign_up" branch reshows it afterwards. Its myFindview
     * assigns tv_title, tvTime, tvTips and tv_sign_up, which later handlers read and write.
     */
    private void ShowDialog() {
        couponDialog = new MainDialog(BrandZoneDetailActivity.this, 1.0f, 0) {
            @Override
            protected void myFindview(View view) {
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText("专场报名");
                tvTime = view.findViewById(R.id.tv_time);
                tvTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dateDialog == null || !dateDialog.isShowing()) {
                            ShowDialogDate();
                        }
                    }
                });
                tvTips = view.findViewById(R.id.tip);
                tv_sign_up = (TextView) view.findViewById(R.id.tv_sign_up);
                tv_sign_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty time or the placeholder "预估直播时间" is rejected with a tip.
                        // Otherwise the picker's "yyyy.MM.dd HH:mm" text is parsed and
                        // re-formatted as "yyyy-MM-dd HH:mm" for submit.
                        if (TextUtils.isEmpty(tvTime.getText().toString()) || "预估直播时间".equals(tvTime.getText().toString())) {
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText("请选择预估直播排期时间");
                        } else {
                            tvTips.setVisibility(View.GONE);
                            String time = DateUtils.timeFormat(DateUtils.getMillis(tvTime.getText().toString().trim(), "yyyy.MM.dd HH:mm") + "", "yyyy-MM-dd HH:mm");
                            // The second argument is passed empty; the result comes back as type
                            // "submit" or as a failure.
                            mViewModel.submit(shopDetailDao.id, "", time);
                            dismiss();
                        }
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.window_brand_sign_up;
            }
        };
        couponDialog.show();
    }


    /**
     * Rebuilt on every ShowDialogDate call; the form's time field checks it so a second picker is
     * not opened over a visible one.
     */
    MainDialog dateDialog;//时间选择

    /**
     * Builds the day list once, then opens three wheels preset to the last confirmed day, hour and
     * minute. The select flags are cleared, so only wheels moved in this session overwrite the
     * stored indices on finish.
     */
    private void ShowDialogDate() {
        if (allDateList == null) {
            getDate();
        }
        oneSelect = false;
        twoSelect = false;
        thridSelect = false;
        dateDialog = new MainDialog(BrandZoneDetailActivity.this, 1.0f, 0) {
            @Override
            protected void myFindview(View view) {

                LoopView loopView = (LoopView) view.findViewById(R.id.year);
                loopView.setItems(allDateList);
                loopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int select) {
                        choicePosition1 = select;
                        oneSelect = true;
                    }
                });
                loopView.setInitPosition(position);

                LoopView loopView1 = (LoopView) view.findViewById(R.id.month);
                loopView1.setItems(list1);
                loopView1.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int select) {
                        choicePosition2 = select;
                        twoSelect = true;
                    }
                });
                loopView1.setInitPosition(mouthIndex);

                LoopView loopView2 = (LoopView) view.findViewById(R.id.day);
                loopView2.setItems(list2);
                loopView2.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int select) {
                        choicePosition3 = select;
                        thridSelect = true;
                    }
                });
                loopView2.setInitPosition(dayIndex);

                view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored indices change only for wheels that fired a selection; an
                        // untouched wheel keeps its earlier index. Hour and minute labels such as
                        // "08时" and "00分" lose their last character, giving "08" and "00".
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
                        String timeStr = list1.get(mouthIndex).substring(0, list1.get(mouthIndex).length() - 1);

                        String minute = list2.get(dayIndex).substring(0, list2.get(dayIndex).length() - 1);
                        String timeStr1;

                        if (allDateList.get(position).contains("今天")) {
                            timeStr1 = DateUtils.timeFormat(DateUtils.getMillis(dayStr.substring(0, dayStr.length() - 3).trim(), "yyyy年MM月dd日") + "", "yyyy.MM.dd");
                        } else {
                            // Day entries end in a space and a two-character weekday, so cutting
                            // three characters leaves the date part, which DateUtils re-formats as
                            // yyyy.MM.dd. Joined with the hour and minute, this gives the
                            // "yyyy.MM.dd HH:mm" text that the submit handler parses.
                            timeStr1 = DateUtils.timeFormat(DateUtils.getMillis(allDateList.get(position).substring(0, allDateList.get(position).length() - 3).trim(), "yyyy年MM月dd日") + "", "yyyy.MM.dd");
                        }
                        // Clears the tip only when it shows the missing-time prompt, so an address
                        // prompt or server message stays.
                        if ("请选择预估直播排期时间".equals(tvTips.getText().toString())) {
                            tvTips.setVisibility(View.GONE);
                            tvTips.setText("");
                        }
                        tvTime.setText(timeStr1 + " " + timeStr + ":" + minute);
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

    /**
     * Fills allDateList with day labels starting the day after today, and list1 and list2 with 24
     * hour labels and 60 minute labels. The current time is passed to DateUtils in seconds and
     * split into year, month and day.
     */
    public void getDate() {
        String[] split = DateUtils.timeFormat(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd").split("-");
        allDateList = new ArrayList<>();
        // The outer loop covers this year and the next, so the days after today run on past
        // December.
        for (int i = Integer.valueOf(split[0]); i <= Integer.valueOf(split[0]) + 1; i++) {
            for (int j = 1; j <= 12; j++) {
                // Whole months are added until the list holds more than today's day plus 60
                // entries. isadd latches on at the current month, so each later month, including
                // those of next year, passes the month test.
                if (allDateList.size() <= Integer.valueOf(split[2]) + 60) {
                    if (j >= Integer.valueOf(split[1]) || isadd) {
                        isadd = true;
                        allDateList.addAll(getMonthFullDay(i, j));
                    }
                }
            }
        }
        // Drops the first "day" entries (day 1 to today) and the last entry. Example: today is the
        // 15th of a 31-day month followed by months of 30 and 31 days. Since 31 + 30 = 61 ≤ 75,
        // the third month is added too (92 entries), and subList(15, 91) keeps 76 days starting on
        // the 16th.
        allDateList = allDateList.subList(Integer.valueOf(split[2]), allDateList.size() - 1);
        list1 = new ArrayList<>();
        // Hour labels are padded to two digits before the "时" suffix; the picker strips the suffix
        // off again.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list1.add("0" + i + "时");
            } else {
                list1.add(i + "时");
            }
        }
        list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list2.add("0" + i + "分");
            } else {
                list2.add(i + "分");
            }
        }
    }

    /**
     * @param year  获取年
     * @param month 获取月
     * @return 日
     */
    public List<String> getMonthFullDay(int year, int month) {
        // Calendar months are zero-based, hence month - 1, and clear() drops the current time of
        // day. Each entry is "yyyy年 MM月dd日" plus a space and the weekday, one per day up to
        // getActualMaximum (28 to 31).
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年 MM月dd日");
        List<String> fullDayList = new ArrayList<>(32);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= maxDay; i++) {
            String format = calendar.getTime().toString();
            fullDayList.add(sdf.format(calendar.getTime()) + " " + getWeekDay(sdf.format(calendar.getTime())));
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        }
        return fullDayList;
    }

    /**
     * Parses StrDate with the given pattern in the default locale; a parse failure returns
     * Long.MAX_VALUE instead of throwing.
     */
    public long getMillis(String StrDate, String mDateFormat) {
        try {
            SimpleDateFormat dfs = new SimpleDateFormat(mDateFormat, Locale.getDefault());
            Date date = dfs.parse(StrDate);
            long times = date.getTime();
            return times;
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /**
     * The pattern omits the trailing "日", and DateFormat.parse(String) need not consume the whole
     * text, so full day labels parse. Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday),
     * mapped here to 周日..周六.
     */
    public String getWeekDay(String StrDate) {
        long millis = getMillis(StrDate, "yyyy年 MM月dd");
        Date date = new Date(millis);
        String week = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            week += "周日";
        }
        if (i == 2) {
            week += "周一";
        }
        if (i == 3) {
            week += "周二";
        }
        if (i == 4) {
            week += "周三";
        }
        if (i == 5) {
            week += "周四";
        }
        if (i == 6) {
            week += "周五";
        }
        if (i == 7) {
            week += "周六";
        }
        return week;
    }

    /**
     * Updates the sign-up form's address section. With no addresses, the add button is highlighted
     * and addressId is cleared. Otherwise the first address is shown, replaced by any entry
     * flagged is_default, and the last such entry wins.
     */
    private void setAddressData() {
        if (addressList == null || addressList.size() == 0) {
            tvChangeAddress.setText("添加地址");
            tv_sign_up.setBackgroundResource(R.drawable.circle_15_red_kuang);
            tv_sign_up.setTextColor(getResources().getColor(R.color.color_cf3c42));
            tvChangeAddress.setBackgroundResource(R.drawable.circle_15_red);
            tvChangeAddress.setTextColor(getResources().getColor(R.color.white));
            tvUserInfo.setText("审核通过后我们会给您寄送样品，请先添加收货地址");
            tvUserInfo.setTextColor(getResources().getColor(R.color.text_333));
            tv_address.setText("");
            addressId = "";
        } else {
            for (int i = 0; i < addressList.size(); i++) {
                tvChangeAddress.setBackgroundResource(R.drawable.circle_15_red_kuang);
                tvChangeAddress.setTextColor(getResources().getColor(R.color.color_cf3c42));
                tv_sign_up.setBackgroundResource(R.drawable.circle_15_red);
                tv_sign_up.setTextColor(getResources().getColor(R.color.white));
                tvChangeAddress.setText("更换地址");
                AddressItemDao addressItemDao = addressList.get(i);
                if (i == 0 || addressItemDao.is_default) {
                    addressId = addressItemDao.id;
                    tvUserInfo.setText(addressItemDao.realname + "     " + addressItemDao.mobile);
                    tvUserInfo.setTextColor(getResources().getColor(R.color.text_333));
                    tv_address.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area + addressItemDao.address);
                }
            }
            // Removes the missing-address prompt once an address exists; other tip texts are left
            // as they are.
            if ("请添加寄样地址".equals(tvTips.getText().toString())) {
                tvTips.setVisibility(View.GONE);
                tvTips.setText("");
            }
        }
    }

    /**
     * For any requestCode, a returned Intent is read as the chosen address under "mode" and
     * replaces addressList with that one entry, so addressList must already exist. Without data,
     * the list is reloaded if the form has been built, and it arrives as an "address"
     * notification.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            AddressItemDao addressItemDao = (AddressItemDao) data.getSerializableExtra("mode");
            addressList.clear();
            addressList.add(addressItemDao);
            setAddressData();
        } else {
            if (couponDialog != null) {
                mViewModel.getAddressList();
            }
        }
    }

}
