/*
 * Binds the goods-detail layout's views to a typed binding object. A static table maps 99 view ids
 * to slots 1–99 of a 100-slot array, and mapBindings fills that array from the inflated root, with
 * slot 0 being the root RelativeLayout. The private constructor then casts each slot and hands it
 * to the superclass. The binding tracks one dirty bit in mDirtyFlags under the object's lock:
 * invalidateAll sets it and requests a rebind, and executeBindings later takes and clears it. No
 * observable fields are registered and executeBindings writes nothing to any view, so a view model
 * given through setVariable or setViewModel is only stored.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvavan.goumee.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    /**
     * Stays null because no included sub-layouts are declared; mapBindings receives it unchanged
     * and resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to its slot in the bindings array. The constructor below indexes by
     * these slot numbers, so adding, removing or renumbering a view needs matching changes in both
     * places.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id R.id.ll_bottom lands in bindings[1], which the constructor
        // casts to RelativeLayout and passes in the superclass argument position declared for it.
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.rb_collect, 2);
        sViewsWithIds.put(R.id.rb_help, 3);
        sViewsWithIds.put(R.id.rb_yanzheng, 4);
        sViewsWithIds.put(R.id.tv_buy, 5);
        sViewsWithIds.put(R.id.tv_douyin, 6);
        sViewsWithIds.put(R.id.lower_shelf, 7);
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.rl_goods_pager, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.tv_img_page, 11);
        sViewsWithIds.put(R.id.rl_title, 12);
        sViewsWithIds.put(R.id.iv_flag, 13);
        sViewsWithIds.put(R.id.tv_goods_name, 14);
        sViewsWithIds.put(R.id.goodsname_div, 15);
        sViewsWithIds.put(R.id.tv_detail, 16);
        sViewsWithIds.put(R.id.rl_info, 17);
        sViewsWithIds.put(R.id.tv_new, 18);
        sViewsWithIds.put(R.id.iv_money, 19);
        sViewsWithIds.put(R.id.tv_new_price, 20);
        sViewsWithIds.put(R.id.rl_second, 21);
        sViewsWithIds.put(R.id.tv_older, 22);
        sViewsWithIds.put(R.id.iv_moneys, 23);
        sViewsWithIds.put(R.id.tv_older_price, 24);
        sViewsWithIds.put(R.id.tv_sale, 25);
        sViewsWithIds.put(R.id.ll_paiqi, 26);
        sViewsWithIds.put(R.id.tv_paiqi, 27);
        sViewsWithIds.put(R.id.view_newperson_div, 28);
        sViewsWithIds.put(R.id.ll_newperson, 29);
        sViewsWithIds.put(R.id.tv_newperson_stock, 30);
        sViewsWithIds.put(R.id.yaoqiu, 31);
        sViewsWithIds.put(R.id.ll_yaoqiu, 32);
        sViewsWithIds.put(R.id.requirement_recycler, 33);
        sViewsWithIds.put(R.id.requirment_div, 34);
        sViewsWithIds.put(R.id.require_tips, 35);
        sViewsWithIds.put(R.id.top_coupon, 36);
        sViewsWithIds.put(R.id.rl_goods_youhui_info, 37);
        sViewsWithIds.put(R.id.commission_info, 38);
        sViewsWithIds.put(R.id.tv_commission, 39);
        sViewsWithIds.put(R.id.tv_commission_info, 40);
        sViewsWithIds.put(R.id.lock_info, 41);
        sViewsWithIds.put(R.id.tv_lock, 42);
        sViewsWithIds.put(R.id.tv_lock_info, 43);
        sViewsWithIds.put(R.id.coupon_info, 44);
        sViewsWithIds.put(R.id.tv_coupon_price, 45);
        sViewsWithIds.put(R.id.tv_coupon_info, 46);
        sViewsWithIds.put(R.id.ll_kuran_info, 47);
        sViewsWithIds.put(R.id.fuli_desc, 48);
        sViewsWithIds.put(R.id.rl_welfare_commission, 49);
        sViewsWithIds.put(R.id.tv_commission_title, 50);
        sViewsWithIds.put(R.id.tv_welfare_commission, 51);
        sViewsWithIds.put(R.id.rl_welfare_commission_baozhang, 52);
        sViewsWithIds.put(R.id.tv_welfare_commission_baozhang, 53);
        sViewsWithIds.put(R.id.rl_welfare_coupon, 54);
        sViewsWithIds.put(R.id.tv_welfare_coupon, 55);
        sViewsWithIds.put(R.id.rl_welfare_reduction, 56);
        sViewsWithIds.put(R.id.tv_welfare_reduction, 57);
        sViewsWithIds.put(R.id.rl_welfare_duofa, 58);
        sViewsWithIds.put(R.id.tv_welfare_duofa, 59);
        sViewsWithIds.put(R.id.rl_welfare_zhengpin, 60);
        sViewsWithIds.put(R.id.tv_welfare_zhengpin, 61);
        sViewsWithIds.put(R.id.rl_welfare_mianfei, 62);
        sViewsWithIds.put(R.id.tv_welfare_mianfei, 63);
        sViewsWithIds.put(R.id.money_point, 64);
        sViewsWithIds.put(R.id.rl_money_point, 65);
        sViewsWithIds.put(R.id.tv_money_point, 66);
        sViewsWithIds.put(R.id.re_shop_info, 67);
        sViewsWithIds.put(R.id.ll_shop_score, 68);
        sViewsWithIds.put(R.id.tv_score, 69);
        sViewsWithIds.put(R.id.iv_shop_logo, 70);
        sViewsWithIds.put(R.id.tv_shopnick, 71);
        sViewsWithIds.put(R.id.tv_join_shop, 72);
        sViewsWithIds.put(R.id.v_qushi, 73);
        sViewsWithIds.put(R.id.ll_qushi, 74);
        sViewsWithIds.put(R.id.ll_price, 75);
        sViewsWithIds.put(R.id.price_content, 76);
        sViewsWithIds.put(R.id.iv_price, 77);
        sViewsWithIds.put(R.id.tv_extension_price, 78);
        sViewsWithIds.put(R.id.price_indicator, 79);
        sViewsWithIds.put(R.id.ll_commission, 80);
        sViewsWithIds.put(R.id.iv_commiss, 81);
        sViewsWithIds.put(R.id.tv_extension_commission, 82);
        sViewsWithIds.put(R.id.commission_indicator, 83);
        sViewsWithIds.put(R.id.ll_sale, 84);
        sViewsWithIds.put(R.id.iv_sale, 85);
        sViewsWithIds.put(R.id.tv_extension_sale, 86);
        sViewsWithIds.put(R.id.sale_indicator, 87);
        sViewsWithIds.put(R.id.iv_statistics, 88);
        sViewsWithIds.put(R.id.div_selling, 89);
        sViewsWithIds.put(R.id.rl_selling, 90);
        sViewsWithIds.put(R.id.tv_selling_point, 91);
        sViewsWithIds.put(R.id.recycler, 92);
        sViewsWithIds.put(R.id.rl_topview, 93);
        sViewsWithIds.put(R.id.v_white, 94);
        sViewsWithIds.put(R.id.rl_white, 95);
        sViewsWithIds.put(R.id.iv_back, 96);
        sViewsWithIds.put(R.id.tv_title, 97);
        sViewsWithIds.put(R.id.rl_nomor_back, 98);
        // Slot 99 is the highest used, which is why mapBindings is asked for 100 slots.
        sViewsWithIds.put(R.id.iv_backs, 99);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to the single bit 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityGoodsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view found through
        // sViewsWithIds in its slot of a new 100-element array, with slot 0 for the root and 1 to
        // 99 for the id'd views; with sIncludes null no include is resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 100, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, consistent with onFieldChange declining
        // every change. The view arguments follow the superclass constructor's parameter order,
        // not slot order, so bindings[10] (R.id.banner) comes first as a ConvenientBanner and
        // bindings[83] second. A cast throws ClassCastException if the view type at that id
        // changes in the layout.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[10]
            , (android.view.View) bindings[83]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.view.View) bindings[89]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.TextView) bindings[99]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[85]
            , (com.lorvavan.goumee.widget.CircleImageView) bindings[70]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[64]
            , (android.widget.LinearLayout) bindings[76]
            , (android.view.View) bindings[79]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.support.v7.widget.RecyclerView) bindings[92]
            , (android.widget.TextView) bindings[35]
            , (android.support.v7.widget.RecyclerView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.view.View) bindings[87]
            , (android.widget.ScrollView) bindings[8]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[61]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[94]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            );
        // Slot 0 is the root RelativeLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag once mapBindings has finished reading the tree; setRootTag
        // then associates this binding with root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Setting exactly 0x2 replaces any other pending bits, including the all-ones start value;
     * requestRebind runs only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use. Any
     * nonzero value, such as 0x2 right after construction, means work is pending; 0 after
     * executeBindings means none.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is recognised, and it is routed to setViewModel through a cast that
     * throws ClassCastException for a value that is not a GoodsDetailViewModel; null passes the
     * cast. Any other id leaves state untouched and returns false, so the caller can tell the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited mViewModel field only. It sets no dirty bit and calls no
     * requestRebind, which matches executeBindings having no expressions that read it.
     */
    public void setViewModel(@Nullable com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * With zero local fields registered there is nothing to react to, so every change report is
     * declined with false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits inside one synchronized block, so a concurrent invalidateAll
     * is either seen now or left for the next pass. The layout has no binding expressions, so no
     * view is updated afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
