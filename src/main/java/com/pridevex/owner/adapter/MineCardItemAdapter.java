/*
 * Binds one AccountData row, showing the total money after a "￥" sign and the account name with
 * every "有限责任公司" removed. A null item shows "￥null" and an empty name, because each read falls
 * back to null.
 */
package com.pridevex.owner.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridevex.owner.R;
import com.pridevex.owner.common.view.BoldTextView;
import com.pridevex.owner.newbean.AccountData;

public final class MineCardItemAdapter extends BaseQuickAdapter<AccountData, BaseViewHolder> {

    public MineCardItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountData item) {
        BoldTextView tv_message_row = (BoldTextView) helper.getView(R.id.tv_message_row);
        TextView tv_row_row = (TextView) helper.getView(R.id.tv_row_row);
        // String concatenation turns a null item or a null total into "￥null"; a total of 120
        // shows as "￥120".
        tv_row_row.setText("￥" + (item != null ? item.getTotalMoney() : null));
        String name = null;
        String accountName = item == null ? null : item.getAccountName();
        if (accountName != null) {
            // Drop every "有限责任公司" from the account name
            name = accountName.replace("有限责任公司", "");
        }

        // A null name clears the text, so a recycled row never keeps its previous name.
        tv_message_row.setText(name);
    }

}
