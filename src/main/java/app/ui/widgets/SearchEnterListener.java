/*
 * Runs the SearchEditext's onSearchListener.onSearch when the soft-keyboard Enter key is pressed,
 * the same call SearchActionClickListener makes on a click. If no listener is set, Enter does
 * nothing.
 */
package app.ui.widgets;

import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;
import com.pridevex.owner.common.view.SearchEditext;

/**
 * 点击虚拟键盘回车键搜索
 */
public class SearchEnterListener implements EdittextSoftKeyboardEnter.OnClickListener{
    public final SearchEditext editText;

    public SearchEnterListener(SearchEditext searchEditext) {
        editText = searchEditext;
    }

    @Override
    public void onClick() {
        if (editText.onSearchListener != null) {
            editText.onSearchListener.onSearch();
        }
    }
}
