/*
 * Activity base that sets a data-bound layout as the content, attaches an optional view model to
 * it and then calls init, so subclasses find mViewBind and mViewModel ready in init. A single
 * loading dialog is made on first use and reused after that. A placeholder view is laid over the
 * content on first use. onDestroy dismisses the dialog and detaches the view model before the
 * activity goes.
 */
package com.brilavik.mvvmframework.base;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.brilavik.mvvmframework.BR;
import com.brilavik.mvvmframework.listener.OnViewModelNotifyListener;
import com.brilavik.mvvmframework.temp.TempView;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;

/**
 * Base screen: the content comes from setLayoutId() through data binding into mViewBind (null for
 * a layout without binding), mViewModel from attachViewModel() (may be null) is bound as
 * "viewModel" and reports back through onViewModelNotify, then init runs.
 */
public abstract class BasicActivity<B extends ViewDataBinding, VM extends BasicViewModel> extends AppCompatActivity
        implements View.OnClickListener, OnViewModelNotifyListener {
    protected B mViewBind;
    protected VM mViewModel;
    /**
     * A TempView, shown over the content by showTempView.
     */
    protected View mTempView;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set either way; the binding comes back null for a layout without data
        // binding.
        mViewBind = DataBindingUtil.setContentView(this, setLayoutId());
        // Made for every screen, but added to the window only when showTempView first runs.
        mTempView = new TempView(this);
        mViewModel = attachViewModel();
        if (mViewModel != null) {
            mViewModel.setOnViewModelNotifyListener(this);
            if (mViewBind != null) {
                mViewBind.setVariable(BR.viewModel, mViewModel);
            }
        }
        // init comes last so that it can use the binding and view model already wired.
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes, so it is not left attached to a finished
        // activity.
        dismissDialog();
        if (mViewModel != null) {
            mViewModel.unAttach();
        }
        super.onDestroy();
    }

    protected abstract int setLayoutId();

    protected abstract VM attachViewModel();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onViewModelNotify(Bundle data, int type) {
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // A finishing activity shows no dialog, because its window is on the way out.
        if (isFinishing()) {
            return;
        }
        // One dialog per activity, made on first use; later calls only change its message and show
        // it again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Shows mTempView over the content, for the given state (such as 45042, empty data).
     */
    public void showTempView(int type) {
        // A view without a parent is added to the content frame at full size; once it has been
        // added, later calls only make it visible again.
        if (mTempView.getParent() == null) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(mTempView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTempView.setVisibility(View.VISIBLE);
    }

    /**
     * Status bar: fullScreen hides it; immersive lets the content draw under it; color is its
     * colour resource.
     */
    public void setMyStatusBar(boolean fullScreen, boolean immersive, int color) {
        Window window = getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The status bar colour and drawing under the bar need API 21, so older systems only get
        // the full screen flag.
        if (Build.VERSION.SDK_INT >= 21) {
            if (immersive) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // This flag must be set for setStatusBarColor to take effect; color is a resource id,
            // resolved through ContextCompat.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * 回到顶部
     */
    public void backTop(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
    }
}
