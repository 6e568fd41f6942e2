/*
 * Runs a rating application for either a Douyin or a Taobao account: the user authorizes or looks
 * up the account, picks up to four screenshots and submits them with the account data through
 * GradeViewModel. Chosen pictures go to the view model one at a time via lubanPic, and each
 * returned URL is appended to OSSImgString, whose size must match the active picture list before
 * submit runs. Every view model answer lands in onViewModelNotify, keyed by the bundle's type,
 * while the Douyin authorization result arrives as an EventBus event. The field channel selects
 * which list, panel and submit fields are active.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.AliOssDao;
import com.lorvavan.goumee.dao.DouyinUserInfoDao;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.LevelDao;
import com.lorvavan.goumee.databinding.ActivityGradeBinding;
import com.lorvavan.goumee.ui.my.viewmodel.GradeViewModel;
import com.lorvavan.goumee.ui.regist.activity.ViewExamplesActivity;
import com.lorvavan.goumee.util.GlideImageLoader;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 淘宝/抖音评级
 */
public class GradeActivity extends BasicActivity<ActivityGradeBinding, GradeViewModel> {

    /**
     * Filled lazily by openAlbum, which configures the picker only on that first call and reuses
     * it afterwards.
     */
    private ImagePicker imagePicker;

    /**
     * Creates the view model and binds it to the layout; executePendingBindings applies the
     * binding immediately instead of waiting for the next frame.
     */
    @Override
    protected GradeViewModel attachViewModel() {
        GradeViewModel viewModel = new GradeViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy; without it the Douyin authorization
        // result, delivered to onEventMainThread, never reaches this screen.
        EventBus.getDefault().register(this);
        // The answer arrives as the getData notification and fills dao, which every lubanPic call
        // passes along.
        mViewModel.getData();
        InitTitleView.setTitle(this, "星辰评级");
        // fromType 0 lets the user switch between both channel tiles, 1 and 3 show only the Douyin
        // panel, and any other value only the Taobao panel; status then picks a variant inside
        // that panel.
        fromType = getIntent().getIntExtra("fromType", 0);
        status = getIntent().getIntExtra("status", 0);
        //抖音授权
        mViewBind.tvShouquan.setOnClickListener(this);
        // Two channel tiles share the screen width minus 65dp, keeping a 155:55 shape; for example
        // at 1080px wide with dp2px(65) returning 195, each tile is (1080 - 195) / 2 = 442px wide
        // and 442 * 55 / 155 = 156px high after integer division.
        int width1 = (StaticConstant.sWidth - DensityUtils.dp2px(65)) / 2; //控件宽
        int height = width1 * 55 / 155;
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(width1, height);
        // Both tiles sit side by side with a 17dp gap, and the Taobao panel starts hidden,
        // matching channel's initial value 1 for the Douyin side.
        if (fromType == 0) {
            mViewBind.ivDouyin.setLayoutParams(para);
            LinearLayout.LayoutParams para2 = new LinearLayout.LayoutParams(width1, height);
            para2.leftMargin = DensityUtils.dp2px(17);
            mViewBind.ivTaobao.setLayoutParams(para2);
            mViewBind.llTaobao.setVisibility(View.GONE);
            mViewBind.ivTaobao.setOnClickListener(this);
            mViewBind.ivDouyin.setOnClickListener(this);
        } else if (fromType == 1 || fromType == 3) { //抖音授权
            mViewBind.ivDouyin.setLayoutParams(para);
            mViewBind.ivTaobao.setVisibility(View.GONE);
            mViewBind.llTaobao.setVisibility(View.GONE);
            mViewBind.llDouyin.setVisibility(View.VISIBLE);
            // With status 0 the change link is shown: fromType 3 asks for fresh authorization and
            // leaves douyinGrade false until a douyin answer arrives, while fromType 1 offers a
            // change of account and sets douyinGrade so submit can be enabled.
            if (status == 0) {
                mViewBind.tvChange.setVisibility(View.VISIBLE);
                if (fromType == 3) {
                    mViewBind.tvChange.setText("已失效，重新授权");
                } else {
                    mViewBind.tvChange.setText("更换账号");
                    douyinGrade = true;
                }
            } else {
                // The Douyin ID watcher is attached further down in init, so prefilling the ID
                // here does not yet recompute the submit button.
                mViewBind.etDouyinId.setText(getIntent().getStringExtra("data"));
                mViewBind.tvChange.setVisibility(View.GONE);
            }
            channel = 1;
        } else {//淘宝授权
            mViewBind.ivTaobao.setVisibility(View.VISIBLE);
            mViewBind.ivDouyin.setVisibility(View.GONE);
            mViewBind.ivTaobao.setLayoutParams(para);
            mViewBind.llDouyin.setVisibility(View.GONE);
            mViewBind.llTaobao.setVisibility(View.VISIBLE);
            mViewBind.ivTaobao.setImageResource(R.mipmap.taobao_choice);
            // status -1 opens query mode: the user ID row and picture row stay hidden until
            // queryid succeeds or fails with 4110, and the nickname watcher is not attached yet,
            // so the prefilled nickname only changes the button's look here.
            if (status == -1) {
                mViewBind.rlUserid.setVisibility(View.GONE);
                mViewBind.llPostImg.setVisibility(View.GONE);
                mViewBind.tvSubmit.setText("主播信息查询");
                mViewBind.taobaoNick.setText(getIntent().getStringExtra("data"));
                if (!TextUtils.isEmpty(mViewBind.taobaoNick.getText().toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                }
            } else {
                mViewBind.tvSeeUserid.setVisibility(View.GONE);
                mViewBind.rlUserid.setVisibility(View.VISIBLE);
                mViewBind.llPostImg.setVisibility(View.VISIBLE);
                mViewBind.tvSubmit.setText("提交");
            }
            channel = 2;
            mViewBind.tvPinzhengTips.setText("请上传手机淘宝直播主播端登录状态下的首页截图");
        }

        // For an existing record the level notification later rebuilds the account object and
        // fills the visible fields through setData.
        if (fromType != 0 && status == 0) {
            mViewModel.getLevelInfo();
        }

        // Recomputes the submit button on each nickname change. In query mode, detected by the
        // hidden picture row, the remaining daily count decides; in submit mode pictures, nickname
        // and one of the two user ID fields must all be present, the same rule setImg applies for
        // Taobao.
        mViewBind.taobaoNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mViewBind.llPostImg.getVisibility() == View.GONE) {
                    // GradeActivity.this.count is required because the count parameter of
                    // onTextChanged shadows the field holding the remaining daily queries from
                    // queryCount.
                    if (GradeActivity.this.count == 0) {
                        mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                        mViewBind.tvSubmit.setOnClickListener(null);
                    } else if (TextUtils.isEmpty(s.toString())) {
                        mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                        mViewBind.tvSubmit.setOnClickListener(null);
                        mViewBind.tvSubmit.setText("主播信息查询");
                    } else {
                        mViewBind.tvSubmit.setText("主播信息查询（" + GradeActivity.this.count + "次）");
                        mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                        mViewBind.tvSubmit.setOnClickListener(GradeActivity.this);
                    }
                } else {
                    // Submit mode: the highlighted background together with a listener means
                    // active, the pale background with a null listener means inactive.
                    if (taobaoimgList.size() > 0) {
                        if (!TextUtils.isEmpty(mViewBind.taobaoNick.getText().toString())) {
                            if (!TextUtils.isEmpty(mViewBind.taobaoUserid.getText().toString())
                                    || !TextUtils.isEmpty(mViewBind.etTaobaoUserid.getText().toString())) {
                                mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                                mViewBind.tvSubmit.setOnClickListener(GradeActivity.this);
                            } else {
                                mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                                mViewBind.tvSubmit.setOnClickListener(null);
                            }
                        } else {
                            mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                            mViewBind.tvSubmit.setOnClickListener(null);
                        }
                    } else {
                        mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                        mViewBind.tvSubmit.setOnClickListener(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Attached unconditionally; what a tap does is then decided in onClick by the label text
        // and the submit guards, and the watchers and setImg may later remove it again.
        mViewBind.tvSubmit.setOnClickListener(this);
        mViewBind.tvSeeUserid.setOnClickListener(this);
        mViewBind.tvChange.setOnClickListener(this);
        mViewBind.tvPingzheng.setOnClickListener(this);
        // Must run before setImg draws any slot, since it gives the slots their size and click
        // listeners.
        setLayoutLp();
        mViewBind.etDouyinId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the ID at 20 characters: the inner setText fires this watcher again with
                // exactly 20 characters, which passes the check, and setSelection keeps the cursor
                // at the end. Pasting 25 characters, for example, keeps the first 20.
                if (s.length() > 20) {
                    mViewBind.etDouyinId.setText(s.subSequence(0, 20));
                    mViewBind.etDouyinId.setSelection(20);
                }

                // Douyin enable rule: an authorized account, at least one picture and a non-empty
                // ID; setImg repeats it and also requires douyinUserInfoDao.
                if (douyinGrade && douyinimgList.size() > 0 && !TextUtils.isEmpty(mViewBind.etDouyinId.getText().toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                    mViewBind.tvSubmit.setOnClickListener(GradeActivity.this);
                } else {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                    mViewBind.tvSubmit.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The remaining daily Taobao query count arrives as the queryCount notification and fills
        // count and countInfo.
        mViewModel.queryCount();

        StringUtil.filterChinese(mViewBind.etDouyinId);
    }

    /**
     * Sizes the four picture slots as equal squares from the screen width minus 100dp split four
     * ways, e.g. (1080 - 300) / 4 = 195px when dp2px(100) returns 300, with an 18dp right gap. One
     * params object is shared by each picture and its mengceng view, so both cover the same
     * square.
     */
    private void setLayoutLp() {
        int width = (StaticConstant.sWidth - DensityUtils.dp2px(100)) / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.rightMargin = DensityUtils.dp2px(18);
        mViewBind.img1.setLayoutParams(layoutParams);
        mViewBind.img2.setLayoutParams(layoutParams);
        mViewBind.img3.setLayoutParams(layoutParams);
        mViewBind.img4.setLayoutParams(layoutParams);

        mViewBind.mengcengImg1.setLayoutParams(layoutParams);
        mViewBind.mengcengImg2.setLayoutParams(layoutParams);
        mViewBind.mengcengImg3.setLayoutParams(layoutParams);
        mViewBind.mengcengImg4.setLayoutParams(layoutParams);


        mViewBind.img1.setOnClickListener(this);
        mViewBind.img2.setOnClickListener(this);
        mViewBind.img3.setOnClickListener(this);
        mViewBind.img4.setOnClickListener(this);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A left margin of one slot width shifts each delete icon by the full thumbnail width.
        layoutParams1.leftMargin = width;
        mViewBind.deleteImg1.setLayoutParams(layoutParams1);
        mViewBind.deleteImg2.setLayoutParams(layoutParams1);
        mViewBind.deleteImg3.setLayoutParams(layoutParams1);
        mViewBind.deleteImg4.setLayoutParams(layoutParams1);

        mViewBind.deleteImg1.setOnClickListener(this);
        mViewBind.deleteImg2.setOnClickListener(this);
        mViewBind.deleteImg3.setOnClickListener(this);
        mViewBind.deleteImg4.setOnClickListener(this);
    }

    /**
     * URLs returned for the active channel's pictures, in list order; its size is the index of the
     * next picture to send through lubanPic, and submit proceeds only when it equals the list
     * size.
     */
    private List<String> OSSImgString = new ArrayList<>();
    /**
     * Number of coming img answers to discard because their picture was deleted or the channel
     * switched while that picture was in flight; set by removeImg and restartUpload, consumed in
     * onViewModelNotify.
     */
    private int skipImg;
    /**
     * Last queryCount answer; the countdown handler and the Taobao tile read its count, so both
     * expect it to have arrived.
     */
    private DouyinUserInfoDao countInfo;
    private LevelDao levelDao;


    /**
     * 1 selects the Douyin list, panel and submit fields, 2 the Taobao ones; init sets it for
     * single-channel entries and the tiles switch it for fromType 0.
     */
    private int channel = 1;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_shouquan) {
            // Starts Douyin authorization; the state grade comes back in the event content and is
            // what onEventMainThread checks before requesting user info.
            DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(this);
            Authorization.Request request = new Authorization.Request();
            request.scope = "aweme.share,user_info,fans.data,data.external.user,renew_refresh_token";
            request.state = "grade";
            douyinOpenApi.authorize(request);
        } else if (v.getId() == R.id.iv_taobao) {
            // Tapping the already selected tile does nothing, so the running picture chain is not
            // restarted.
            if (channel == 2) {
                return;
            }
            channel = 2;
            // Drops the Douyin URLs and starts on the Taobao pictures from index 0, so
            // OSSImgString keeps describing the visible list.
            restartUpload(douyinimgList, taobaoimgList);
            mViewBind.tvPinzhengTips.setText("请上传手机淘宝直播主播端登录状态下的首页截图");
            if (fromType == 0) {
                mViewBind.ivTaobao.setImageResource(R.mipmap.taobao_choice);
                mViewBind.ivDouyin.setImageResource(R.mipmap.douyin_unchoice);
                mViewBind.llDouyin.setVisibility(View.GONE);
                mViewBind.llTaobao.setVisibility(View.VISIBLE);
                // Without a looked-up user ID the panel returns to query mode, and the label
                // depends on the remaining count and on whether a nickname is already typed.
                if (TextUtils.isEmpty(mViewBind.taobaoUserid.getText().toString())) {
                    mViewBind.rlUserid.setVisibility(View.GONE);
                    mViewBind.llPostImg.setVisibility(View.GONE);
                    if (count == 0 && channel == 2) {
                        mViewBind.tvSubmit.setText("今日查询次数已用完，请明天再试");
                    } else if (!TextUtils.isEmpty(mViewBind.taobaoNick.getText().toString())) {
                        mViewBind.tvSubmit.setOnClickListener(this);
                        mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                        mViewBind.tvSubmit.setText("主播信息查询  （" + countInfo.count + "次）");
                    } else {
                        mViewBind.tvSubmit.setOnClickListener(null);
                        mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                        mViewBind.tvSubmit.setText("主播信息查询");
                    }
                } else {
                    setImg(taobaoimgList);
                    mViewBind.rlUserid.setVisibility(View.VISIBLE);
                    mViewBind.llPostImg.setVisibility(View.VISIBLE);
                    mViewBind.tvSubmit.setText("提交");
                }

            } else {
                setImg(taobaoimgList);
                mViewBind.tvSubmit.setText("提交");
            }
        } else if (v.getId() == R.id.iv_douyin) {
            // Switching to Douyin ends any query cooldown before the same-channel check, so even a
            // repeated tap stops it; with sc at -1 MyTimerTask posts nothing more, and an already
            // queued tick falls into the handler's finished branch, which changes nothing on
            // channel 1.
            sc = -1;
            if (timer != null) {
                timer.cancel();
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            if (channel == 1) {
                return;
            }
            mViewBind.tvPinzhengTips.setText("请上传抖音橱窗中的综合能力等级页面截图");
            channel = 1;
            restartUpload(taobaoimgList, douyinimgList);
            if (fromType == 0) {
                mViewBind.ivTaobao.setImageResource(R.mipmap.taobao_unchoice);
                mViewBind.ivDouyin.setImageResource(R.mipmap.douyin_choice);
                mViewBind.llDouyin.setVisibility(View.VISIBLE);
                mViewBind.llTaobao.setVisibility(View.GONE);
                mViewBind.llPostImg.setVisibility(View.VISIBLE);
            }
            mViewBind.tvSubmit.setText("提交");
            setImg(douyinimgList);
        } else if (v.getId() == R.id.tv_submit) {
            mViewBind.taobaoNick.clearFocus();
            // The label decides the action: the query text sends the nickname to queryId, the
            // submit text runs the guarded submit.
            if (!TextUtils.isEmpty(mViewBind.taobaoNick.getText().toString()) &&
                    mViewBind.tvSubmit.getText().toString().contains("主播信息查询")) {
                mViewModel.queryId(mViewBind.taobaoNick.getText().toString());
            } else if (mViewBind.tvSubmit.getText().toString().contains("提交")) {
                // These guards repeat the enable rules from setImg and the text watchers, so
                // submit() never runs without an account, an auth record and at least one picture,
                // nor before every picture's URL has arrived.
                if (channel == 1) {
                    if (TextUtils.isEmpty(mViewBind.etDouyinId.getText().toString())) return;
                    if (douyinUserInfoDao == null) return;
                    if (douyinimgList.size() == 0) return;
                    if (OSSImgString.size() != douyinimgList.size()) return;
                    submit();
                } else {
                    if (TextUtils.isEmpty(mViewBind.taobaoNick.getText().toString())) return;
                    if (TextUtils.isEmpty(mViewBind.taobaoUserid.getText().toString())
                            && TextUtils.isEmpty(mViewBind.etTaobaoUserid.getText().toString()))
                        return;
                    if (taobaoimgList.size() == 0) return;
                    if (OSSImgString.size() != taobaoimgList.size()) return;
                    submit();
                }
            }
        } else if (R.id.img1 == v.getId() ||
                R.id.img2 == v.getId() ||
                R.id.img3 == v.getId() ||
                R.id.img4 == v.getId()) {
            // Every slot, filled or add tile, opens the picker with the active list.
            openAlbum(200);
        } else if (R.id.delete_img1 == v.getId()) {
            // Each delete keeps OSSImgString aligned with the list through removeImg, then setImg
            // redraws the slots and re-evaluates the button.
            if (channel == 1) {
                removeImg(douyinimgList, 0);
                setImg(douyinimgList);
            } else {
                removeImg(taobaoimgList, 0);
                setImg(taobaoimgList);
            }
        } else if (R.id.delete_img2 == v.getId()) {
            if (channel == 1) {
                removeImg(douyinimgList, 1);
                setImg(douyinimgList);
            } else {
                removeImg(taobaoimgList, 1);
                setImg(taobaoimgList);
            }
        } else if (R.id.delete_img3 == v.getId()) {
            if (channel == 1) {
                removeImg(douyinimgList, 2);
                setImg(douyinimgList);
            } else {
                removeImg(taobaoimgList, 2);
                setImg(taobaoimgList);
            }
        } else if (R.id.delete_img4 == v.getId()) {
            if (channel == 1) {
                removeImg(douyinimgList, 3);
                setImg(douyinimgList);
            } else {
                removeImg(taobaoimgList, 3);
                setImg(taobaoimgList);
            }
        } else if (R.id.tv_pingzheng == v.getId()) {
            // Opens an example screenshot for the active channel.
            if (channel == 1) {
                startActivity(new Intent(GradeActivity.this, ViewExamplesActivity.class)
                        .putExtra("url", "https://assets.example/app-image/weapp/images/user/rating_auth_example_douyin.png"));
            } else {
                startActivity(new Intent(GradeActivity.this, ViewExamplesActivity.class)
                        .putExtra("url", "https://assets.example/app-image/weapp/images/user/rating_auth_example_taobao.jpeg"));
            }
        } else if (R.id.tv_change == v.getId()) {
            // Same authorization request as the authorize link, used to change or renew the linked
            // account.
            DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(this);
            Authorization.Request request = new Authorization.Request();
            request.scope = "aweme.share,user_info,fans.data,data.external.user,renew_refresh_token";
            request.state = "grade";
            douyinOpenApi.authorize(request);
        } else if (R.id.tv_see_userid == v.getId()) {
            // Shows the help dialog offered in manual user ID mode.
            ShowUserIDDialog();
        } else if (R.id.tv_pingzheng == v.getId()) {
            Intent intent = new Intent(this, ViewExamplesActivity.class);
            if (channel == 1) {
                intent.putExtra("url", "https://assets.example/app-image/weapp/images/user/rating_auth_example_douyin.png");
            } else {
                intent.putExtra("url", "https://assets.example/app-image/weapp/images/user/rating_auth_example_taobao.jpeg");
            }
            startActivity(intent);
        }
    }

    /**
     * Builds the submission map: auth_type carries the channel number and pic_list the collected
     * URLs in picture order. For Taobao a typed user ID wins and goes with an empty auth;
     * otherwise the looked-up ID goes with the auth id from queryid or level, and if neither
     * applies no user ID key is added.
     */
    private void submit() {
        HashMap map = new HashMap<>();
        map.put("auth_type", "" + channel);
        map.put("pic_list", OSSImgString);
        if (channel == 1) {
            map.put("douyin_account", mViewBind.etDouyinId.getText().toString());
            map.put("auth", "" + douyinUserInfoDao.id);
        } else {
            map.put("nickname", mViewBind.taobaoNick.getText().toString());
            if (!TextUtils.isEmpty(mViewBind.etTaobaoUserid.getText().toString())) {
                map.put("taobao_user_id", mViewBind.etTaobaoUserid.getText().toString());
                map.put("auth", "");
            } else if (taobaoUserInfo != null) {
                map.put("taobao_user_id", mViewBind.taobaoUserid.getText().toString());
                map.put("auth", "" + taobaoUserInfo.id);
            }
        }
        mViewModel.submitLevel(map);
    }

    /**
     * Configures the picker once with camera allowed, no crop and multi-select capped at 4, and
     * passes the active list as IMAGES, so the result read in onActivityResult belongs to the same
     * channel; requestCode is not checked there.
     */
    private void openAlbum(int requestCode) {
        if (imagePicker == null) {
            imagePicker = ImagePicker.getInstance();
            imagePicker.setShowCamera(true);    //显示相机功能
            imagePicker.setCrop(false);         //不裁剪
            imagePicker.setMultiMode(true);     //多选
            imagePicker.setSelectLimit(4);      //选中数量限制
            imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        if (channel == 1) {
            intent.putExtra("IMAGES", douyinimgList); //传递的图片
        } else {
            intent.putExtra("IMAGES", taobaoimgList); //传递的图片
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * True once a Douyin account can be used: set by init for fromType 1 with status 0 and by a
     * successful douyin answer. setImg and the ID watcher both need it to enable Douyin submit.
     */
    private boolean douyinGrade = false;

    /**
     * Receives the Douyin authorization result posted on EventBus. content is split on
     * underscores, so xyz_grade gives xyz and grade; only the grade state used by this screen's
     * requests triggers getDouyinUserInfo with both parts.
     */
    @Subscribe
    public void onEventMainThread(EventBusDao event) {
        if ("douyin".equals(event.action)) {
            String[] s = event.content.split("_");
            if ("grade".equals(s[1])) {
                mViewModel.getDouyinUserInfo(s[0], s[1]);
            }
        }
    }

    /**
     * Linked Douyin account whose id is sent as auth; the submit guard refuses while it is null.
     * Filled by the douyin answer, or by the level answer with only its id set.
     */
    private DouyinUserInfoDao douyinUserInfoDao;
    /**
     * Looked-up Taobao account from queryid, or a stub carrying only the auth id from level.
     */
    private DouyinUserInfoDao taobaoUserInfo;
    private int fromType;
    private int status;
    private AliOssDao dao;
    /**
     * Created by the first ShowErrDialog call and refilled by setErrDialog on later failures.
     */
    private MainDialog errDialog;
    /**
     * Views of errDialog stored by its myFindview; setErrDialog rewrites them on each use.
     */
    private TextView tv_status, tv_content, btn1, btn2;
    private RelativeLayout rlclose;

    /**
     * Handles every view model answer: result 1 is a success keyed by the bundle's type, result 0
     * a failure carrying status and err.
     */
    @Override
    public void onViewModelNotify(Bundle o, int result) {
        super.onViewModelNotify(o, result);
        // Hidden on every answer, so the user ID hint stays visible only after a 4110 failure and
        // disappears with the next notification.
        mViewBind.tvSeeUserid.setVisibility(View.GONE);
        if (result == 1) {
            String type = o.getString("type");
            if ("douyin".equals(type)) {
                // A successful authorization replaces the expired label with the change-account
                // one.
                if (mViewBind.tvChange.getText().toString().equals("已失效，重新授权")) {
                    mViewBind.tvChange.setText("更换账号");
                }
                douyinUserInfoDao = (DouyinUserInfoDao) o.getSerializable("DATA");
                mViewBind.tvShouquan.setText(douyinUserInfoDao.nickname);
                mViewBind.ivGo.setVisibility(View.GONE);
                GlideUtils.loadImage(this, 3, douyinUserInfoDao.avatar, mViewBind.ivHead);
                mViewBind.ivHead.setVisibility(View.VISIBLE);
                mViewBind.tvShouquan.setTextColor(getResources().getColor(R.color.text_333));
                mViewBind.tvChange.setVisibility(View.VISIBLE);
                douyinGrade = true;
                // This answer can enable the button but never disables it; the pictures and the ID
                // must already be present.
                if (douyinGrade && douyinimgList.size() > 0 && !TextUtils.isEmpty(mViewBind.etDouyinId.getText().toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                    mViewBind.tvSubmit.setOnClickListener(GradeActivity.this);
                }
            } else if ("queryid".equals(type)) {
                // After a successful lookup the user ID row and picture row open, the looked-up ID
                // is shown, and setEnabled(false) blocks further nickname edits.
                taobaoUserInfo = (DouyinUserInfoDao) o.getSerializable("DATA");
                mViewBind.rlUserid.setVisibility(View.VISIBLE);
                mViewBind.llPostImg.setVisibility(View.VISIBLE);
                mViewBind.taobaoUserid.setText(taobaoUserInfo.user_id);
                mViewBind.taobaoNick.setTextColor(getResources().getColor(R.color.text_999));
                mViewBind.taobaoUserid.setTextColor(getResources().getColor(R.color.text_999));
                if (taobaoimgList.size() > 0 && !TextUtils.isEmpty(mViewBind.taobaoUserid.getText().toString()) && !TextUtils.isEmpty(mViewBind.taobaoNick.getText().toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                    mViewBind.tvSubmit.setOnClickListener(GradeActivity.this);
                } else {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                    mViewBind.tvSubmit.setOnClickListener(null);
                }
                mViewBind.tvSubmit.setText("提交");
                mViewBind.taobaoNick.setEnabled(false);
            } else if ("getData".equals(o.getString("type"))) {
                dao = (AliOssDao) o.getSerializable("DATA");
            } else if ("img".equals(type)) {
                String url = o.getString("url");
                // An answer whose picture was deleted or whose channel was left is dropped,
                // leaving OSSImgString.size() pointing at the picture now in that slot. For
                // example, with pictures A, B, C, uA collected and B in flight, deleting B sets
                // skipImg to 1 and leaves A, C; B's URL is dropped and index 1 now sends C.
                if (skipImg > 0) {
                    skipImg--;
                } else {
                    OSSImgString.add(url);
                }
                // The chain follows the active channel, so after restartUpload the next request
                // comes from the newly active list.
                int size = douyinimgList.size();
                if (channel == 2) {
                    size = taobaoimgList.size();
                }
                // Requests the next unprocessed picture until the counts match; with three
                // pictures and one URL, index 1 is sent next, and the third URL ends the chain.
                if (OSSImgString.size() != size) {
                    int index = OSSImgString.size();
                    // The guard returns when more URLs have arrived than pictures exist. When
                    // index equals size, the outer check has already ended the chain.
                    if (index > size) return;
                    if (channel == 1) {
                        mViewModel.lubanPic(douyinimgList.get(index).path, dao, 200);
                    } else {
                        mViewModel.lubanPic(taobaoimgList.get(index).path, dao, 200);
                    }
                }
            } else if ("submitLevel".equals(o.getString("type"))) {
                // Success opens the result screen and closes this one.
                startActivity(new Intent(this, GradeResultActivity.class));
                finish();
            } else if ("queryCount".equals(o.getString("type"))) {
                countInfo = (DouyinUserInfoDao) o.getSerializable("DATA");
                count = countInfo.count;
                // A zero count disables the button only in query mode, recognized by the hidden
                // user ID row; otherwise the label is refreshed only while it still shows the
                // query text.
                if (count == 0 && mViewBind.rlUserid.getVisibility() == View.GONE) {
                    mViewBind.tvSubmit.setText("今日查询次数已用完，请明天再试");
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                    mViewBind.tvSubmit.setOnClickListener(null);
                } else if (mViewBind.tvSubmit.getText().toString().contains("主播信息查询")) {
                    mViewBind.tvSubmit.setText("主播信息查询  （" + countInfo.count + "次）");
                }
            } else if ("level".equals(o.getString("type"))) {
                // Existing record: rebuilds the active channel's account object holding just the
                // auth id, which lets the submit guard pass, then setData fills the visible
                // fields.
                levelDao = (LevelDao) o.getSerializable("DATA");
                if (channel == 2) {
                    taobaoUserInfo = new DouyinUserInfoDao();
                    mViewBind.taobaoNick.setText(taobaoUserInfo.nickname);
                    if (levelDao.auth != null) {
                        taobaoUserInfo.id = levelDao.auth.id;
                    }
                    mViewBind.taobaoUserid.setText(levelDao.userid);
                    mViewBind.taobaoUserid.setTextColor(getResources().getColor(R.color.text_999));
                } else {
                    douyinUserInfoDao = new DouyinUserInfoDao();
                    if (levelDao.auth != null) {
                        douyinUserInfoDao.id = levelDao.auth.id;
                    }
                    mViewBind.etDouyinId.setText(levelDao.douyin_account);
                }
                setData();
            }
        } else if (result == 0) {
            // This local status shadows the field of the same name.
            int status = o.getInt("status");
            // The remaining count is queried again after any failure.
            mViewModel.queryCount();
            if ("queryid".equals(o.getString("type"))) {
                // A failed lookup other than 4110 starts the ten-second cooldown in setUnClick.
                if (status != 4110) setUnClick();
            }
            // 4110 switches to manual user ID entry: the looked-up ID view gives way to the
            // editable field and the hint link, and submit stays off until setImg or the nickname
            // watcher find all fields filled.
            if (status == 4110) {
                mViewBind.rlUserid.setVisibility(View.VISIBLE);
                mViewBind.llPostImg.setVisibility(View.VISIBLE);
                mViewBind.taobaoUserid.setVisibility(View.GONE);
                mViewBind.tvSeeUserid.setVisibility(View.VISIBLE);
                mViewBind.etTaobaoUserid.setVisibility(View.VISIBLE);
                mViewBind.tvSubmit.setText("提交");
                mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                mViewBind.tvSubmit.setOnClickListener(null);
            }
            // 4107, 4113 and 4114 share one error dialog, built on the first such failure and
            // refilled afterwards; any other status only shows err as a toast.
            if (status == 4018) {
                ShowDouyinDialog(o.getString("err"));
            } else if (status == 4107) {
                if (errDialog == null) {
                    ShowErrDialog("账号不一致", "您本次授权的账号和评级授权的账号不一致，请使用评级账号重新授权。", status, Gravity.LEFT);
                } else {
                    setErrDialog("账号不一致", "您本次授权的账号和评级授权的账号不一致，请使用评级账号重新授权。", status, Gravity.LEFT);
                }
            } else if (status == 4114) {
                if (errDialog == null) {
                    ShowErrDialog("授权失败", "", status, Gravity.LEFT);
                } else {
                    setErrDialog("授权失败", "", status, Gravity.LEFT);
                }
            } else if (status == 4113) {
                if (errDialog == null) {
                    ShowErrDialog("用户信息有误", o.getString("err"), status, Gravity.LEFT);
                } else {
                    setErrDialog("用户信息有误", o.getString("err"), status, Gravity.LEFT);
                }
            } else
                showToast(o.getString("err"));
        }
    }

    /**
     * Created on the main thread with the activity, so handleMessage runs there and may change
     * views; MyTimerTask only posts to it from the timer thread. Each message counts down one
     * second of the query cooldown.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace from setUnClick: 10 seconds are shown, ticks take sc from 9 to 1, and the tick
            // reaching 0 cancels the timer; the second branch also absorbs any extra queued
            // message.
            sc--;
            if (sc > 0) {
                mViewBind.tvSubmit.setText("主播信息查询  （" + sc + "秒）");
            } else if (sc <= 0) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                    mTimerTask = null;
                }
                // Only the Taobao query button is restored: with the picture row visible the label
                // returns to submit, otherwise the remaining count decides between query and the
                // exhausted message.
                if (channel == 2) {
                    if (mViewBind.llPostImg.getVisibility() == View.VISIBLE) {
                        mViewBind.tvSubmit.setText("提交");
                    } else {
                        if (countInfo.count > 0) {
                            mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                            mViewBind.tvSubmit.setOnClickListener(GradeActivity.this);
                            mViewBind.tvSubmit.setText("主播信息查询  （" + countInfo.count + "次）");
                        } else {
                            mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                            mViewBind.tvSubmit.setOnClickListener(null);
                            mViewBind.tvSubmit.setText("今日查询次数已用完，请明天再试");
                        }
                    }
                }
            }
        }
    };

    /**
     * Disables the query button for ten seconds; Timer(true) runs on a daemon thread and fires
     * first after one second, then every second.
     */
    private void setUnClick() {
        sc = 10;
        mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
        mViewBind.tvSubmit.setOnClickListener(null);
        mViewBind.tvSubmit.setText("主播信息查询  （" + sc + "秒）");
        timer = new Timer(true);
        mTimerTask = new MyTimerTask();
        timer.schedule(mTimerTask, 1000, 1000);
    }


    /**
     * Builds the dialog, whose myFindview stores its views in the activity fields, then fills it
     * through setErrDialog, which needs those fields set once the constructor returns.
     */
    private void ShowErrDialog(String status, final String content, final int type, int gravity) {
        errDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View dialog) {
                tv_status = dialog.findViewById(R.id.tv_status);
                tv_content = dialog.findViewById(R.id.tv_content);
                btn2 = dialog.findViewById(R.id.btn2);
                btn1 = dialog.findViewById(R.id.btn1);
                rlclose = dialog.findViewById(R.id.rl_close);
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_authorization_err;
            }
        };
        setErrDialog(status, content, type, gravity);
    }

    /**
     * Rewrites title, content and buttons for one status; btn2 starts with the acknowledge label
     * and each case overrides it. Listeners are replaced on every call so they capture this call's
     * type and content.
     */
    public void setErrDialog(String status, final String content, int type, int gravity) {
        btn2.setText("知道了");
        tv_status.setText(status);
        tv_content.setGravity(gravity);
        tv_content.setText(content == null ? "" : content);
        switch (type) {
            case 4113:
                btn1.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.VISIBLE);
                btn1.setText("重新填写");
                btn2.setText("确认替换");
                // start is the prefix length minus one, so the highlight begins at the opening
                // bracket, and len covers the suggested nickname plus both brackets; a suggestion
                // of three characters highlights five.
                int firstLen = "您填写的主播昵称和userID不匹配，检测到您的主播昵称可能为「".length();
                int twoLen = "」，是否需要替换？".length();
                tv_content.setText(getStringText("您填写的主播昵称和userID不匹配，检测到您的主播昵称可能为「" + content + "」，是否需要替换？", firstLen - 1, String.valueOf(content).length() + 2, twoLen - 1));
                break;
            case 4114:
                tv_content.setVisibility(View.GONE);
                btn2.setText("重新授权");
                break;
            case 4107:
                tv_content.setVisibility(View.VISIBLE);
                btn2.setText("重新授权");
                break;
        }
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errDialog.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errDialog.dismiss();
                // For 4113 the confirm button copies the suggested nickname into the field, which
                // runs the nickname watcher.
                if (type == 4113) {
                    mViewBind.taobaoNick.setText(content);
                    mViewBind.taobaoNick.clearFocus();
                }
            }
        });
        rlclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errDialog.dismiss();
            }
        });
        errDialog.show();
    }

