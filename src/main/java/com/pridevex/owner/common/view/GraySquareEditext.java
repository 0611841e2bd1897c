/*
 * Builds a search box in code: a borderless single-line EditText over a gray background, with the
 * keyboard's action key set to search. The field and the listener are public, so callers can reach
 * them directly as well as through the getter and setter.
 */
package com.pridevex.owner.common.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pridevex.owner.common.R;
import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;

import app.ui.widgets.GraySquareEnterListener;

/**
 * 灰色方框搜索输入框: its keyboard search action hands the typed text to onEnterListener.
 */
public class GraySquareEditext extends FrameLayout {
    public EditText inputText;
    public OnEditTextClickListener onEnterListener;

    public interface OnEditTextClickListener {
        void onEnter(String text);
    }

    public GraySquareEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.gray_square_bg);
        inputText = new EditText(context);
        inputText.setId(R.id.et_search_input);
        // Clearing the EditText's own background leaves only the frame's gray box visible.
        inputText.setBackground(null);
        inputText.setSingleLine(true);
        inputText.setInputType(InputType.TYPE_CLASS_TEXT);
        inputText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputText.setHint("搜索");
        inputText.setTextSize(14);
        addView(inputText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The search key is handled by GraySquareEnterListener, which is given this whole view
        // rather than the EditText alone.
        EdittextSoftKeyboardEnter.SetEnter(inputText, new GraySquareEnterListener(this));
    }

    public EditText getEtSearch() {
        return inputText;
    }

    public void setOnEditTextClickListener(OnEditTextClickListener listener) {
        onEnterListener = listener;
    }
}
