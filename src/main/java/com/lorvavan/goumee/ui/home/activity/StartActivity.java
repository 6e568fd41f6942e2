/*
 * Splash screen that clears the cached home data, fires the app-open, custom-module and
 * classification requests through MainViewModel, and runs a three-second skip countdown. A daemon
 * Timer posts a tick to the main-thread handler each second; the handler counts down and leaves
 * for login or MainActivity. ViewModel callbacks set cookiesPass: a failure sends the user to
 * login at once, and success lets setHeadData merge both replies into the "home_data" preference
 * when both have arrived. The skip label follows the same routing as the countdown's end.
 */
package com.lorvavan.goumee.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.HomeClassificationDao;
import com.lorvavan.goumee.dao.home_coutom.ItemTypeDao;
import com.lorvavan.goumee.databinding.ActivityStartBinding;
import com.lorvavan.goumee.ui.home.viewmodel.MainViewModel;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BasicActivity<ActivityStartBinding, MainViewModel> {

    private int recLen = 1;
    private Timer timer;
    /**
     * Seconds left on the skip label. From 3, ticks at 1s and 2s show "跳过2" and "跳过1", and the
     * tick at 3s brings it to 0 and navigates.
     */
    private int sc = 3;
    private MyTimerTask mTimerTask;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A screen that has already left by the skip label or a failed load opens no other.
            if (isFinishing()) {
                return;
            }
            sc--;
            // Also stops early when a request has failed and set cookiesPass to 0.
            if (sc <= 0 || cookiesPass == 0) {
                if (timer != null) {
                    timer.cancel();
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }
                // Without a saved token, login always opens, whatever the requests returned.
                String token = PreferenceHelper.getIntance().readString("token");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(StartActivity.this, NewLoginActivity.class));
                } else {
                    // A cookiesPass still at -1 (no reply yet) counts as success here and opens
                    // MainActivity.
                    if (cookiesPass == 0) {
                        //跳转登录
                        startActivity(new Intent(StartActivity.this, NewLoginActivity.class));
                    } else {
                        //正常跳转首页
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    }
                }
                finish();
                return;
            }
            ((ActivityStartBinding) mViewBind).tvTime.setText("跳过" + sc);
        }
    };
    /**
     * Filled only by the picker result with request code 100.
     */
    ArrayList<ImageItem> imgList;
    private ImageView iv_pic;

    @Override
    protected MainViewModel attachViewModel() {
        // The binding gets the view model before it is returned, so the layout's bindings can use
        // it from the first frame.
        MainViewModel viewModel = new MainViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init(Bundle savedState) {
        //是否全屏
        setMyStatusBar(false, true, R.color.transparent);

        //清空本地首页数据
        PreferenceHelper.getIntance().saveString("home_data", "");
        //app打开统计
        mViewModel.appStatistics(2);
        //首页自定义模块
        mViewModel.coutomModule();
        // 分类接口
        mViewModel.getClassificationList();
        setUnClick();
        ((ActivityStartBinding) mViewBind).tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the countdown's end, so a tap lands on the same screen the timer
                // would.
                String token = PreferenceHelper.getIntance().readString("token");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(StartActivity.this, NewLoginActivity.class));
                } else {
                    if (cookiesPass == 0) {
                        //跳转登录
                        startActivity(new Intent(StartActivity.this, NewLoginActivity.class));
                    } else {
                        //正常跳转首页
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    }
                }
                // Leaving here makes the handler return on later ticks because isFinishing() is
                // then true.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Shows the first picked image in ivPic.
        if (requestCode == 100) {
            imgList = data.getParcelableArrayListExtra("extra_result_items");
            GlideUtils.loadImage(StartActivity.this, 1, imgList.get(0).path, ((ActivityStartBinding) mViewBind).ivPic);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from reaching a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * 启动倒计时
     */
    private void setUnClick() {
        timer = new Timer(true);
        mTimerTask = new MyTimerTask();
        // The first tick comes after one second, then one every second.
        timer.schedule(mTimerTask, 1000, 1000);
    }


    //刷新跳过按钮
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's thread, so it only posts a message and touches no views.
            handler.sendEmptyMessage(1);
        }
    }

    private List<ItemTypeDao> headList;
    private HomeClassificationDao homeClassificationDao;
    /**
     * -1 means no reply yet, 1 means a request succeeded, and 0 means one failed.
     */
    int cookiesPass = -1;

    @Override
    public void onViewModelNotify(Bundle bundle, int flag) {
        super.onViewModelNotify(bundle, flag);
        // Either request succeeding sets cookiesPass to 1, even if the other fails later.
        if (flag == 1) {
            cookiesPass = 1;
            // The two replies come in either order; setHeadData runs after each and only works
            // once both are stored.
            if ("head".equals(bundle.getString("type"))) {
                headList = (List<ItemTypeDao>) bundle.getSerializable("DATA");
                setHeadData();
            } else if ("homeclassification".equals(bundle.getString("type"))) {
                homeClassificationDao = (HomeClassificationDao) bundle.getSerializable("DATA");
                setHeadData();
            }
        } else {
            // Any flag other than 1 sends the user to login at once, once only: the countdown
            // handler and later failures open nothing more.
            if (isFinishing()) {
                return;
            }
            cookiesPass = 0;
            startActivity(new Intent(StartActivity.this, NewLoginActivity.class));
            finish();
        }
    }

    /**
     * 两个接口都返回后组装头部数据并缓存
     */
    private void setHeadData() {
        // Returns until both replies are present and the module list is non-empty.
        if (headList == null || homeClassificationDao == null || headList.size() == 0) {
            return;
        }
        for (int i = 0; i < headList.size(); i++) {
            ItemTypeDao dao = headList.get(i);
            if ("recommendGoods".equals(dao.type)) {
                // Removes "recommendGoods" entries from the cached list, and i-- keeps the entry
                // that shifted into slot i from being skipped.
                headList.remove(i);
                i--;
            }
            // Each module type gets the classification list that matches it; other types keep what
            // they had.
            if ("hotSale".equals(dao.type)) {
                dao.hotsaleList = homeClassificationDao.volume;
            } else if ("highCommission".equals(dao.type)) {
                dao.hotsaleList = homeClassificationDao.commission_rate;
            } else if ("douyinHotSale".equals(dao.type)) {
                //抖音
                dao.hotsaleList = homeClassificationDao.douyin;
            } else if ("highDiscount".equals(dao.type)) {
                dao.hotsaleList = homeClassificationDao.discount;
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(headList);
        // Replaces the empty value written in init, so "home_data" stays empty unless both
        // requests have succeeded.
        PreferenceHelper.getIntance().saveString("home_data", json);
        dismissDialog();
    }
}
