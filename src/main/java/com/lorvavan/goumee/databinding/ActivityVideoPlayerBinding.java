/*
 * Gives typed access to the activity_video_player layout through a StandardGSYVideoPlayer field
 * and a MyViewModel variable. The inflate overloads all end in DataBindingUtil.inflate with the
 * layout id, and the bind overloads wrap an existing view. Either way, the concrete subclass
 * constructor fills landlayoutvideo.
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

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Typed handle on R.layout.activity_video_player, with one MyViewModel variable.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MyViewModel mViewModel;
    // views
    @NonNull
    public final StandardGSYVideoPlayer landlayoutvideo;

    //getters
    @Nullable
    public MyViewModel getViewModel() {
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MyViewModel viewModel);

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component; the four-argument overload does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root. With
        // attachToRoot false, root only supplies layout parameters.
        return (ActivityVideoPlayerBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_video_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must add it to a view hierarchy itself.
        return (ActivityVideoPlayerBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_video_player, null, false, bindingComponent);
    }

    public static ActivityVideoPlayerBinding bind(@NonNull View view) {
        // Uses the same default-component fallback as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayerBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_video_player, or the bind fails.
        return (ActivityVideoPlayerBinding) bind(bindingComponent, view, R.layout.activity_video_player);
    }

    /**
     * The subclass calls this with the view it found for the landlayoutvideo id. localFieldCount
     * is the number of observed fields, which the subclass passes as 0.
     */
    protected ActivityVideoPlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         StandardGSYVideoPlayer landlayoutvideo) {
        super(bindingComponent, root, localFieldCount);
        this.landlayoutvideo = landlayoutvideo;
    }
}
