/*
 * Builds a unicast push request: the constructor stores the master secret and sets appkey and type
 * "unicast", and setDeviceToken names the single target device.
 */
package com.lorvavan.goumee.push.notification;

public class AndroidUnicast extends AndroidNotification {
	public AndroidUnicast(String key, String secret) throws Exception {
		setAppMasterSecret(secret);
		setPredefinedKeyValue("appkey", key);
        this.setPredefinedKeyValue("type", "unicast");
	}
	
	public void setDeviceToken(String token) throws Exception {
        this.setPredefinedKeyValue("device_tokens", token);
    }
}
