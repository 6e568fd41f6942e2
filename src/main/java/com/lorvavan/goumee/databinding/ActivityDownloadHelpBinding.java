/*
 * Wraps the activity_download_help layout: a top view, nine images, a feed icon and its result
 * text, and a toast container, along with a WelfaregViewModel variable. Callers get an instance
 * from one of the inflate overloads, which inflate the layout, or from bind, which wraps views
 * that are already inflated. The overloads without a component use DataBindingUtil's default one.
 * The subclass supplies the views through the constructor and implements setViewModel, and
 * getViewModel returns whatever was last stored.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.WelfaregViewModel;

/**
 * Callers hold this type, while the instances come from the concrete subclass built by the data
 * binding library.
 */
public abstract class ActivityDownloadHelpBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final ImageView image7;
    @NonNull
    public final ImageView image8;
    @NonNull
    public final ImageView image9;
    @NonNull
    public final ImageView ivFeed;
    @NonNull
    public final RelativeLayout rlToast;
    @NonNull
    public final View top;
    @NonNull
    public final TextView tvFeedResult;
    /**
     * Filled only through the subclass's setViewModel. Bindable marks it as the layout's viewModel
     * variable.
     */
    @Bindable
    protected WelfaregViewModel mViewModel;

    /**
     * The thirteen views arrive in this parameter order whatever their position in the layout, and
     * are kept in final fields for the lifetime of the binding.
     */
    protected ActivityDownloadHelpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView image1
            , ImageView image2
            , ImageView image3
            , ImageView image4
            , ImageView image5
            , ImageView image6
            , ImageView image7
            , ImageView image8
            , ImageView image9
            , ImageView ivFeed
            , RelativeLayout rlToast
            , View top
            , TextView tvFeedResult
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.ivFeed = ivFeed;
        this.rlToast = rlToast;
        this.top = top;
        this.tvFeedResult = tvFeedResult;
    }

    /**
     * The subclass keeps the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable WelfaregViewModel viewModel);

    @Nullable
    public WelfaregViewModel getViewModel() {
        // Returns null if no model has been set yet.
        return mViewModel;
    }

    @NonNull
    public static ActivityDownloadHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed so that this and the four-argument overload inflate in
        // the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityDownloadHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDownloadHelpBinding) DataBindingUtil.<ActivityDownloadHelpBinding>inflate(inflater, R.layout.activity_download_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDownloadHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // For a detached view: the following overload inflates with a null parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDownloadHelpBinding) DataBindingUtil.<ActivityDownloadHelpBinding>inflate(inflater, R.layout.activity_download_help, null, false, bindingComponent);
    }

    /**
     * Wraps an already-inflated tree instead of inflating activity_download_help again.
     */
    public static ActivityDownloadHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build for the view.
     */
    public static ActivityDownloadHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDownloadHelpBinding) bind(bindingComponent, view, R.layout.activity_download_help);
    }
}
