/*
 * Fills one price-adjustment row from the "AdjustPrice" map nested in each item. It tolerates a
 * null item or a missing nested map by showing null texts and the negative labels. Two integer
 * flags become Chinese yes/no and effective/not-effective labels; every other field is copied as a
 * string.
 */
package com.pridevex.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;

public final class ChangePriceItemAdapter extends BaseQuickAdapter<SelfHashMap<String,Object>, BaseViewHolder> {

    public ChangePriceItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, SelfHashMap<String, Object> item) {
        // Stays null for a null item, and every later read checks it before use.
        SelfHashMap<String, Object> adjustPrice = null;
        if (item!=null){
             adjustPrice = item.getMap("AdjustPrice");
        }


        Integer effectWay = null;
        if (adjustPrice != null){
             effectWay = adjustPrice.getInteger("effectWay");
        }
        // Only an effectWay of exactly 1 shows "是"; null, 0 or 2 all show "否".
        helper.setText(R.id.tvClockChange, effectWay != null && effectWay == 1 ? "是" : "否");
        // Without an AdjustPrice map the text is set to null, which clears any value left by a
        // recycled row.
        helper.setText(R.id.tvPlanPrice,adjustPrice == null ? null : adjustPrice.getAllString("feePrice"));
        helper.setText(R.id.tvLesPrice,adjustPrice == null ? null : adjustPrice.getAllString("lossPrice"));
        helper.setText(R.id.tvthePrice,adjustPrice == null ? null : adjustPrice.getAllString("risePrice"));
        helper.setText(R.id.tvWorkTime,adjustPrice == null ? null : adjustPrice.getAllString("effectTime"));
        Integer iseffect = null;
        if (adjustPrice!=null){
            iseffect = adjustPrice.getInteger("iseffect");
        }
        // iseffect 1 gives "已生效"; null or any other number such as 0 gives "未生效".
        helper.setText(R.id.tvIsWork,(iseffect == null || iseffect != 1) ? "未生效" : "已生效");
        helper.setText(R.id.tvCzPeo,adjustPrice == null ? null : adjustPrice.getAllString("createTime"));
        helper.setText(R.id.tvChangeNote,adjustPrice == null ? null : adjustPrice.getAllString("adjustDesc"));
    }
}
