/*
 * Calls SwitchSearchLayout's onSearchListener.onSearch when the soft-keyboard Enter key is
 * pressed, and skips the call if no listener is registered.
 */
package app.ui.widgets;

import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;
import com.pridevex.owner.common.view.SwitchSearchLayout;

/**
 * 点击虚拟键盘回车键搜索
 */
public class SwitchSearchEnterListener implements EdittextSoftKeyboardEnter.OnClickListener{
    public final SwitchSearchLayout layout;

    public SwitchSearchEnterListener(SwitchSearchLayout searchView) {
        layout = searchView;
    }

    @Override
    public void onClick() {
        if (layout.onSearchListener != null) {
            layout.onSearchListener.onSearch();
        }
    }
}
