/*
 * Drives the grade screen's requests: reading a Douyin user by link or by uid, loading and
 * submitting level data, a count query, an OSS upload token, compressing and uploading an image,
 * and a statistics event. Every reply reaches the view through onViewModelNotify as a Bundle whose
 * "type" key names the request. Success uses code 1; handlers that override onErr report failure
 * with code 0 plus "err" and "status". For images, lubanPic takes an AliOssDao (the type getData
 * returns) and stores it in a field, compresses the file, then calls upData to post it. Five
 * requests show a loading dialog and close it in onCompleted.
 */
package com.lorvavan.goumee.ui.my.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.google.gson.Gson;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.AliOssDao;
import com.lorvavan.goumee.dao.DouyinUserInfoDao;
import com.lorvavan.goumee.dao.LevelDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.utils.MyCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GradeViewModel extends BasicViewModel {

    /**
     * Set by lubanPic and read by upData and its callback for the key prefix, form fields and
     * public host, so upData needs it set beforehand.
     */
    private AliOssDao aliOssDao;
    private String filePath;
    private String path;
    private int codeType;

    public GradeViewModel(Context context) {
        super(context);
    }

    /**
     * 获取抖音用户信息
     *
     * @param url         抖音网址
     * @param deviceToken deviceToken
     */
    public void getDouyinUserInfo(String url, String deviceToken) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .douyinUserInfo(deviceToken, url),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object result, String msg) {
                        if (result != null) {
                            // The untyped reply is written back to JSON and parsed again, turning
                            // Gson's generic map form into a typed DouyinUserInfoDao.
                            DouyinUserInfoDao douyinUserInfoDao = new Gson().fromJson(new Gson().toJson(result), DouyinUserInfoDao.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "douyin");
                            bundle.putSerializable("DATA", douyinUserInfoDao);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String ex, int status) {
                        // Failures go to the view with code 0, the error text and the status
                        // instead of to the base handler, so the view can react to a bad link.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "douyin");
                        bundle.putString("err", ex);
                        bundle.putInt("status", status);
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
     * 获取等级信息
     */
    public void getLevelInfo() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .userLevelInfo(),
                new HttpResultCall<HttpResult<LevelDao>, LevelDao>() {
                    @Override
                    public void onResponse(LevelDao result, String msg) {
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "level");
                            bundle.putSerializable("DATA", result);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String ex, int status) {
                        super.onErr(ex, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取抖音uid信息
     *
     * @param uid uid
     */
    public void queryId(String uid) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .queryId(uid),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object result, String msg) {
                        if (result != null) {
                            // Same JSON round trip as getDouyinUserInfo, but tagged "queryid".
                            DouyinUserInfoDao douyinUserInfoDao = new Gson().fromJson(new Gson().toJson(result), DouyinUserInfoDao.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "queryid");
                            bundle.putSerializable("DATA", douyinUserInfoDao);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String ex, int status) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "queryid");
                        bundle.putString("err", ex);
                        bundle.putInt("status", status);
                        onViewModelNotify(bundle, 0);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    public void submitLevel(HashMap<String, Object> params) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .submitLevel(params),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object result, String msg) {
                        // Success carries only the "submitLevel" tag and no data; a null body
                        // sends no notification at all.
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "submitLevel");
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String ex, int status) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "submitLevel");
                        bundle.putString("err", ex);
                        bundle.putInt("status", status);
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
     * 查询数量
     */
    public void queryCount() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .queryCount(),
                new HttpResultCall<HttpResult<DouyinUserInfoDao>, DouyinUserInfoDao>() {
                    @Override
                    public void onResponse(DouyinUserInfoDao result, String msg) {
                        // This reply is typed as DouyinUserInfoDao already, so no JSON round trip
                        // is needed.
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "queryCount");
                            bundle.putSerializable("DATA", result);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String ex, int status) {
                        super.onErr(ex, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }


    /**
     * 压缩图片
     */
    public void lubanPic(String str, AliOssDao aliOssDao, int codeType) {
        // codeType is stored even when the credentials are null and the method returns without
        // compressing.
        this.codeType = codeType;
        if (aliOssDao == null) {
            return;
        }
        this.aliOssDao = aliOssDao;
        // Images under 100 KB (ignoreBy works in kilobytes) pass through uncompressed, and
        // onSuccess receives the file to upload either way.
        Luban.with(getContext())
                .load(str)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传
                        upData(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only printed; the view gets no "img"
                        // notification for it.
                        System.out.println("错误信息： " + e.getMessage());
                    }
                }).launch();
    }

    public void upData(File file) {
        HashMap<String, String> map = new HashMap<>();
        String token = PreferenceHelper.getIntance().readString("token");
        if (!TextUtils.isEmpty(token)) {
            map.put("Authorization", "Token " + token);
        }
        HashMap<String, File> fileMap = new HashMap<>();
        fileMap.put("file", file);
        // The object key joins the credential's dir prefix, the current time in milliseconds, a
        // random double below 10000 and the file name as text. For example, dir "a/", time 1000
        // and random 0.25 give "a/10002500.0photo.jpg". The random part makes a clash between
        // uploads in the same millisecond unlikely.
        final String filePath = aliOssDao.dir + System.currentTimeMillis() + ((Math.random()) * 10000) + file.getName();
        Log.i("tag", filePath);
        String url = "https://upload-bucket.example/";
        // OSS form upload expects the policy, signature and access id as fields before the file,
        // which is added last as the "file" part.
        OkHttpUtils.post().url(url)
                .addParams("key", filePath)
                .addParams("policy", aliOssDao.policy)
                .addParams("Signature", aliOssDao.signature)
                .addParams("OSSAccessKeyId", aliOssDao.accessid)
                .addFile("file", "file", file)
                .build().execute(new MyCallback() {
            @Override
            public void onResponse(Object response, int id) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "img");
                // The public address is the credential host, a slash and the same key; host "h"
                // and key "a/x.jpg" give "h/a/x.jpg".
                bundle.putString("url", aliOssDao.host + "/" + filePath);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "img");
                // Failure sends an empty url with code 0 under the same "img" tag, so the view
                // tells the outcomes apart by code.
                bundle.putString("url", "");
                onViewModelNotify(bundle, 0);
            }
        });

    }

    public void getData() {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .oss_token(),
                new HttpResultCall<HttpResult<AliOssDao>, AliOssDao>() {
                    @Override
                    public void onResponse(AliOssDao result, String msg) {
                        // Unlike the other handlers this one forwards a null body too, so a
                        // "getData" notification may carry no DATA.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "getData");
                        bundle.putSerializable("DATA", result);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String ex, int status) {
                        super.onErr(ex, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * 数据统计
     */
    public void appStatistics(int type) {
        HashMap<String, Object> params = new HashMap<>();
        // event_type is the caller's value and os is fixed at 0.
        params.put("event_type", type);
        params.put("os", 0);
        if (!TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token"))) {
            PreferenceHelper.getIntance().readString("device_token");
        }

        // Device identifiers are added only with the phone-state permission: the IMEI as muid when
        // available, otherwise a mac value.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                String mac = AndroidUtils.getNewMac();
                // A mac that is not 32 characters long gets exactly one leading zero, so a
                // 31-character value becomes 32.
                if (mac.length() != 32) {
                    mac = "0" + mac;
                }
                params.put("mac", mac);
            } else {
                params.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }
        params.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        params.put("source", "0");
        // Nothing is shown to the user for this request: there is no dialog, the reply is only
        // logged, and the empty onErr drops errors.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .appStatistics(params),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object result, String msg) {
                        Log.i("tag", String.valueOf(result));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onErr(String ex, int status) {
                    }
                });
    }
}
