/*
 * Opens the phone keypad for input and reads the number back without separators.
 */
package com.pridevex.owner.common.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Phone number input; getPhoneText gives the digits without spaces or dashes. */
public class EditTextPhone extends AppCompatEditText {

    public EditTextPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public String getPhoneText() {
        // Removes whitespace and dashes, so "137 0000-1111" gives "13700001111"; a null Editable
        // gives an empty string.
        return getText() == null ? "" : getText().toString().replaceAll("[\\s-]", "");
    }
}
