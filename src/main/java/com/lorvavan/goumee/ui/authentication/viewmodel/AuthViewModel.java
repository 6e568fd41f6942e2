/*
 * Drives identity verification. getData fetches an upload token; lubanPic compresses a picture and
 * upData posts it with that token; uploaded reports the resulting URL under a type chosen by
 * request code. mvvmPostIdCard and mvvmPostBank have an uploaded URL recognised, and identities
 * submits the confirmed data. Each result reaches the view through send as a Bundle with "type",
 * "url" and "DATA", with code 1 for success and 0 for failure. faceUrl is the only shared state: a
 * front-side upload sets it and mvvmPostIdCard reads it.
 */
package com.lorvavan.goumee.ui.authentication.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.google.gson.Gson;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.AliOssDao;
import com.lorvavan.goumee.dao.BankDao;
import com.lorvavan.goumee.dao.IdCardInfoDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpService;
import com.lorvavan.goumee.network.HttpUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.utils.MyCallback;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import okhttp3.Call;

import rx.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Identity verification: uploads the pictures of the ID card's two sides (request codes 100, 200)
 * and the bank card (300), has them recognised and submits the identity. Results go to the view
 * by "type", code 1 on success and 0 on failure.
 */
public class AuthViewModel extends BasicViewModel {
    /**
     * URL of the uploaded front of the ID card; mvvmPostIdCard tells the sides apart by it.
     */
    private String faceUrl;

    public AuthViewModel(Context context) {
        super(context);
    }

    private HttpService request() {
        // Returns the shared HttpService from HttpUtil's singleton.
        return HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest();
    }

    /**
     * url and data may be null; the code is the notify id the view reads as success (1) or failure
     * (0).
     */
    private void send(String type, int code, String url, Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("url", url);
        bundle.putSerializable("DATA", data);
        onViewModelNotify(bundle, code);
    }

    /**
     * 上传凭证
     */
    public void getData() {
        addMainSubscription(request().oss_token(), new HttpResultCall<HttpResult<AliOssDao>, AliOssDao>() {
            @Override
            public void onResponse(AliOssDao data, String msg) {
                // The token goes on under "DATA" for lubanPic; a failed request gets
                // HttpResultCall's toast and sends nothing.
                send("getData", 1, null, data);
            }
        });
    }

    /**
     * Compresses and uploads a picture; the "url" comes back under the type of its request code.
     */
    public void lubanPic(String path, final AliOssDao aliOssDao, final int codeType) {
        // Without a token no upload can be made, so the caller at once gets code 0 under its type.
        if (aliOssDao == null) {
            uploaded(codeType, null);
            return;
        }
        Luban.with(getContext())
                .load(path)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        upData(file, aliOssDao, codeType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploaded(codeType, null);
                    }
                }).launch();
    }

    private void upData(File file, final AliOssDao aliOssDao, final int codeType) {
        // The key places the file in the token's directory and puts the current time before the
        // name so that same-named files do not collide, e.g. dir "auth/" and "a.jpg" at time
        // 1600000000000 give "auth/1600000000000a.jpg".
        final String key = aliOssDao.dir + System.currentTimeMillis() + file.getName();
        // The token's policy, signature and access id are sent as form fields to authorise an
        // upload under this key.
        OkHttpUtils.post().url("https://upload-bucket.example/")
                .addParams("key", key)
                .addParams("policy", aliOssDao.policy)
                .addParams("Signature", aliOssDao.signature)
                .addParams("OSSAccessKeyId", aliOssDao.accessid)
                .addFile("file", "file", file).build()
                .execute(new MyCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        // The public URL is the token's host, a slash, then the key.
                        uploaded(codeType, aliOssDao.host + "/" + key);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        uploaded(codeType, null);
                    }
                });
    }

    /**
     * A null url reports a failed upload.
     */
    private void uploaded(int codeType, String url) {
        // Only a successful front upload replaces faceUrl; a failed one leaves the earlier URL in
        // place.
        if (codeType == 100 && url != null) {
            faceUrl = url;
        }
        // Any code other than 100 or 200 is treated as the bank card, e.g. 300 gives "up_bank".
        String type = codeType == 100 ? "idcard_face" : codeType == 200 ? "idcard_back" : "up_bank";
        send(type, url == null ? 0 : 1, url, null);
    }

    /**
     * Recognises an uploaded side of the ID card: "result_idcard_face" or "result_idcard_back".
     */
    public void mvvmPostIdCard(final String url) {
        // url must not be null. The side is taken from the front upload: any URL that differs from
        // faceUrl, including while faceUrl is still null, is recognised as the back.
        final boolean face = url.equals(faceUrl);
        final String type = face ? "result_idcard_face" : "result_idcard_back";
        HashMap<String, String> params = new HashMap<>();
        params.put("image", url);
        params.put("configure", face ? "{\"side\":\"face\"}" : "{\"side\":\"back\"}");
        addMainSubscription(request().authIdCard(params), new Subscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // A Gson round trip turns the untyped reply into IdCardInfoDao fields.
                IdCardInfoDao dao = new Gson().fromJson(new Gson().toJson(o), IdCardInfoDao.class);
                if (face) {
                    // The picture URL travels with the result in the field for its side.
                    dao.faceUrl = url;
                } else {
                    dao.backUrl = url;
                }
                send(type, 1, null, dao);
            }

            @Override
            public void onError(Throwable e) {
                // Errors carry no data, only code 0 under the same type.
                send(type, 0, null, null);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Recognises the uploaded bank card: "auth_bank".
     */
    public void mvvmPostBank(final String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("image", url);
        addMainSubscription(request().updateBank(params), new Subscriber<Object>() {
            @Override
            public void onNext(Object o) {
                BankDao dao = new Gson().fromJson(new Gson().toJson(o), BankDao.class);
                dao.url = url;
                // A reply whose success is false still counts as a failure (code 0), though its
                // dao is sent along.
                send("auth_bank", dao.success ? 1 : 0, null, dao);
            }

            @Override
            public void onError(Throwable e) {
                send("auth_bank", 0, null, null);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 提交身份认证信息: "identities" with code 1 once the server has it.
     */
    public void identities(HashMap<String, String> params) {
        // The dialog stays up until onCompleted dismisses it.
        showLoadingDialog();
        addMainSubscription(request().identities(params), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // Success carries no data; RealAuthActivity checks only the type.
                send("identities", 1, null, null);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }
        });
    }
}
