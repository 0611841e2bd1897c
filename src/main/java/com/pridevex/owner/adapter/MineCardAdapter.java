/*
 * Binds one MineData card: its name, total money and charge and cost counts as text, then a nested
 * vertical list of its accounts. Every bind builds a new MineCardItemAdapter for that list and
 * attaches an AccountItemClickListener that holds this adapter and the card's item.
 */
package com.pridevex.owner.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridevex.owner.R;
import com.pridevex.owner.newbean.MineData;

import app.ui.adapter.AccountItemClickListener;

public final class MineCardAdapter extends BaseQuickAdapter<MineData, BaseViewHolder> {

    public MineCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MineData item) {
        // The numbers go through String.valueOf, so a boxed null getter result would show as
        // "null".
        helper.setText(R.id.tv_driver_manage,item.getName())
                .setText(R.id.tvMoney, String.valueOf(item.getTotalMoney()))
                .setText(R.id.chargeNumber, String.valueOf(item.getChargeNum()))
                .setText(R.id.costNumber, String.valueOf(item.getCostNum()));



        RecyclerView recyclerView =  helper.getView(R.id.rvCardItem);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1,false);
        recyclerView.setLayoutManager(layoutManager);
        // A fresh sub-adapter per bind keeps a recycled card from showing a previous card's
        // accounts.
        MineCardItemAdapter subAdapter = new MineCardItemAdapter(R.layout.item_mine_card_small_layout);
        recyclerView.setAdapter(subAdapter);
        subAdapter.setList(item.getList());
        // The click listener gets the parent adapter and this card's item, so clicks in the nested
        // list know which card they belong to.
        AccountItemClickListener returnValue = new AccountItemClickListener(this,item);
        subAdapter.setOnItemClickListener(returnValue);
    }

}
