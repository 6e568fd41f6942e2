/*
 * Shows the user's rating rights: avatar, nickname, fan count, platform level icon, overall level
 * and four quota figures, and lets the user re-grade or re-authorize Douyin. Data arrives through
 * requests on MyViewModel whose replies come back in onViewModelNotify, keyed by the bundle's
 * "type". The user-info reply triggers the level and welfare requests, and the level reply drives
 * setData. Douyin re-authorization starts in onClick with state "equity"; an EventBus event with
 * action "douyin" carrying that state is passed back to the view model, whose "douyin" reply
 * refreshes level and welfare. Replies with type 0 carry an error status that picks one of two
 * dialogs or a toast.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.LevelDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.dao.UserWelfareDao;
import com.lorvavan.goumee.databinding.ActivityEquityBinding;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.ui.webview.WebViewActivity;
import com.lorvavan.goumee.util.InitTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EquityActivity extends BasicActivity<ActivityEquityBinding, MyViewModel> {
    /**
     * Set only by the "level" reply; setData and the re-grade click read it, so it stays null
     * until that reply arrives.
     */
    private LevelDao levelDao;
    /**
     * Set only by the "userinfo" reply; the re-grade click does nothing while it is null.
     */
    UserInfoDao userInfoDao;
    private String user_level_status;

    @Override
    protected MyViewModel attachViewModel() {
        // The model is bound into the layout and pending bindings run at once, so bound views
        // reflect it before init starts issuing requests.
        MyViewModel model = new MyViewModel(this);
        mViewBind.setViewModel(model);
        mViewBind.executePendingBindings();
        return model;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "我的权益");
        // Registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to this finished activity and still delivers events to it.
        EventBus.getDefault().register(this);
        user_level_status = getIntent().getStringExtra("user_level_status");
        // Starting size for the special-session quota; the welfare reply later resets it to 17 for
        // unlimited or 20 for a number.
        mViewBind.zhuanchang.setTextSize(17);
        showLoadingDialog();
        mViewModel.getUserInfo();
        mViewBind.tvEquityDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EquityActivity.this, WebViewActivity.class).putExtra("url", "https://app.example/h5/rights.html"));
            }
        });
        String phone = PreferenceHelper.getIntance().readString("phone");
        // Masks the middle four digits of an 11-digit number, e.g. "12345678901" becomes
        // "123****8901"; other formats are shown unchanged. setData later overwrites this text
        // with the nickname.
        mViewBind.tvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        mViewBind.tvChange.setOnClickListener(this);
        mViewBind.rlDouyinInvalid.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_change) {
            // Both branches below depend on the user's level status, so nothing happens until the
            // "userinfo" reply has arrived.
            if (userInfoDao == null) return;
            if ("1".equals(userInfoDao.user_level_status)) {
                // The banner's visibility is set in setData from the level reply, so it doubles as
                // the "Douyin authorization expired" flag here; in that case GradeActivity gets
                // fromType 3 instead of the stored auth_type.
                if (mViewBind.rlDouyinInvalid.getVisibility() == View.VISIBLE) { //抖音已过期
                    startActivity(new Intent(EquityActivity.this, GradeActivity.class).putExtra("fromType", 3));
                } else {
                    if (levelDao == null) return;
                    startActivity(new Intent(EquityActivity.this, GradeActivity.class).putExtra("fromType", levelDao.auth_type));
                }
            } else if ("2".equals(userInfoDao.user_level_status)) {
                startActivity(new Intent(EquityActivity.this, GradeResultActivity.class));
            }
        } else if (view.getId() == R.id.rl_douyin_invalid) { //抖音重新授权
            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
            Authorization.Request request = new Authorization.Request();
            request.scope = "aweme.share,user_info,fans.data,data.external.user,renew_refresh_token"; //用户授权时必选的权限
            // The callback event's content must end in "_equity" for onEventMainThread to accept
            // it, so this value and the check there must change together.
            request.state = "equity"; //用于保持请求和回调的状态，授权请求后原样带回
            douYinOpenApi.authorize(request);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a grade or authorization finished in another
        // activity is reflected here through the same userinfo, level and welfare chain.
        mViewModel.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventBusDao event) {
        if ("douyin".equals(event.action)) {
            String cont = event.content;
            // The content is split on "_": for "abc_equity", strings[0] is "abc" and strings[1] is
            // "equity", and both parts are passed on. Events whose second part differs belong to
            // other screens and are ignored.
            String[] strings = cont.split("_");
            if ("equity".equals(strings[1])) {
                mViewModel.getDouyinUserInfo(strings[0], strings[1]);
            }
        }
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int type) {
        super.onViewModelNotify(bundle, type);
        // Type 1 carries a successful reply identified by the bundle's "type" string; type 0
        // carries an error with "status" and "err".
        if (type == 1) {
            if ("UserWalfare".equals(bundle.getString("type"))) {
                UserWelfareDao useWelfareDao = (UserWelfareDao) bundle.getSerializable("DATA");
                // Each of the four quotas follows the same rule: when is_infinite is set, show the
                // unlimited label at 17sp, otherwise show the limit at 20sp. The price quota also
                // shows ivPrice only when it is limited.
                if (useWelfareDao.daily_sample_apply_limit.is_infinite) {
                    mViewBind.payNumDay.setText("不限");
                    mViewBind.payNumDay.setTextSize(17);
                } else {
                    mViewBind.payNumDay.setText(useWelfareDao.daily_sample_apply_limit.limit);
                    mViewBind.payNumDay.setTextSize(20);
                }
                if (useWelfareDao.daily_live_group_apply_limit.is_infinite) {
                    mViewBind.payNumMonth.setText("不限");
                    mViewBind.payNumMonth.setTextSize(17);
                } else {
                    mViewBind.payNumMonth.setText(useWelfareDao.daily_live_group_apply_limit.limit);
                    mViewBind.payNumMonth.setTextSize(20);
                }
                if (useWelfareDao.good_price_limit.is_infinite) {
                    mViewBind.totalNum.setText("不限");
                    mViewBind.totalNum.setTextSize(17);
                    mViewBind.ivPrice.setVisibility(View.GONE);
                } else {
                    mViewBind.totalNum.setText(useWelfareDao.good_price_limit.limit);
                    mViewBind.totalNum.setTextSize(20);
                    mViewBind.ivPrice.setVisibility(View.VISIBLE);
                }
                if (useWelfareDao.daily_special_apply_limit.is_infinite) {
                    mViewBind.zhuanchang.setText("不限");
                    mViewBind.zhuanchang.setTextSize(17);
                } else {
                    mViewBind.zhuanchang.setText(useWelfareDao.daily_special_apply_limit.limit);
                    mViewBind.zhuanchang.setTextSize(20);
                }
            } else if ("userinfo".equals(bundle.getString("type"))) {
                userInfoDao = (UserInfoDao) bundle.getSerializable("DATA");
                // A user without a level has no rights to show, so the screen closes after the
                // toast; otherwise level and welfare are requested, and their replies fill the
                // page.
                if (userInfoDao.user_level != null) {
                    mViewModel.getLevelInfo();
                    mViewModel.getUserWalfare();
                } else {
                    showToast("您还未评级");
                    finish();
                }
            } else if ("douyin".equals(bundle.getString("type"))) {
                // A successful Douyin re-authorization changes the level data (including the
                // expiry flag) and possibly the quotas, so both are fetched again.
                mViewModel.getLevelInfo();
                mViewModel.getUserWalfare();
            } else if ("level".equals(bundle.getString("type"))) {
                levelDao = (LevelDao) bundle.getSerializable("DATA");
                setData();
            }
        } else if (type == 0) {
            int status = bundle.getInt("status");
            if (status == 4018) { //抖音账号已被他人认证
                ShowDouyinDialog(bundle.getString("err"));
            } else if (status == 4107) { //授权账号和评级账号不一致
                // All three named statuses share one dialog; ShowErrDialog adjusts its buttons and
                // text per status, and Gravity.LEFT left-aligns the body.
                ShowErrDialog("账号不一致", "您本次授权的账号和评级授权的账号不一致，请使用评级账号重新授权。", status, Gravity.LEFT);
            } else if (status == 4114) { //授权失败
                ShowErrDialog("授权失败", "", status, Gravity.LEFT);
            } else if (status == 4113) { //用户信息有误
                ShowErrDialog("用户信息有误", bundle.getString("err"), status, Gravity.LEFT);
            } else {
                // Any other status only shows the server's error text.
                showToast(bundle.getString("err"));
            }
        }
    }

    /**
     * 授权错误提示
     */
    private void ShowErrDialog(String title, String content, int status, int gravity) {
        new MainDialog(this, 1.0f, 0) {
            @Override
            protected void myFindview(View v) {
                TextView tv_status = v.findViewById(R.id.tv_status);
                tv_status.setText(title);
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setGravity(gravity);
                tv_content.setText(content == null ? "" : content);
                TextView btn2 = v.findViewById(R.id.btn2);
                TextView btn1 = v.findViewById(R.id.btn1);
                btn2.setText("知道了");
                switch (status) {
                    case 4107://授权账号和评级账号不一致
                        btn2.setText("重新授权");
                        tv_content.setVisibility(View.VISIBLE);
                        break;
                    case 4113://用户信息有误
                        btn1.setVisibility(View.VISIBLE);
                        tv_content.setVisibility(View.VISIBLE);
                        btn1.setText("重新填写");
                        btn2.setText("确认替换");
                        String str = "您填写的主播昵称和userID不匹配，检测到您的主播昵称可能为「";
                        String str2 = "」，是否需要替换？";
                        // For 4113 the err text is treated as a suggested nickname and placed
                        // between two fixed phrases, and getStringText colours that middle part
                        // differently from the rest.
                        tv_content.setText(getStringText(str + content + str2, str.length() - 1, String.valueOf(content).length() + 2, str2.length() - 1));
                        break;
                    case 4114://授权失败
                        tv_content.setVisibility(View.GONE);
                        btn2.setText("重新授权");
                        break;
                }
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                v.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_authorization_err;
            }
        }.show();
    }

    /**
     * 抖音账号已被他人认证
     */
    private void ShowDouyinDialog(String nickname) {
        new MainDialog(this, 1.0f, 0) {
            @Override
            protected void myFindview(View v) {
                TextView tv_content = v.findViewById(R.id.tv_content);
                String str = "您授权的抖音账号";
                String str2 = "已被他人认证，您可以：";
                // The nickname is wrapped in 「」, so the highlighted span starts after str and is
                // two characters longer than the nickname; with str at 8 characters and nickname
                // "abc", characters 8 to 12 "「abc」" get the accent colour.
                tv_content.setText(getStringText(str + "「" + nickname + "」" + str2, str.length(), nickname.length() + 2, str2.length()));
                TextView content1 = v.findViewById(R.id.content1);
                TextView content2 = v.findViewById(R.id.content2);
                content2.setText(getStringText("2. 如需申诉请添加客服微信号helpdesk01或者点击下方申诉按钮", "2. 如需申诉请添加客服微信号".length(), "helpdesk01".length(), 10));
                v.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                v.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(EquityActivity.this, FeedBackActivity.class));
                        dismiss();
                    }
                });
                v.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_douyin_existence;
            }
        }.show();
    }

    /**
     * Colours content in three spans: [0, one) and [one + two, end) in text_333, and [one, one +
     * two) in color_062. Each bound must lie within content's length, or setSpan throws.
     */
    private SpannableString getStringText(String content, int one, int two, int three) {
        SpannableString spannableString = new SpannableString(content);
        int totle = content.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, one, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_062)), one, one + two, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), one + two, totle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setData() {
        if (!TextUtils.isEmpty(levelDao.avatar)) {
            if (levelDao.avatar.contains("http")) {
                GlideUtils.loadImage(this, 3, levelDao.avatar, mViewBind.ivHead);
            } else {
                GlideUtils.loadImage(this, 3, "http:" + levelDao.avatar, mViewBind.ivHead);
            }
        }
        mViewBind.tvPhone.setText(levelDao.nickname);
        mViewBind.tvFansNum.setVisibility(View.VISIBLE);
        // Negative fan counts display as zero; exactly -1 also hides the line. Zero and above are
        // shown through StringUtil's comma formatter.
        if (levelDao.fans_count < 0) {
            if (levelDao.fans_count == -1) {
                mViewBind.tvFansNum.setText("粉丝量：0");
                mViewBind.tvFansNum.setVisibility(View.GONE);
            } else mViewBind.tvFansNum.setText("粉丝量：0");
        } else
            mViewBind.tvFansNum.setText("粉丝量：" + StringUtil.formatNumberWithCommaSplit(levelDao.fans_count));
        // auth_type 1 selects the Douyin icon set for levels "1" to "7", and any other auth_type
        // selects the tao icon set for "1" to "5". An unmatched level string leaves ivLevel's
        // previous image.
        if (levelDao.auth_type == 1) {//抖音
            switch (levelDao.taobao_douyin_level) {
                case "1":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_dou_1);
                    break;
                case "2":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_dou2);
                    break;
                case "3":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_dou3);
                    break;
                case "4":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_dou4);
                    break;
                case "5":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_dou5);
                    break;
                case "6":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_dou6);
                    break;
                case "7":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_dou7);
                    break;
            }
        } else {//淘宝
            switch (levelDao.taobao_douyin_level) {
                case "1":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_tao1);
                    break;
                case "2":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_tao2);
                    break;
                case "3":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_tao3);
                    break;
                case "4":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_tao4);
                    break;
                case "5":
                    mViewBind.ivLevel.setImageResource(R.mipmap.icon_tao5);
                    break;
            }
        }
        //抖音是否重新授权
        if (levelDao.auth != null) {
            if (levelDao.auth.douyin_auth_expire) {
                mViewBind.rlDouyinInvalid.setVisibility(View.VISIBLE);
            } else mViewBind.rlDouyinInvalid.setVisibility(View.GONE);
        } else mViewBind.rlDouyinInvalid.setVisibility(View.VISIBLE);

        //等级图标
        switch ("" + levelDao.level) {
            case "1":
                mViewBind.ivBig.setImageResource(R.mipmap.lv1_big);
                break;
            case "2":
                mViewBind.ivBig.setImageResource(R.mipmap.lv2_big);
                break;
            case "3":
                mViewBind.ivBig.setImageResource(R.mipmap.lv3_big);
                break;
            case "4":
                mViewBind.ivBig.setImageResource(R.mipmap.lv4_big);
                break;
            case "5":
                mViewBind.ivBig.setImageResource(R.mipmap.lv5_big);
                break;
        }
        mViewBind.tvKuranLevel.setText(getStringText("云帆等级LV." + levelDao.level));
        mViewBind.tvDesc.setText("评级时间：" + levelDao.create_time);
        // The re-grade entry is shown only when the server allows another grading, so the
        // tv_change click path is reachable only then.
        if (levelDao.can_grade_again) {//是否可重新评级
            mViewBind.tvChange.setVisibility(View.VISIBLE);
        } else {
            mViewBind.tvChange.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the level label in three fixed ranges: characters 0-3 at 20sp, 4-5 (the "LV") at 14sp,
     * and 6 to the end at 20sp, e.g. the number after "LV.". The input must be at least 6
     * characters, so it fits only the label built in setData.
     */
    private SpannableString getStringText(String content) {
        SpannableString spannableString = new SpannableString(content);
        int totle = content.length();
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 6, totle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_equity;
    }
}
