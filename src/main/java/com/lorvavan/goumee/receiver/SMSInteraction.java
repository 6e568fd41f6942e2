/*
 * Callback through which an SMS verification code is delivered.
 */
package com.lorvavan.goumee.receiver;

public interface SMSInteraction {
    void setCodeValue(String code);
}
