/*
 * Account detail screen. start packs the account id, name, tax source and the account's JSON into
 * string extras. initView reads them back, parses the JSON into AccountData for the total, and
 * sets up a vertical record list. The list's adapter receives the records field, which starts
 * empty.
 */
package com.pridevex.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.R;
import com.pridevex.owner.adapter.AccountAdapter;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.newbean.AccountData;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseActivity;

/**
 * 账户详情: the account a mine card's row was tapped on, with its id, name, tax source and total,
 * and the list of its records (AccountAdapter; no source of records is named, so it starts empty).
 */
public class AccountActivity extends BaseActivity {
    public final List<SelfHashMap<String, Object>> records = new ArrayList<>();
    public AccountAdapter adapter;

    /**
     * accountJson must be the JSON of an AccountData for the total to appear.
     */
    public static void start(Context context, String accountId, String accountName, String tax, String accountJson) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("accountName", accountName);
        intent.putExtra("tax", tax);
        intent.putExtra("data", accountJson);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        toolbar.setTitle(getIntent().getStringExtra("accountName"));
        // When this parse gives null, the total shows as just "￥".
        AccountData account = Convert.fromJson(getIntent().getStringExtra("data"), AccountData.class);
        ((TextView) findViewById(R.id.tv_account_id)).setText("账户编号：" + getIntent().getStringExtra("accountId"));
        ((TextView) findViewById(R.id.tv_account_tax)).setText("税源地：" + getIntent().getStringExtra("tax"));
        ((TextView) findViewById(R.id.tv_account_money)).setText("￥" + (account == null ? "" : account.getTotalMoney()));
        RecyclerView list = findViewById(R.id.rv_account_records);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the records field itself, not a copy made here.
        adapter = new AccountAdapter(this, records);
        adapter.setOnRobClickListener(new AccountOrderClickHandler(this));
        list.setAdapter(adapter);
    }

    /** The record list's listener: it reaches this screen. */
    public static class AccountOrderClickHandler implements AccountAdapter.OnOrderClickListener {
        /**
         * Kept so that the record list's listener can reach the screen that owns the list.
         */
        public final AccountActivity activity;

        public AccountOrderClickHandler(AccountActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
}
