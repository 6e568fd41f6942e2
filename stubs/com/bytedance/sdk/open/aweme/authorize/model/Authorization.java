/*
 * Stand-in for the Douyin open SDK's Authorization model (com.bytedance.sdk.open.aweme), which no
 * registry serves: the request carries the scopes asked for and a state handed back unchanged.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

public class Authorization {
    public static class Request {
        public String scope;
        public String state;
    }
}
