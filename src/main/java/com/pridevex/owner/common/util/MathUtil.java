package com.pridevex.owner.common.util;

import java.math.BigDecimal;

public class MathUtil {
    /** a / b to two decimals, trailing zeros dropped; 0 when b is 0. */
    public static BigDecimal doubleDiv(double a, double b) {
        if (b == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(String.valueOf(a)).divide(new BigDecimal(String.valueOf(b)), 2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros();
    }
}
