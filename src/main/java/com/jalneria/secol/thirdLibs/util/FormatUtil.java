package com.jalneria.secol.thirdLibs.util;

import java.util.regex.Pattern;

/**
 * Input checks for the register and login screens.
 */
public class FormatUtil {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 18-digit resident ID: 17 digits and a check character (a digit or X).
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    /**
     * Weight i applies to digit i of the first 17 digits.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean getPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The password rule of RegPwdActivity: 6 to 30 characters.
     */
    public static boolean getPassWord(String pwd) {
        // Length counts UTF-16 units, so a character outside the BMP counts as two.
        return pwd != null && pwd.length() >= 6 && pwd.length() <= 30;
    }

    /**
     * 18-digit resident ID whose last character matches the check code of the first 17 digits.
     */
    public static boolean idCardVerify(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The sum mod 11 indexes the check codes, for example 123 % 11 = 2 gives 'X'. Upper-casing
        // lets a lower-case x pass.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }
}
