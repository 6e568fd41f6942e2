/*
 * Static helpers for Android screens: launching activities (plain, with a Serializable extra or a
 * Bundle, for a result, or finishing the caller), writing a WebView cookie, enabling a submit
 * button only when its inputs are filled, showing and hiding the soft keyboard, rendering QR codes
 * into bitmaps and compositing an icon onto them, dp and px conversion, great-circle distance, and
 * capping the size of a ListView or an amount EditText. The only shared state is the EARTH_RADIUS
 * constant. Every other method works only on the arguments it is given, so calls can run in any
 * order.
 */
package com.brilavik.mvvmframework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilavik.mvvmframework.R;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

public class CommonUtils {

    /**
     * Starts toClass in the caller's task with no extras and no flags.
     */
    public static void startAct(Context context, Class<?> toClass) {
        Intent intent = new Intent(context, toClass);
        context.startActivity(intent);
    }

    /**
     * Attaches one Serializable extra under key, which the started activity can read back with
     * getSerializableExtra(key).
     */
    public static void startActWithData(Context context, Class<?> toClass, String key, Serializable
            value) {
        Intent intent = new Intent(context, toClass);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * The result comes back to act's onActivityResult with requestcode, so callers tell results
     * apart by that code.
     */
    public static void startActWithDataForResult(Activity act, Class<?> toClass, String key, Serializable
            value,int requestcode) {
        Intent intent = new Intent(act, toClass);
        intent.putExtra(key, value);
        act.startActivityForResult(intent,requestcode);
    }

    /**
     * finish() runs after startActivity, so the caller leaves the back stack and Back from the new
     * screen does not return to it.
     */
    public static void startActWithFinish(Activity context, Class<?> cls) {
        startAct(context, cls);
        context.finish();
    }

    /**
     * Makes toClass the root of a fresh task, so every activity below it is cleared, and then also
     * finishes the caller.
     */
    public static void startActFlagWithFinish(Activity activity, Class<?> toClass) {
        Intent intent = new Intent(activity, toClass);
        //清理任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags keeps CLEAR_TOP from the line above; CLEAR_TASK takes effect together with
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();

    }

    /**
     * Copies every entry of data into the intent's extras; the result returns with requestcode.
     */
    public static void startActForResultWithData(Activity activity, Class<?> toClass,
                                                 int requestcode, Bundle data) {
        Intent intent = new Intent(activity, toClass);
        intent.putExtras(data);
        activity.startActivityForResult(intent, requestcode);
    }

    public static void startActForResult(Activity activity, Class<?> toClass, int requestcode) {
        Intent intent = new Intent(activity, toClass);
        activity.startActivityForResult(intent, requestcode);
    }

    /**
     * Writes one cookie for url, built from value, into the WebView cookie store after dropping
     * session cookies.
     */
    public static void synCookies(Context context, String value, String url) {
        // createInstance must run before CookieSyncManager.getInstance() below, which throws if no
        // instance exists yet.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // This drops every session cookie, not only those for url, before the new one is set.
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, "ticket=" + value);
        // Pushes the in-memory cookies to storage, so a later WebView load sends them.
        CookieSyncManager.getInstance().sync();

    }

