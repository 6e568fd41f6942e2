/*
 * Stand-in for the Douyin open SDK's DouYinOpenApiFactory (com.bytedance.sdk.open.douyin), which
 * no registry serves. Douyin sign-in cannot be done here: every authorisation request is refused
 * with a message to the user.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    public static boolean init(DouYinOpenConfig openConfig) {
        return openConfig != null;
    }

    /**
     * Never opens Douyin, unlike the SDK; authorize always returns false.
     */
    public static DouYinOpenApi create(final Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                Toast.makeText(activity, "抖音授权在此环境不可用", Toast.LENGTH_SHORT).show();
                return false;
            }
        };
    }
}
