/*
 * Edits a single UID string kept in preferences under "dy_uid". The field is prefilled from that
 * value, a length counter and the save button's background follow each edit, and saving sends the
 * non-empty text to the view model. The ischange flag, together with a comparison against the
 * stored value, decides what leaving does. Leaving by the title's back icon or the back key either
 * finishes at once or first asks for confirmation in a dialog. Any view-model notification is
 * taken as a finished save: the keyboard is hidden, a toast shown and the screen closed.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityEditDyUidBinding;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

public class EditMyUIDActivity extends BasicActivity<ActivityEditDyUidBinding, MyViewModel> {
    /**
     * Rebuilt on each saveDialog call.
     */
    private MainDialog applyDialog;
    private String pid;
    /**
     * Set by the text watcher on any edit and cleared only when the user confirms leaving in the
     * dialog. Because it stays true even if the edits restore the original text, the exit paths
     * also compare with the stored value.
     */
    private boolean ischange;

    @Override
    protected MyViewModel attachViewModel() {
        MyViewModel viewModel = new MyViewModel<>(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("抖音UID");
        // Makes the same decision as onBackPressed for the title's back icon, but finishes
        // directly instead of calling super.onBackPressed.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ischange) {
                    if (!mViewBind.etUid.getText().toString().equals(PreferenceHelper.getIntance().readString("dy_uid"))) {
                        saveDialog();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        String pid1 = PreferenceHelper.getIntance().readString("dy_uid");
        // Filled before the watcher is attached below, so the prefill does not set ischange.
        mViewBind.etUid.setText(pid1);
        // The counter shows the current length over 20; a 7-character value shows "7/20".
        mViewBind.tvLength.setText(pid1.length() + "/20");
        if (!TextUtils.isEmpty(mViewBind.etUid.getText().toString())) {
            mViewBind.tvSave.setBackgroundResource(R.drawable.circle_20dp_red);
        } else {
            mViewBind.tvSave.setBackgroundResource(R.drawable.circle_20_ea8);
        }
        mViewBind.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the watcher, so it sets ischange and turns the save button
                // grey.
                mViewBind.etUid.setText("");
            }
        });
        mViewBind.etUid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ischange = true;
                // Red when the text is non-empty and grey when empty, the same rule as the check
                // at start-up.
                if (!TextUtils.isEmpty(s.toString())) {
                    mViewBind.tvSave.setBackgroundResource(R.drawable.circle_20dp_red);
                } else {
                    mViewBind.tvSave.setBackgroundResource(R.drawable.circle_20_ea8);
                }
                mViewBind.tvLength.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mViewBind.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is not sent, so the tap does nothing.
                if (!TextUtils.isEmpty(mViewBind.etUid.getText().toString())) {
                    mViewModel.settingUID(mViewBind.etUid.getText().toString());

                }
            }
        });
        // Focuses the field and keeps the keyboard up as the screen opens.
        showInput(mViewBind.etUid);
    }

    /**
     * Ignores a null editor; otherwise makes it focusable in touch mode, gives it focus and sets
     * the window's soft input to always visible so the keyboard appears.
     */
    public void showInput(final EditText et) {
        if (et == null) {
            return;
        }
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int code) {
        // Treats every code as a successful save.
        super.onViewModelNotify(bundle, code);
        hideKeyBoard();
        showToast("保存成功");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once unless the text was edited and now differs from the stored value.
        if (ischange) {
            if (!mViewBind.etUid.getText().toString().equals(PreferenceHelper.getIntance().readString("dy_uid"))) {
                saveDialog();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    private void saveDialog() {
        // Hides the keyboard first so it does not cover the dialog.
        hideKeyBoard();
        applyDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                TextView tv_sure1 = (TextView) view.findViewById(R.id.tv_sure1);
                tv_sure1.setText("确定返回");
                tv_sure.setText("继续填写");
                tv_content.setText("信息还没保存，确定返回吗？");
                // The confirm button discards the unsaved text: it dismisses the dialog, resets
                // ischange and finishes without calling the view model.
                tv_sure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        ischange = false;
                        finish();
                    }
                });
                // Both "continue" and the close icon dismiss the dialog and refocus the field with
                // the keyboard shown, keeping the typed text.
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        showInput(mViewBind.etUid);
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        showInput(mViewBind.etUid);
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_apply_commission;
            }
        };
        applyDialog.show();
    }

    /**
     * Only switches the window's soft input mode to hidden; it does not clear focus.
     */
    protected void hideKeyBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_dy_uid;
    }
}
