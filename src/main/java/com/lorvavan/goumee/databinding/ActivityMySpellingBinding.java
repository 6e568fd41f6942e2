/*
 * Declares the typed binding for the my-spelling layout. It exposes six id-bearing views as final
 * fields: two TextViews, an EmptyView, an ImageView, an XRecycleView and a RelativeLayout. It also
 * holds one bindable MySpellingViewModel with an abstract setter. The inflate and bind overloads
 * hand R.layout.activity_my_spelling to DataBindingUtil, use its default component when none is
 * passed, and cast the returned binding to this type. The protected constructor receives each view
 * from the subclass and keeps it for the binding's lifetime.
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

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.MySpellingViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.activity_my_spelling, with one MySpellingViewModel variable.
 */
public abstract class ActivityMySpellingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MySpellingViewModel mViewModel;
    // views
    @NonNull
    public final TextView close;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final XRecycleView recycler;
    @NonNull
    public final RelativeLayout rlTips;
    @NonNull
    public final TextView tvCancleSingeUp;

    //getters
    @Nullable
    public MySpellingViewModel getViewModel() {
        // Returns null until a model is stored through the subclass setter.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MySpellingViewModel viewModel);

    @NonNull
    public static ActivityMySpellingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout params. With
        // attachToRoot true, the tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySpellingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMySpellingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_my_spelling, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMySpellingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySpellingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so nothing is attached and the caller places getRoot()
        // itself.
        return (ActivityMySpellingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_my_spelling, null, false, bindingComponent);
    }

    public static ActivityMySpellingBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMySpellingBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_my_spelling, or the bind fails.
        return (ActivityMySpellingBinding) bind(bindingComponent, view, R.layout.activity_my_spelling);
    }

    protected ActivityMySpellingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        TextView close,
                                        EmptyView emptyView,
                                        ImageView ivBackTop,
                                        XRecycleView recycler,
                                        RelativeLayout rlTips,
                                        TextView tvCancleSingeUp) {
        // Every view argument is stored as given. The fields are final and marked NonNull, so the
        // subclass must supply all six, in this parameter order.
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
        this.rlTips = rlTips;
        this.tvCancleSingeUp = tvCancleSingeUp;
    }
}
