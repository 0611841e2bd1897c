/*
 * Passes SearchLayout text edits on to its optional textChangeListener, and shows actionView only
 * while the text contains a character other than whitespace.
 */
package app.ui.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pridevex.owner.common.view.SearchLayout;

/**
 * @function edittext State listener
 */
public class SearchLayoutTextWatcher implements TextWatcher{

    public final SearchLayout layout;

    public SearchLayoutTextWatcher(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The before-change event goes to the listener's onTextChanged, so one edit calls it
        // twice: first with (start, count, after), then with (start, before, count).
        if (layout.textChangeListener != null) layout.textChangeListener.onTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (layout.textChangeListener != null) layout.textChangeListener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener runs before the visibility update; text of only spaces, such as "  ", hides
        // actionView.
        if (layout.textChangeListener != null) layout.textChangeListener.afterTextChanged(s);
        // 有输入时显示, 否则隐藏
        if (s.toString().trim().length() > 0) layout.actionView.setVisibility(View.VISIBLE);
        else layout.actionView.setVisibility(View.GONE);
    }
}
