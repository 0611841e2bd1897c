/*
 * Passes SearchEditext text edits on to its optional textChangeListener, and keeps actionView
 * visible only while the trimmed text is not empty.
 */
package app.ui.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pridevex.owner.common.view.SearchEditext;

/**
 * @function edittext State listener
 */
public class SearchTextWatcher implements TextWatcher{

    public final SearchEditext editText;

    public SearchTextWatcher(SearchEditext searchEditext) {
        editText = searchEditext;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This before-change event is also sent to onTextChanged, so the listener gets two calls
        // per edit, with (start, count, after) and then (start, before, count).
        if (editText.textChangeListener != null) editText.textChangeListener.onTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.textChangeListener != null) editText.textChangeListener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // After notifying the listener, the trimmed length decides visibility: "a " shows
        // actionView and "   " hides it.
        if (editText.textChangeListener != null) editText.textChangeListener.afterTextChanged(s);
        // 有输入时显示, 否则隐藏
        if (s.toString().trim().length() > 0) editText.actionView.setVisibility(View.VISIBLE);
        else editText.actionView.setVisibility(View.GONE);
    }
}
