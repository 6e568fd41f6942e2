/*
 * Identity confirmation screen. init reads the ID card front, ID card back and bank card results
 * from the starting intent, lists name, ID number and validity period, and shows the bank card
 * number and bank name. Tapping the confirm button sends those values with the entered opening
 * bank and the three picture URLs from the intent to AuthViewModel.identities. When the view model
 * reports type "identities", the screen opens CashwithdrawalOverActivity with type 1 and closes.
 */
package com.lorvavan.goumee.ui.authentication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.AuthUserInfoAdapter;
import com.lorvavan.goumee.dao.AuthItemDao;
import com.lorvavan.goumee.dao.BankDao;
import com.lorvavan.goumee.dao.IdCardInfoDao;
import com.lorvavan.goumee.databinding.ActivityRealAuthBinding;
import com.lorvavan.goumee.ui.authentication.viewmodel.AuthViewModel;
import com.lorvavan.goumee.ui.cash.activity.CashwithdrawalOverActivity;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实名认证: shows what AuthImgActivity recognised, takes the opening bank and submits the identity;
 * then shows the under-review result.
 */
public class RealAuthActivity extends BasicActivity<ActivityRealAuthBinding, AuthViewModel> {
    private IdCardInfoDao idFace;
    private BankDao bankFace;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_auth;
    }

    @Override
    protected AuthViewModel attachViewModel() {
        // The view model is set on the binding and bound at once, so the layout has it without
        // waiting for the next frame.
        AuthViewModel viewModel = new AuthViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "实名认证");
        // The idFace, idBack and bankFace extras must be present, since their fields are read
        // right away; idFace and bankFace are kept for onClick.
        idFace = (IdCardInfoDao) getIntent().getSerializableExtra("idFace");
        IdCardInfoDao idBack = (IdCardInfoDao) getIntent().getSerializableExtra("idBack");
        bankFace = (BankDao) getIntent().getSerializableExtra("bankFace");
        List<AuthItemDao> items = new ArrayList<>();
        items.add(item("姓名", idFace.name));
        items.add(item("身份证号", idFace.num));
        // Validity is the start and end joined by a dash, e.g. start "2020.01.01" and end
        // "2030.01.01" give "2020.01.01-2030.01.01".
        items.add(item("有效期", idBack.start_date + "-" + idBack.end_date));
        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
        mViewBind.recycler.setAdapter(new AuthUserInfoAdapter(items));
        mViewBind.bankNum.setText(bankFace.card_num);
        mViewBind.tvBankName.setText(bankFace.bank_name);
        // The activity itself receives the click; onClick routes it by view id.
        mViewBind.tvSure.setOnClickListener(this);
    }

    private AuthItemDao item(String title, String value) {
        AuthItemDao item = new AuthItemDao();
        item.title = title;
        item.dataValue = value;
        return item;
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; only the confirm button submits.
        super.onClick(v);
        if (v.getId() == R.id.tv_sure) {
            HashMap<String, String> params = new HashMap<>();
            params.put("name", idFace.name);
            params.put("id_card", idFace.num);
            params.put("bank_card_num", bankFace.card_num);
            params.put("bank", bankFace.bank_name);
            params.put("opening_bank", mViewBind.tvOpeningBank.getText().toString());
            // The picture URLs come from the intent extras, not from the recognised results.
            params.put("photo", getIntent().getStringExtra("photo"));
            params.put("back_photo", getIntent().getStringExtra("back_photo"));
            params.put("bank_photo", getIntent().getStringExtra("bank_photo"));
            mViewModel.identities(params);
        }
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int notifyID) {
        super.onViewModelNotify(bundle, notifyID);
        // Only a successful submit sends this type; on failure the screen stays open.
        if ("identities".equals(bundle.getString("type"))) {
            startActivity(new Intent(this, CashwithdrawalOverActivity.class).putExtra("type", 1));
            // Finishing keeps Back from returning to the submitted form.
            finish();
        }
    }
}
