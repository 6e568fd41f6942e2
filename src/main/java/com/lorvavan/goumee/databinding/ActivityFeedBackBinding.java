/*
 * Exposes typed references to the views of the activity_feed_back layout and holds a MyViewModel
 * slot. The views are an EditText, a RelativeLayout, one ImageView, three TextViews, and four
 * numbered groups. Each group has an img RoundSmImageView, a mengceng View and a deleteImg
 * RoundSmImageView. Instances come from the static inflate and bind factories, which pass this
 * layout's resource id to the data-binding library and cast the returned binding to this type. A
 * subclass supplies the views to the constructor and implements setViewModel, and getViewModel
 * only reads back what was stored.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.widget.RoundSmImageView;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    /**
     * Fields sharing a suffix from 1 to 4 belong to the same numbered group but come from separate
     * views in the layout.
     */
    @NonNull
    public final RoundSmImageView deleteImg1;
    @NonNull
    public final RoundSmImageView deleteImg2;
    @NonNull
    public final RoundSmImageView deleteImg3;
    @NonNull
    public final RoundSmImageView deleteImg4;
    @NonNull
    public final EditText editContent;
    @NonNull
    public final RoundSmImageView img1;
    @NonNull
    public final RoundSmImageView img2;
    @NonNull
    public final RoundSmImageView img3;
    @NonNull
    public final RoundSmImageView img4;
    @NonNull
    public final ImageView ivFeed;
    @NonNull
    public final View mengcengImg1;
    @NonNull
    public final View mengcengImg2;
    @NonNull
    public final View mengcengImg3;
    @NonNull
    public final View mengcengImg4;
    @NonNull
    public final RelativeLayout rlToast;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView tvFeedResult;
    @NonNull
    public final TextView tvNum;
    /**
     * Written only by the subclass's setViewModel; stays null until a model is set.
     */
    @Bindable
    protected MyViewModel mViewModel;

    /**
     * Argument order must match the order in which the subclass passes its bindings entries. Eight
     * arguments share the RoundSmImageView type and four share View, so a swapped pair still
     * compiles but attaches the wrong view to a field.
     */
    protected ActivityFeedBackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundSmImageView deleteImg1, RoundSmImageView deleteImg2, RoundSmImageView deleteImg3
        , RoundSmImageView deleteImg4, EditText editContent, RoundSmImageView img1
        , RoundSmImageView img2, RoundSmImageView img3, RoundSmImageView img4, ImageView ivFeed
        , View mengcengImg1, View mengcengImg2, View mengcengImg3, View mengcengImg4
        , RelativeLayout rlToast, TextView submit, TextView tvFeedResult, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImg1 = deleteImg1;
        this.deleteImg2 = deleteImg2;
        this.deleteImg3 = deleteImg3;
        this.deleteImg4 = deleteImg4;
        this.editContent = editContent;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.ivFeed = ivFeed;
        this.mengcengImg1 = mengcengImg1;
        this.mengcengImg2 = mengcengImg2;
        this.mengcengImg3 = mengcengImg3;
        this.mengcengImg4 = mengcengImg4;
        this.rlToast = rlToast;
        this.submit = submit;
        this.tvFeedResult = tvFeedResult;
        this.tvNum = tvNum;
    }

    public abstract void setViewModel(@Nullable MyViewModel viewModel);

    @Nullable
    public MyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The resource id lets the library pick the binding class for this layout; the cast relies on
     * that class extending this one.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFeedBackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent layout parameters.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false here is what leaves the returned tree detached.
        return (ActivityFeedBackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_feed_back, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_feed_back instead of building a new tree.
     */
    public static ActivityFeedBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit component replaces the default one, for example to supply custom binding
     * adapters.
     */
    public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent
        ) {
        return (ActivityFeedBackBinding)bind(bindingComponent, view, R.layout.activity_feed_back);
    }
}
