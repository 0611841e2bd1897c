package com.pridevex.owner.newbean;

import java.util.List;

/** A mine card: a group of accounts with their totals and tax source. */
public class MineData {
    public String name;
    public Double totalMoney;
    public Integer chargeNum;
    public Integer costNum;
    public String tax;
    public List<AccountData> list;

    public String getName() {
        return name;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public Integer getChargeNum() {
        return chargeNum;
    }

    public Integer getCostNum() {
        return costNum;
    }

    public String getTax() {
        return tax;
    }

    public List<AccountData> getList() {
        return list;
    }
}
