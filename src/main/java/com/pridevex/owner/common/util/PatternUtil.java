package com.pridevex.owner.common.util;

public class PatternUtil {

    /** 8 to 20 characters with an upper-case letter, a lower-case letter, a digit and a special character. */
    public static boolean isPassWordRule(String password) {
        return password != null && password.matches("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[^A-Za-z\\d]).{8,20}$");
    }

    /** True when three characters in a row are equal ("aaa") or consecutive ("abc", "321"). */
    public static boolean isPassWordThreeSame(String password) {
        for (int i = 0; i + 2 < password.length(); i++) {
            int a = password.charAt(i), b = password.charAt(i + 1), c = password.charAt(i + 2);
            if ((a == b && b == c) || (b - a == 1 && c - b == 1) || (a - b == 1 && b - c == 1)) {
                return true;
            }
        }
        return false;
    }
}
