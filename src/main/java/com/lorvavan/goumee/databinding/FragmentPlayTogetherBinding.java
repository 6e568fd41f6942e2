/*
 * Declares the typed binding for fragment_play_together: thirteen public view fields and a
 * protected PlayTogetherViewModel slot, all set through the protected constructor by a concrete
 * subclass. The static inflate overloads supply a default binding component and, where none is
 * given, a null parent with no attach, then call DataBindingUtil.inflate with this layout id. bind
 * turns an inflated root into the binding. Callers read the views directly from the final fields
 * and reach the model through getViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;

/**
 * Typed handle on R.layout.fragment_play_together, with one PlayTogetherViewModel variable.
 */
public abstract class FragmentPlayTogetherBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PlayTogetherViewModel mViewModel;
    // views
    @NonNull
    public final ImageView ivScree;
    @NonNull
    public final RelativeLayout rlMyGroup;
    @NonNull
    public final RelativeLayout rlPinbo1;
    @NonNull
    public final RelativeLayout rlPinbo2;
    @NonNull
    public final RelativeLayout rlScreen;
    /**
     * Typed as plain View, so only View methods are available without a cast; the same holds for
     * zhishiqi1 and zhishiqi2.
     */
    @NonNull
    public final View statusbarH;
    @NonNull
    public final TextView tvAuditedNum;
    @NonNull
    public final TextView tvPinbo1;
    @NonNull
    public final TextView tvPinbo2;
    @NonNull
    public final TextView tvShaixuan;
    @NonNull
    public final ViewPager viewager;
    @NonNull
    public final View zhishiqi1;
    @NonNull
    public final View zhishiqi2;

    //getters
    @Nullable
    public PlayTogetherViewModel getViewModel() {
        // Returns the last value stored by setViewModel, or null if none was stored.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable PlayTogetherViewModel viewModel);

    @NonNull
    public static FragmentPlayTogetherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayTogetherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root; false keeps it detached while root still
        // supplies layout parameters.
        return (FragmentPlayTogetherBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_play_together, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPlayTogetherBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component, then uses the detached overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the view is returned unattached and its root layout
        // parameters are not resolved against a container.
        return (FragmentPlayTogetherBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_play_together, null, false, bindingComponent);
    }

    public static FragmentPlayTogetherBinding bind(@NonNull View view) {
        // Default-component form of bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlayTogetherBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.fragment_play_together, or the bind fails.
        return (FragmentPlayTogetherBinding) bind(bindingComponent, view, R.layout.fragment_play_together);
    }

    /**
     * The parameter order fixes the order in which the subclass must pass its casts. Neighbours of
     * the same type (RelativeLayouts, TextViews, Views) could be swapped without a cast error, so
     * a wrong order shows up only as the wrong view in a field.
     */
    protected FragmentPlayTogetherBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          ImageView ivScree,
                                          RelativeLayout rlMyGroup,
                                          RelativeLayout rlPinbo1,
                                          RelativeLayout rlPinbo2,
                                          RelativeLayout rlScreen,
                                          View statusbarH,
                                          TextView tvAuditedNum,
                                          TextView tvPinbo1,
                                          TextView tvPinbo2,
                                          TextView tvShaixuan,
                                          ViewPager viewager,
                                          View zhishiqi1,
                                          View zhishiqi2) {
        // localFieldCount is the number of observable fields the subclass registers; the subclass
        // for this layout passes 0.
        super(bindingComponent, root, localFieldCount);
        this.ivScree = ivScree;
        this.rlMyGroup = rlMyGroup;
        this.rlPinbo1 = rlPinbo1;
        this.rlPinbo2 = rlPinbo2;
        this.rlScreen = rlScreen;
        this.statusbarH = statusbarH;
        this.tvAuditedNum = tvAuditedNum;
        this.tvPinbo1 = tvPinbo1;
        this.tvPinbo2 = tvPinbo2;
        this.tvShaixuan = tvShaixuan;
        this.viewager = viewager;
        this.zhishiqi1 = zhishiqi1;
        this.zhishiqi2 = zhishiqi2;
    }
}
