/*
 * Shows one plan's details read from a JSON string passed in the launching intent. start puts the
 * JSON under the "data" extra, and initView parses it into planData and fills every label from its
 * nested "SourceOrder" map. The unit name comes from the nested "goodsUnit" map and is appended to
 * the quantity and per-unit price texts. findCachedViewById keeps looked-up views in viewCache, so
 * repeated lookups of the same id cost one map read. initData only sets up the toolbar, and the
 * screen makes no network call.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.view.MarqueeText;

import java.util.HashMap;

public final class PlanDetailsGytActivity extends BaseActivity {
    /**
     * Created lazily on the first lookup; maps a view id to the view found for it.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Parsed plan; when parsing yields null, initView fills nothing and every label keeps its
     * layout default.
     */
    public SelfHashMap<String, Object> planData;

    /**
     * The string must be the JSON of a plan map, because initView parses the "data" extra back
     * with Convert.fromJson.
     */
    public static final void start(Activity activity, String str) {
        Intent intent = new Intent(activity, PlanDetailsGytActivity.class);
        intent.putExtra("data", str);
        activity.startActivity(intent);
    }

    /** Looks a view up once and caches it by id. */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null from findViewById is stored too, but get then returns null, so that id is
        // searched again on the next call.
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        viewCache.put(id, view);
        return view;
    }

    @Override
    public void initData() {
        applyStatusBar(this.toolbar);
        this.toolbar.setTitle("计划详情");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        planData = Convert.fromJson(getIntent().getStringExtra("data"), new SelfHashMapTypeToken().getType());
        if (planData != null) {
            SelfHashMap<String, Object> sourceOrder = planData.getMap("SourceOrder");
            // The unit name is appended to the remaining, loss and rise quantities and to the loss
            // and rise per-unit prices, but not to the already-sent amount.
            String unitName = planData.getMap("goodsUnit").getAllString("unitName");
            ((TextView) findCachedViewById(R.id.tv_plan_number)).setText("计划号：" + sourceOrder.getAllString("orderCode"));
            ((TextView) findCachedViewById(R.id.tvOwner)).setText(sourceOrder.getAllString("loadingCompany"));
            ((TextView) findCachedViewById(R.id.tvBuyer)).setText(sourceOrder.getAllString("unloadCompany"));
            ((TextView) findCachedViewById(R.id.tvPrice)).setText("￥" + sourceOrder.getDoubleDecimalString("unitPrice"));
            ((MarqueeText) findCachedViewById(R.id.tv_goods_name)).setText("货物 | " + sourceOrder.getAllString("goodsName"));
            Double sentNums = sourceOrder.getDouble("totalSendnums");
            // Remaining stock is total minus sent: totalStock 100 and totalSendnums 30 give 70,
            // shown with the unit name; sentNums is unboxed here and again for the sent label.
            double remaining = sourceOrder.getDouble("totalStock") - sentNums;
            ((TextView) findCachedViewById(R.id.tv_wait_weight)).setText("余量" + TextUtil.getDouble(remaining) + unitName);
            ((TextView) findCachedViewById(R.id.tv_already_weight)).setText("已发" + TextUtil.getDouble(sentNums));
            ((MarqueeText) findCachedViewById(R.id.tv_path_name)).setText("线路 | " + sourceOrder.getAllString("routeName"));
            ((TextView) findCachedViewById(R.id.tv_start_address)).setText(sourceOrder.getAllString("loadingAddress"));
            ((TextView) findCachedViewById(R.id.tv_start_city)).setText("");
            ((TextView) findCachedViewById(R.id.tvStartUser)).setText(sourceOrder.getAllString("loadingContacts"));
            ((TextView) findCachedViewById(R.id.tvStartUserPhone)).setText(sourceOrder.getAllString("loadingContactsTel"));
            ((TextView) findCachedViewById(R.id.tv_end_address)).setText(sourceOrder.getAllString("unloadAddress"));
            ((TextView) findCachedViewById(R.id.tv_end_city)).setText("");
            ((TextView) findCachedViewById(R.id.tvEndUser)).setText(sourceOrder.getAllString("unlaodContacts"));
            ((TextView) findCachedViewById(R.id.tvEndUserPhone)).setText(sourceOrder.getAllString("unloadContactsTel"));
            ((TextView) findCachedViewById(R.id.tvDistance)).setText(sourceOrder.getAllString("routeMiles") + "km");
            ((TextView) findCachedViewById(R.id.tvLostWeight)).setText(sourceOrder.getDoubleDecimalString("lossNums") + unitName);
            ((TextView) findCachedViewById(R.id.tvLostWeightPrice)).setText(sourceOrder.getDoubleDecimalString("lossPrice") + "元/" + unitName);
            ((TextView) findCachedViewById(R.id.tvUpWeight)).setText(sourceOrder.getDoubleDecimalString("riseNums") + unitName);
            ((TextView) findCachedViewById(R.id.tvUpWeightPrice)).setText(sourceOrder.getDoubleDecimalString("risePrice") + "元/" + unitName);
            Integer roundingAmount = sourceOrder.getInteger("roundingAmount");
            TextView tvZeroRule = (TextView) findCachedViewById(R.id.tvZeroRule);
            // Values 0, 1, 5 and 10 have fixed labels. Any other non-null value is written as the
            // number followed by the same suffix, so 20 gives "20元以下抹零", and 10 ends up with the
            // same text either way.
            if (roundingAmount != null && roundingAmount == 0) {
                tvZeroRule.setText("不抹零");
            } else if (roundingAmount != null && roundingAmount == 1) {
                tvZeroRule.setText("角分抹零");
            } else if (roundingAmount != null && roundingAmount == 5) {
                tvZeroRule.setText("5元以下抹零");
            } else if (roundingAmount == null) {
                // No rounding amount saved: the label stays empty.
            } else if (roundingAmount != 10) {
                tvZeroRule.setText(roundingAmount + "元以下抹零");
            } else {
                tvZeroRule.setText("10元以下抹零");
            }
            Integer freightRule = sourceOrder.getInteger("freight_rule");
            // Loading tonnage is the default freight rule
            String ruleText = "装货吨位";
            // Rule 1 and any missing or unlisted value all show the default label; only 2 and 3
            // change it.
            if (freightRule != null && freightRule == 1) {
                ruleText = "装货吨位";
            } else if (freightRule != null && freightRule == 2) {
                ruleText = "卸货吨位";
            } else if (freightRule != null && freightRule == 3) {
                ruleText = "装卸货最小吨位";
            }
            ((TextView) findCachedViewById(R.id.tvWeightRule)).setText(ruleText);
            ((TextView) findCachedViewById(R.id.tvFreightPrice)).setText("￥" + sourceOrder.getDoubleDecimalString("unitPrice"));
            ((TextView) findCachedViewById(R.id.tvInsurancePrice)).setText("￥" + sourceOrder.getDoubleDecimalString("insuranceUnitPrice"));
        }
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_details;
    }
}
