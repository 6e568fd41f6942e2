package com.lorvavan.goumee.dao;

/**
 * WeChat prepay parameters of a pay order (SubmitDao.pay_info), read into a PayReq.
 */
public class WXPreOrderBean extends BaseDao {
    /**
     * With no setters, only reflection can fill these private fields.
     */
    private String nonce_str;
    private String mch_id;
    private String prepay_id;
    private String timestamp;
    private String pay_sign;

    public String getNonce_str() {
        return nonce_str;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPay_sign() {
        return pay_sign;
    }
}
