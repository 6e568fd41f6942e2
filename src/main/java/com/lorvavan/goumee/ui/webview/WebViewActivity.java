/*
 * Hosts a web page in the Tencent X5 WebView, keeps its title bar in step with navigation, and
 * turns events raised by the page into native screens. init loads the "url" extra and exposes a
 * JsApi object to page scripts as "kuranBridge". For each page, Jsoup fetches the title on a
 * worker thread, and the main-thread handler pushes it onto titleList and advances mIndex. Back
 * presses step mIndex down and restore the stored title. While resumed, the activity listens on
 * the default EventBus for "go" and "finish" actions, and HomeViewModel search results open a
 * goods detail screen.
 */
package com.lorvavan.goumee.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.dao.home_coutom.ItemContentDao;
import com.lorvavan.goumee.databinding.ActivityWebViewBinding;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneActivity;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneDetailActivity;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;
import com.lorvavan.goumee.ui.mallgoods.activity.DouyinStoreActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.FreeSamplesActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.KuranOptimizationActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.NewGoodsExclusiveActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.NewPeopleExclusiveActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.OrderGoodsListActivity;
import com.lorvavan.goumee.util.InitTitleView;
import com.lorvavan.goumee.webview_api.JsApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

@Route(path = "/webview/Activity")
public class WebViewActivity extends BasicActivity<ActivityWebViewBinding, HomeViewModel> {

