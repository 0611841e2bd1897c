/*
 * Makes a click on the view this listener is attached to act like the keyboard Enter key: it calls
 * the SearchEditext's onSearchListener.onSearch, and does nothing if no listener is set.
 */
package app.ui.widgets;

import android.view.View;

import com.pridevex.owner.common.view.SearchEditext;

/**
 * 与软键盘回车键的处理保持一致
 */
public class SearchActionClickListener implements View.OnClickListener{
    public final SearchEditext editText;

    public SearchActionClickListener(SearchEditext searchEditext) {
        editText = searchEditext;
    }

    @Override
    public void onClick(View v) {
        if (editText.onSearchListener != null) {
            editText.onSearchListener.onSearch();
        }
    }
}
