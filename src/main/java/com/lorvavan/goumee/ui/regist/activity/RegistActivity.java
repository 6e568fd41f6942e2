/*
 * Collects registration details for one of two channels and submits them through LoginViewModel.
 * channelType is switched by the btDouyin and btTaobao tabs, and it decides which form is visible
 * and which branch the submit click validates. Text watchers on each form's inputs colour tvSubmit
 * red when that form's fields look complete and gray otherwise, but they never enable or disable
 * the button. On submit, checks run in a fixed order and the first failure shows a toast and
 * stops; if all pass, regist is called with the channel code as a string. A later view model
 * notification with code 1 shows a confirmation dialog that closes the screen.
 */
package com.lorvavan.goumee.ui.regist.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.CheckStringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityRegistBinding;
import com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel;

/**
 * The type arguments fix the binding and view model types that the code reaches through mViewBind
 * and mViewModel.
 */
public class RegistActivity extends BasicActivity<ActivityRegistBinding, LoginViewModel> {

    /**
     * Selected channel: 1 for the etPhone/etPid form, 2 for the etTaobao* form. It starts at 1, so
     * the first form is the active one until a tab is pressed, and the submit click does nothing
     * for any other value.
     */
    private int channelType = 1;  //1==抖音，2==淘宝

    @Override
    protected LoginViewModel attachViewModel() {
        // The view model is handed to the binding, and executePendingBindings applies it at once
        // rather than on the next frame.
        LoginViewModel mViewModel = new LoginViewModel(this);
        mViewBind.setViewModel(mViewModel);
        mViewBind.executePendingBindings();
        return mViewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //返回
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //淘宝输入框
        mViewBind.etTaobaoPhone.addTextChangedListener(new TextWatcher() {
            // Because this watcher is on etTaobaoPhone, the phone text comes from s while the
            // other two channel-2 fields are read from their views; all three must pass for the
            // red style.
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Example: a phone that passes checkPhone, a userID of "abc" and an empty nickname
                // give gray; typing a nickname fires that field's watcher and turns the button
                // red.
                if (CheckStringUtil.checkPhone(s.toString()) && !TextUtils.isEmpty(mViewBind.etTaobao.getText().toString()) && !TextUtils.isEmpty(mViewBind.etTaobaoNick.getText().toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_red);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_gray);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.color_9b));
                }
            }

            // These two callbacks are left empty; the style is computed entirely in onTextChanged.
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBind.etTaobaoNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Same rule as the phone watcher, with s as the nickname. Each watcher repeats the
                // whole check, so editing any one field re-evaluates all three.
                if (CheckStringUtil.checkPhone(mViewBind.etTaobaoPhone.getText().toString()) && !TextUtils.isEmpty(mViewBind.etTaobao.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_red);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_gray);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.color_9b));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBind.etTaobao.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Same check, with s as etTaobao's text. Emptiness is tested on untrimmed text
                // here, so a field of spaces counts as filled for styling, while submit trims it
                // and rejects it.
                if (CheckStringUtil.checkPhone(mViewBind.etTaobaoPhone.getText().toString()) && !TextUtils.isEmpty(mViewBind.etTaobaoNick.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_red);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_gray);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.color_9b));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //抖音输入框
        mViewBind.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The channel-1 rule needs only a phone that passes checkPhone and a non-empty
                // etPid.
                if (CheckStringUtil.checkPhone(s.toString()) && !TextUtils.isEmpty(mViewBind.etPid.getText().toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_red);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_gray);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.color_9b));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBind.etPid.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Mirror of the etPhone watcher, with s as the etPid text and the phone read from
                // its view.
                if (CheckStringUtil.checkPhone(mViewBind.etPhone.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_red);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mViewBind.tvSubmit.setBackgroundResource(R.drawable.circle_20dp_gray);
                    mViewBind.tvSubmit.setTextColor(getResources().getColor(R.color.color_9b));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //提交
        mViewBind.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends only on channelType, not on which layout is currently
                // visible.
                if (channelType == 1) {
                    // Length is checked on trimmed text before checkPhone. Zero characters gives
                    // the enter-number toast, 10 or 12 characters give the format toast, and only
                    // exactly 11 reaches checkPhone.
                    if (mViewBind.etPhone.getText().toString().trim().length() != 11) {
                        if (mViewBind.etPhone.getText().toString().trim().length() == 0) {
                            showToast("请输入手机号码");
                        } else {
                            showToast("手机号格式不正确，请重新输入");
                        }
                        return;
                    }
                    // checkPhone sees the untrimmed text here, unlike the channel-2 branch, which
                    // trims first.
                    if (!CheckStringUtil.checkPhone(mViewBind.etPhone.getText().toString())) {
                        showToast("手机号格式不正确，请重新输入");
                        return;
                    }
                    // The phone is sent untrimmed, while the etPid value is trimmed.
                    String phone = mViewBind.etPhone.getText().toString();

                    if (TextUtils.isEmpty(mViewBind.etPid.getText().toString().trim())) {
                        showToast("请输入抖音号");
                        return;
                    }
                    // Channel 1 passes the etPid value as the second argument, "1" as the channel
                    // code, and null for the three remaining arguments.
                    mViewModel.regist(phone, mViewBind.etPid.getText().toString().trim(), "1", null, null, null);
                } else if (channelType == 2) {
                    if (mViewBind.etTaobaoPhone.getText().toString().trim().length() != 11) {
                        if (mViewBind.etTaobaoPhone.getText().toString().trim().length() == 0) {
                            showToast("请输入手机号码");
                        } else {
                            showToast("手机号格式不正确，请重新输入");
                        }
                        return;
                    }
                    if (!CheckStringUtil.checkPhone(mViewBind.etTaobaoPhone.getText().toString().trim())) {
                        showToast("手机号格式不正确，请重新输入");
                        return;
                    }
                    // The nickname is checked before the userID, so when both are empty only the
                    // nickname toast appears.
                    String phone = mViewBind.etTaobaoPhone.getText().toString();
                    if (TextUtils.isEmpty(mViewBind.etTaobaoNick.getText().toString().trim())) {
                        showToast("请填写主播昵称");
                        return;
                    }
                    if (TextUtils.isEmpty(mViewBind.etTaobao.getText().toString().trim())) {
                        showToast("请填写淘宝userID");
                        return;
                    }
                    // Channel 2 passes null in the etPid slot and "2" as the code, then the
                    // trimmed nickname and userID, then null.
                    mViewModel.regist(phone, null, "2", mViewBind.etTaobaoNick.getText().toString().trim(), mViewBind.etTaobao.getText().toString().trim(), null);
                }
            }
        });

        //抖音
        mViewBind.btDouyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the channel-1 form and tab and hides channel 2's. Text in the hidden form
                // is kept, and tvSubmit's colour is not recomputed when switching.
                mViewBind.llTaobao.setVisibility(View.GONE);
                mViewBind.llDouyin.setVisibility(View.VISIBLE);
                mViewBind.llDouyinTab.setVisibility(View.VISIBLE);
                mViewBind.llTaobaoTab.setVisibility(View.GONE);
                channelType = 1;
            }
        });
        //淘宝
        mViewBind.btTaobao.setOnClickListener(new View.OnClickListener() {
            // Mirror of the channel-1 tab: shows the channel-2 form and tab and sets channelType
            // to 2.
            @Override
            public void onClick(View v) {
                mViewBind.llDouyin.setVisibility(View.GONE);
                mViewBind.llTaobao.setVisibility(View.VISIBLE);
                mViewBind.llDouyinTab.setVisibility(View.GONE);
                mViewBind.llTaobaoTab.setVisibility(View.VISIBLE);
                channelType = 2;
            }
        });
    }


    @Override
    public void onViewModelNotify(Bundle data, int code) {
        // The superclass handler always runs first; code 1 then adds the dialog, and other codes
        // get only the superclass handling.
        super.onViewModelNotify(data, code);
        if (code == 1) {
            ShowDialog();
        }
    }


    private void ShowDialog() {
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // the confirm button, which finishes the activity, is the only way out.
        new AlertDialog.Builder(this).setMessage("资料已提交，请等待审核").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }


    @Override
    protected int setLayoutId() {
        // The layout resource for this screen, which matches the generated ActivityRegistBinding.
        return R.layout.activity_regist;
    }
}
