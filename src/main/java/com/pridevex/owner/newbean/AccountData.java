package com.pridevex.owner.newbean;

/** One account on a mine card: its id, name and total money. */
public class AccountData {
    public Integer accountId;
    public String accountName;
    public Double totalMoney;

    public Integer getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }
}
