/*
 * Runs a price and commission filter panel shown as a full-screen popup over the screen's function
 * bar. initPopupWindow inflates the panel, builds two fixed four-entry option lists and connects
 * their grid adapters, the text fields and the buttons. Tapping an option writes its bounds into
 * the low/high price or commission fields. The text watchers then work out which option to
 * highlight from the field contents, so the fields, not the taps, decide the highlighting.
 * Confirming by button or keyboard action copies the fields into the filter strings through
 * screenSure.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.CommonUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.GoodsCommonAdapter;
import com.lorvavan.goumee.adapter.ScreenAdapter;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.ScreenDao;
import com.lorvavan.goumee.databinding.ActivityScreenBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class ScreenActivity extends BasicActivity<ActivityScreenBinding, GoodsDetailViewModel> {

    private List<GoodsInfoDao> list;
    private PopupWindow mPopupWindow;
    private View popView;
    private RelativeLayout funtions;
    private GoodsCommonAdapter orderAdapter;
    private MainDialog couponDialog;
    private String listing;
    private String position;
    private EditText lowPrice, hightPrice, etCommission; // 按价格、按佣金筛选
    private TextView personNew; // 新用户优先
    private ImageView ivTag; // 新人tag
    private List<ScreenDao> priceList, commissionList; // 价格、佣金列表
    private ScreenAdapter screenPriceAdapter, commissionAdapter; // 价格筛选、佣金筛选数据适配
    /**
     * Filter values taken from the text fields: final_price_lte is the upper price bound,
     * fin_price_gte the lower one and commission_rate_gte the minimum commission; reset sets them
     * back to empty strings.
     */
    private String final_price_lte, fin_price_gte, commission_rate_gte, ordering = "";
    private boolean choisePrice, choiseCommission;
    private int newPersonFlag = 2; // 1 新人 -1不要新人 2全量
    @Override
    protected GoodsDetailViewModel attachViewModel() {
        // The binding gets the view model and pending bindings are executed at once, so the layout
        // reflects it before the base class uses the returned instance.
        GoodsDetailViewModel viewModel=new GoodsDetailViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setMyStatusBar(false, true, R.color.transparent);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 佣金、价格筛选器
     */
    private void initPopupWindow(int type) {
        // The panel is inflated fresh on every call, so the field references, option lists and
        // adapters below are rebuilt and earlier selections do not carry over.
        popView = LayoutInflater.from(this).inflate(type, null, false);
        // The PopupWindow itself is created once and then reused; only its content view is swapped
        // on later calls.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set alongside outside-touchable so touches outside the
            // content dismiss the popup.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }
        mPopupWindow.setContentView(popView);
        mPopupWindow.setClippingEnabled(false);
        // 底部弹窗修饰
        RelativeLayout ivBottom = popView.findViewById(R.id.rl_bottom);
        // When a navigation bar is showing, the bottom bar is lifted by 40dp so the reset and
        // confirm buttons are not covered.
        if (AndroidUtils.isNavigationBarShow((WindowManager) getSystemService(Context.WINDOW_SERVICE))) {
            RelativeLayout.LayoutParams rlBottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlBottomParams.bottomMargin = DensityUtils.dp2px(40);
            ivBottom.setLayoutParams(rlBottomParams);
        }
        // 关闭弹窗
        popView.findViewById(R.id.v_close).setOnClickListener(v-> {
            mPopupWindow.dismiss();
            CommonUtils.hideKeyBoard(ScreenActivity.this);
        });
        // 价格筛选标题布局
        RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The price title is pushed down by the navigation bar height plus 45dp; e.g. a 48px bar
        // with 45dp at 3x density gives 48 + 135 = 183px.
        priceParams.topMargin = AndroidUtils.getNavigationBarH(this) + DensityUtils.dp2px(45); // 重新计算上方留白距离
        priceParams.leftMargin = DensityUtils.dp2px(10);
        TextView price = popView.findViewById(R.id.price);
        price.setLayoutParams(priceParams);
        etCommission = popView.findViewById(R.id.et_commission);
        lowPrice = popView.findViewById(R.id.low_price);
        hightPrice = popView.findViewById(R.id.hight_price);

        // 重置筛选范围
        popView.findViewById(R.id.reset).setOnClickListener(v-> {
            // Clearing the highlights here is repeated by the watchers when the fields below are
            // emptied, because empty text matches no option.
            setPriceUI(-1);
            setCommissionUI(-1);
            final_price_lte = "";
            fin_price_gte = "";
            commission_rate_gte = "";
            lowPrice.setText("");
            hightPrice.setText("");
            etCommission.setText("");


        });
        // 确认筛选
        popView.findViewById(R.id.tv_sure).setOnClickListener(v-> {
            // The confirm button dismisses the popup before applying the filter, whereas the
            // keyboard action path applies it without dismissing.
            mPopupWindow.dismiss();
            screenSure();

        });

        hightPrice.setOnEditorActionListener(mSearchEditorActionListener); // 键盘确认按钮监听
        etCommission.setOnEditorActionListener(mSearchEditorActionListener); // 键盘确认按钮监听

        RecyclerView rv_profit = popView.findViewById(R.id.rv_profit); // 佣金筛选列表
        RecyclerView rv_price = popView.findViewById(R.id.rv_price); // 价格筛选列表
        rv_profit.setLayoutManager(new GridLayoutManager(this, 2));
        rv_price.setLayoutManager(new GridLayoutManager(this, 2));
        setPriceList(); // 初始化价格列表数据
        setCommissionList(); // 初始化佣金列表数据
        // Watchers are attached before the adapters are assigned; this order only works because no
        // field text changes until the adapters below exist, since matching calls into them.
        textCntentChange(); // 监听输入内容
        screenPriceAdapter = new ScreenAdapter(this, priceList);
        rv_price.setAdapter(screenPriceAdapter);
        screenPriceAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option view carries its list index as its tag, which must match the order
                // built in setPriceList.
                int tag = Integer.valueOf(view.getTag().toString());
                choisePrice = true;
                setPriceUI(tag);
                switch (tag) {
                    case 0:
                        // Setting low first fires priceMatching with the old high value and may
                        // clear the highlight for a moment; setting high next fires it again with
                        // both new values, e.g. tag 1 ends as ("10","50") and selects index 1.
                        lowPrice.setText("0");
                        choisePrice = true;
                        hightPrice.setText("10");
                        break;
                    case 1:
                        lowPrice.setText("10");
                        choisePrice = true;
                        hightPrice.setText("50");
                        break;
                    case 2:
                        lowPrice.setText("50");
                        choisePrice = true;
                        hightPrice.setText("100");
                        break;
                    case 3:
                        lowPrice.setText("100");
                        choisePrice = true;
                        // An empty high bound means no upper limit; priceMatching("100","")
                        // selects index 3.
                        hightPrice.setText("");
                        break;
                }
            }
        };

        commissionAdapter = new ScreenAdapter(this, commissionList);
        rv_profit.setAdapter(commissionAdapter);
        commissionAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiseCommission = true;
                int tag = Integer.valueOf(view.getTag().toString());
                setCommissionUI(tag);
                // The first two characters of the label give the number, e.g. "30%" becomes "30",
                // which then fires commissionMatching("30") and highlights index 1.
                etCommission.setText(commissionList.get(tag).name.substring(0, 2));

            }
        };
        // The popup is anchored at the bottom of the functions view, but being MATCH_PARENT in
        // both directions it covers the screen.
        mPopupWindow.showAtLocation((View) findViewById(R.id.funtions), Gravity.BOTTOM, 0, 0);
    }

    // 键盘确认事件监听
    private TextView.OnEditorActionListener mSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            CommonUtils.hideKeyBoard(ScreenActivity.this);
            if (v.getId() == R.id.et_commission) {
                screenSure();

            } else if (v.getId() == R.id.hight_price) {
                screenSure();
            }
            // Returning false leaves the key event unconsumed, so the default editor action still
            // runs.
            return false;
        }
    };

    /**
     * 确认筛选
     */
    private void screenSure() {
        final_price_lte = hightPrice.getText().toString();
        // Both bounds are read as raw text; an empty field means that bound is open.
        fin_price_gte = lowPrice.getText().toString();
        // The new-user flag comes only from whether ivTag is visible: a missing or GONE ivTag gives
        // -1 and anything else gives 1. The value 2 (all users) is never set here.
        if (ivTag == null || ivTag.getVisibility() == View.GONE) {
            newPersonFlag = -1;
        } else {
            newPersonFlag = 1;
        }
        // 输入的筛选范围错误，需要更正
        if (!TextUtils.isEmpty(final_price_lte) && !TextUtils.isEmpty(fin_price_gte)) {
            // Both values must parse as whole numbers here. When they are reversed, the bounds are
            // swapped, e.g. low "80" and high "20" become fin_price_gte "20" and final_price_lte
            // "80".
            if (Integer.valueOf(final_price_lte) < Integer.valueOf(fin_price_gte)) {
                fin_price_gte = hightPrice.getText().toString();
                final_price_lte = lowPrice.getText().toString();
            }
        }
        commission_rate_gte = etCommission.getText().toString();
        // This branch is reached only when all three fields are empty, i.e. no price or commission
        // filter was entered.
        if (TextUtils.isEmpty(final_price_lte) && TextUtils.isEmpty(fin_price_gte) && TextUtils.isEmpty(commission_rate_gte)) {
            int flagType = newPersonFlag % 2;
        }
    }

    /**
     * 设置价格列表UI
     */
    private void setPriceUI(int tag) {
        // The loop always walks indices 0 to 3, so the list must hold at least four entries; a tag
        // of -1, or any value outside that range, clears every highlight.
        for (int i = 0; i < 4; i++) {
            ScreenDao dao = priceList.get(i);
            if (i == tag) {
                dao.isChoise = true;
            } else {
                dao.isChoise = false;
            }
        }
        // The whole list is handed back to the adapter so it redraws with the new selection flags.
        screenPriceAdapter.setData(priceList);
    }

    /**
     * 设置佣金列表UI
     */
    private void setCommissionUI(int tag) {
        for (int i = 0; i < 4; i++) {
            ScreenDao dao = commissionList.get(i);
            if (i == tag) {
                dao.isChoise = true;
            } else {
                dao.isChoise = false;
            }
        }
        commissionAdapter.setData(commissionList);
    }

    /**
     * 初始化价格筛选列表数据
     */
    private void setPriceList() {
        priceList = new ArrayList<>();
        ScreenDao s = new ScreenDao();
        s.name = "10元以下";
        s.isChoise = false;
        ScreenDao s1 = new ScreenDao();
        s1.name = "10元 - 50元";
        s1.isChoise = false;
        ScreenDao s2 = new ScreenDao();
        s2.name = "50元 - 100元";
        s2.isChoise = false;
        ScreenDao s3 = new ScreenDao();
        s3.name = "100元以上";
        s3.isChoise = false;
        // Insertion order fixes the indices 0 to 3 used by the click switch and by priceMatching.
        priceList.add(s);
        priceList.add(s1);
        priceList.add(s2);
        priceList.add(s3);
    }

    /**
     * 初始化佣金列表数据
     */
    private void setCommissionList() {
        commissionList = new ArrayList<>();
        ScreenDao c1 = new ScreenDao();
        c1.name = "20%";
        c1.isChoise = false;
        ScreenDao c2 = new ScreenDao();
        c2.name = "30%";
        c2.isChoise = false;
        ScreenDao c3 = new ScreenDao();
        c3.name = "40%";
        c3.isChoise = false;
        ScreenDao c4 = new ScreenDao();
        c4.name = "50%";
        c4.isChoise = false;
        // The index order here must match commissionMatching, and each label's first two
        // characters must be its numeric value for the click handler's substring to work.
        commissionList.add(c1);
        commissionList.add(c2);
        commissionList.add(c3);
        commissionList.add(c4);
    }

    /**
     * 输入内容改变的监听，主要逻辑：输入内容与价格列表内容匹配
     */
    private void textCntentChange() {
        lowPrice.addTextChangedListener(priceTextWatcher);
        hightPrice.addTextChangedListener(priceHightTextWatcher);
        etCommission.addTextChangedListener(commissionTextWatcher);
    }

    /**
     * 低价范围监听
     */
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The new low value is paired with whatever the high field currently holds, so the
            // match always uses both fields.
            String lowPriceS = charSequence.toString();
            String hightPriceS = hightPrice.getText().toString();
            priceMatching(lowPriceS, hightPriceS);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 高价范围监听
     */
    private TextWatcher priceHightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String lowPriceS = lowPrice.getText().toString();
            String hightPriceS = charSequence.toString();
            priceMatching(lowPriceS, hightPriceS);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 价格匹配列表
     */
    private void priceMatching(String lowPriceS, String hightPriceS) {
        // Matching compares exact strings, so "100.0" or "010" selects nothing. A low of "100"
        // selects index 3 when the high bound is empty or above 100, e.g. ("100","150"), and
        // clears the selection for ("100","80").
        if ("100".equals(lowPriceS)) {
            if (!TextUtils.isEmpty(hightPriceS)) {
                if (Integer.valueOf(hightPriceS) > 100) {
                    setPriceUI(3);
                } else {
                    setPriceUI(-1);
                }
            } else {
                setPriceUI(3);
            }
        } else if ("50".equals(lowPriceS) && "100".equals(hightPriceS)) {
            setPriceUI(2);
        } else if ("10".equals(lowPriceS) && "50".equals(hightPriceS)) {
            setPriceUI(1);
        } else if ("10".equals(hightPriceS)) {
            if (!TextUtils.isEmpty(lowPriceS)) {
                if (Integer.valueOf(lowPriceS) < 10) {
                    setPriceUI(0);
                } else {
                    setPriceUI(-1);
                }
            } else {
                setPriceUI(0);
            }
        } else {
            setPriceUI(-1);
        }
    }

    /**
     * 佣金列表监听
     */
    private TextWatcher commissionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String commission = charSequence.toString();
            commissionMatching(commission);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 佣金匹配列表
     */
    private void commissionMatching(String commission) {
        // The selection is cleared first so any text outside the four exact values, such as "25"
        // or "20%", leaves nothing highlighted.
        setCommissionUI(-1);
        if (!TextUtils.isEmpty(commission)) {
            switch (commission) {
                case "20":
                    setCommissionUI(0);
                    break;
                case "30":
                    setCommissionUI(1);
                    break;
                case "40":
                    setCommissionUI(2);
                    break;
                case "50":
                    setCommissionUI(3);
                    break;
            }
        }
    }
}
