/*
 * Shows the PID saved in preferences in a text field and copies that field's text to the clipboard
 * on request. It shows a placeholder when nothing is saved, and its help button opens a video in
 * VideoPlayerActivity.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityMyPidBinding;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.util.InitTitleView;

/**
 * 功能描述：我的淘宝客PID
 */
public class MyPIDActivity extends BasicActivity<ActivityMyPidBinding, MyViewModel> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_pid;
    }

    @Override
    protected MyViewModel attachViewModel() {
        MyViewModel viewModel = new MyViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    /**
     * Read once in init; the copy button checks this stored value, not the field text, so the
     * placeholder is never copied.
     */
    String pid;

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "淘宝客PID");
        pid = PreferenceHelper.getIntance().readString("pid");
        mViewBind.etPid.setText(pid);
        // An empty or missing PID is replaced on screen by the "not set" placeholder.
        if (TextUtils.isEmpty(pid)) {
            mViewBind.etPid.setText("未设置");
        }
        mViewBind.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What is copied is the field's current text.
                if (TextUtils.isEmpty(pid))
                    showToast("淘宝PID未设置");
                else
                    copyText(MyPIDActivity.this, mViewBind.etPid.getText().toString(), "淘宝客PID已复制");
            }
        });
        mViewBind.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video address goes to the player as the "url" extra.
                startActivity(new Intent(MyPIDActivity.this,
                        VideoPlayerActivity.class).putExtra("url","https://videos.example/taobao-pid.mp4"));
            }
        });
    }


    /**
     * 复制文本到剪切板
     *
     * @param context 上下文
     * @param text  文本
     * @param toast 复制后的提示，为空则不提示
     */
    public void copyText(Context context, String text ,String toast) {
        // Uses the system clipboard service of the given context.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text with a null label and replaces whatever the clipboard held.
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

}
