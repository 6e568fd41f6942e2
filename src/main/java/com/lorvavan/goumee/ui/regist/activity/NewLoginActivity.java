/*
 * Drives a phone-number and verification-code login screen. `init` wires click listeners and two
 * text watchers that enable the code button and colour the login button as the fields change.
 * `onClick` validates input and asks the view model to log in or send a code. Results come back
 * through `onViewModelNotify`, keyed by the bundle's "type" and with netCode 1 as success. A
 * successful code request starts a 60-second countdown in which a Timer thread posts one message
 * per second to a Handler that updates the code button on the main thread.
 */
package com.lorvavan.goumee.ui.regist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.base.MVVMFrame;
import com.brilavik.mvvmframework.utils.CheckStringUtil;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.databinding.ActivityNewLoginBinding;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel;
import com.lorvavan.goumee.ui.webview.WebViewActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class NewLoginActivity extends BasicActivity<ActivityNewLoginBinding, LoginViewModel> {
    /**
     * Seconds left in the code countdown; `setUnClick` resets it to 60 and each handler tick
     * subtracts one.
     */
    private int sc = 60;
    Timer timer;
    private MyTimerTask mTimerTask;
    /**
     * True while a countdown runs; `onClick` ignores code-button taps while it is set, and the
     * handler clears it when the count reaches zero.
     */
    private boolean flag;
    public boolean isScuess;
    /**
     * Value of the "from" extra; when it is empty, a successful login opens `MainActivity`,
     * otherwise the screen just finishes back to its caller.
     */
    private String fromType;

    @Override
    protected LoginViewModel attachViewModel() {
        LoginViewModel viewModel = new LoginViewModel(this);
        mViewBind.setViewModel(viewModel);
        // Applies the pending binding at once rather than waiting for the next frame.
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sc = sc - 1;
            mViewBind.tvGetcheckcode.setText(sc + "s");
            if (sc <= 0) {
                // Tag "1" marks the button idle; `setUnClick` sets "0" while counting.
                mViewBind.tvGetcheckcode.setTag("1");
                flag = false;
                if (timer != null) {
                    timer.cancel();
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }
                mViewBind.tvGetcheckcode.setText("重新获取");
                mViewBind.tvGetcheckcode.setClickable(true);
            } else {
                // Keeps the button disabled mid-countdown even if the phone watcher has just
                // re-enabled it.
                mViewBind.tvGetcheckcode.setClickable(false);
            }
        }

    };


    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void init(Bundle bundle) {
        fromType = getIntent().getStringExtra("from");
        mViewModel.pageStatistics("", "登录");
        mViewModel.appStatistics(5);
        mViewBind.tvRegist.setOnClickListener(this);
        mViewBind.tvGetcheckcode.setOnClickListener(this);
        mViewBind.tvLogin.setOnClickListener(this);
        mViewBind.tvUserGreement.setOnClickListener(this);
        mViewBind.tvSettleGreement.setOnClickListener(this);
        mViewBind.tvPrivateGreement.setOnClickListener(this);
        // Pre-fills the last saved phone number and shows its clear icon.
        if (!TextUtils.isEmpty(PreferenceHelper.getIntance().readString("phone"))) {
            mViewBind.tvGetcheckcode.setClickable(true);
            mViewBind.etPhone.setText(PreferenceHelper.getIntance().readString("phone"));
            mViewBind.ivClearPhone.setVisibility(View.VISIBLE);
        }
        mViewBind.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button is clickable only while the text passes `checkPhone`.
                if (CheckStringUtil.checkPhone(s.toString())) {
                    mViewBind.tvGetcheckcode.setClickable(true);
                } else {
                    mViewBind.tvGetcheckcode.setClickable(false);
                }
                // Same rule as the code-field watcher: the login button turns red only with a
                // valid phone and a non-empty code, so editing either field refreshes it.
                if (CheckStringUtil.checkPhone(s.toString()) && !TextUtils.isEmpty(mViewBind.etCheckcode.getText().toString())) {
                    mViewBind.tvLogin.setBackgroundResource(R.drawable.circle_20dp_red);
                    mViewBind.tvLogin.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mViewBind.tvLogin.setBackgroundResource(R.drawable.circle_20dp_eda0ae);
                }
                if (TextUtils.isEmpty(s.toString())) {
                    mViewBind.ivClearPhone.setVisibility(View.GONE);
                } else {
                    mViewBind.ivClearPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBind.ivClearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBind.etCheckcode.setText("");
            }
        });
        mViewBind.ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBind.etPhone.setText("");
            }
        });
        mViewBind.etCheckcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher's rule, reading the phone field because this event
                // only carries the code text.
                if (CheckStringUtil.checkPhone(mViewBind.etPhone.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    mViewBind.tvLogin.setBackgroundResource(R.drawable.circle_20dp_red);
                    mViewBind.tvLogin.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mViewBind.tvLogin.setBackgroundResource(R.drawable.circle_20dp_eda0ae);
                }
                if (TextUtils.isEmpty(s.toString())) {
                    mViewBind.ivClearCode.setVisibility(View.GONE);
                } else {
                    mViewBind.ivClearCode.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_login) {
            // An 11-character phone must also pass `checkPhone`. Any other length fails: "138"
            // shows the format toast, while an empty field returns silently.
            if (mViewBind.etPhone.getText().toString().trim().length() == 11) {
                if (!CheckStringUtil.checkPhone(mViewBind.etPhone.getText().toString().trim())) {
                    showToast("手机号格式不正确，请重新输入");
                    return;
                }
            } else {
                if (mViewBind.etPhone.getText().toString().trim().length() != 0) {
                    showToast("手机号格式不正确，请重新输入");
                }
                return;
            }
            if (TextUtils.isEmpty(mViewBind.etCheckcode.getText().toString().trim())) {
                showToast("请输入验证码");
                return;
            }
            // Detaching the listener blocks repeat taps while the request is in flight;
            // `onViewModelNotify` reattaches it if login fails.
            mViewBind.tvLogin.setOnClickListener(null);
            mViewModel.login(mViewBind.etPhone.getText().toString().trim(), mViewBind.etCheckcode.getText().toString().trim());
        } else if (view.getId() == R.id.tv_getcheckcode) {
            // While `flag` is set, a countdown is running and no new code is requested.
            if (!flag) {
                mViewModel.getCode(mViewBind.etPhone.getText().toString().trim());
            }
        } else if (view.getId() == R.id.tv_regist) {
            startActivity(new Intent(this, RegistActivity.class));
        } else if (view.getId() == R.id.tv_user_greement) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://app.example/h5/agreements/user-agreement.html"));
        } else if (view.getId() == R.id.tv_settle_greement) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://app.example/h5/agreements/live-policy.html"));
        } else if (view.getId() == R.id.tv_private_greement) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://app.example/h5/agreements/privacy-policy.html"));
        }
    }

    /**
     * Runs on the Timer's background thread and only forwards a tick to the handler.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(1); // 向Handler发送消息
        }
    }

    //开始倒计时，倒计时期间不可重复获取验证码
    private void setUnClick() {
        // Called only after a successful code request; resets the count to 60 and shows it before
        // the first tick.
        mViewBind.tvGetcheckcode.setTag("0");
        flag = true;
        sc = 60;
        mViewBind.tvGetcheckcode.setText(sc + "s");
        // A daemon timer whose first tick comes after 1000 ms, then every 1000 ms.
        timer = new Timer(true);
        mTimerTask = new MyTimerTask();
        timer.schedule(mTimerTask, 1000, 1000); // 启动timer
    }

    @Override
    public void onBackPressed() {
        // Calls the framework's `keepLastActivity` before finishing, instead of the default back
        // behaviour.
        MVVMFrame.getInstance().keepLastActivity();
        finish();
    }

    @Override
    public void onViewModelNotify(Bundle args, int netCode) {
        super.onViewModelNotify(args, netCode);
        // netCode 1 is treated as success. The "type" string picks which request answered: login,
        // statistics, or by default the code request.
        if (netCode == 1) {
            if ("login".equals(args.getString("type"))) {
                //登录接口
                isScuess = true;
                // Keeps the button detached after success so the finishing screen cannot send a
                // second login.
                mViewBind.tvLogin.setOnClickListener(null);
                mViewModel.appStatistics(3);
                if (TextUtils.isEmpty(fromType)) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }
                // Posts an "addshopcart" event to any subscribers registered on the default bus
                // before the screen closes.
                EventBus.getDefault().post(new EventBusDao("addshopcart", ""));
                finish();
            } else if ("appStatistics".equals(args.getString("type"))) {
            } else {
                //否则默认为获取验证码接口
                setUnClick();
                mViewBind.etCheckcode.requestFocus();
            }
        } else {
            if ("login".equals(args.getString("type"))) {
                // A failed login reattaches the click listener so the user can retry. A failed
                // code request starts no countdown, so `flag` stays false and the button can be
                // tapped again.
                mViewBind.tvLogin.setOnClickListener(this);
            } else if ("appStatistics".equals(args.getString("type"))) {
            }

        }
    }
}
