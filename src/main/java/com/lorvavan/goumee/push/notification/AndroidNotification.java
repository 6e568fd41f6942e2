package com.lorvavan.goumee.push.notification;

import org.json.JSONObject;

/**
 * Base of the Umeng server-side Android push requests: the request's root keys and the app master
 * secret that signs it.
 */
public abstract class AndroidNotification {
    protected final JSONObject rootJson = new JSONObject();
    protected String appMasterSecret;

    /**
     * Kept apart from rootJson, so getPostBody never includes it.
     */
    public void setAppMasterSecret(String secret) {
        appMasterSecret = secret;
    }

    public void setPredefinedKeyValue(String key, Object value) throws Exception {
        // A repeated key replaces the earlier value.
        rootJson.put(key, value);
    }

    public String getPostBody() {
        return rootJson.toString();
    }
}
