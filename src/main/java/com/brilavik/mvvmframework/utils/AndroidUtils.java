/*
 * Static helpers that read device, system and app facts through Android services and resources.
 * The IMEI read turns any failure into an empty string. The bar heights look up system dimension
 * resources by name and give 0 when the name is not found.
 */
package com.brilavik.mvvmframework.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.brilavik.mvvmframework.base.MVVMFrame;

import java.math.BigInteger;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

public class AndroidUtils {
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The device IMEI, or "" when it cannot be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            // Needs the phone-state permission; without it the call throws, and the catch turns
            // that into an empty string.
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * MD5 of the wlan0 MAC address in hex; a leading zero of the hash is not written, so the text
     * may be shorter than 32.
     */
    public static String getNewMac() {
        String mac = "";
        try {
            // Every interface is scanned; a wlan0 entry with a hardware address sets mac, written
            // as colon-separated upper-case hex pairs.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] b = ni.getHardwareAddress();
                if ("wlan0".equalsIgnoreCase(ni.getName()) && b != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte x : b) {
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", x));
                    }
                    mac = sb.toString();
                }
            }
        } catch (Exception e) {
        }
        try {
            // Signum 1 makes the digest a positive number, so the hex text carries no minus sign.
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(mac.getBytes())).toString(16);
        } catch (Exception e) {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        return getDimen(context, "status_bar_height");
    }

    public static int getNavigationBarH(Context context) {
        return getDimen(context, "navigation_bar_height");
    }

    private static int getDimen(Context context, String name) {
        // getIdentifier gives 0 for an unknown name, and 0 is then returned in place of a size.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * True when the navigation bar takes part of the screen.
     */
    public static boolean isNavigationBarShow(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize leaves out areas such as the navigation bar while getRealSize includes them, so
        // a difference on either axis counts as a shown bar.
        return realSize.y != size.y || realSize.x != size.x;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only the exception matters here: a found package returns normally, and an unknown
            // one throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Finishes the count screens opened before the top one of the stack.
     */
    public static void killActivity(Activity activity, int count) {
        // Delegates to MVVMFrame, whose list holds the screens in the order they were opened.
        MVVMFrame.getInstance().finishBelowTop(count);
    }
}
