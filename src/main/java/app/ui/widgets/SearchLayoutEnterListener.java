/*
 * Calls SearchLayout's onSearchListener.onSearch on a soft-keyboard Enter press and passes no
 * text, so the listener reads the input itself; if no listener is set, nothing happens.
 */
package app.ui.widgets;

import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;
import com.pridevex.owner.common.view.SearchLayout;

/**
 * 点击虚拟键盘回车键搜索
 */
public class SearchLayoutEnterListener implements EdittextSoftKeyboardEnter.OnClickListener{
    public final SearchLayout layout;

    public SearchLayoutEnterListener(SearchLayout searchView) {
        layout = searchView;
    }

    @Override
    public void onClick() {
        if (layout.onSearchListener != null) {
            layout.onSearchListener.onSearch();
        }
    }
}
