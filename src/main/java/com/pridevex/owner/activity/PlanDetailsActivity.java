/*
 * Shows a read-only plan detail page built entirely from the JSON string in the intent's "data"
 * extra. initData parses it and takes named sub-maps for route, plan, goods, freight, contract and
 * the weigh, sign and pay types. It writes formatted strings from them into the layout's views; no
 * request is made and no listener is set. Because initData writes to views through
 * findCachedViewById, the layout must be inflated before it runs.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.view.MarqueeText;

import app.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

public final class PlanDetailsActivity extends BaseActivity {
    /**
     * Parsed intent payload, set in initData.
     */
    public SelfHashMap<String, Object> detailData;
    public HashMap<Integer, View> viewCache;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * Unlike the price screen, touches on this page do not hide the keyboard.
     */
    public boolean hideKeyboardOnTouch() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_details;
    }

    @Override
    public void initData() {
        // When parsing yields null, nothing is filled in. When it succeeds, the sub-maps used
        // below are read without null checks, so each must be present.
        detailData = Convert.fromJson(getIntent().getStringExtra("data"), new TypeToken<SelfHashMap<String, Object>>() {
        }.getType());
        if (detailData != null) {
            final SelfHashMap<String, Object> route = detailData.getMap("OrderRoute");
            final SelfHashMap<String, Object> orderPlan = detailData.getMap("OrderPlan");
            final SelfHashMap<String, Object> unloadArea = detailData.getMap("unloadArea");
            final SelfHashMap<String, Object> orderLogistics = detailData.getMap("OrderLogistics");
            final SelfHashMap<String, Object> orderGoods = detailData.getMap("OrderGoods");
            final SelfHashMap<String, Object> orderFreight = detailData.getMap("OrderFreight");
            final SelfHashMap<String, Object> contract = detailData.getMap("Contract");
            final SelfHashMap<String, Object> status = detailData.getMap("Status");
            final SelfHashMap<String, Object> orderPay = detailData.getMap("OrderPay");
            final SelfHashMap<String, Object> weighttype = detailData.getMap("Weighttype");
            final SelfHashMap<String, Object> signtype = detailData.getMap("Signtype");
            final SelfHashMap<String, Object> paytype = detailData.getMap("Paytype");


            // The unit is appended to every quantity and, after 元/, to the shortage and overflow
            // prices; a unit of 吨 gives labels like 元/吨.
            final String goodsUnit = orderGoods.getAllString("goodsUnit");
            ((TextView) findCachedViewById(R.id.tv_plan_number)).setText("计划号：" + orderPlan.getAllString("orderCode"));
            ((TextView) findCachedViewById(R.id.tvOwner)).setText(contract.getAllString("saleName"));
            ((TextView) findCachedViewById(R.id.tvBuyer)).setText(contract.getAllString("purchaseName"));
            ((TextView) findCachedViewById(R.id.tvPrice)).setText("￥" + orderFreight.getDoubleDecimalString("goodsUnitPrice"));
            TextView tvGoodsName = (MarqueeText) findCachedViewById(R.id.tv_goods_name);
            tvGoodsName.setText("货物 | " + orderGoods.getAllString("goodsName"));
            ((TextView) findCachedViewById(R.id.tv_already_weight)).setText("已发" + orderPlan.getDoubleDecimalString("totalSendnums") + goodsUnit);
            ((TextView) findCachedViewById(R.id.tv_wait_weight)).setText("余量" + orderPlan.getDoubleDecimalString("availableNum") + goodsUnit);


            TextView tvPathName = (MarqueeText) findCachedViewById(R.id.tv_path_name);
            tvPathName.setText("线路 | " + route.getAllString("routeName"));
            ((TextView) findCachedViewById(R.id.tv_start_address)).setText(route.getAllString("loadingAddress"));
            ((TextView) findCachedViewById(R.id.tv_start_city)).setText("");
            ((TextView) findCachedViewById(R.id.tvStartUser)).setText(route.getAllString("loadingContacts"));
            ((TextView) findCachedViewById(R.id.tvStartUserPhone)).setText(route.getAllString("loadingContactsTel"));
            ((TextView) findCachedViewById(R.id.tv_end_address)).setText(route.getAllString("unloadAddress"));
            ((TextView) findCachedViewById(R.id.tv_end_city)).setText("");
            ((TextView) findCachedViewById(R.id.tvEndUser)).setText(route.getAllString("unlaodContacts"));
            ((TextView) findCachedViewById(R.id.tvEndUserPhone)).setText(route.getAllString("unloadContactsTel"));
            ((TextView) findCachedViewById(R.id.tvDistance)).setText(route.getAllString("routeMiles") + "km");
            ((TextView) findCachedViewById(R.id.tvManager)).setText(route.getAllString("jgAddrName"));

            ((TextView) findCachedViewById(R.id.tvLostWeight)).setText(orderFreight.getDoubleDecimalString("lossNums") + goodsUnit);
            ((TextView) findCachedViewById(R.id.tvLostWeightPrice)).setText(orderFreight.getDoubleDecimalString("lossPrice") + "元/" + goodsUnit);
            ((TextView) findCachedViewById(R.id.tvUpWeight)).setText(orderFreight.getDoubleDecimalString("overflowNums") + goodsUnit);
            ((TextView) findCachedViewById(R.id.tvUpWeightPrice)).setText(orderFreight.getDoubleDecimalString("overflowPrice") + "元/" + goodsUnit);

            // 0, 1, 5 and 10 have fixed labels. Any other value, such as 20, shows as "20元以下抹零". A
            // null value (no amount saved) leaves the label empty.
            Integer roundingAmount = orderFreight.getInteger("roundingAmount");
            TextView tvZeroRule = (TextView) findCachedViewById(R.id.tvZeroRule);
            if (roundingAmount != null && roundingAmount == 0) {
                tvZeroRule.setText("不抹零");
            } else if (roundingAmount != null && roundingAmount == 1) {
                tvZeroRule.setText("角分抹零");
            } else if (roundingAmount != null && roundingAmount == 5) {
                tvZeroRule.setText("5元以下抹零");
            } else if (roundingAmount != null && roundingAmount == 10) {
                tvZeroRule.setText("10元以下抹零");
            } else if (roundingAmount != null) {
                // Reads roundingAmount again; it yields the same value as the local variable
                // checked above.
                tvZeroRule.setText(orderFreight.getInteger("roundingAmount") + "元以下抹零");
            }

            ((TextView) findCachedViewById(R.id.tvFreightType)).setText(paytype.getAllString("paytypeName"));
            ((TextView) findCachedViewById(R.id.tvSignType)).setText(signtype.getAllString("signtypeName"));
            ((TextView) findCachedViewById(R.id.tvWeightRule)).setText(weighttype.getAllString("weighttypeName"));

            // 运费
            ((TextView) findCachedViewById(R.id.tvFreightPrice)).setText("￥" + orderFreight.getDoubleDecimalString("goodsUnitPrice"));
            // 保险费用
            ((TextView) findCachedViewById(R.id.tvInsurancePrice)).setText("￥" + orderPlan.getDoubleDecimalString("insuranceUnitPrice"));
        }
    }

    @Override
    public void initView() {
        // Only sets the status bar and title; all content is filled in by initData.
        applyStatusBar(toolbar);

        toolbar.setTitle("计划详情");
    }

    /**
     * An empty handler, present because usesEventBus returns true.
     */
    @Subscribe
    public void onEvent(Object event) {
    }

    /**
     * No listeners are set, since the page only displays data.
     */
    @Override
    public void initListener() {
    }

    /**
     * Same lazy per-id cache as the price screen: findViewById runs only when the cache has no
     * view for the id.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


}
