package com.brilavik.mvvmframework.utils;

public class CheckStringUtil {
    /**
     * A mainland mobile number: 11 digits, 1 then 3 to 9.
     */
    public static boolean checkPhone(String phone) {
        // matches needs the whole string, so spaces or a country prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