    /**
     * The button gets the dimmed, disabled look when one is empty by StringUtil.isEmpty, and is
     * enabled otherwise; alpha 150 of 255 greys out the white text.
     */
    public static void setButtonStatus(Context context, String one, Button button) {
        if (StringUtil.isEmpty(one)) {
            button.setBackgroundResource(R.mipmap.button_long_unclicked);
            button.setEnabled(false);
            button.setTextColor(Color.argb(150, 255, 255, 255));
        } else {
            button.setBackgroundResource(R.drawable.button_corner_select);
            button.setEnabled(true);
            button.setTextColor(Color.rgb(255, 255, 255));
        }
        // Padding is reapplied last because setBackgroundResource replaces the view's padding with
        // the new drawable's padding. 10 dp is converted to pixels for the current density.
        button.setPadding(0, DensityUtils.dp2px(context, 10), 0,
                DensityUtils.dp2px(context, 10));
    }
    //dp和像素转换
    public static int Dp2Px(Context context, float dp) {
        //1,获取设备密度
        final float scale = context.getResources().getDisplayMetrics().density;
        //2，四舍五入获取结果
        return (int) (dp*scale + 0.5f);
    }
    /**
     * 根据手机的屏幕密度将px转换为dp
     */
    public static int px2dip( Context  context,float px){
        // Adding 0.5 before the int cast rounds to the nearest value. For example, 28 px at
        // density 2.75 gives 10.18 + 0.5, which casts to 10.
        final  float  scale  = context.getResources().getDisplayMetrics().density;
        return  ( int )(px/scale+ 0.5f);

    }
    /**
     * Same rule as setButtonStatus, but both one and two must be non-empty.
     */
    public static void setButtonStatus2(Context context, String one, String two,
                                        Button button) {
        if (StringUtil.isEmpty(one) || StringUtil.isEmpty(two)) {
            button.setBackgroundResource(R.mipmap.button_long_unclicked);
            button.setEnabled(false);
            button.setTextColor(Color.argb(150, 255, 255, 255));
        } else {
            button.setBackgroundResource(R.drawable.button_corner_select);
            button.setEnabled(true);
            button.setTextColor(Color.rgb(255, 255, 255));
        }
        button.setPadding(0, DensityUtils.dp2px(context, 10), 0,
                DensityUtils.dp2px(context, 10));
    }

    /**
     * Equatorial radius of the Earth in meters, so DistanceOfTwoPoints returns meters.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * The button is enabled only when all three strings are non-empty.
     */
    public static void setButtonStatus3(Context context, String one, String two,
                                        String three, Button button) {
        if (StringUtil.isEmpty(one) || StringUtil.isEmpty(two)
                || StringUtil.isEmpty(three)) {
            button.setBackgroundResource(R.mipmap.button_long_unclicked);
            button.setEnabled(false);
            button.setTextColor(Color.argb(150, 255, 255, 255));
        } else {
            button.setBackgroundResource(R.drawable.button_corner_select);
            button.setEnabled(true);
            button.setTextColor(Color.rgb(255, 255, 255));
        }
        button.setPadding(0, DensityUtils.dp2px(context, 10), 0,
                DensityUtils.dp2px(context, 10));
    }

    /**
     * Adds a length rule: three's length must lie between gt and le inclusive. For example, with
     * gt 6 and le 16 a 5-character value keeps the button disabled, while 6 to 16 characters
     * enable it.
     */
    public static void setButtonStatus3(Context context, String one, String two,
                                        String three, Button button, int gt, int le) {
        if (StringUtil.isEmpty(one) || StringUtil.isEmpty(two)
                || StringUtil.isEmpty(three)) {
            button.setBackgroundResource(R.mipmap.button_long_unclicked);
            button.setEnabled(false);
            button.setTextColor(Color.argb(150, 255, 255, 255));
        } else {
            if (three.length() >= gt && three.length() <= le) {
                button.setBackgroundResource(R.drawable.button_corner_select);
                button.setEnabled(true);
                button.setTextColor(Color.rgb(255, 255, 255));
            } else {
                button.setBackgroundResource(R.mipmap.button_long_unclicked);
                button.setEnabled(false);
                button.setTextColor(Color.argb(150, 255, 255, 255));
            }

        }
        button.setPadding(0, DensityUtils.dp2px(context, 10), 0,
                DensityUtils.dp2px(context, 10));
    }

    /**
     * The button is enabled only when all four strings are non-empty.
     */
    public static void setButtonStatus4(Context context, String one, String two,
                                        String three, String four, Button button) {
        if (StringUtil.isEmpty(one) || StringUtil.isEmpty(two)
                || StringUtil.isEmpty(three) || StringUtil.isEmpty(four)) {
            button.setBackgroundResource(R.mipmap.button_long_unclicked);
            button.setEnabled(false);
            button.setTextColor(Color.argb(150, 255, 255, 255));
        } else {
            button.setBackgroundResource(R.drawable.button_corner_select);
            button.setEnabled(true);
            button.setTextColor(Color.rgb(255, 255, 255));
        }
        button.setPadding(0, DensityUtils.dp2px(context, 10), 0,
                DensityUtils.dp2px(context, 10));
    }