    // 添加要加载的url
    private String url;
    private String title;
    private TextView tvTitle;
    /**
     * Titles are kept in the order they were fetched and are only ever appended. mIndex points at
     * the title of the page on screen and stays -1 until the first title arrives.
     */
    private List<String> titleList = new ArrayList<>();
    private int mIndex = -1;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // 显示新页面的标题并记录到标题栈
            tvTitle.setText(msg.obj.toString());
            // Every message advances the index, including the empty title sent on failure. After
            // the first page, mIndex is 0 and titleList has one entry; after one link it is 1 with
            // two entries.
            mIndex = mIndex+1;
            titleList.add(msg.obj.toString());
            // The back icon listener is reinstalled on each title message, replacing the previous
            // one.
            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is decremented before deciding, so once it falls below 0 the
                    // activity closes instead of navigating back.
                    if(mViewBind.webView.canGoBack()){
                        mIndex = mIndex-1;
                        if(mIndex<0){
                            finish();
                        }else {
                            mViewBind.webView.goBack();
                            tvTitle.setText(titleList.get(mIndex));
                        }
                    }else {
                        finish();
                    }
                }
            });
        }
    };
    @Override
    protected HomeViewModel attachViewModel() {
        HomeViewModel homeViewModel = new HomeViewModel(this);
        // executePendingBindings applies the view model binding at once rather than on the next
        // frame.
        mViewBind.setViewModel(homeViewModel);
        mViewBind.executePendingBindings();
        return homeViewModel;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        tvTitle = findViewById(R.id.tv_title);
        title = intent.getStringExtra("title");
        InitTitleView.setTitle(this,title);
        initWebView();
        // A missing or empty url shows a toast and closes the screen.
        if(url!=null&&!"".equals(url)){
            // The title fetch downloads the page separately and runs alongside the WebView load.
            getWebTitle(url);
            // The bridge is added before loadUrl, so it is in place when the first page starts
            // running scripts.
            mViewBind.webView.addJavascriptObject(new JsApi(mViewBind.webView, url), "kuranBridge");
            mViewBind.webView.loadUrl(url);
        }else{
            Toast.makeText(this,"url地址错误",1).show();
            finish();
        }
    }
    public void getWebTitle(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Document doc = null;
                String str ="";
                try {
                    doc = Jsoup.connect(url).get();
                    // This takes the text of the first title inside the first head element. If
                    // either element is missing, get(0) throws, and the catch below handles that
                    // as well as network errors.
                    str = doc.select("head").get(0).select("title").get(0).text();
                    dealResult(str);
                }catch (Exception e){
                    // A failed fetch still posts an empty title, so there is one stack entry per
                    // navigation.
                    dealResult("");
                }
            }
        }).start();
    }
 
    public void dealResult(String result){
        Message msg = new Message();
        msg.what = 1;
        // what is 0 only for a null result, and handleMessage never reads it.
        if(result==null){
            msg.what = 0;
        }
        msg.obj=result;
        handler.sendMessage(msg);
    }



    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onBackPressed() {
        // For example, after opening A (mIndex 0) and following a link to B (mIndex 1), back
        // returns to A, sets mIndex to 0 and shows titleList.get(0).
        if(mViewBind.webView.canGoBack()){
            mViewBind.webView.goBack();
            mIndex=mIndex-1;
            if(mIndex<0){
                finish();
            }else {
                tvTitle.setText(titleList.get(mIndex));
            }
        }else {
            finish();
        }
    }

    // Only the page on top answers the bridge's events.
    @Override
    protected void onResume() {
        super.onResume();
        // Registration must stay paired with the unregister in onPause, because EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }
    public void initWebView(){
        // shouldOverrideUrlLoading fires only for navigations started by the page, not for the
        // initial loadUrl, which is why init fetches the first title itself.
        mViewBind.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                // 跳转时获取新页面的标题
                getWebTitle(s);
                // Deferring to super leaves the navigation to the WebView itself.
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

        });
    }

    /**
     * With the default posting thread mode, this runs on whichever thread posts the event, despite
     * the method name.
     */
    @Subscribe
    public void onEventMainThread(EventBusDao event) {
        if ("go".equals(event.action)) {
            // The tag's type selects the target, and value carries the url, search keyword, module
            // name or id for it.
            ItemContentDao tag = (ItemContentDao) event.data;
            if (tag == null) {
                return;
            }
            if ("link".equals(tag.type)) {
                // The nested WebViewActivity becomes the resumed one, so it, not this page,
                // receives further bridge events.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", tag.value));
            } else if ("goods".equals(tag.type)) {
                // The search result comes back asynchronously through onViewModelNotify.
                mViewModel.getSearchGoodsList(tag.value);
            }else if ("module".equals(tag.type)) {
                if("pinbo".equals(tag.value)){
                    // "pinbo" broadcasts a "jump" event and closes this page. Module values not
                    // listed here are ignored.
                    EventBus.getDefault().post(new EventBusDao("jump","1"));
                    finish();
                }else if("sample".equals(tag.value)){
                    startActivity(new Intent(this, FreeSamplesActivity.class));
                }else if("freshman".equals(tag.value)){
                    startActivity(new Intent(this,NewPeopleExclusiveActivity.class).putExtra("type","newpersonal"));
                }else if("dailyUp".equals(tag.value)){
                    startActivity(new Intent(this,NewGoodsExclusiveActivity.class));
                }else if("highCommission".equals(tag.value)){
                    startActivity(new Intent(this,OrderGoodsListActivity.class).putExtra("type","commission_rate"));
                }else if("highDiscount".equals(tag.value)){
                    startActivity(new Intent(this,OrderGoodsListActivity.class).putExtra("type","discount"));
                }else if("bao".equals(tag.value)){
                    startActivity(new Intent(this,OrderGoodsListActivity.class).putExtra("type","volume"));
                }else if("brand".equals(tag.value)){
                    startActivity(new Intent(this,BrandZoneActivity.class));
                }else if("douyin".equals(tag.value)){
                    startActivity(new Intent(this,DouyinStoreActivity.class));
                }else if("kuranSelected".equals(tag.value)){
                    startActivity(new Intent(this,KuranOptimizationActivity.class));
                }
            }else if("showtime".equals(tag.type)) {
                startActivity(new Intent(this, BrandZoneDetailActivity.class).putExtra("id",tag.value));
            }
        } else if ("finish".equals(event.action)) {
            finish();
        }
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int what) {
        super.onViewModelNotify(bundle, what);
        // Only "search" notifications are handled, and only the first goods item is used.
        if ("search".equals(bundle.getString("type"))) {
            List<GoodsInfoDao> resultData = (List<GoodsInfoDao>) bundle.getSerializable("DATA");
            if (resultData != null&&resultData.size()>0) {
                GoodsInfoDao goodsInfoDao = resultData.get(0);
                GoodsTypeDao live_group_info = goodsInfoDao.live_group_info;
                // A live group with an id and live_type 1 opens the together-play screen by group
                // id. Otherwise the detail screen opens, with the group's live_type overriding the
                // item's own whenever group info exists.
                if (live_group_info != null&&!TextUtils.isEmpty(live_group_info.id)
                        &&live_group_info.live_type==1) {
                    startActivity(new Intent(this, GoodsDatailTogetherPlayActivity.class)
                            .putExtra("id", live_group_info.id));
                }else {
                    int live_type = goodsInfoDao.live_type;
                    if(goodsInfoDao.live_group_info!=null){
                        live_type = goodsInfoDao.live_group_info.live_type;
                    }
                    startActivity(new Intent(this, GoodsDetailActivity.class)
                            .putExtra("goods", goodsInfoDao).putExtra("live_type", live_type));
                }
                // The dialog is dismissed only when the search returned at least one item.
                dismissDialog();
            }
        }
    }
}
