/*
 * Process-wide tracker of live activities. init records the screen size and registers the single
 * instance for lifecycle callbacks, which add each created activity to the list and remove it when
 * it is destroyed. The list stays in creation order, so its last entry is the newest activity, and
 * the finish helpers walk down from the entry below it.
 */
package com.brilavik.mvvmframework.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.brilavik.mvvmframework.constants.StaticConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Set up once by the Application: it reads the screen size into StaticConstant and keeps the stack
 * of open activities.
 */
public class MVVMFrame implements Application.ActivityLifecycleCallbacks {
    private static MVVMFrame instance;
    private final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        StaticConstant.sWidth = dm.widthPixels;
        StaticConstant.sHeight = dm.heightPixels;
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    public static MVVMFrame getInstance() {
        // Created lazily on the first call; init and AndroidUtils reach the same instance through
        // here.
        if (instance == null) {
            instance = new MVVMFrame();
        }
        return instance;
    }

    /**
     * Finishes every activity but the last one opened.
     */
    public void keepLastActivity() {
        // Starting at size - 2 skips the newest activity; with 3 activities, i runs 1 then 0.
        for (int i = activities.size() - 2; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    /**
     * Finishes the count activities opened before the last one.
     */
    public void finishBelowTop(int count) {
        // Either bound stops the loop: with 4 activities and count 2, i runs 2 then 1.
        for (int i = activities.size() - 2; i >= 0 && count > 0; i--, count--) {
            activities.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