    /**
     * Same as the four-string version, but four's length must also lie between gt and le
     * inclusive.
     */
    public static void setButtonStatus4(Context context, String one, String two,
                                        String three, String four, Button button, int gt, int le) {
        if (StringUtil.isEmpty(one) || StringUtil.isEmpty(two)
                || StringUtil.isEmpty(three) || StringUtil.isEmpty(four)) {
            button.setBackgroundResource(R.mipmap.button_long_unclicked);
            button.setEnabled(false);
            button.setTextColor(Color.argb(150, 255, 255, 255));
        } else {
            if (four.length() >= gt && four.length() <= le) {
                button.setBackgroundResource(R.drawable.button_corner_select);
                button.setEnabled(true);
                button.setTextColor(Color.rgb(255, 255, 255));
            } else {
                button.setBackgroundResource(R.mipmap.button_long_unclicked);
                button.setEnabled(false);
                button.setTextColor(Color.argb(150, 255, 255, 255));
            }
        }
        button.setPadding(0, DensityUtils.dp2px(context, 10), 0,
                DensityUtils.dp2px(context, 10));
    }

    /**
     * The view's window token picks which window's keyboard is hidden.
     */
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The view should already hold focus for the keyboard to appear.
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Installs an editor-action listener on et that closes the keyboard on the IME Done action or
     * on an Enter key release. context is cast to Activity, so it must be one.
     */
    public static void hideKeyBoardClickDone(final Context context, EditText et) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtils.closeKeyboard(context, ((Activity) context).getCurrentFocus());
                }
                // Returning true consumes every editor action, including ones that did not close
                // the keyboard, so default handling such as moving to the next field does not run.
                return true;
            }
        });


    }

    /**
     * Uses the decor view's token, so the keyboard closes without knowing which child holds focus.
     */
    public static void hideKeyBoard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(act
                .getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Encodes str as a 700 by 700 QR code with default hints and renders it black on white.
     */
    public static Bitmap Create2DCode(String str) throws WriterException {
        //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, 700, 700);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        //二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: for width 700, the module at x 3 and y 2 lands at
                // 2*700+3 = 1403. Set modules become opaque black and clear modules opaque white.
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }

            }
        }
        // ARGB_8888 matches the 32-bit ARGB ints in pixels. The stride equals width because the
        // rows are packed with no gaps.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap Create2DCode2(Context context, String str) throws WriterException {
        //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
        // The UTF-8 charset hint lets non-ASCII text be encoded, and MARGIN 1 narrows the quiet
        // border around the code.
        hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hashtable.put(EncodeHintType.MARGIN, 1);
        // The size is 200 dp in device pixels, so the bitmap matches its on-screen size without
        // rescaling.
        int qrcodewidth = DensityUtils.dp2px(context, 200);
        int qrcodeheight = DensityUtils.dp2px(context, 200);
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, qrcodewidth, qrcodeheight, hashtable);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        //二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }

            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 将icon绘制在背景图片的中心
     * @param bitmap 背景图片
     * @param bm2 icon
     * @return
     */
    public static Bitmap toConformBitmap(Bitmap bitmap,Bitmap bm2) {
        // A null background yields null rather than a blank bitmap.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int w2 = bm2.getWidth();
        int h2 = bm2.getHeight();
        // The output takes the background's size; the icon is drawn over it at its own size.
        Bitmap toBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(toBitmap);
        canvas.save();
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Integer division centers the icon. For example, a 700 px background and a 100 px icon
        // give an offset of 300 on each axis.
        canvas.drawBitmap(bm2, (w-w2)/2, (h-h2)/2, null);
        canvas.restore();
        return toBitmap;

    }

    /**
     * Renders drawable scaled into a fixed 100 by 100 bitmap, whatever its own size is.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = 100; // 图标宽度
        int height = 100; // 图标高度
        drawable.getOpacity();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds sets the area that draw fills; a drawable's default bounds are empty, so
        // nothing would appear without it.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
    private static double rad(double d) {
        return d * Math.PI / 180.0;

    }
    /**
     * Haversine great-circle distance: a and b are the latitude and longitude differences in
     * radians, and s is the central angle.
     */
    public static double DistanceOfTwoPoints(double lat1,double lng1,double lat2,double lng2)
    {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b  = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        // The angle times the radius in meters gives the arc length.
        s = s *EARTH_RADIUS;
        // Rounds to 4 decimal places. For example, 1234.56789 becomes round(12345678.9) =
        // 12345679, and dividing by 10000 gives 1234.5679.
        s = Math.round(s * 10000) / 10000.0;

        return  s;

    }
    /**
     * Same cookie steps as the other synCookies, but the value comes from the stored preference
     * TICKET, or an empty string if none was saved.
     */
    public static void synCookies(Context context, String url) {
        String ticket = PreferenceHelper.getIntance().readString("TICKET", "");
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, "ticket=" + ticket);
        CookieSyncManager.getInstance().sync();

    }
    /**
     * Builds a VIEW intent for this app's market: details page; nothing is started here.
     */
    public static Intent getIntent(Context context){
        Uri uri = Uri.parse("market://details?id="+context.getPackageName());
        return new Intent(Intent.ACTION_VIEW,uri);
    }

    /**
     * Opens url in whichever app handles VIEW for its scheme.
     */
    public static void start(Context context, String url){

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        //start以一个非Activity的方式启动，需要设定一个Flag
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns true when no activity matches the intent under MATCH_DEFAULT_ONLY, and false when at
     * least one does.
     */
    public static boolean judge(Context context, Intent intent){
        List<ResolveInfo> activities =context.getPackageManager().queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
        //没有合适的Activity
        if(activities==null||activities.size()<=0){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Returns StaticConstant.sHeight on every SDK level; activity is not read.
     */
    public static int setPopWindowHeight(Activity activity){
        int mHeight=0;
        if (Build.VERSION.SDK_INT<19){
            mHeight= StaticConstant.sHeight;
        }else{
            mHeight=StaticConstant.sHeight;

        }
        return mHeight;
    }
    /****
     * 根据输入的金额控制 文字输入框的输入长度
     * @param editText
     */
    public static void setEditInputLength(EditText editText){
        // setPricePoint runs on the EditText first, and then the filters below cap the length
        // according to the current value.
        StringUtil.setPricePoint(editText);
        if (!StringUtil.isEmpty(editText.getText().toString())){
            // parseDouble throws NumberFormatException if the text is not numeric.
            double i= Double.parseDouble(editText.getText().toString());
            // Decimal text allows 7 characters, whole numbers below 9999 allow 5, and 9999 or
            // above allow 4.
            if (editText.getText().toString().contains(".")){
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            }else {
                if (i<9999) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                }else{
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    // Above 9999 the text is cut to its first 4 characters, so 12345 becomes 1234,
                    // and the cursor moves to the end. Exactly 9999 keeps its text.
                    if (i>9999){
                        editText.setText(editText.getText().toString()
                                .substring(0, 4));
                        editText.setSelection(editText.getText().length());
                    }
                }


            }
        }

    }
    /**
     * Sets listView's height to fit all its rows, capped at maxsize pixels.
     */
    public static void setListViewHeight(ListView listView,int maxsize){
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is inflated fresh with no recycled view and measured with unspecified specs
            // (0), so the heights reflect content rather than the list's width.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 100 px with 2 px
        // dividers give 304, and a maxsize of 250 caps the height at 250.
        int a=totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        if (a<=maxsize){
            params.height = a;
        }else{
            params.height=maxsize;
        }
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);

        // Applies the new height and the 10 px margins. The cast above requires the params to be
        // MarginLayoutParams.
        listView.setLayoutParams(params);
    }
}
