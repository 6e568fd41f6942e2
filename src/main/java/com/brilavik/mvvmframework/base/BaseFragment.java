/*
 * Fragment base that wires a data-bound view to a view model in lifecycle order: onCreateView
 * inflates the view and keeps its root, onViewCreated attaches and binds the view model and then
 * calls init, and onDestroyView detaches the view model. A one-shot flag makes onDelayLoad run
 * once, from whichever of onViewCreated or setUserVisibleHint first finds the fragment visible
 * with a view.
 */
package com.brilavik.mvvmframework.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brilavik.mvvmframework.BR;
import com.brilavik.mvvmframework.listener.OnViewModelNotifyListener;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;

/**
 * Base fragment, as BasicActivity: the view from setLayoutId() through data binding into
 * mViewBind, mViewModel from attachViewModel() hears back through onViewModelNotify, then init
 * runs. onDelayLoad runs once, the first time the fragment is shown to the user. It must sit in a
 * BasicActivity, whose loading dialog it uses.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BasicViewModel> extends Fragment
        implements View.OnClickListener, OnViewModelNotifyListener {
    protected B mViewBind;
    protected VM mViewModel;
    protected View mRootView;
    private boolean delayLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBind = DataBindingUtil.inflate(inflater, setLayoutId(), container, false);
        // When binding yields no binding, the layout is inflated again without it and mViewBind
        // stays null, so subclasses must check mViewBind before using it.
        mRootView = mViewBind != null ? mViewBind.getRoot() : inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = attachViewModel();
        if (mViewModel != null) {
            mViewModel.setOnViewModelNotifyListener(this);
            if (mViewBind != null) {
                mViewBind.setVariable(BR.viewModel, mViewModel);
            }
        }
        init(savedInstanceState);
        // setUserVisibleHint can arrive before the view exists, and then it skips the load, so the
        // already-visible case is caught here.
        if (getUserVisibleHint()) {
            delayLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mRootView is null until onCreateView, so a visible hint that comes before then leaves
        // the load to onViewCreated.
        if (isVisibleToUser && mRootView != null) {
            delayLoad();
        }
    }

    private void delayLoad() {
        if (!delayLoaded) {
            // The flag is never reset, so onDelayLoad runs at most once per fragment instance,
            // even when the view is created again.
            delayLoaded = true;
            onDelayLoad();
        }
    }

    @Override
    public void onDestroyView() {
        if (mViewModel != null) {
            // The view model is detached together with the view, matching its attachment in
            // onViewCreated; a new view attaches a new one.
            mViewModel.unAttach();
        }
        super.onDestroyView();
    }

    protected abstract int setLayoutId();

    protected abstract VM attachViewModel();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void onDelayLoad();

    /**
     * Hook for subclasses; nothing by default.
     */
    public void initFragment() {
    }

    @Override
    public void onViewModelNotify(Bundle data, int type) {
    }

    @Override
    public void onClick(View v) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Throws if it is called before onCreateView, while mRootView is still null.
        return (T) mRootView.findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        ((BasicActivity) getActivity()).showLoadingDialog();
    }

    public void dismissDialog() {
        // getActivity is null once the fragment is detached, so the dismiss is skipped then.
        if (getActivity() != null) {
            ((BasicActivity) getActivity()).dismissDialog();
        }
    }

    /**
     * 回到顶部
     */
    public void backTop(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
    }
}
