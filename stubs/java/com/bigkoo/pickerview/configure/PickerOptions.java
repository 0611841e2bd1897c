// Stand-in for Android-PickerView (not served by any registry): the picker's settings.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;
    public final int pickerType;
    public Context context;
    /** year, month, day, hour, minute, second: which of them are chosen */
    public boolean[] type = {true, true, true, false, false, false};
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public OnTimeSelectListener timeSelectListener;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
