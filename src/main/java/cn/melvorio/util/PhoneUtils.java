/*
 * Checks whether the whole text is an 11-digit number starting 13, 14, 15 or 18, optionally
 * preceded by one 0.
 */
package cn.melvorio.util;

import java.util.regex.Pattern;

/**
 * 号码工具
 */
public class PhoneUtils {

    /**
     * 验证是否为手机号码
     *
     * @param text
     * @return boolean
     */
    public static boolean isMobileNumber(String text) {
        boolean isMobileNumber = false;
        isMobileNumber = Pattern.compile("0?(13|14|15|18)[0-9]{9}").matcher(text).matches();
        return isMobileNumber;
    }

}
