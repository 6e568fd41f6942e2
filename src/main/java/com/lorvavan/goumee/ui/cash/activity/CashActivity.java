/*
 * Lets the user enter an amount to withdraw from the balance passed in by intent extras, and
 * submits it through CashViewModel. Each text change runs yanzheng, which normalises the input and
 * switches the confirm button between grey and red styles by comparing the amount with the
 * available balance. The confirm click repeats the balance check before calling getCash. A success
 * notification opens the result screen with type 3 and closes this one. A custom keypad in a
 * PopupWindow, shown from the handler, builds the amount in a StringBuffer and writes it into the
 * same field, so keypad input also passes through yanzheng.
 */
package com.lorvavan.goumee.ui.cash.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.BankDao;
import com.lorvavan.goumee.databinding.ActivityCashBinding;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;
import com.lorvavan.goumee.util.InitTitleView;

public class CashActivity extends BasicActivity<ActivityCashBinding, CashViewModel> {
    /**
     * Available balance as text from the caller; it is parsed with Double.valueOf in each
     * comparison against the entered amount.
     */
    private String can_user_money;//可提现余额
    private PopupWindow mPopupWindow;//自定义的软键盘
    private View popView;

    @Override
    protected CashViewModel attachViewModel() {
        CashViewModel cashViewModel = new CashViewModel(this);
        mViewBind.setViewModel(cashViewModel);
        mViewBind.executePendingBindings();
        return cashViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "提现");
        mViewBind.tvRecord.setOnClickListener(this);
        mViewBind.tvSure.setOnClickListener(this);
        //获取传递的参数并展示
        mViewBind.tvBankNameNum.setText(getIntent().getStringExtra("bankinfo"));
        can_user_money = getIntent().getStringExtra("can_user_money");
        // The same balance text is restored by yanzheng whenever the amount drops back within the
        // balance.
        mViewBind.tvTips.setText("余额 ¥ " + can_user_money + ",");
        GlideUtils.loadImage(this, 3, getIntent().getStringExtra("bank_photo"),
                mViewBind.ivBank);
        mViewBind.tvAllAcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBind.etMoney.setText(can_user_money);
            }
        });
        mViewBind.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mViewBind.etMoney.setSelection(charSequence.length());
                // Each setText inside yanzheng fires this watcher again with the corrected text,
                // so validation runs once more on the result.
                yanzheng(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mViewBind.tvSure.setOnClickListener(this);
    }

    /**
     * Validates and normalises the amount on each edit. A lone "." becomes "0.", a second dot is
     * dropped with the last character (for example "1.2." becomes "1.2"), and more than two
     * decimals are cut to two (for example "3.456" becomes "3.45"). In between, the hint and
     * confirm button switch between the over-balance and normal styles. An empty field only greys
     * the button.
     */
    public void yanzheng(String s) {
        if (s.length() > 0) {
            if (s.equals(".")) {
                mViewBind.etMoney.setText("0.");
                // Adds the same leading zero to the keypad buffer so it matches the field.
                buffer.insert(0, "0");
                mViewBind.etMoney.setSelection(2);
                return;
            }
            // A second dot can only come from the character just typed, so the last character is
            // removed; the resulting setText re-enters this method with the shorter text.
            if (statisticalQuantity(s) == 2) {
                mViewBind.etMoney.setText(s.substring(0, s.length() - 1));
                return;
            }
            /**
             * 1.判断输入金额是否大于可提现余额
             */
            if (Double.valueOf(can_user_money) < Double.valueOf(mViewBind.etMoney.getText().toString())) {
                mViewBind.tvTips.setText("超过可提现余额");
                mViewBind.tvAllAcount.setVisibility(View.GONE);
                mViewBind.tvTips.setTextColor(getResources().getColor(R.color.color_ed7a2d));
                mViewBind.tvSure.setBackgroundResource(R.drawable.circle_20dp_gray);
                mViewBind.tvSure.setTextColor(getResources().getColor(R.color.color_9b));
            } else {
                mViewBind.tvTips.setText("余额¥" + can_user_money + ",");
                mViewBind.tvAllAcount.setVisibility(View.VISIBLE);
                mViewBind.tvTips.setTextColor(getResources().getColor(R.color.text_999));
                mViewBind.tvSure.setBackgroundResource(R.drawable.circle_20dp_red);
                mViewBind.tvSure.setTextColor(getResources().getColor(R.color.white));
            }
            /**
             * 2小数点后不能超过两位
             */
            if (s.contains(".")) {
                int i = s.indexOf(".");
                String s1 = s.substring(0, i);
                String s2 = s.substring(1 + i, s.length());
                // With "12.345", s1 is "12" and s2 is "345", so the field is rewritten as "12.34";
                // one or two decimals are left alone.
                if (!TextUtils.isEmpty(s2) && s2.length() >= 3) {
                    String s3 = s2.substring(0, 2);
                    mViewBind.etMoney.setText(s1 + "." + s3);
                    mViewBind.etMoney.extendSelection(s1.length() + s3.length() + 1);
                }

            }
        } else {
            mViewBind.tvSure.setBackgroundResource(R.drawable.circle_20dp_gray);
            mViewBind.tvSure.setTextColor(getResources().getColor(R.color.color_9b));
        }
    }

    /**
     * 统计小数点个数
     *
     * @param text
     * @return
     */
    private int statisticalQuantity(String text) {
        int num = 0;
        char[] ayy = text.toCharArray();
        for (int i = 0; i < ayy.length; i++) {
            if (ayy[i] == '.') {
                num++;
            }
        }

        return num;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_record) {
            //提现记录列表
            startActivity(new Intent(this, WithRecordListActivity.class));
        } else if (v.getId() == R.id.tv_sure) {
            //提现
            if (!TextUtils.isEmpty(mViewBind.etMoney.getText().toString())) {
                if (!"0".equals(mViewBind.etMoney.getText().toString()) && !"0.".equals(mViewBind.etMoney.getText().toString())) {
                    // The grey style set in yanzheng does not disable the button, so the
                    // over-balance case is blocked again here before submitting.
                    if (Double.valueOf(can_user_money) < Double.valueOf(mViewBind.etMoney.getText().toString())) {
                        //超过可提现余额时不提交
                        return;
                    }
                    //请求提现
                    mViewModel.getCash(mViewBind.etMoney.getText().toString());
                } else {
                    // Only the exact texts "0" and "0." reach this toast.
                    showToast("提现金额需大于0");
                }

            }
        }
    }

    @Override
    public void onViewModelNotify(Bundle data, int state) {
        super.onViewModelNotify(data, state);
        switch (state) {
            case 1://成功
                // Builds the account label for the result screen from the bank name and the last
                // four card digits, for example a card ending in 1234 gives "bank(1234)". An empty
                // card number leaves the label empty.
                BankDao bankDao = (BankDao) data.getSerializable("DATA");
                String tips = "";
                if (!TextUtils.isEmpty(bankDao.bank_card_num)) {
                    tips = bankDao.bank + "(" + bankDao.bank_card_num.substring(bankDao.bank_card_num.length() - 4, bankDao.bank_card_num.length()) + ")";
                }
                // Type 3 selects the success branch of CashwithdrawalOverActivity; finish removes
                // this form so back does not return to it.
                startActivity(new Intent(this, CashwithdrawalOverActivity.class).putExtra("type", 3).
                        putExtra("money", mViewBind.etMoney.getText().toString()).putExtra("bankinfo",tips));
                finish();
                break;
        }
    }

    /**
     * 显示自定义软键盘
     */

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mPopupWindow == null)
                    initPopupWindow();
                mPopupWindow.showAtLocation((View) CashActivity.this.findViewById(R.id.root),
                        Gravity.BOTTOM, 0, DensityUtils.getNavigationBarHeight(CashActivity.this));
            }
        }
    };

    /**
     * 创建弹出式对话框,初始化数字键盘
     */
    private void initPopupWindow() {
        if (popView == null)
            popView = LayoutInflater.from(this).inflate(R.layout.keyboard_layout, null, false);
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set so that touches outside the popup can dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        }
        mPopupWindow.setContentView(popView);
        mPopupWindow.setClippingEnabled(false);
        setMyListener();
    }


    /**
     * 自定义键盘输入的内容
     */
    StringBuffer buffer = new StringBuffer();

    /**
     * Wires twelve key views to one shared listener, which tells them apart by id.
     */
    private void setMyListener() {
        popView.findViewById(R.id.tv_one).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_two).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_three).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_four).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_five).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_six).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_seven).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_eight).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_nine).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_z).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.iv_delete).setOnClickListener(myOnClickLinstener);
        popView.findViewById(R.id.tv_dian).setOnClickListener(myOnClickLinstener);
    }

    /**
     * Delete removes the last buffered character, iv_back clears the buffer and closes the popup,
     * and any other key appends its label text. After each key the field is set to the whole
     * buffer, for example pressing 1, then the dot, then 5 gives "1.5".
     */
    private View.OnClickListener myOnClickLinstener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int length = buffer.toString().length();
            if (v.getId() == R.id.iv_delete) {
                //删除
                if (length > 0) {
                    buffer.delete(length - 1, length);
                }

            } else if (v.getId() == R.id.iv_back) {
                buffer.delete(0, buffer.length());
                mPopupWindow.dismiss();
            } else {
                //拼接
                TextView textView = (TextView) v;
                buffer.append(textView.getText().toString());
            }
            mViewBind.etMoney.setText(buffer.toString());
        }
    };
}
