/*
 * Stand-in for the Douyin open SDK's DouYinOpenConfig (com.bytedance.sdk.open.douyin), which no
 * registry serves: holds the client key given at start-up.
 */
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
