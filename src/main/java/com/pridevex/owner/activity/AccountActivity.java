package com.pridevex.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pridevex.owner.R;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.newbean.AccountData;

import app.ui.base.BaseActivity;

/**
 * 账户详情: the account a mine card's row was tapped on, with its id, name, tax source and total.
 */
public class AccountActivity extends BaseActivity {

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
        AccountData account = Convert.fromJson(getIntent().getStringExtra("data"), AccountData.class);
        ((TextView) findViewById(R.id.tv_account_id)).setText("账户编号：" + getIntent().getStringExtra("accountId"));
        ((TextView) findViewById(R.id.tv_account_tax)).setText("税源地：" + getIntent().getStringExtra("tax"));
        ((TextView) findViewById(R.id.tv_account_money)).setText("￥" + (account == null ? "" : account.getTotalMoney()));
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
