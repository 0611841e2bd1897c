/*
 * Click handler for a SearchEditext: it clears the text if there is any, and otherwise shows a
 * toast with the field's hint, or a fixed prompt when the hint is blank.
 */
package app.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pridevex.owner.common.util.ToastUtils;
import com.pridevex.owner.common.view.SearchEditext;

/**
 * 清除输入序列事件
 */
public class SearchClearClickListener implements View.OnClickListener{
    public final SearchEditext editText;
    public final Context context;

    public SearchClearClickListener(SearchEditext searchEditext,Context context) {
        editText = searchEditext;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (editText.inputText.getText().length() > 0) {
            editText.inputText.getText().clear();
        } else {
            // The hint is trimmed, so a hint of only spaces counts as empty and the fixed prompt
            // is shown.
            String tip = editText.inputText.getHint().toString().trim();
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.showToast(context, tip);
            } else {
                ToastUtils.showToast(context, "请输入");
            }
        }
    }
}
