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

/**
 * Shows one plan from the JSON in the "data" extra. Order fields come from the nested
 * "SourceOrder" map and the unit name from "goodsUnit"; if the JSON parses to null, every view
 * keeps its layout default.
 */
public final class PlanDetailsGytActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public SelfHashMap<String, Object> planData;

    /**
     * str must be the JSON of one plan map, as the list screen builds with Convert.toJson;
     * initView parses it back.
     */
    public static final void start(Activity activity, String str) {
        Intent intent = new Intent(activity, PlanDetailsGytActivity.class);
        intent.putExtra("data", str);
        activity.startActivity(intent);
    }

    /** Looks a view up once and caches it by id. */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        // A null from findViewById is stored too, but a null hit is not returned, so a missing id
        // is looked up again on every call.
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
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
        // The type token keeps the generic SelfHashMap<String, Object> type so nested objects can
        // be read back with getMap.
        SelfHashMap<String, Object> fromJson = (SelfHashMap<String, Object>) ((SelfHashMap) Convert.fromJson(getIntent().getStringExtra("data"), new SelfHashMapTypeToken().getType()));
        this.planData = fromJson;
        String str = "tvPrice";
        String str2 = "计划号：";
        if (fromJson != null) {
            SelfHashMap<String, Object> map = fromJson.getMap("SourceOrder");
            SelfHashMap<String, Object> map2 = fromJson.getMap("goodsUnit");
            // This unit name is appended to the remaining, loss and rise quantities and to the
            // per-unit loss and rise prices.
            String allString = map2.getAllString("unitName");
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_plan_number);
            textView.setText(str2 + map.getAllString("orderCode"));
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvOwner);
            textView2.setText(map.getAllString("loadingCompany"));
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvBuyer);
            textView3.setText(map.getAllString("unloadCompany"));
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.tvPrice);
            StringBuilder sb = new StringBuilder();
            sb.append("￥");
            sb.append(map.getDoubleDecimalString("unitPrice"));
            textView4.setText(sb.toString());
            MarqueeText marqueeText = (MarqueeText) _$_findCachedViewById(R.id.tv_goods_name);
            marqueeText.setText("货物 | " + map.getAllString("goodsName"));
            Double sentNums = map.getDouble("totalSendnums");
            double totalStock = map.getDouble("totalStock");
            // For example, totalStock 100 and totalSendnums 35.5 give 64.5, which
            // TextUtil.getDouble formats before the unit is added.
            double remaining = totalStock - sentNums.doubleValue();
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.tv_wait_weight);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("余量");
            sb2.append(TextUtil.getDouble(remaining));
            sb2.append(allString);
            textView5.setText(sb2.toString());
            TextView textView6 = (TextView) _$_findCachedViewById(R.id.tv_already_weight);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("已发");
            sb3.append(TextUtil.getDouble(sentNums.doubleValue()));
            textView6.setText(sb3.toString());
            MarqueeText marqueeText2 = (MarqueeText) _$_findCachedViewById(R.id.tv_path_name);
            marqueeText2.setText("线路 | " + map.getAllString("routeName"));
            TextView textView7 = (TextView) _$_findCachedViewById(R.id.tv_start_address);
            textView7.setText(map.getAllString("loadingAddress"));
            TextView textView8 = (TextView) _$_findCachedViewById(R.id.tv_start_city);
            // Both city labels are always cleared; only the full addresses are shown.
            textView8.setText("");
            TextView textView9 = (TextView) _$_findCachedViewById(R.id.tvStartUser);
            textView9.setText(map.getAllString("loadingContacts"));
            TextView textView10 = (TextView) _$_findCachedViewById(R.id.tvStartUserPhone);
            textView10.setText(map.getAllString("loadingContactsTel"));
            TextView textView11 = (TextView) _$_findCachedViewById(R.id.tv_end_address);
            textView11.setText(map.getAllString("unloadAddress"));
            TextView textView12 = (TextView) _$_findCachedViewById(R.id.tv_end_city);
            textView12.setText("");
            TextView textView13 = (TextView) _$_findCachedViewById(R.id.tvEndUser);
            textView13.setText(map.getAllString("unlaodContacts"));
            TextView textView14 = (TextView) _$_findCachedViewById(R.id.tvEndUserPhone);
            textView14.setText(map.getAllString("unloadContactsTel"));
            TextView textView15 = (TextView) _$_findCachedViewById(R.id.tvDistance);
            StringBuilder sb4 = new StringBuilder();
            sb4.append(map.getAllString("routeMiles"));
            sb4.append("km");
            textView15.setText(sb4.toString());
            TextView textView16 = (TextView) _$_findCachedViewById(R.id.tvLostWeight);
            StringBuilder sb5 = new StringBuilder();
            sb5.append(map.getDoubleDecimalString("lossNums"));
            sb5.append(allString);
            textView16.setText(sb5.toString());
            TextView textView17 = (TextView) _$_findCachedViewById(R.id.tvLostWeightPrice);
            StringBuilder sb6 = new StringBuilder();
            sb6.append(map.getDoubleDecimalString("lossPrice"));
            sb6.append("元/");
            sb6.append(allString);
            textView17.setText(sb6.toString());
            TextView textView18 = (TextView) _$_findCachedViewById(R.id.tvUpWeight);
            StringBuilder sb7 = new StringBuilder();
            sb7.append(map.getDoubleDecimalString("riseNums"));
            sb7.append(allString);
            textView18.setText(sb7.toString());
            TextView textView19 = (TextView) _$_findCachedViewById(R.id.tvUpWeightPrice);
            StringBuilder sb8 = new StringBuilder();
            sb8.append(map.getDoubleDecimalString("risePrice"));
            sb8.append("元/");
            sb8.append(allString);
            textView19.setText(sb8.toString());
            // 0, 1, 5 and 10 have fixed labels. Any other non-null value is written as a number,
            // so 20 shows "20元以下抹零".
            Integer integer = map.getInteger("roundingAmount");
            // ruleText is reused below for the freight rule label.
            String ruleText = "元以下抹零";
            if (integer != null && integer.intValue() == 0) {
                TextView textView20 = (TextView) _$_findCachedViewById(R.id.tvZeroRule);
                textView20.setText("不抹零");
            } else if (integer != null && integer.intValue() == 1) {
                TextView textView21 = (TextView) _$_findCachedViewById(R.id.tvZeroRule);
                textView21.setText("角分抹零");
            } else if (integer != null && integer.intValue() == 5) {
                TextView textView22 = (TextView) _$_findCachedViewById(R.id.tvZeroRule);
                textView22.setText("5元以下抹零");
            } else if (integer == null) {
                // No rounding amount saved: the label stays empty.
            } else if (integer.intValue() != 10) {
                TextView textView23 = (TextView) _$_findCachedViewById(R.id.tvZeroRule);
                StringBuilder sb9 = new StringBuilder();
                sb9.append(map.getInteger("roundingAmount"));
                sb9.append(ruleText);
                textView23.setText(sb9.toString());
            } else {
                TextView textView24 = (TextView) _$_findCachedViewById(R.id.tvZeroRule);
                textView24.setText("10元以下抹零");
            }
            TextView textView25 = (TextView) _$_findCachedViewById(R.id.tvWeightRule);
            Integer integer2 = map.getInteger("freight_rule");
            // Loading tonnage is the default freight rule
            ruleText = "装货吨位";
            // A value of 1 keeps the default label. Only 2 (unloading) and 3 (smaller of loading
            // and unloading) change it.
            if (integer2 != null && integer2.intValue() == 1) {
                ruleText = "装货吨位";
            } else if (integer2 != null && integer2.intValue() == 2) {
                ruleText = "卸货吨位";
            } else if (integer2 != null && integer2.intValue() == 3) {
                ruleText = "装卸货最小吨位";
            }
            textView25.setText(ruleText);
            // Freight price shows the same unitPrice as tvPrice above.
            TextView textView26 = (TextView) _$_findCachedViewById(R.id.tvFreightPrice);
            StringBuilder sb10 = new StringBuilder();
            sb10.append("￥");
            sb10.append(map.getDoubleDecimalString("unitPrice"));
            textView26.setText(sb10.toString());
            TextView textView27 = (TextView) _$_findCachedViewById(R.id.tvInsurancePrice);
            StringBuilder sb11 = new StringBuilder();
            sb11.append("￥");
            sb11.append(map.getDoubleDecimalString("insuranceUnitPrice"));
            textView27.setText(sb11.toString());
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
