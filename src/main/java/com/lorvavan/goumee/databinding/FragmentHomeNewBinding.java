/*
 * Declares the typed binding for the fragment_home_new layout. It holds seven public final view
 * fields (a tab strip, a pager, two text views, a relative layout, a plain view and an EmptyView),
 * a @Bindable HomeViewModel slot with an abstract setter, and static inflate and bind factories.
 * Each factory builds the subclass for this layout through DataBindingUtil or ViewDataBinding.bind
 * and casts it to this type. The protected constructor only stores views the subclass has already
 * found, in its parameter order.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.fragment_home_new, with one HomeViewModel variable.
 */
public abstract class FragmentHomeNewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected HomeViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RelativeLayout rlMessage;
    /**
     * Declared as a plain View, so code using it gets no narrower widget type.
     */
    @NonNull
    public final View statusBarHight;
    /**
     * The TabLayout and ViewPager are separate fields; nothing here links them.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvAuditedNum;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager viewPager;

    //getters
    @Nullable
    public HomeViewModel getViewModel() {
        // Null until setViewModel stores a model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root; false lets a non-null root supply only layout
        // params.
        return (FragmentHomeNewBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_home_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, for callers that add the view themselves.
        return (FragmentHomeNewBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_home_new, null, false, bindingComponent);
    }

    public static FragmentHomeNewBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.fragment_home_new, or the bind fails.
        return (FragmentHomeNewBinding) bind(bindingComponent, view, R.layout.fragment_home_new);
    }

    protected FragmentHomeNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     EmptyView emptyView,
                                     RelativeLayout rlMessage,
                                     View statusBarHight,
                                     TabLayout tabLayout,
                                     TextView tvAuditedNum,
                                     TextView tvSearch,
                                     ViewPager viewPager) {
        // localFieldCount comes from the subclass as 0; the views follow in alphabetical order of
        // field name, which the subclass must match when it passes slots.
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.rlMessage = rlMessage;
        this.statusBarHight = statusBarHight;
        this.tabLayout = tabLayout;
        this.tvAuditedNum = tvAuditedNum;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }
}
