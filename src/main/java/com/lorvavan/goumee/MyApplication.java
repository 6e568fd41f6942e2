/*
 * Application entry point that, at process start, stores itself in a static field and brings up
 * the app-wide services in a fixed order: preferences, the ARouter router with logging and debug
 * on, the hidden-API warning flag, the X5 web core, the MVVM framework, crash reporting, push,
 * Glide's view tag id, page analytics and the DouYin open API. PreferenceHelper is initialized
 * first because the push registration callback later writes the device token through it. Crash
 * reporting reads the process name from /proc so that uploads happen only from the main process.
 */
package com.lorvavan.goumee;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.brilavik.mvvmframework.base.MVVMFrame;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ViewTarget;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.lorvavan.goumee.push.UmengNotificationService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends MultiDexApplication {
    /**
     * Set at the start of onCreate, so it stays null until the Application has been created.
     */
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceHelper.init(this);
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        ARouter.init(this);
        disableAPIDialog();
        initX5();
        MVVMFrame.init(this);
        initBugly();
        initPush();
        // Glide keeps its request in a view tag, so giving it its own tag id leaves the plain tag
        // of image views free; this must run before the first image load.
        ViewTarget.setTagId(R.id.item_img);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
    }

    /**
     * Configures the analytics and push SDK, sends incoming messages to UmengNotificationService
     * and registers the device. On success the token is saved under device_token in preferences; a
     * failure is ignored.
     */
    protected void initPush() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PreferenceHelper.getIntance().saveString("device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    private void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        // A null process name, which comes from a failed /proc read, counts as the main process,
        // so reports still upload.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppChannel("app");  //设置渠道
        strategy.setAppVersion("1.7.1");      //App的版本
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private static String getProcessName(int pid) {
        // Reads the first line of the cmdline file for the given pid and trims it, for example
        // "com.lorvavan.goumee". Returns null on any read failure.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid
                    + "/cmdline"));
            String processName = reader.readLine();
            // String.trim also strips the NUL bytes that follow the name in cmdline, because it
            // removes every character up to U+0020 from both ends.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Lets the X5 core download over mobile data and then starts its environment; the callback
     * only logs whether the web view finished initializing.
     */
    private void initX5() {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * Uses reflection to get the current ActivityThread and set its mHiddenApiWarningShown field
     * to true. If the class, method or field cannot be found or accessed, the exception is printed
     * and startup continues.
     */
    private void disableAPIDialog() {
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
