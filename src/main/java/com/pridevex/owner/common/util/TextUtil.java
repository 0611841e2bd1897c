package com.pridevex.owner.common.util;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;

public class TextUtil {

    /** True when the field is empty; its hint is then shown as a toast. */
    public static boolean isEtNull(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            CharSequence hint = editText.getHint();
            if (hint != null && hint.length() > 0) {
                ToastUtils.showToast(editText.getContext(), hint.toString());
            }
            return true;
        }
        return false;
    }

    /** The number without trailing zeros: 70.0 gives "70", 2.50 gives "2.5". */
    public static String getDouble(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /** True when the two differ; msg is then shown as a toast. */
    public static boolean isStrEq(String first, String second, String msg) {
        if (!TextUtils.equals(first, second)) {
            ToastUtils.showToast(Constant.mContext, msg);
            return true;
        }
        return false;
    }

    /** A plate's first character (its province), or "" when there is no truck yet. */
    public static String plateProvince(String truckCode) {
        return truckCode.substring(0, Math.min(1, truckCode.length()));
    }

    /** A plate after its first character, or "" when there is no truck yet. */
    public static String plateNumber(String truckCode) {
        return truckCode.substring(Math.min(1, truckCode.length()));
    }
}
