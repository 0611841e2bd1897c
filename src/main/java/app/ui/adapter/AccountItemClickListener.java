/*
 * Opens AccountActivity for the account row a user taps in a MineCardAdapter list. The clicked
 * position indexes straight into data.getList(), so that list must line up with the adapter's
 * rows. The activity receives the entry's id and name, the data's tax value, and the whole entry
 * as JSON.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridevex.owner.activity.AccountActivity;
import com.pridevex.owner.adapter.MineCardAdapter;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.newbean.AccountData;
import com.pridevex.owner.newbean.MineData;

import java.util.List;

public final class AccountItemClickListener implements OnItemClickListener {

    public final MineCardAdapter adapter;

    public final MineData data;

    public AccountItemClickListener(MineCardAdapter adapter, MineData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        Context context = this.adapter.getContext();
        List<AccountData> list = data.getList();
        AccountData accountData = null;
        // Stays null when the list or the entry is null; String.valueOf then passes the text
        // "null" as the id.
        Integer accountId = null;
        if (list != null) {
            accountData = list.get(position);
            if (accountData != null) {
                accountId = accountData.getAccountId();
            }
        }
        // The list is read again for each argument, and each read is null-checked before indexing.
        AccountActivity.start(context, String.valueOf(accountId),
                (list = data.getList()) != null && (accountData = list.get(position)) != null ? accountData.getAccountName() : null
                , data.getTax(),
                Convert.toJson((list = data.getList()) != null ? list.get(position) : null));
    }
}
