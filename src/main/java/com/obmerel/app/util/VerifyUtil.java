package com.obmerel.app.util;

/**
 * Form checks for phone numbers, e-mail addresses and passwords.
 */
public class VerifyUtil {

    /**
     * Mainland mobile numbers: 11 digits, starting 13 to 19.
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email.matches("[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+");
    }

    /**
     * 8 to 16 letters and digits, with at least one of each.
     */
    public static boolean isPassword(String pwd) {
        return pwd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]{8,16}");
    }
}
