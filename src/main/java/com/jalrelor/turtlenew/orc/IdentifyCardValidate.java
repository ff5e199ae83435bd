package com.jalrelor.turtlenew.orc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident ID card number: 18 characters (17 digits and a check digit or X) or the old
 * 15 digits, a province code, a real birth date, and the check digit of ISO 7064 MOD 11-2.
 */
public class IdentifyCardValidate {
    /**
     * One weight per each of the first 17 digits. The weighted sum mod 11 picks the check
     * character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum % 11: a remainder of 0 gives '1', 2 gives 'X', 10 gives '2'.
     */
    private static final String CHECK_CODES = "10X98765432";
    /**
     * Commas at both ends, so only a whole two-digit entry matches.
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * Gives the number back when it is valid, else the reason it is not.
     */
    public String validate_effective(String idCard) {
        // Success returns the input unchanged; each failure returns a message instead.
        String birth;
        // Only a capital X passes as the last character; a lowercase x fails the format.
        if (idCard.matches("\\d{17}[\\dX]")) {
            birth = idCard.substring(6, 14);
        } else if (idCard.matches("\\d{15}")) {
            // The 15-digit form has a two-digit year read as 19xx: 850312 becomes 19850312.
            birth = "19" + idCard.substring(6, 12);
        } else {
            return "身份证号码长度或格式错误";
        }
        if (!PROVINCES.contains("," + idCard.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            // Both strings are yyyyMMdd, so the string compare orders them as dates.
            if (date.after(new Date()) || birth.compareTo("19000101") < 0) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        // The 15-digit form has no check digit.
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // The format test makes the first 17 digits; only the 18th may be X.
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != idCard.charAt(17)) {
                return "身份证校验码错误";
            }
        }
        return idCard;
    }
}
