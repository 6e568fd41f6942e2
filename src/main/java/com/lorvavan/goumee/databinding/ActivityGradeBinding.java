/*
 * Declares the typed view holder for the R.layout.activity_grade layout, keeping one public final
 * reference per id'd view plus a bindable GradeViewModel and offering static inflate and bind
 * factories. Every factory funnels into DataBindingUtil or ViewDataBinding.bind with
 * R.layout.activity_grade, falling back to the default DataBindingComponent when none is given. A
 * concrete subclass created by that machinery supplies setViewModel and the view arguments.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.GradeViewModel;
import com.lorvavan.goumee.widget.CircleImageView;
import com.lorvavan.goumee.widget.RoundSmImageView;

public abstract class ActivityGradeBinding extends ViewDataBinding {

    @NonNull
    public final RoundSmImageView deleteImg1;
    @NonNull
    public final RoundSmImageView deleteImg2;
    @NonNull
    public final RoundSmImageView deleteImg3;
    @NonNull
    public final RoundSmImageView deleteImg4;
    @NonNull
    public final EditText etDouyinId;
    @NonNull
    public final EditText etTaobaoUserid;
    @NonNull
    public final RoundSmImageView img1;
    @NonNull
    public final RoundSmImageView img2;
    @NonNull
    public final RoundSmImageView img3;
    @NonNull
    public final RoundSmImageView img4;
    @NonNull
    public final ImageView ivDouyin;
    @NonNull
    public final ImageView ivGo;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final ImageView ivTaobao;
    @NonNull
    public final LinearLayout llDouyin;
    @NonNull
    public final LinearLayout llPostImg;
    @NonNull
    public final LinearLayout llTaobao;
    @NonNull
    public final View mengcengImg1;
    @NonNull
    public final View mengcengImg2;
    @NonNull
    public final View mengcengImg3;
    @NonNull
    public final View mengcengImg4;
    @NonNull
    public final TextView pingzheng;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final RelativeLayout rlUserid;
    @NonNull
    public final EditText taobaoNick;
    @NonNull
    public final TextView taobaoUserid;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView title4;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvPingzheng;
    @NonNull
    public final TextView tvPinzhengTips;
    @NonNull
    public final TextView tvSeeUserid;
    @NonNull
    public final TextView tvShouquan;
    @NonNull
    public final TextView tvSubmit;
    @Bindable
    protected GradeViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its tracking of observable fields. The
     * view parameters are taken positionally, so a subclass must pass them in exactly this
     * declared order or views end up in the wrong fields.
     */
    protected ActivityGradeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundSmImageView deleteImg1
        , RoundSmImageView deleteImg2
        , RoundSmImageView deleteImg3
        , RoundSmImageView deleteImg4
        , EditText etDouyinId
        , EditText etTaobaoUserid
        , RoundSmImageView img1
        , RoundSmImageView img2
        , RoundSmImageView img3
        , RoundSmImageView img4
        , ImageView ivDouyin
        , ImageView ivGo
        , CircleImageView ivHead
        , ImageView ivTaobao
        , LinearLayout llDouyin
        , LinearLayout llPostImg
        , LinearLayout llTaobao
        , View mengcengImg1
        , View mengcengImg2
        , View mengcengImg3
        , View mengcengImg4
        , TextView pingzheng
        , RelativeLayout rlInfo
        , RelativeLayout rlUserid
        , EditText taobaoNick
        , TextView taobaoUserid
        , TextView title1
        , TextView title2
        , TextView title3
        , TextView title4
        , TextView tvChange
        , TextView tvPingzheng
        , TextView tvPinzhengTips
        , TextView tvSeeUserid
        , TextView tvShouquan
        , TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImg1 = deleteImg1;
        this.deleteImg2 = deleteImg2;
        this.deleteImg3 = deleteImg3;
        this.deleteImg4 = deleteImg4;
        this.etDouyinId = etDouyinId;
        this.etTaobaoUserid = etTaobaoUserid;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.ivDouyin = ivDouyin;
        this.ivGo = ivGo;
        this.ivHead = ivHead;
        this.ivTaobao = ivTaobao;
        this.llDouyin = llDouyin;
        this.llPostImg = llPostImg;
        this.llTaobao = llTaobao;
        this.mengcengImg1 = mengcengImg1;
        this.mengcengImg2 = mengcengImg2;
        this.mengcengImg3 = mengcengImg3;
        this.mengcengImg4 = mengcengImg4;
        this.pingzheng = pingzheng;
        this.rlInfo = rlInfo;
        this.rlUserid = rlUserid;
        this.taobaoNick = taobaoNick;
        this.taobaoUserid = taobaoUserid;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.tvChange = tvChange;
        this.tvPingzheng = tvPingzheng;
        this.tvPinzhengTips = tvPinzhengTips;
        this.tvSeeUserid = tvSeeUserid;
        this.tvShouquan = tvShouquan;
        this.tvSubmit = tvSubmit;
    }
    /**
     * Implemented by the concrete subclass, which decides whether storing the model also schedules
     * a rebind.
     */
    public abstract void setViewModel(@Nullable GradeViewModel viewModel);
    /**
     * Returns whatever was last stored in mViewModel, or null if no model has been set.
     */
    @Nullable
    public GradeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the process-wide default DataBindingComponent, which DataBindingUtil returns as null
     * unless one has been installed.
     */
    @NonNull
    public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the inflated tree is added to root. With a null root nothing
     * can be attached, and a non-null root also supplies the layout params for the inflated root
     * view.
     */
    @NonNull
    public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGradeBinding>inflate(inflater, R.layout.activity_grade, root, attachToRoot, bindingComponent);
    }
    /**
     * Shortcut for inflating without a parent, delegating with the default component.
     */
    @NonNull
    public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned binding's root view is detached
     * and the caller must add it to a hierarchy.
     */
    @NonNull
    public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGradeBinding>inflate(inflater, R.layout.activity_grade, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from R.layout.activity_grade; ViewDataBinding.bind
     * looks up the binding class for that layout id and creates it over the existing view.
     */
    public static ActivityGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGradeBinding)bind(bindingComponent, view, R.layout.activity_grade);
    }
}
