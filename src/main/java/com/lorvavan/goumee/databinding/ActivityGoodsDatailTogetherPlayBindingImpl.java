/*
 * Binds one inflated screen layout to typed view references and holds a view model reference, for
 * use through the Android data binding runtime. The public constructor passes the root view and
 * the static id table to mapBindings, which returns an array of found views. The private
 * constructor casts each slot to its widget type for the superclass, tags the root and calls
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a
 * lock on this. That flag is set to nonzero, a rebind is requested, and executeBindings later
 * takes and clears it, writing nothing to the views.
 */
package com.lorvavan.goumee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavan.goumee.R;

public class ActivityGoodsDatailTogetherPlayBindingImpl extends ActivityGoodsDatailTogetherPlayBinding {

    /**
     * Null because the layout pulls in no included binding layouts, so mapBindings has no nested
     * bindings to build and only views found by id fill the array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to its slot in the bindings array that mapBindings returns. Slot 0 is
     * kept for the root, so the table starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are built once per class load and shared by every instance, so they must not
        // be changed after this block.
        sIncludes = null;
        // Each put gives one id its own slot, and the slots run 1 to 128 in order with no gaps.
        // The size 129 passed to mapBindings must stay one more than the highest slot, or a put
        // past the end would not fit in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.div_line, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.count_down_tip, 3);
        sViewsWithIds.put(R.id.rl_cout_down, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.tv_hour, 6);
        sViewsWithIds.put(R.id.tv_fen, 7);
        sViewsWithIds.put(R.id.tv_sc, 8);
        sViewsWithIds.put(R.id.tv_buy, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.rl_goods_pager, 12);
        // Worked example: the view with id banner lands in bindings[13], and the private
        // constructor casts bindings[13] to ConvenientBanner. Renumbering here means changing the
        // matching cast too.
        sViewsWithIds.put(R.id.banner, 13);
        sViewsWithIds.put(R.id.tv_livetime, 14);
        sViewsWithIds.put(R.id.tv_img_page, 15);
        sViewsWithIds.put(R.id.rl_title, 16);
        sViewsWithIds.put(R.id.iv_flag, 17);
        sViewsWithIds.put(R.id.tv_goods_name, 18);
        sViewsWithIds.put(R.id.goodsname_div, 19);
        sViewsWithIds.put(R.id.tv_detail, 20);
        sViewsWithIds.put(R.id.rl_second, 21);
        sViewsWithIds.put(R.id.tv_older, 22);
        sViewsWithIds.put(R.id.iv_price_flag, 23);
        sViewsWithIds.put(R.id.tv_new_price, 24);
        sViewsWithIds.put(R.id.tv_sale, 25);
        sViewsWithIds.put(R.id.ll_new_price, 26);
        sViewsWithIds.put(R.id.rl_price1, 27);
        sViewsWithIds.put(R.id.tv_price_one, 28);
        sViewsWithIds.put(R.id.icon_price_circle1, 29);
        sViewsWithIds.put(R.id.pay_num_1, 30);
        sViewsWithIds.put(R.id.rl_price2, 31);
        sViewsWithIds.put(R.id.tv_price_two, 32);
        sViewsWithIds.put(R.id.icon_price_circle2, 33);
        sViewsWithIds.put(R.id.pay_num_2, 34);
        sViewsWithIds.put(R.id.rl_price3, 35);
        sViewsWithIds.put(R.id.tv_price_third, 36);
        sViewsWithIds.put(R.id.icon_price_circle3, 37);
        sViewsWithIds.put(R.id.pay_num_3, 38);
        sViewsWithIds.put(R.id.iv_price_bg, 39);
        sViewsWithIds.put(R.id.tv_signup_rate, 40);
        sViewsWithIds.put(R.id.tv_sign_up, 41);
        sViewsWithIds.put(R.id.tv_limit_num, 42);
        sViewsWithIds.put(R.id.view_newperson_div, 43);
        sViewsWithIds.put(R.id.ll_newperson, 44);
        sViewsWithIds.put(R.id.tv_newperson_stock, 45);
        sViewsWithIds.put(R.id.yaoqiu, 46);
        sViewsWithIds.put(R.id.ll_yaoqiu, 47);
        sViewsWithIds.put(R.id.requirement_recycler, 48);
        sViewsWithIds.put(R.id.requirment_div, 49);
        sViewsWithIds.put(R.id.require_tips, 50);
        sViewsWithIds.put(R.id.top_coupon, 51);
        sViewsWithIds.put(R.id.rl_goods_youhui_info, 52);
        sViewsWithIds.put(R.id.commission_info, 53);
        sViewsWithIds.put(R.id.tv_commission, 54);
        sViewsWithIds.put(R.id.tv_commission_info, 55);
        sViewsWithIds.put(R.id.lock_info, 56);
        sViewsWithIds.put(R.id.tv_lock, 57);
        sViewsWithIds.put(R.id.tv_lock_info, 58);
        sViewsWithIds.put(R.id.coupon_info, 59);
        sViewsWithIds.put(R.id.tv_coupon_price, 60);
        sViewsWithIds.put(R.id.tv_coupon_info, 61);
        sViewsWithIds.put(R.id.ll_kuran_info, 62);
        sViewsWithIds.put(R.id.fuli_desc, 63);
        sViewsWithIds.put(R.id.rl_welfare_commission, 64);
        sViewsWithIds.put(R.id.tv_commission_title, 65);
        sViewsWithIds.put(R.id.tv_welfare_commission, 66);
        sViewsWithIds.put(R.id.rl_welfare_commission_baozhang, 67);
        sViewsWithIds.put(R.id.tv_welfare_commission_baozhang, 68);
        sViewsWithIds.put(R.id.rl_welfare_coupon, 69);
        sViewsWithIds.put(R.id.tv_welfare_coupon, 70);
        sViewsWithIds.put(R.id.rl_welfare_reduction, 71);
        sViewsWithIds.put(R.id.tv_welfare_reduction, 72);
        sViewsWithIds.put(R.id.rl_welfare_duofa, 73);
        sViewsWithIds.put(R.id.tv_welfare_duofa, 74);
        sViewsWithIds.put(R.id.rl_welfare_zhengpin, 75);
        sViewsWithIds.put(R.id.tv_welfare_zhengpin, 76);
        sViewsWithIds.put(R.id.rl_welfare_mianfei, 77);
        sViewsWithIds.put(R.id.tv_welfare_mianfei, 78);
        sViewsWithIds.put(R.id.money_point, 79);
        sViewsWithIds.put(R.id.rl_money_point, 80);
        sViewsWithIds.put(R.id.tv_money_point, 81);
        sViewsWithIds.put(R.id.div_sch, 82);
        sViewsWithIds.put(R.id.ll_more, 83);
        sViewsWithIds.put(R.id.tv_more, 84);
        sViewsWithIds.put(R.id.iv_jiantou, 85);
        sViewsWithIds.put(R.id.recycler_paipi, 86);
        sViewsWithIds.put(R.id.iv_desc, 87);
        sViewsWithIds.put(R.id.img_desc, 88);
        sViewsWithIds.put(R.id.top_sch, 89);
        sViewsWithIds.put(R.id.re_shop_info, 90);
        sViewsWithIds.put(R.id.tv_shopnick, 91);
        sViewsWithIds.put(R.id.ll_shop_score, 92);
        sViewsWithIds.put(R.id.tv_score, 93);
        sViewsWithIds.put(R.id.iv_shop_logo, 94);
        sViewsWithIds.put(R.id.tv_join_shop, 95);
        sViewsWithIds.put(R.id.v_qushi, 96);
        sViewsWithIds.put(R.id.ll_qushi, 97);
        sViewsWithIds.put(R.id.ll_price, 98);
        sViewsWithIds.put(R.id.price_content, 99);
        sViewsWithIds.put(R.id.iv_price, 100);
        sViewsWithIds.put(R.id.tv_extension_price, 101);
        sViewsWithIds.put(R.id.price_indicator, 102);
        sViewsWithIds.put(R.id.ll_commission, 103);
        sViewsWithIds.put(R.id.iv_commiss, 104);
        sViewsWithIds.put(R.id.tv_extension_commission, 105);
        sViewsWithIds.put(R.id.commission_indicator, 106);
        sViewsWithIds.put(R.id.ll_sale, 107);
        sViewsWithIds.put(R.id.iv_sale, 108);
        sViewsWithIds.put(R.id.tv_extension_sale, 109);
        sViewsWithIds.put(R.id.sale_indicator, 110);
        sViewsWithIds.put(R.id.iv_statistics, 111);
        sViewsWithIds.put(R.id.div_selling, 112);
        sViewsWithIds.put(R.id.rl_selling, 113);
        sViewsWithIds.put(R.id.tv_selling_point, 114);
        sViewsWithIds.put(R.id.recycler, 115);
        sViewsWithIds.put(R.id.rl_topview, 116);
        sViewsWithIds.put(R.id.v_white, 117);
        sViewsWithIds.put(R.id.rl_white, 118);
        sViewsWithIds.put(R.id.iv_back, 119);
        sViewsWithIds.put(R.id.tv_title, 120);
        sViewsWithIds.put(R.id.rl_my_group2, 121);
        sViewsWithIds.put(R.id.iv_pinbo2, 122);
        sViewsWithIds.put(R.id.tv_audited_num2, 123);
        sViewsWithIds.put(R.id.rl_nomor_back, 124);
        sViewsWithIds.put(R.id.iv_backs, 125);
        sViewsWithIds.put(R.id.rl_my_group, 126);
        sViewsWithIds.put(R.id.iv_pinbo, 127);
        // Last entry, slot 128, is why the array size below is 129: slots 0 through 128.
        sViewsWithIds.put(R.id.tv_audited_num, 128);
    }
    /**
     * The root RelativeLayout from slot 0. It has no layout id in the table above, so mapBindings
     * places it by being the root and not by lookup.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Entry point used when a binding is built around an already inflated root view. It makes a
     * single pass over the view tree through mapBindings before any field is assigned.
     */
    public ActivityGoodsDatailTogetherPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 129 covers the root at slot 0 plus the 128 id slots. sIncludes being null means the
        // array holds only plain views from the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 129, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and hands each slot to the superclass in the order its constructor
     * expects. The pairing is by position, so each cast must name the real widget type of the view
     * at that slot or Java throws ClassCastException here.
     */
    private ActivityGoodsDatailTogetherPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root tells the runtime how many observable local fields this binding
        // watches. With none, onFieldChange never gets a field to react to. Slots whose view was
        // not found by mapBindings stay null, and the cast passes null through.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[13]
            , (android.view.View) bindings[106]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[112]
            , (android.widget.TextView) bindings[63]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.TextView) bindings[125]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[122]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[108]
            , (com.lorvavan.goumee.widget.CircleImageView) bindings[94]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.view.View) bindings[79]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[99]
            , (android.view.View) bindings[102]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.support.v7.widget.RecyclerView) bindings[115]
            , (android.support.v7.widget.RecyclerView) bindings[86]
            , (android.widget.TextView) bindings[50]
            , (android.support.v7.widget.RecyclerView) bindings[48]
            , (android.view.View) bindings[49]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[126]
            , (android.widget.RelativeLayout) bindings[121]
            , (android.widget.RelativeLayout) bindings[124]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.view.View) bindings[110]
            , (android.widget.ScrollView) bindings[11]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[89]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[76]
            , (android.view.View) bindings[96]
            , (android.view.View) bindings[117]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[46]
            );
        // Kept as a field because the root has no id-based accessor in the superclass list; it is
        // slot 0, the one slot outside the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag runs, so the tag slot no longer holds
        // whatever value inflation left there.
        this.mboundView0.setTag(null);
        // Links the root view to this binding object, so the binding can later be found again from
        // the view.
        setRootTag(root);
        // Runs last, after every field is set, because it may lead to executeBindings, which reads
        // binding state. Until this call mDirtyFlags keeps its all-ones start value, so the
        // binding reads as pending from the moment it exists.
        invalidateAll();
    }

    /**
     * Marks the whole binding stale and asks the runtime to schedule a pass. Callers use it after
     * construction or when every view must be refreshed.
     */
    @Override
    public void invalidateAll() {
        // Locks on this because the flag can be written here and read and cleared in
        // executeBindings, possibly from different threads.
        synchronized(this) {
                // Replaces the flags with one bit rather than OR-ing onto them; any nonzero value
                // is enough for hasPendingBindings to report work.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so scheduling the pass never runs while this object's monitor
        // is held.
        requestRebind();
    }

    /**
     * True whenever a flag is set and a pass has not yet cleared it. It reads true after
     * construction until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read is locked so it cannot see a half-done write from invalidateAll or
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the runtime, which passes variables by id number. Only id 1 is taken,
     * and it is routed to setViewModel with a cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An object of the wrong type under id 1 fails the cast with ClassCastException. Null
        // passes the cast and clears the view model.
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailPlayTogetherViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id. Nothing is stored,
            // and the call does not throw.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. It sets no dirty bit and requests no rebind, so a new view model
     * leaves hasPendingBindings and the views as they are.
     */
    @Override
    public void setViewModel(@Nullable com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailPlayTogetherViewModel ViewModel) {
        // Null is accepted and just clears the stored reference.
        this.mViewModel = ViewModel;
    }

    /**
     * Always false: with zero observable fields given to the superclass there is no field change
     * that could dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called by the runtime when a scheduled pass runs. It snapshots and clears the flags, and
     * since the layout has no binding expressions, nothing is written to any view.
     */
    @Override
    protected void executeBindings() {
        // Local copy so the flags can be read after the lock is released without holding it during
        // the pass.
        long dirtyFlags = 0;
        // Read and clear happen together under the lock. An invalidateAll that comes right after
        // sets the flag again and asks for a new pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
