/*
 * Typed view holder for the achievement center layout: it keeps a final reference to each named
 * view and one nullable AchievementViewModel. Its static inflate and bind methods create an
 * instance from that layout. All four inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_achievement_center, and the two bind overloads wrap a view already inflated
 * from it. Storing the view model is left to the subclass's setViewModel; the getter just returns
 * the stored field.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.UnScollListView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.AchievementViewModel;

/**
 * Abstract so that the subclass maps the view tree and supplies the view references through the
 * protected constructor.
 */
public abstract class ActivityAchievementCenterBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout fragmenFragment;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final UnScollListView list;
    @NonNull
    public final LinearLayout llList;
    /**
     * Typed only as View, so callers get no widget-specific methods; it receives the constructor's
     * nodata_res0 argument.
     */
    @NonNull
    public final View nodata;
    @NonNull
    public final TextView payPer;
    @NonNull
    public final LinearLayout relative;
    @NonNull
    public final RelativeLayout rlTime;
    @NonNull
    public final TextView settlementPer;
    @NonNull
    public final TextView settlementReal;
    @NonNull
    public final RelativeLayout topview;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvExplain;
    @NonNull
    public final TextView tvHeadDate;
    @NonNull
    public final TextView tvHeadPayPer;
    @NonNull
    public final TextView tvHeadSettlementPer;
    @NonNull
    public final TextView tvHeadSettlementReal;
    @NonNull
    public final TextView tvPayNum;
    @NonNull
    public final TextView tvPayPer;
    @NonNull
    public final TextView tvSettlementPer;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Bindable
    protected AchievementViewModel mViewModel;

    /**
     * Takes the root view, the count of observed local fields and each view in field order, and
     * assigns each one once; the fields are final, so a binding's views never change after
     * construction.
     */
    protected ActivityAchievementCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                               RelativeLayout fragmenFragment, ImageView ivBack, ImageView ivTime,
                                               UnScollListView list, LinearLayout llList, View nodata_res0,
                                               TextView payPer, LinearLayout relative, RelativeLayout rlTime,
                                               TextView settlementPer, TextView settlementReal, RelativeLayout topview,
                                               TextView tvDate, TextView tvExplain, TextView tvHeadDate,
                                               TextView tvHeadPayPer, TextView tvHeadSettlementPer,
                                               TextView tvHeadSettlementReal, TextView tvPayNum, TextView tvPayPer,
                                               TextView tvSettlementPer, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.fragmenFragment = fragmenFragment;
        this.ivBack = ivBack;
        this.ivTime = ivTime;
        this.list = list;
        this.llList = llList;
        this.nodata = nodata_res0;
        this.payPer = payPer;
        this.relative = relative;
        this.rlTime = rlTime;
        this.settlementPer = settlementPer;
        this.settlementReal = settlementReal;
        this.topview = topview;
        this.tvDate = tvDate;
        this.tvExplain = tvExplain;
        this.tvHeadDate = tvHeadDate;
        this.tvHeadPayPer = tvHeadPayPer;
        this.tvHeadSettlementPer = tvHeadSettlementPer;
        this.tvHeadSettlementReal = tvHeadSettlementReal;
        this.tvPayNum = tvPayNum;
        this.tvPayPer = tvPayPer;
        this.tvSettlementPer = tvSettlementPer;
        this.tvTitle = tvTitle;
    }

    //getters
    @Nullable
    public AchievementViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable AchievementViewModel viewModel);

    //static binders

    @NonNull
    public static ActivityAchievementCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAchievementCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which follows LayoutInflater rules: with attachToRoot
        // true the tree is added to root, otherwise root, which may be null, only supplies layout
        // parameters.
        return (ActivityAchievementCenterBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_achievement_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAchievementCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false to attach, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAchievementCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return (ActivityAchievementCenterBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_achievement_center, null, false, bindingComponent);
    }

    public static ActivityAchievementCenterBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAchievementCenterBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Passes this layout's id with the view to the inherited bind and casts the result to this
        // type.
        return (ActivityAchievementCenterBinding) bind(bindingComponent, view, R.layout.activity_achievement_center);
    }
}
