/*
 * Passes a soft-keyboard Enter press on a GraySquareEditext to its onEnterListener, with the inner
 * inputText's current text read through ViewUtil.getViewString.
 */
package app.ui.widgets;

import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.GraySquareEditext;

/**
 * 回车键需要调用接口
 */
public class GraySquareEnterListener implements EdittextSoftKeyboardEnter.OnClickListener{
    public final GraySquareEditext editText;

    public GraySquareEnterListener(GraySquareEditext graySquareEditext) {
        editText = graySquareEditext;
    }

    @Override
    public void onClick() {
        // If no listener is set, the Enter press is ignored.
        if (editText.onEnterListener != null) {
            editText.onEnterListener.onEnter(ViewUtil.getViewString(editText.inputText));
        }
    }
}
