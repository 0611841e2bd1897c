/*
 * Attaches an editor-action listener to a text field. The listener calls a no-argument callback on
 * the keyboard's search, done or go action, or when a hardware enter key goes down.
 */
package com.pridevex.owner.common.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/** Runs the listener when the keyboard's enter or search action is pressed in the field. */
public class EdittextSoftKeyboardEnter {

    public interface OnClickListener {
        void onClick();
    }

    public static void SetEnter(EditText editText, OnClickListener listener) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // event is null for soft-keyboard actions, so it is checked first; only key-down
            // counts, so one press fires once.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO || enter) {
                listener.onClick();
                // Returning true marks the action as handled, so the keyboard does not also apply
                // its own default for it.
                return true;
            }
            return false;
        });
    }
}
