/*
 * Backs the login and registration screens. It sends code, login, registration, upload-credential
 * and statistics requests through HttpUtil's request service. Each outcome goes to the view
 * through onViewModelNotify, as a Bundle whose "type" key names the operation and an int that is 1
 * for success or 0 for failure. A successful login saves the token, phone, userId and user type in
 * PreferenceHelper, and appStatistics later reads userId from there. Image upload depends on call
 * order: lubanPic must first receive non-null AliOssDao credentials, which it stores in aliOssDao,
 * before its compression callback calls upData, which reads them.
 */
package com.lorvavan.goumee.ui.regist.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.AliOssDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.utils.MyCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LoginViewModel extends BasicViewModel {
    private int codeType;
    private String path;

    public LoginViewModel(Context context) {
        super(context);
    }

    /**
     * Requests a code with action "1" and notifies type "getCode" with status 1 on success.
     */
    public void getCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("action", "1");
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.
                getApplicationContext()).sendRequest().getCheckCode(map),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "getCode");
                        onViewModelNotify(bundle, 1);
                    }
                    @Override
                    public void onErr(String msg, int errCode) {
                        // Failure is handled only by the base class, so the view never receives a
                        // status-0 notification for getCode.
                        super.onErr(msg, errCode);
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    public void login(final String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("platform", "1");
        map.put("description", AndroidUtils.getDeviceModel());
        // device_token is sent only when a non-empty value was saved earlier; otherwise the key is
        // left out of the request.
        if (!TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token"))) {
            map.put("device_token", PreferenceHelper.getIntance().readString("device_token"));
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.
                        getApplicationContext()).sendRequest().login(map),
                new HttpResultCall<HttpResult<UserInfoDao>, UserInfoDao>() {
                    @Override
                    public void onResponse(UserInfoDao data, String msg) {
                        // A success with null data sends no notification at all, neither 1 nor 0,
                        // and saves nothing.
                        if (data != null) {
                            // The token saved here becomes the Authorization value built in
                            // upData, and userId is read by appStatistics; channel is turned into
                            // a string, so channel 2 is stored as "2".
                            PreferenceHelper.getIntance().saveString("token", data.token);
                            PreferenceHelper.getIntance().saveString("phone", phone);
                            PreferenceHelper.getIntance().saveString("userId", data.id);
                            PreferenceHelper.getIntance().saveString("user_type", data.channel + "");
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "login");
                            onViewModelNotify(bundle, 1);
                        }
                    }
                    @Override
                    public void onErr(String msg, int errCode) {
                        super.onErr(msg, errCode);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "login");
                        onViewModelNotify(bundle, 0);
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * The map holds Object values because the image list is sent as a list, not as a string.
     */
    public void regist(String phone, String douyinAccount, String modes, String trueName, String taobaoid, ArrayList<String> img) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("channel", modes);
        // When modes is "1", only the account argument is sent; any other value, null included,
        // sends trueName and the id argument instead.
        if (!"1".equals(modes)) {
            map.put("anchor_name", trueName);
            map.put("taobao_user_id", taobaoid);
        } else {
            map.put("douyin_account", douyinAccount);
        }
        // The certificate images are attached only when the list is non-null and non-empty;
        // otherwise the key is omitted.
        if (img != null && img.size() > 0) {
            map.put("taobao_cert", img);
        }

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.
                        getApplicationContext()).sendRequest().regist(map),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {
                        // As in login, a null data success notifies nothing.
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "submit");
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int errCode) {
                        super.onErr(msg, errCode);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "submit");
                        onViewModelNotify(bundle, 0);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * The upload credentials that upData reads; the field stays null until lubanPic receives
     * non-null data, and each later call replaces it.
     */
    private AliOssDao aliOssDao;

    /**
     * 图片处理
     */
    public void lubanPic(String path, final AliOssDao data, int type) {
        // The path parameter hides the field of the same name; codeType is stored before the null
        // check, so it changes even when data is null and nothing gets compressed.
        this.codeType = type;
        if (data == null) return;
        this.aliOssDao = data;
        // Luban compresses in the background and skips compression for files under 100 KB, then
        // hands a file to onSuccess.
        Luban.with(getContext())
                .load(path)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file goes straight to upload, using the aliOssDao stored
                        // above.
                        upData(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only printed, and the view gets no
                        // notification.
                        System.out.println("错误信息： " + e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    /**
     * The object key of the most recent upload; each upData call overwrites it.
     */
    private String filePath;

    public void upData(File file) {
        Map<String, String> map = new HashMap<>();
        String token = PreferenceHelper.getIntance().readString("token");
        if (!TextUtils.isEmpty(token)) {
            map.put("Authorization", "Token " + token);
        }
        Map<String, File> fileMap = new HashMap<>();
        fileMap.put("file", file);
        // The key is the credential dir, the current millisecond time and the file name, so dir
        // "img/", time 123 and "a.jpg" give "img/123a.jpg". The time prefix keeps repeat uploads
        // of the same name apart. The public url is host + "/" + key.
        filePath = aliOssDao.dir + System.currentTimeMillis() + file.getName();
        final String url = aliOssDao.host + "/" + filePath;
        // A form POST that carries the key, policy, signature and access id from the fetched
        // credentials, plus the file part named "file".
        OkHttpUtils.post().url("https://upload-bucket.example/")
                .addParams("key", filePath)
                .addParams("policy", aliOssDao.policy)
                .addParams("Signature", aliOssDao.signature)
                .addParams("OSSAccessKeyId", aliOssDao.accessid)
                .addFile("file", "file", file).build()
                .execute(new MyCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "img");
                        // The url is built when this upData call starts, so it holds this call's
                        // own key.
                        bundle.putString("url", url);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // On failure the view gets type "img" with an empty url and status 0.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "img");
                        bundle.putString("url", "");
                        onViewModelNotify(bundle, 0);
                    }
                });
    }

    /**
     * Fetches upload credentials and passes the whole object under "DATA"; this is the object
     * lubanPic needs as its data argument.
     */
    public void getData() {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.
                        getApplicationContext()).sendRequest().oss_token(),
                new HttpResultCall<HttpResult<AliOssDao>, AliOssDao>() {
                    @Override
                    public void onResponse(AliOssDao data, String msg) {
                        // The data is not null-checked, so a null success puts null under "DATA"
                        // and still reports status 1.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "getData");
                        bundle.putSerializable("DATA", data);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int errCode) {
                        super.onErr(msg, errCode);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * Fire-and-forget page report; both the response and errors are ignored.
     */
    public void pageStatistics(String full_path, String name) {
        PageStatistics pageStatistics = new PageStatistics();
        pageStatistics.name = name;
        String deviceToken = "";
        if (TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token"))) {
            deviceToken = "";
        } else {
            deviceToken = PreferenceHelper.getIntance().readString("device_token");
        }
        // imei is the device model followed by the device token, or the model alone when no token
        // was saved, so model "X1" and token "abc" give "X1abc".
        pageStatistics.imei = AndroidUtils.getDeviceModel() + deviceToken;
        pageStatistics.full_path = full_path;
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.
                        getApplicationContext()).sendRequest().pageStatistics(pageStatistics),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {

                    }

                    @Override
                    public void onErr(String msg, int errCode) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Sends an app event with os 0 and source "0"; the result is ignored.
     */
    public void appStatistics(int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", state);
        map.put("os", 0);

        // A device identifier is added only when READ_PHONE_STATE is granted; without it, neither
        // muid nor mac is sent.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            // The IMEI is sent as muid when available; otherwise the MAC-based value is sent, with
            // "0" put in front when its length is not 32.
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                String mac = AndroidUtils.getNewMac();
                if (mac.length() != 32) {
                    map.put("mac", "0" + mac);
                } else {
                    map.put("mac", mac);
                }
            } else {
                map.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }
        // userId comes from the last successful login and may be empty if no login has happened.
        map.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        map.put("source", "0");
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.
                        getApplicationContext()).sendRequest().appStatistics(map),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {

                    }

                    @Override
                    public void onErr(String msg, int errCode) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
