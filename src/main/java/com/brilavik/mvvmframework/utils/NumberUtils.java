/*
 * Formats numbers, prices, discounts, ratings and distances into display strings. Most helpers
 * format first with a fixed pattern, then split the result on the decimal point and trim or round
 * the fraction part. The patterns use US symbols so that the point is always ".", which the later
 * splits depend on.
 */
package com.brilavik.mvvmframework.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字处理
 */

public class NumberUtils {

    public static String doubleFormat(double d) {
        // Two decimals with US symbols; DecimalFormat rounds half-even by default.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return decimalFormat.format(d);
    }

    public static String floatFormat(float a) {
        // Uses the default locale's symbols, so the separator may not be "." here.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(a);
    }

    public static String doubleFormatOne(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
        return decimalFormat.format(d);
    }

    public static String bigdecimalFormat(BigDecimal d) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return decimalFormat.format(d);
    }

    public static BigDecimal bigdecimalFormat2(BigDecimal d) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Rounds to two decimals by going through the formatted string, e.g. 1.005 gives "1.00"
        // under half-even, then 1.00.
        return new BigDecimal(decimalFormat.format(d));
    }

    public static Float getRating(String rating) {
        // Rounds to two decimals first, so the second part is always two digits: "3.45" gives 45.
        rating = String.format(Locale.US, "%.2f", Float.parseFloat(rating));
        String[] ratings = rating.split("\\.");
        if (ratings.length == 1) {
            //直接使用
            return Float.parseFloat(ratings[0]);
        } else if (ratings.length == 2) {
            Float rate = Float.parseFloat(ratings[1]);
            // Below 40 keeps the whole part, below 80 adds a half, otherwise rounds up: "3.45"
            // gives 3.5 and "3.85" gives 4.0.
            if (rate < 40) {
                return Float.parseFloat(ratings[0]);
            } else if (rate < 80) {
                return Float.parseFloat(ratings[0]) + 0.5f;
            } else {
                return Float.parseFloat(ratings[0]) + 1f;
            }
        }
        return null;
    }

    public static String getDiscount(String discount) {
        // Rounds to one decimal, and then a zero fraction is dropped: "8.0" gives "8", "7.96"
        // gives "8", and "7.5" stays "7.5".
        discount = String.format(Locale.US, "%.1f", Float.parseFloat(discount));
        String[] discount_fen = discount.split("\\.");
        if (discount_fen != null && discount_fen.length > 0) {
            if (discount_fen.length == 1) {
                return discount;
            } else if (discount_fen.length == 2) {
                Float rate = Float.parseFloat(discount_fen[1]);
                if (rate == 0) {
                    return discount_fen[0];
                }
                return discount;
            }
        }
        return "";
    }

    public static String getDiscount(double discount) {
        // Rounds once with doubleFormatOne and again with %.1f, then applies the same
        // zero-fraction trimming as the String overload.
        String discountStr = String.format(Locale.US, "%.1f", Float.parseFloat(NumberUtils.doubleFormatOne(discount)));
        String[] discount_fen = discountStr.split("\\.");
        if (discount_fen != null && discount_fen.length > 0) {
            if (discount_fen.length == 1) {
                return discountStr;
            } else if (discount_fen.length == 2) {
                Float rate = Float.parseFloat(discount_fen[1]);
                if (rate == 0) {
                    return discount_fen[0];
                }
                return discountStr;
            }
        }
        return "";
    }

    public static String formatMoney(double money) {
        // Always has two decimals, e.g. "12.50", which drives the three cases below.
        String money_fen1 = NumberUtils.doubleFormat(money);
        String[] money_fen = money_fen1.split("\\.");
        if (money_fen != null && money_fen.length > 0) {
            if (money_fen.length == 1) {
                return money_fen1;
            } else if (money_fen.length == 2) {
                // "00" gives 0, so "12.00" becomes "12"; "50" gives 50, so "12.50" becomes "12.5";
                // "05" gives 5, so "12.05" stays.
                Integer lastmoney = Integer.parseInt(money_fen[1]);
                if (lastmoney == 0) {
                    return money_fen[0];
                } else if (lastmoney % 10 == 0) {
                    return money_fen[0] + "." + (lastmoney / 10);
                }
                return money_fen1;
            }
        }
        return "";
    }

    /***
     * 格式化金额展示
     * @param money
     * @return
     */
    public static String formatMoney(BigDecimal money) {
        // Returns "" whenever StringUtil.isEmpty reports the value as empty.
        if (StringUtil.isEmpty(money)) {
            return "";
        }
        String money_fen1 = NumberUtils.bigdecimalFormat(money);
        String[] money_fen = money_fen1.split("\\.");
        if (money_fen != null && money_fen.length > 0) {
            if (money_fen.length == 1) {
                return money_fen1;
            } else if (money_fen.length == 2) {
                Integer lastmoney = Integer.parseInt(money_fen[1]);
                if (lastmoney == 0) {
                    return money_fen[0];
                } else if (lastmoney % 10 == 0) {
                    return money_fen[0] + "." + (lastmoney / 10);
                }
                return money_fen1;
            }
        }
        return "";
    }

    public static BigDecimal getRemain(BigDecimal bm) {
        // Cuts the fraction to two digits without rounding, e.g. 1.2389 gives 1.23; values with at
        // most two digits are returned unchanged.
        String rates=bm.toString();
        if(!rates.contains("."))
            return bm;
        String[]rateArry=rates.split("\\.");
        int length=rateArry[1].length();
        if(length<=2){
            return bm;
        }else{
            String remains=rateArry[1].substring(0,2);
            BigDecimal b=new BigDecimal(rateArry[0]+"."+remains);
            return b;
        }
    }

    public static String getRemain(double value) {
        // Divides by 1,000,000 and keeps at most the first two decimals: 1234567 -> "1.23",
        // 1500000 -> "1.5".
        String rate = value/1000000 + "";
        String[] rateArry = rate.split("\\.");
        String result = rateArry[1];
        if (result.length() > 2) {
            result = result.substring(0, 2);
        }
        return rateArry[0] + "." + result;
    }

    public static Double roundDouble(double d, int n) {

        Double dd = null;

        try {

            // Rounds half-up by scaling, e.g. d = 1.25 and n = 1 gives floor(12.5 + 0.5) / 10 =
            // 1.3.
            double tempD = Math.pow(10.0, n);

            double tempD2 = Math.floor(d * tempD + 0.5) / tempD;

            dd = tempD2;

        } catch (Exception e) {

            // On an exception the stack trace is printed and null is returned.
            e.printStackTrace();
        }

        return dd;
    }

    /**
     * 格式化公里距离
     *
     * @param km
     * @return
     */
    public static String formatKMDistance(double km) {
        // This default text is what gets returned if formatting throws.
        String str = "暂无距离";
        try {
            // The input is in kilometres: 0.3 gives "<500m", and 1.26 gives "1.3km".
            if (km < 0.5) {
                str = "<500m";
            } else {
                str = doubleFormatOne(km) + "km";
            }
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * 格式化米距离
     *
     * @param km
     * @return
     */
    public static String formatMDistance(double km) {
        String str = "暂无距离";
        try {
            // Here the parameter km is compared against metres: 750 gives "750.0m", 2340 gives
            // "2.3km", and anything over 99 km gives "99km+".
            if (km < 500) {
                str = "<500m";
            } else if (km < 1000) {
                str = doubleFormatOne(km) + "m";
            } else {
                km = km / 1000;
                if (km > 99) {
                    str = "99km+";
                } else {
                    str = doubleFormatOne(km) + "km";
                }
            }
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * 格式化公里距离
     *
     * @param km
     * @return
     */
    public static String formatKMDistance(String km) {
        String str = "暂无距离";
        try {
            // Converts the kilometre string to metres and then applies the same bands as
            // formatMDistance. If parsing fails, the exception is caught and the default text is
            // kept.
            double distance = Double.parseDouble(km) * 1000;
            if (distance < 500) {
                str = "<500m";
            } else if (distance < 1000) {
                str = doubleFormatOne(distance) + "m";
            } else {
                distance = distance / 1000;
                if (distance > 99) {
                    str = "99km+";
                } else {
                    str = doubleFormatOne(distance) + "km";
                }
            }
        } catch (Exception e) {

        }
        return str;
    }


    /**
     * 微信支付：转成以分为单位
     * @param price
     * @return
     */
    public static String getWXFee(String price) {
        // Converts a price string to a count of the smallest unit. For example, "12" gives "1200",
        // "12.5" gives "1250", "12.34" gives "1234", "0.5" gives "50", "0.35" gives "35", and
        // "0.05" gives "5".
        String money = "";
        if (price.contains(".")) {
            String[] splitmoney = price.split("\\.");
            if (splitmoney[0].equals("0"))//整数部分为0
            {
                if (splitmoney[1].length() > 1)//有两位小数
                {
                    int last = Integer.parseInt(splitmoney[1]);
                    // A two-digit fraction with a leading zero is cut down to its second digit, so
                    // "05" becomes "5".
                    if (last > 9) {
                        money = splitmoney[1];
                    } else {
                        money = splitmoney[1].substring(1, 2);//取百分位
                    }
                } else {
                    money = Integer.parseInt(splitmoney[1]) * 10 + "";

                }
            } else {
                if (splitmoney[1].length() > 1)//有两位小数
                {
                    money = price.replace(".", "");
                } else {
                    money = (Integer.parseInt(splitmoney[0]) * 100 + Integer.parseInt(splitmoney[1]) * 10) + "";

                }

            }
        } else {
            money = Integer.parseInt(price) * 100 + "";
        }
        return money;
    }
}
