/*
 * Maps layout resource ids and root-view tags to concrete ViewDataBinding classes for 79 activity
 * and fragment layouts, and lists the other mappers this one depends on. A resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local id from 1 to 79. The switch in
 * getDataBinder then checks that the view's tag names the same layout before constructing the
 * binding class. getLayoutId runs the reverse path, from a tag string back to a resource id,
 * through the lazily built InnerLayoutIdLookup table. The tag strings, the local ids and the
 * resource ids must stay consistent across all four tables for a layout to bind.
 */
package com.lorvavan.goumee;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvavan.goumee.databinding.ActivityAchievementCenterBindingImpl;
import com.lorvavan.goumee.databinding.ActivityAddressBindingImpl;
import com.lorvavan.goumee.databinding.ActivityAddressNewBindingImpl;
import com.lorvavan.goumee.databinding.ActivityAllSchedulingBindingImpl;
import com.lorvavan.goumee.databinding.ActivityAuthImgBindingImpl;
import com.lorvavan.goumee.databinding.ActivityAuthInfoBindingImpl;
import com.lorvavan.goumee.databinding.ActivityBalanceListBindingImpl;
import com.lorvavan.goumee.databinding.ActivityBigPicActivityBindingImpl;
import com.lorvavan.goumee.databinding.ActivityBrandZoneBindingImpl;
import com.lorvavan.goumee.databinding.ActivityBrandZoneDetailBindingImpl;
import com.lorvavan.goumee.databinding.ActivityCashBindingImpl;
import com.lorvavan.goumee.databinding.ActivityCategorySelectionBindingImpl;
import com.lorvavan.goumee.databinding.ActivityCollectBindingImpl;
import com.lorvavan.goumee.databinding.ActivityDisplayWindowListBindingImpl;
import com.lorvavan.goumee.databinding.ActivityDouyinStoreBindingImpl;
import com.lorvavan.goumee.databinding.ActivityDownloadHelpBindingImpl;
import com.lorvavan.goumee.databinding.ActivityDyUidBindingImpl;
import com.lorvavan.goumee.databinding.ActivityEditAddAddressBindingImpl;
import com.lorvavan.goumee.databinding.ActivityEditDyUidBindingImpl;
import com.lorvavan.goumee.databinding.ActivityEquityBindingImpl;
import com.lorvavan.goumee.databinding.ActivityExplainBindingImpl;
import com.lorvavan.goumee.databinding.ActivityExpressDetailBindingImpl;
import com.lorvavan.goumee.databinding.ActivityFeedBackBindingImpl;
import com.lorvavan.goumee.databinding.ActivityFreeSamplesBindingImpl;
import com.lorvavan.goumee.databinding.ActivityGoodsDatailTogetherPlayBindingImpl;
import com.lorvavan.goumee.databinding.ActivityGoodsDetailBindingImpl;
import com.lorvavan.goumee.databinding.ActivityGradeBindingImpl;
import com.lorvavan.goumee.databinding.ActivityGradeResultBindingImpl;
import com.lorvavan.goumee.databinding.ActivityHistoryLiveSchedulingBindingImpl;
import com.lorvavan.goumee.databinding.ActivityKuranOptimizationBindingImpl;
import com.lorvavan.goumee.databinding.ActivityKuranWelfareBindingImpl;
import com.lorvavan.goumee.databinding.ActivityLiveDataBindingImpl;
import com.lorvavan.goumee.databinding.ActivityLiveSchedulingBindingImpl;
import com.lorvavan.goumee.databinding.ActivityLoginBindingImpl;
import com.lorvavan.goumee.databinding.ActivityMainBindingImpl;
import com.lorvavan.goumee.databinding.ActivityMessageCenterBindingImpl;
import com.lorvavan.goumee.databinding.ActivityMessageDetailBindingImpl;
import com.lorvavan.goumee.databinding.ActivityMyBalanceBindingImpl;
import com.lorvavan.goumee.databinding.ActivityMyPidBindingImpl;
import com.lorvavan.goumee.databinding.ActivityMySpellingBindingImpl;
import com.lorvavan.goumee.databinding.ActivityNewGoodsExclusiveBindingImpl;
import com.lorvavan.goumee.databinding.ActivityNewLoginBindingImpl;
import com.lorvavan.goumee.databinding.ActivityNewPeopleExclusiveBindingImpl;
import com.lorvavan.goumee.databinding.ActivityNewRegistBindingImpl;
import com.lorvavan.goumee.databinding.ActivityOrderDetailBindingImpl;
import com.lorvavan.goumee.databinding.ActivityOrderGoodsListBindingImpl;
import com.lorvavan.goumee.databinding.ActivityOrderListBindingImpl;
import com.lorvavan.goumee.databinding.ActivityRealAuthBindingImpl;
import com.lorvavan.goumee.databinding.ActivityRegistBindingImpl;
import com.lorvavan.goumee.databinding.ActivityScreenBindingImpl;
import com.lorvavan.goumee.databinding.ActivityScreenPopwindowBindingImpl;
import com.lorvavan.goumee.databinding.ActivitySearchPageBindingImpl;
import com.lorvavan.goumee.databinding.ActivitySearchResultPagerBindingImpl;
import com.lorvavan.goumee.databinding.ActivitySettingBindingImpl;
import com.lorvavan.goumee.databinding.ActivityShopInfoBindingImpl;
import com.lorvavan.goumee.databinding.ActivityStartBindingImpl;
import com.lorvavan.goumee.databinding.ActivitySubmitOrderBindingImpl;
import com.lorvavan.goumee.databinding.ActivityVideoPlayerBindingImpl;
import com.lorvavan.goumee.databinding.ActivityViewExamplesBindingImpl;
import com.lorvavan.goumee.databinding.ActivityWebViewBindingImpl;
import com.lorvavan.goumee.databinding.ActivityWithRecordListBindingImpl;
import com.lorvavan.goumee.databinding.ActivityWithdrawalOverBindingImpl;
import com.lorvavan.goumee.databinding.FragmentBrandOrderBindingImpl;
import com.lorvavan.goumee.databinding.FragmentBrandZoneListBindingImpl;
import com.lorvavan.goumee.databinding.FragmentBrandzoneItemBindingImpl;
import com.lorvavan.goumee.databinding.FragmentDouyinSecondsubBindingImpl;
import com.lorvavan.goumee.databinding.FragmentFirstBindingImpl;
import com.lorvavan.goumee.databinding.FragmentHomeBindingImpl;
import com.lorvavan.goumee.databinding.FragmentHomeNewBindingImpl;
import com.lorvavan.goumee.databinding.FragmentLiveSchedulingBindingImpl;
import com.lorvavan.goumee.databinding.FragmentMyBindingImpl;
import com.lorvavan.goumee.databinding.FragmentMyNewBindingImpl;
import com.lorvavan.goumee.databinding.FragmentOrderListBindingImpl;
import com.lorvavan.goumee.databinding.FragmentPlayTogetherBindingImpl;
import com.lorvavan.goumee.databinding.FragmentPlayTogetherChildBindingImpl;
import com.lorvavan.goumee.databinding.FragmentPlayTogetherGoodslistBindingImpl;
import com.lorvavan.goumee.databinding.FragmentPlayTogetherGoodslistNewBindingImpl;
import com.lorvavan.goumee.databinding.FragmentSecondsubBindingImpl;
import com.lorvavan.goumee.databinding.FragmentShopcartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supplying a binding for one layout takes four coordinated edits here: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If any of them is left out, that layout either resolves to null or is
 * rejected with an exception. The class keeps no per-instance state, so any number of instances
 * behave identically and share the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run contiguously from 1 to 79 with no gaps, and 0 is deliberately left unused:
   * SparseIntArray.get returns 0 for a missing key, so 0 doubles as the "layout not handled here"
   * signal tested in getDataBinder. The ids carry no meaning outside this class and serve only as
   * switch labels.
   */
  private static final int LAYOUT_ACTIVITYACHIEVEMENTCENTER = 1;

  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDRESSNEW = 3;

  private static final int LAYOUT_ACTIVITYALLSCHEDULING = 4;

  private static final int LAYOUT_ACTIVITYAUTHIMG = 5;

  private static final int LAYOUT_ACTIVITYAUTHINFO = 6;

  private static final int LAYOUT_ACTIVITYBALANCELIST = 7;

  private static final int LAYOUT_ACTIVITYBIGPICACTIVITY = 8;

  private static final int LAYOUT_ACTIVITYBRANDZONE = 9;

  private static final int LAYOUT_ACTIVITYBRANDZONEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCASH = 11;

  private static final int LAYOUT_ACTIVITYCATEGORYSELECTION = 12;

  private static final int LAYOUT_ACTIVITYCOLLECT = 13;

  private static final int LAYOUT_ACTIVITYDISPLAYWINDOWLIST = 14;

  private static final int LAYOUT_ACTIVITYDOUYINSTORE = 15;

  private static final int LAYOUT_ACTIVITYDOWNLOADHELP = 16;

  private static final int LAYOUT_ACTIVITYDYUID = 17;

  private static final int LAYOUT_ACTIVITYEDITADDADDRESS = 18;

  private static final int LAYOUT_ACTIVITYEDITDYUID = 19;

  private static final int LAYOUT_ACTIVITYEQUITY = 20;

  private static final int LAYOUT_ACTIVITYEXPLAIN = 21;

  private static final int LAYOUT_ACTIVITYEXPRESSDETAIL = 22;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 23;

  private static final int LAYOUT_ACTIVITYFREESAMPLES = 24;

  private static final int LAYOUT_ACTIVITYGOODSDATAILTOGETHERPLAY = 25;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 26;

  private static final int LAYOUT_ACTIVITYGRADE = 27;

  private static final int LAYOUT_ACTIVITYGRADERESULT = 28;

  private static final int LAYOUT_ACTIVITYHISTORYLIVESCHEDULING = 29;

  private static final int LAYOUT_ACTIVITYKURANOPTIMIZATION = 30;

  private static final int LAYOUT_ACTIVITYKURANWELFARE = 31;

  private static final int LAYOUT_ACTIVITYLIVEDATA = 32;

  private static final int LAYOUT_ACTIVITYLIVESCHEDULING = 33;

  private static final int LAYOUT_ACTIVITYLOGIN = 34;

  /**
   * Local id 35; the same number is what INTERNAL_LAYOUT_ID_LOOKUP returns for
   * R.layout.activity_main, and it is the label of the case that builds ActivityMainBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 35;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 36;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 37;

  private static final int LAYOUT_ACTIVITYMYBALANCE = 38;

  private static final int LAYOUT_ACTIVITYMYPID = 39;

  private static final int LAYOUT_ACTIVITYMYSPELLING = 40;

  private static final int LAYOUT_ACTIVITYNEWGOODSEXCLUSIVE = 41;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 42;

  private static final int LAYOUT_ACTIVITYNEWPEOPLEEXCLUSIVE = 43;

  private static final int LAYOUT_ACTIVITYNEWREGIST = 44;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 45;

  private static final int LAYOUT_ACTIVITYORDERGOODSLIST = 46;

  private static final int LAYOUT_ACTIVITYORDERLIST = 47;

  private static final int LAYOUT_ACTIVITYREALAUTH = 48;

  private static final int LAYOUT_ACTIVITYREGIST = 49;

  private static final int LAYOUT_ACTIVITYSCREEN = 50;

  private static final int LAYOUT_ACTIVITYSCREENPOPWINDOW = 51;

  private static final int LAYOUT_ACTIVITYSEARCHPAGE = 52;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTPAGER = 53;

  private static final int LAYOUT_ACTIVITYSETTING = 54;

  private static final int LAYOUT_ACTIVITYSHOPINFO = 55;

  private static final int LAYOUT_ACTIVITYSTART = 56;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 57;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 58;

  private static final int LAYOUT_ACTIVITYVIEWEXAMPLES = 59;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 60;

  private static final int LAYOUT_ACTIVITYWITHRECORDLIST = 61;

  /**
   * Local id 62 is the last activity layout; everything above it is a fragment layout, though the
   * switch treats both groups identically.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWALOVER = 62;

  /**
   * Fragment layouts continue the same sequence at 63 instead of starting a new range, so the
   * switch labels never collide between the two groups.
   */
  private static final int LAYOUT_FRAGMENTBRANDORDER = 63;

  private static final int LAYOUT_FRAGMENTBRANDZONELIST = 64;

  private static final int LAYOUT_FRAGMENTBRANDZONEITEM = 65;

  private static final int LAYOUT_FRAGMENTDOUYINSECONDSUB = 66;

  private static final int LAYOUT_FRAGMENTFIRST = 67;

  private static final int LAYOUT_FRAGMENTHOME = 68;

  private static final int LAYOUT_FRAGMENTHOMENEW = 69;

  private static final int LAYOUT_FRAGMENTLIVESCHEDULING = 70;

  private static final int LAYOUT_FRAGMENTMY = 71;

  private static final int LAYOUT_FRAGMENTMYNEW = 72;

  private static final int LAYOUT_FRAGMENTORDERLIST = 73;

  private static final int LAYOUT_FRAGMENTPLAYTOGETHER = 74;

  private static final int LAYOUT_FRAGMENTPLAYTOGETHERCHILD = 75;

  private static final int LAYOUT_FRAGMENTPLAYTOGETHERGOODSLIST = 76;

  private static final int LAYOUT_FRAGMENTPLAYTOGETHERGOODSLISTNEW = 77;

  private static final int LAYOUT_FRAGMENTSECONDSUB = 78;

  /**
   * 79 is both the highest local id and the number of layouts handled, which is why it also serves
   * as the initial capacity of the two lookup tables below.
   */
  private static final int LAYOUT_FRAGMENTSHOPCART = 79;

  /**
   * Keyed by the app's R.layout resource id, valued by the LAYOUT_ constants above. It is filled
   * once in the static block when the class is initialised, so it is complete before any
   * getDataBinder call reads it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // The order of these puts does not matter for lookup, because SparseIntArray keeps its keys
    // sorted and uses binary search. For example, after this line
    // get(R.layout.activity_achievement_center) yields 1, while an id that is never put yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_achievement_center, LAYOUT_ACTIVITYACHIEVEMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_address_new, LAYOUT_ACTIVITYADDRESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_all_scheduling, LAYOUT_ACTIVITYALLSCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_auth_img, LAYOUT_ACTIVITYAUTHIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_auth_info, LAYOUT_ACTIVITYAUTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_balance_list, LAYOUT_ACTIVITYBALANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_big_pic_activity, LAYOUT_ACTIVITYBIGPICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_brand_zone, LAYOUT_ACTIVITYBRANDZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_brand_zone_detail, LAYOUT_ACTIVITYBRANDZONEDETAIL);
    // Example: R.layout.activity_cash maps to 11, which selects the case that expects the tag
    // "layout/activity_cash_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_cash, LAYOUT_ACTIVITYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_category_selection, LAYOUT_ACTIVITYCATEGORYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_display_window_list, LAYOUT_ACTIVITYDISPLAYWINDOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_douyin_store, LAYOUT_ACTIVITYDOUYINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_download_help, LAYOUT_ACTIVITYDOWNLOADHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_dy_uid, LAYOUT_ACTIVITYDYUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_edit_add_address, LAYOUT_ACTIVITYEDITADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_edit_dy_uid, LAYOUT_ACTIVITYEDITDYUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_equity, LAYOUT_ACTIVITYEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_explain, LAYOUT_ACTIVITYEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_express_detail, LAYOUT_ACTIVITYEXPRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_free_samples, LAYOUT_ACTIVITYFREESAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_goods_datail_together_play, LAYOUT_ACTIVITYGOODSDATAILTOGETHERPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_grade, LAYOUT_ACTIVITYGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_grade_result, LAYOUT_ACTIVITYGRADERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_history_live_scheduling, LAYOUT_ACTIVITYHISTORYLIVESCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_kuran_optimization, LAYOUT_ACTIVITYKURANOPTIMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_kuran_welfare, LAYOUT_ACTIVITYKURANWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_live_data, LAYOUT_ACTIVITYLIVEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_live_scheduling, LAYOUT_ACTIVITYLIVESCHEDULING);
    // activity_login and activity_new_login (id 42) are separate resources with separate local
    // ids, so each one resolves to its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_my_balance, LAYOUT_ACTIVITYMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_my_pid, LAYOUT_ACTIVITYMYPID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_my_spelling, LAYOUT_ACTIVITYMYSPELLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_new_goods_exclusive, LAYOUT_ACTIVITYNEWGOODSEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_new_people_exclusive, LAYOUT_ACTIVITYNEWPEOPLEEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_new_regist, LAYOUT_ACTIVITYNEWREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_order_goods_list, LAYOUT_ACTIVITYORDERGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_real_auth, LAYOUT_ACTIVITYREALAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_regist, LAYOUT_ACTIVITYREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_screen, LAYOUT_ACTIVITYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_screen_popwindow, LAYOUT_ACTIVITYSCREENPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_search_page, LAYOUT_ACTIVITYSEARCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_search_result_pager, LAYOUT_ACTIVITYSEARCHRESULTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_shop_info, LAYOUT_ACTIVITYSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_submit_order, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_view_examples, LAYOUT_ACTIVITYVIEWEXAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_with_record_list, LAYOUT_ACTIVITYWITHRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.activity_withdrawal_over, LAYOUT_ACTIVITYWITHDRAWALOVER);
    // The fragment entries start here and map to 63 through 79; they pass through the same switch
    // as the activities.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_brand_order, LAYOUT_FRAGMENTBRANDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_brand_zone_list, LAYOUT_FRAGMENTBRANDZONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_brandzone_item, LAYOUT_FRAGMENTBRANDZONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_douyin_secondsub, LAYOUT_FRAGMENTDOUYINSECONDSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_live_scheduling, LAYOUT_FRAGMENTLIVESCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_my_new, LAYOUT_FRAGMENTMYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_play_together, LAYOUT_FRAGMENTPLAYTOGETHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_play_together_child, LAYOUT_FRAGMENTPLAYTOGETHERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_play_together_goodslist, LAYOUT_FRAGMENTPLAYTOGETHERGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_play_together_goodslist_new, LAYOUT_FRAGMENTPLAYTOGETHERGOODSLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_secondsub, LAYOUT_FRAGMENTSECONDSUB);
    // If any one of these puts is removed, that layout's lookup returns 0, its switch case can no
    // longer be reached, and getDataBinder returns null for it without checking the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvavan.goumee.R.layout.fragment_shopcart, LAYOUT_FRAGMENTSHOPCART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For ids this class does not know, SparseIntArray.get gives its default of 0. An example is a
    // layout that belongs to one of the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only 1 to 79 pass. An unknown layout skips the tag check entirely, so its view is never
    // touched and the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of other
      // layouts do not need a tag for this method to return null quietly.
      final Object tag = view.getTag();
      // A missing tag is reported as a RuntimeException, separate from the
      // IllegalArgumentException thrown for a tag that is present but wrong. This lets a caller
      // tell an untagged view apart from a view inflated from a different layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 79 cases either returns a new binding or throws, so no case falls through
      // to the null at the end. Each case's literal tag must equal the key stored for the same
      // layout in InnerLayoutIdLookup, which keeps getLayoutId and this method in agreement.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_achievement_center becomes local id 1. A tag of
        // "layout/activity_achievement_center_0" builds ActivityAchievementCenterBindingImpl; any
        // other tag throws.
        case  LAYOUT_ACTIVITYACHIEVEMENTCENTER: {
          // The literal is the receiver of equals, so a tag that is not a String (for example an
          // Integer) simply compares false and reaches the throw. It never causes a
          // ClassCastException.
          if ("layout/activity_achievement_center_0".equals(tag)) {
            return new ActivityAchievementCenterBindingImpl(component, view);
          }
          // String concatenation renders the received tag through its toString, so the message
          // shows exactly what was found on the view. This makes a mismatch between layout and
          // view easy to spot.
          throw new IllegalArgumentException("The tag for activity_achievement_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSNEW: {
          if ("layout/activity_address_new_0".equals(tag)) {
            return new ActivityAddressNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLSCHEDULING: {
          if ("layout/activity_all_scheduling_0".equals(tag)) {
            return new ActivityAllSchedulingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_scheduling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHIMG: {
          if ("layout/activity_auth_img_0".equals(tag)) {
            return new ActivityAuthImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHINFO: {
          if ("layout/activity_auth_info_0".equals(tag)) {
            return new ActivityAuthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCELIST: {
          if ("layout/activity_balance_list_0".equals(tag)) {
            return new ActivityBalanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGPICACTIVITY: {
          if ("layout/activity_big_pic_activity_0".equals(tag)) {
            return new ActivityBigPicActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_pic_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDZONE: {
          if ("layout/activity_brand_zone_0".equals(tag)) {
            return new ActivityBrandZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDZONEDETAIL: {
          if ("layout/activity_brand_zone_detail_0".equals(tag)) {
            return new ActivityBrandZoneDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_zone_detail is invalid. Received: " + tag);
        }
        // Local id 11: the view must carry exactly "layout/activity_cash_0". A tag from a
        // different layout, such as "layout/activity_my_balance_0", is rejected here even though
        // both layouts are handled by this class.
        case  LAYOUT_ACTIVITYCASH: {
          if ("layout/activity_cash_0".equals(tag)) {
            return new ActivityCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYSELECTION: {
          if ("layout/activity_category_selection_0".equals(tag)) {
            return new ActivityCategorySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYWINDOWLIST: {
          if ("layout/activity_display_window_list_0".equals(tag)) {
            return new ActivityDisplayWindowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_window_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOUYINSTORE: {
          if ("layout/activity_douyin_store_0".equals(tag)) {
            return new ActivityDouyinStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_douyin_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADHELP: {
          if ("layout/activity_download_help_0".equals(tag)) {
            return new ActivityDownloadHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYUID: {
          if ("layout/activity_dy_uid_0".equals(tag)) {
            return new ActivityDyUidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dy_uid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDADDRESS: {
          if ("layout/activity_edit_add_address_0".equals(tag)) {
            return new ActivityEditAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDYUID: {
          if ("layout/activity_edit_dy_uid_0".equals(tag)) {
            return new ActivityEditDyUidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_dy_uid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUITY: {
          if ("layout/activity_equity_0".equals(tag)) {
            return new ActivityEquityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLAIN: {
          if ("layout/activity_explain_0".equals(tag)) {
            return new ActivityExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSDETAIL: {
          if ("layout/activity_express_detail_0".equals(tag)) {
            return new ActivityExpressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESAMPLES: {
          if ("layout/activity_free_samples_0".equals(tag)) {
            return new ActivityFreeSamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_samples is invalid. Received: " + tag);
        }
        // Local id 25: the literal here is spelled identically to the key stored for
        // activity_goods_datail_together_play in InnerLayoutIdLookup, and the two must stay
        // identical for getLayoutId and this case to agree.
        case  LAYOUT_ACTIVITYGOODSDATAILTOGETHERPLAY: {
          if ("layout/activity_goods_datail_together_play_0".equals(tag)) {
            return new ActivityGoodsDatailTogetherPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_datail_together_play is invalid. Received: " + tag);
        }
        // Local id 26 is a different layout from id 25 above, with its own tag and its own binding
        // class. A view inflated from one of them cannot be bound as the other.
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADE: {
          if ("layout/activity_grade_0".equals(tag)) {
            return new ActivityGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADERESULT: {
          if ("layout/activity_grade_result_0".equals(tag)) {
            return new ActivityGradeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYLIVESCHEDULING: {
          if ("layout/activity_history_live_scheduling_0".equals(tag)) {
            return new ActivityHistoryLiveSchedulingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_live_scheduling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKURANOPTIMIZATION: {
          if ("layout/activity_kuran_optimization_0".equals(tag)) {
            return new ActivityKuranOptimizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kuran_optimization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKURANWELFARE: {
          if ("layout/activity_kuran_welfare_0".equals(tag)) {
            return new ActivityKuranWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kuran_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEDATA: {
          if ("layout/activity_live_data_0".equals(tag)) {
            return new ActivityLiveDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVESCHEDULING: {
          if ("layout/activity_live_scheduling_0".equals(tag)) {
            return new ActivityLiveSchedulingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_scheduling is invalid. Received: " + tag);
        }
        // activity_login (34) and activity_new_login (42) have distinct tags, so the binding class
        // chosen depends on the layout the view was actually inflated from.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Local id 35: R.layout.activity_main resolves here and, given the tag
        // "layout/activity_main_0", yields ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBALANCE: {
          if ("layout/activity_my_balance_0".equals(tag)) {
            return new ActivityMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPID: {
          if ("layout/activity_my_pid_0".equals(tag)) {
            return new ActivityMyPidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_pid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSPELLING: {
          if ("layout/activity_my_spelling_0".equals(tag)) {
            return new ActivityMySpellingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_spelling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGOODSEXCLUSIVE: {
          if ("layout/activity_new_goods_exclusive_0".equals(tag)) {
            return new ActivityNewGoodsExclusiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_goods_exclusive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPEOPLEEXCLUSIVE: {
          if ("layout/activity_new_people_exclusive_0".equals(tag)) {
            return new ActivityNewPeopleExclusiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_people_exclusive is invalid. Received: " + tag);
        }
        // Local id 44, paired with activity_regist at 49. Their tags differ only by the "new_"
        // segment, and equals requires an exact match, so the two are never confused.
        case  LAYOUT_ACTIVITYNEWREGIST: {
          if ("layout/activity_new_regist_0".equals(tag)) {
            return new ActivityNewRegistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_regist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERGOODSLIST: {
          if ("layout/activity_order_goods_list_0".equals(tag)) {
            return new ActivityOrderGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_goods_list is invalid. Received: " + tag);
        }
        // activity_order_list (47) and fragment_order_list (73) share a base name, but their tags
        // differ in prefix. Each therefore only accepts views from its own layout.
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALAUTH: {
          if ("layout/activity_real_auth_0".equals(tag)) {
            return new ActivityRealAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIST: {
          if ("layout/activity_regist_0".equals(tag)) {
            return new ActivityRegistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREEN: {
          if ("layout/activity_screen_0".equals(tag)) {
            return new ActivityScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENPOPWINDOW: {
          if ("layout/activity_screen_popwindow_0".equals(tag)) {
            return new ActivityScreenPopwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_popwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPAGE: {
          if ("layout/activity_search_page_0".equals(tag)) {
            return new ActivitySearchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULTPAGER: {
          if ("layout/activity_search_result_pager_0".equals(tag)) {
            return new ActivitySearchResultPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPINFO: {
          if ("layout/activity_shop_info_0".equals(tag)) {
            return new ActivityShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if ("layout/activity_submit_order_0".equals(tag)) {
            return new ActivitySubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWEXAMPLES: {
          if ("layout/activity_view_examples_0".equals(tag)) {
            return new ActivityViewExamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_examples is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHRECORDLIST: {
          if ("layout/activity_with_record_list_0".equals(tag)) {
            return new ActivityWithRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_record_list is invalid. Received: " + tag);
        }
        // Local id 62, the last activity case; the next case begins the fragment ids.
        case  LAYOUT_ACTIVITYWITHDRAWALOVER: {
          if ("layout/activity_withdrawal_over_0".equals(tag)) {
            return new ActivityWithdrawalOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_over is invalid. Received: " + tag);
        }
        // Local id 63, the first fragment case. It follows the same pattern: exact tag match, then
        // a new binding built from the component and the root view.
        case  LAYOUT_FRAGMENTBRANDORDER: {
          if ("layout/fragment_brand_order_0".equals(tag)) {
            return new FragmentBrandOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDZONELIST: {
          if ("layout/fragment_brand_zone_list_0".equals(tag)) {
            return new FragmentBrandZoneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_zone_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDZONEITEM: {
          if ("layout/fragment_brandzone_item_0".equals(tag)) {
            return new FragmentBrandzoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brandzone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUYINSECONDSUB: {
          if ("layout/fragment_douyin_secondsub_0".equals(tag)) {
            return new FragmentDouyinSecondsubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_douyin_secondsub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRST: {
          if ("layout/fragment_first_0".equals(tag)) {
            return new FragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        // fragment_home (68) and fragment_home_new (69) are independent entries. A view tagged
        // "layout/fragment_home_new_0" passed with the fragment_home id is rejected by this case.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        // Local id 70 shares its base name with activity_live_scheduling (33) and
        // activity_history_live_scheduling (29). The prefixes in the tags keep all three apart.
        case  LAYOUT_FRAGMENTLIVESCHEDULING: {
          if ("layout/fragment_live_scheduling_0".equals(tag)) {
            return new FragmentLiveSchedulingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_scheduling is invalid. Received: " + tag);
        }
        // fragment_my (71) and fragment_my_new (72) are handled like the two home fragments:
        // distinct ids, distinct tags and distinct binding classes.
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNEW: {
          if ("layout/fragment_my_new_0".equals(tag)) {
            return new FragmentMyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYTOGETHER: {
          if ("layout/fragment_play_together_0".equals(tag)) {
            return new FragmentPlayTogetherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_together is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYTOGETHERCHILD: {
          if ("layout/fragment_play_together_child_0".equals(tag)) {
            return new FragmentPlayTogetherChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_together_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYTOGETHERGOODSLIST: {
          if ("layout/fragment_play_together_goodslist_0".equals(tag)) {
            return new FragmentPlayTogetherGoodslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_together_goodslist is invalid. Received: " + tag);
        }
        // Local id 77, the "_new" variant of id 76. The two tags are
        // "layout/fragment_play_together_goodslist_0" and
        // "layout/fragment_play_together_goodslist_new_0".
        case  LAYOUT_FRAGMENTPLAYTOGETHERGOODSLISTNEW: {
          if ("layout/fragment_play_together_goodslist_new_0".equals(tag)) {
            return new FragmentPlayTogetherGoodslistNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_together_goodslist_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECONDSUB: {
          if ("layout/fragment_secondsub_0".equals(tag)) {
            return new FragmentSecondsubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secondsub is invalid. Received: " + tag);
        }
        // Local id 79, the highest value stored in INTERNAL_LAYOUT_ID_LOOKUP and therefore the
        // last reachable case.
        case  LAYOUT_FRAGMENTSHOPCART: {
          if ("layout/fragment_shopcart_0".equals(tag)) {
            return new FragmentShopcartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopcart is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id was 0, that is, when the layout id is not one of the 79
    // handled here. Every known id returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty check comes first so that views[0] below is always a valid index; both
    // cases return null without consulting the lookup table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view path: unknown ids give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the remaining array elements are not read at
      // all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a handled layout, a first view without a tag still fails loudly here, even though
        // the method would otherwise return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // no layout here is bound to multiple root views
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning before touching InnerLayoutIdLookup means a null tag neither triggers that class's
    // initialisation nor reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initialises InnerLayoutIdLookup, filling its 79 entries once.
    // Later calls reuse the map. Example: "layout/activity_cash_0" gives R.layout.activity_cash,
    // while "layout/activity_cash_1" is absent and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null entry becomes 0 instead of being unboxed, which would throw a NullPointerException. A
    // found Integer is unboxed to its int value.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup; the result is returned as-is, null included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the exact number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the framework module's own layouts; it appears first in the list.
    result.add(new com.brilavik.mvvmframework.DataBinderMapperImpl());
    // Mapper for the data binding base adapters, appended after the framework mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built on first use by convertBrIdToString rather than
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding-variable id, valued by the variable's name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all", the entry convertBrIdToString returns for local id 0.
      sKeys.put(0, "_all");
      // Id 1 maps to "viewModel", the only named variable listed in this table.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this holder defers building its 79-entry map until getLayoutId first reads
   * sKeys with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag string found on a root view, valued by the R.layout id. A HashMap
     * gives constant-time string lookup for getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key has the form "layout/" + layout name + "_0" and must match, character for
      // character, the literal that the matching switch case in getDataBinder compares against.
      // Otherwise a tag resolved here would be rejected there.
      sKeys.put("layout/activity_achievement_center_0", com.lorvavan.goumee.R.layout.activity_achievement_center);
      sKeys.put("layout/activity_address_0", com.lorvavan.goumee.R.layout.activity_address);
      sKeys.put("layout/activity_address_new_0", com.lorvavan.goumee.R.layout.activity_address_new);
      sKeys.put("layout/activity_all_scheduling_0", com.lorvavan.goumee.R.layout.activity_all_scheduling);
      sKeys.put("layout/activity_auth_img_0", com.lorvavan.goumee.R.layout.activity_auth_img);
      sKeys.put("layout/activity_auth_info_0", com.lorvavan.goumee.R.layout.activity_auth_info);
      sKeys.put("layout/activity_balance_list_0", com.lorvavan.goumee.R.layout.activity_balance_list);
      sKeys.put("layout/activity_big_pic_activity_0", com.lorvavan.goumee.R.layout.activity_big_pic_activity);
      sKeys.put("layout/activity_brand_zone_0", com.lorvavan.goumee.R.layout.activity_brand_zone);
      sKeys.put("layout/activity_brand_zone_detail_0", com.lorvavan.goumee.R.layout.activity_brand_zone_detail);
      sKeys.put("layout/activity_cash_0", com.lorvavan.goumee.R.layout.activity_cash);
      sKeys.put("layout/activity_category_selection_0", com.lorvavan.goumee.R.layout.activity_category_selection);
      sKeys.put("layout/activity_collect_0", com.lorvavan.goumee.R.layout.activity_collect);
      sKeys.put("layout/activity_display_window_list_0", com.lorvavan.goumee.R.layout.activity_display_window_list);
      sKeys.put("layout/activity_douyin_store_0", com.lorvavan.goumee.R.layout.activity_douyin_store);
      sKeys.put("layout/activity_download_help_0", com.lorvavan.goumee.R.layout.activity_download_help);
      sKeys.put("layout/activity_dy_uid_0", com.lorvavan.goumee.R.layout.activity_dy_uid);
      sKeys.put("layout/activity_edit_add_address_0", com.lorvavan.goumee.R.layout.activity_edit_add_address);
      sKeys.put("layout/activity_edit_dy_uid_0", com.lorvavan.goumee.R.layout.activity_edit_dy_uid);
      sKeys.put("layout/activity_equity_0", com.lorvavan.goumee.R.layout.activity_equity);
      sKeys.put("layout/activity_explain_0", com.lorvavan.goumee.R.layout.activity_explain);
      sKeys.put("layout/activity_express_detail_0", com.lorvavan.goumee.R.layout.activity_express_detail);
      sKeys.put("layout/activity_feed_back_0", com.lorvavan.goumee.R.layout.activity_feed_back);
      sKeys.put("layout/activity_free_samples_0", com.lorvavan.goumee.R.layout.activity_free_samples);
      // This key is the same string tested for local id 25 in getDataBinder, so getLayoutId on
      // that tag returns R.layout.activity_goods_datail_together_play.
      sKeys.put("layout/activity_goods_datail_together_play_0", com.lorvavan.goumee.R.layout.activity_goods_datail_together_play);
      sKeys.put("layout/activity_goods_detail_0", com.lorvavan.goumee.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_grade_0", com.lorvavan.goumee.R.layout.activity_grade);
      sKeys.put("layout/activity_grade_result_0", com.lorvavan.goumee.R.layout.activity_grade_result);
      sKeys.put("layout/activity_history_live_scheduling_0", com.lorvavan.goumee.R.layout.activity_history_live_scheduling);
      sKeys.put("layout/activity_kuran_optimization_0", com.lorvavan.goumee.R.layout.activity_kuran_optimization);
      sKeys.put("layout/activity_kuran_welfare_0", com.lorvavan.goumee.R.layout.activity_kuran_welfare);
      sKeys.put("layout/activity_live_data_0", com.lorvavan.goumee.R.layout.activity_live_data);
      sKeys.put("layout/activity_live_scheduling_0", com.lorvavan.goumee.R.layout.activity_live_scheduling);
      sKeys.put("layout/activity_login_0", com.lorvavan.goumee.R.layout.activity_login);
      // "layout/activity_main_0" resolves to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into local id 35. Together the two tables complete
      // the round trip from tag to binding class.
      sKeys.put("layout/activity_main_0", com.lorvavan.goumee.R.layout.activity_main);
      sKeys.put("layout/activity_message_center_0", com.lorvavan.goumee.R.layout.activity_message_center);
      sKeys.put("layout/activity_message_detail_0", com.lorvavan.goumee.R.layout.activity_message_detail);
      sKeys.put("layout/activity_my_balance_0", com.lorvavan.goumee.R.layout.activity_my_balance);
      sKeys.put("layout/activity_my_pid_0", com.lorvavan.goumee.R.layout.activity_my_pid);
      sKeys.put("layout/activity_my_spelling_0", com.lorvavan.goumee.R.layout.activity_my_spelling);
      sKeys.put("layout/activity_new_goods_exclusive_0", com.lorvavan.goumee.R.layout.activity_new_goods_exclusive);
      sKeys.put("layout/activity_new_login_0", com.lorvavan.goumee.R.layout.activity_new_login);
      sKeys.put("layout/activity_new_people_exclusive_0", com.lorvavan.goumee.R.layout.activity_new_people_exclusive);
      sKeys.put("layout/activity_new_regist_0", com.lorvavan.goumee.R.layout.activity_new_regist);
      sKeys.put("layout/activity_order_detail_0", com.lorvavan.goumee.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_goods_list_0", com.lorvavan.goumee.R.layout.activity_order_goods_list);
      sKeys.put("layout/activity_order_list_0", com.lorvavan.goumee.R.layout.activity_order_list);
      sKeys.put("layout/activity_real_auth_0", com.lorvavan.goumee.R.layout.activity_real_auth);
      sKeys.put("layout/activity_regist_0", com.lorvavan.goumee.R.layout.activity_regist);
      sKeys.put("layout/activity_screen_0", com.lorvavan.goumee.R.layout.activity_screen);
      sKeys.put("layout/activity_screen_popwindow_0", com.lorvavan.goumee.R.layout.activity_screen_popwindow);
      sKeys.put("layout/activity_search_page_0", com.lorvavan.goumee.R.layout.activity_search_page);
      sKeys.put("layout/activity_search_result_pager_0", com.lorvavan.goumee.R.layout.activity_search_result_pager);
      sKeys.put("layout/activity_setting_0", com.lorvavan.goumee.R.layout.activity_setting);
      sKeys.put("layout/activity_shop_info_0", com.lorvavan.goumee.R.layout.activity_shop_info);
      sKeys.put("layout/activity_start_0", com.lorvavan.goumee.R.layout.activity_start);
      sKeys.put("layout/activity_submit_order_0", com.lorvavan.goumee.R.layout.activity_submit_order);
      sKeys.put("layout/activity_video_player_0", com.lorvavan.goumee.R.layout.activity_video_player);
      sKeys.put("layout/activity_view_examples_0", com.lorvavan.goumee.R.layout.activity_view_examples);
      sKeys.put("layout/activity_web_view_0", com.lorvavan.goumee.R.layout.activity_web_view);
      sKeys.put("layout/activity_with_record_list_0", com.lorvavan.goumee.R.layout.activity_with_record_list);
      sKeys.put("layout/activity_withdrawal_over_0", com.lorvavan.goumee.R.layout.activity_withdrawal_over);
      // The fragment keys follow the same "layout/<name>_0" pattern as the activity keys above.
      sKeys.put("layout/fragment_brand_order_0", com.lorvavan.goumee.R.layout.fragment_brand_order);
      sKeys.put("layout/fragment_brand_zone_list_0", com.lorvavan.goumee.R.layout.fragment_brand_zone_list);
      sKeys.put("layout/fragment_brandzone_item_0", com.lorvavan.goumee.R.layout.fragment_brandzone_item);
      sKeys.put("layout/fragment_douyin_secondsub_0", com.lorvavan.goumee.R.layout.fragment_douyin_secondsub);
      sKeys.put("layout/fragment_first_0", com.lorvavan.goumee.R.layout.fragment_first);
      sKeys.put("layout/fragment_home_0", com.lorvavan.goumee.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", com.lorvavan.goumee.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_live_scheduling_0", com.lorvavan.goumee.R.layout.fragment_live_scheduling);
      sKeys.put("layout/fragment_my_0", com.lorvavan.goumee.R.layout.fragment_my);
      sKeys.put("layout/fragment_my_new_0", com.lorvavan.goumee.R.layout.fragment_my_new);
      sKeys.put("layout/fragment_order_list_0", com.lorvavan.goumee.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_play_together_0", com.lorvavan.goumee.R.layout.fragment_play_together);
      sKeys.put("layout/fragment_play_together_child_0", com.lorvavan.goumee.R.layout.fragment_play_together_child);
      sKeys.put("layout/fragment_play_together_goodslist_0", com.lorvavan.goumee.R.layout.fragment_play_together_goodslist);
      sKeys.put("layout/fragment_play_together_goodslist_new_0", com.lorvavan.goumee.R.layout.fragment_play_together_goodslist_new);
      sKeys.put("layout/fragment_secondsub_0", com.lorvavan.goumee.R.layout.fragment_secondsub);
      // The last of the 79 keys, matching local id 79 and the final switch case. Any new layout
      // needs a key here as well as the three entries in the outer class.
      sKeys.put("layout/fragment_shopcart_0", com.lorvavan.goumee.R.layout.fragment_shopcart);
    }
  }
}