    /**
     * Disables the button, then fills the panel chosen by fromType, matching how init chose
     * channel; the setText calls fire the text watchers, which may enable the button again right
     * away.
     */
    private void setData() {
        mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
        mViewBind.tvSubmit.setOnClickListener(null);
        if (fromType == 1 || fromType == 3) {
            mViewBind.etDouyinId.setText(levelDao.douyin_account);
            mViewBind.tvShouquan.setText(levelDao.nickname);
            mViewBind.tvShouquan.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.ivGo.setVisibility(View.GONE);
            GlideUtils.loadImage(this, 3, levelDao.avatar, mViewBind.ivHead);
            mViewBind.ivHead.setVisibility(View.VISIBLE);
            if (fromType == 1) {
                mViewBind.tvChange.setText("更换账号");
            } else {
                mViewBind.tvChange.setText("已失效，重新授权");
            }
        } else {
            mViewBind.taobaoNick.setText(levelDao.nickname);
            mViewBind.taobaoUserid.setText(levelDao.userid);
        }
    }

    /**
     * Seconds left in the query cooldown; -1 after a switch to Douyin keeps MyTimerTask from
     * posting.
     */
    private int sc;

    //富文本
    private SpannableString getStringText(String str) {
        // Sizes the first four characters at 20sp, the next two at 14sp and the rest at 20sp; str
        // needs at least six characters, otherwise setSpan throws.
        SpannableString spannableString = new SpannableString(str);
        int length = str.length();
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(20, true);
        spannableString.setSpan(textSizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan textSizeSpan2 = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(textSizeSpan2, 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan textSizeSpan3 = new AbsoluteSizeSpan(20, true);
        spannableString.setSpan(textSizeSpan3, 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors the range from start to start + len with color_062 and the text before and after it
     * with text_333.
     */
    private SpannableString getStringText(String str, int start, int len, int len2) {
        SpannableString spannableString = new SpannableString(str);
        int length = str.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_062));
        spannableString.setSpan(foregroundColorSpan, start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.text_333));
        spannableString.setSpan(foregroundColorSpan1, start + len, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Any picker result with data restarts the URL chain: OSSImgString is cleared and the first
     * picture of the active list is sent again. Result code 1001 appends the returned items to the
     * list, any other code replaces the list with them; null data leaves everything untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        OSSImgString.clear();
        if (resultCode == 1001) {
            ArrayList<ImageItem> images = data.getParcelableArrayListExtra("extra_result_items");
            if (channel == 1) {
                if (images != null && images.size() > 0 && !TextUtils.isEmpty(images.get(0).path)) {
                    douyinimgList.addAll(images);
                    setImg(douyinimgList);
                    mViewModel.lubanPic(douyinimgList.get(0).path, dao, 200);
                }
            } else {
                if (images != null && images.size() > 0 && !TextUtils.isEmpty(images.get(0).path)) {
                    taobaoimgList.addAll(images);
                    setImg(taobaoimgList);
                    mViewModel.lubanPic(taobaoimgList.get(0).path, dao, 200);
                }
            }
        } else {
            if (channel == 1) {
                // The list field is replaced by the returned one, so openAlbum hands this new list
                // to the next picker call.
                douyinimgList = data.getParcelableArrayListExtra("extra_result_items");
                if (douyinimgList.size() > 0) {
                    mViewModel.lubanPic(douyinimgList.get(0).path, dao, 200);
                }
                setImg(douyinimgList);
            } else {
                taobaoimgList = data.getParcelableArrayListExtra("extra_result_items");
                if (taobaoimgList.size() > 0) {
                    mViewModel.lubanPic(taobaoimgList.get(0).path, dao, 200);
                }
                setImg(taobaoimgList);
            }
        }
    }

    /**
     * First decides the button with the active channel's enable rule, then redraws the four slots
     * from list: each picture gets its thumbnail, delete icon and mengceng view, and the slot
     * after the last picture becomes an add tile.
     */
    private void setImg(ArrayList<ImageItem> list) {
        if (channel == 1) {
            if (douyinGrade && list.size() > 0 && mViewBind.etDouyinId.getText().toString().length() > 0 && douyinUserInfoDao != null) {
                mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                mViewBind.tvSubmit.setOnClickListener(GradeActivity.this);
            } else {
                mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                mViewBind.tvSubmit.setOnClickListener(null);
            }
        } else {
            if (list.size() > 0 && (!TextUtils.isEmpty(mViewBind.taobaoUserid.getText().toString()) || !TextUtils.isEmpty(mViewBind.etTaobaoUserid.getText().toString())) && !TextUtils.isEmpty(mViewBind.taobaoNick.getText().toString())) {
                mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_e7b477);
                mViewBind.tvSubmit.setOnClickListener(GradeActivity.this);
            } else {
                mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
                mViewBind.tvSubmit.setOnClickListener(null);
            }
        }


        mViewBind.img1.setVisibility(View.GONE);
        mViewBind.img2.setVisibility(View.GONE);
        mViewBind.img3.setVisibility(View.GONE);
        mViewBind.img4.setVisibility(View.GONE);

        mViewBind.deleteImg1.setVisibility(View.GONE);
        mViewBind.deleteImg2.setVisibility(View.GONE);
        mViewBind.deleteImg3.setVisibility(View.GONE);
        mViewBind.deleteImg4.setVisibility(View.GONE);


        mViewBind.mengcengImg1.setVisibility(View.GONE);
        mViewBind.mengcengImg2.setVisibility(View.GONE);
        mViewBind.mengcengImg3.setVisibility(View.GONE);
        mViewBind.mengcengImg4.setVisibility(View.GONE);
        // An empty list shows only the first slot as an add tile and always disables the button,
        // overriding the rule above.
        if (list.size() == 0) {
            mViewBind.img1.setVisibility(View.VISIBLE);
            mViewBind.img1.setImageResource(R.mipmap.add_img);
            mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_f1d2ad);
            mViewBind.tvSubmit.setOnClickListener(null);
        } else if (list.size() == 4) {
            for (int i = 0; i < 4; i++) {
                switch (i) {
                    case 0:
                        mViewBind.img1.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg1.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg1.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, list.get(i).path, mViewBind.img1);
                        break;
                    case 1:
                        mViewBind.img2.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg2.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg2.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, list.get(i).path, mViewBind.img2);
                        break;
                    case 2:
                        mViewBind.deleteImg3.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg3.setVisibility(View.VISIBLE);
                        mViewBind.img3.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, list.get(i).path, mViewBind.img3);
                        break;
                    case 3:
                        mViewBind.img4.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg4.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg4.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, list.get(i).path, mViewBind.img4);
                        break;
                }
            }
        } else {
            // For one to three pictures each pass fills slot i and turns slot i+1 into an add
            // tile, which the next pass overwrites; two pictures fill img1 and img2 and leave img3
            // as the add tile.
            for (int i = 0; i < list.size(); i++) {
                switch (i) {
                    case 0:
                        mViewBind.deleteImg1.setVisibility(View.VISIBLE);
                        mViewBind.mengcengImg1.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, list.get(i).path, mViewBind.img1);
                        mViewBind.img1.setVisibility(View.VISIBLE);
                        mViewBind.img2.setVisibility(View.VISIBLE);
                        mViewBind.img2.setImageResource(R.mipmap.add_img);
                        break;
                    case 1:
                        mViewBind.mengcengImg2.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg2.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, list.get(i).path, mViewBind.img2);
                        mViewBind.img2.setVisibility(View.VISIBLE);
                        mViewBind.img3.setVisibility(View.VISIBLE);
                        mViewBind.img3.setImageResource(R.mipmap.add_img);
                        break;
                    case 2:
                        mViewBind.mengcengImg3.setVisibility(View.VISIBLE);
                        mViewBind.deleteImg3.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, 3, list.get(i).path, mViewBind.img3);
                        mViewBind.img4.setVisibility(View.VISIBLE);
                        mViewBind.img3.setVisibility(View.VISIBLE);
                        mViewBind.img4.setImageResource(R.mipmap.add_img);
                        break;
                }
            }
        }
    }

    /**
     * Pictures are kept per channel so switching tiles keeps each selection, while OSSImgString
     * only holds URLs for the active one.
     */
    ArrayList<ImageItem> douyinimgList = new ArrayList<>();
    ArrayList<ImageItem> taobaoimgList = new ArrayList<>();
    /**
     * Remaining daily Taobao queries from queryCount; 0 keeps the query button disabled.
     */
    private int count;

    /**
     * Cancelled and cleared by the handler when the countdown ends; setUnClick creates a new one
     * each time.
     */
    Timer timer;
    private MyTimerTask mTimerTask;

    /**
     * Runs on the timer thread and only posts while sc is positive, leaving every view change to
     * handler.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            if (sc > 0) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 抖音账号已被他人认证的提示
     */
    private void ShowDouyinDialog(String content) {
        MainDialog dialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tv_content = view.findViewById(R.id.tv_content);
                // The highlight starts at length1, the opening bracket, and spans the account plus
                // both brackets; an account of five characters colors seven.
                int length1 = "您授权的抖音账号".length();
                int length2 = "已被他人认证，您可以：".length();
                tv_content.setText(getStringText("您授权的抖音账号「" + content + "」已被他人认证，您可以：", length1, content.length() + 2, length2));
                TextView content1 = view.findViewById(R.id.content1);
                TextView content2 = view.findViewById(R.id.content2);
                String c2 = "2. 如需申诉请添加客服微信号";
                int length4 = c2.length();
                // The highlight starts right after c2 and spans exactly the appended contact
                // string.
                content2.setText(getStringText(c2 + "service01或者点击下方申诉按钮", length4, "service01".length(), 10));
                view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // The appeal button opens FeedBackActivity and closes the dialog.
                view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GradeActivity.this, FeedBackActivity.class));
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
                return R.layout.dialog_douyin_existence;
            }
        };
        dialog.show();
    }

    /**
     * Shows the dialog_taobao_userid layout; both of its controls only close it.
     */
    private void ShowUserIDDialog() {
        MainDialog dialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                return R.layout.dialog_taobao_userid;
            }
        };
        dialog.show();
    }

    /**
     * Keeps OSSImgString aligned when the picture at index is deleted. A processed picture drops
     * its URL; the picture in flight, whose index equals the URL count, marks its coming answer
     * for discard instead; a later picture has nothing to drop. With A, B, C, URLs uA, uB and C in
     * flight, deleting A leaves uB with B, C, and C's URL completes the pair.
     */
    private void removeImg(ArrayList<ImageItem> list, int index) {
        if (index < OSSImgString.size()) {
            OSSImgString.remove(index);
        } else if (index == OSSImgString.size() && skipImg == 0) {
            skipImg = 1;
        }
        list.remove(index);
    }

    /**
     * Called on a channel switch. If the old chain is still running, its coming answer is marked
     * for discard and the new chain is not started here: the img handler drops that answer and
     * then, with OSSImgString empty, sends index 0 of the now active list. Otherwise the new list
     * starts at once.
     */
    private void restartUpload(ArrayList<ImageItem> oldList, ArrayList<ImageItem> newList) {
        if (skipImg == 0 && OSSImgString.size() < oldList.size()) {
            skipImg = 1;
        }
        OSSImgString.clear();
        if (skipImg == 0 && newList.size() > 0) {
            mViewModel.lubanPic(newList.get(0).path, dao, 200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in init so the event bus stops delivering to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_grade;
    }
}
