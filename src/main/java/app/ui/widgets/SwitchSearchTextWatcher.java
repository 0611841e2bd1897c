/*
 * Passes SwitchSearchLayout text edits on to its optional textChangeListener, and shows actionView
 * only while the text holds a character other than whitespace.
 */
package app.ui.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pridevex.owner.common.view.SwitchSearchLayout;

/**
 * @function edittext State listener
 */
public class SwitchSearchTextWatcher implements TextWatcher{

    public final SwitchSearchLayout layout;

    public SwitchSearchTextWatcher(SwitchSearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The listener's onTextChanged also receives this before-change event, so each edit
        // reaches it twice, first with (start, count, after).
        if (layout.textChangeListener != null) layout.textChangeListener.onTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (layout.textChangeListener != null) layout.textChangeListener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility is set after the listener runs: a whitespace-only string such as " " hides
        // actionView.
        if (layout.textChangeListener != null) layout.textChangeListener.afterTextChanged(s);
        // 有输入时显示, 否则隐藏
        if (s.toString().trim().length() > 0) layout.actionView.setVisibility(View.VISIBLE);
        else layout.actionView.setVisibility(View.GONE);
    }
}
