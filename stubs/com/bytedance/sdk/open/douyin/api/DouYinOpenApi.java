/*
 * Stand-in for the Douyin open SDK's DouYinOpenApi (com.bytedance.sdk.open.douyin.api), which no
 * registry serves.
 */
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public interface DouYinOpenApi {
    /** Returns whether the request could be sent. */
    boolean authorize(Authorization.Request request);
}
