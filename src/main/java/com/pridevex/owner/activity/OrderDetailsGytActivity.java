/*
 * Shows one waybill's details from a JSON map passed in the intent extra "data". It fills labels
 * and shows or hides the load, unload, sign and invoice sections depending on which fields are
 * present. initData builds the three image-grid adapters and the image dialog, initView reads the
 * waybill and fills them, and initListener attaches one ItemClickListener per grid. Both of those
 * later steps therefore depend on initData having created the objects first. Views are fetched
 * through findCachedViewById, which keeps each looked-up view in viewCache.
 */
package com.pridevex.owner.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.OrderDetailsGytCallback;
import app.ui.base.BaseActivity;
import app.owner.core.image.ImageSaver;
import app.support.text.util.TextUtils2;

import com.pridevex.owner.R;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.adapter.ShowImageAdapter;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.view.MarqueeText;
import com.lzy.okgo.model.HttpParams;

import com.lzy.okgo.request.GetRequest;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * desc   : 运单详情
 */
public final class OrderDetailsGytActivity extends BaseActivity {

    /**
     * Parsed intent payload. Its nested maps WaybillStatus, WaybillWay, SourceOrder and Waybill
     * supply every field bound in initView.
     */
    public SelfHashMap<String, Object> planListBean;
    /**
     * One viewer shared by all three grids; ItemClickListener calls show with the tapped path.
     */
    public ImageSaver imageDialog;
    /**
     * Load, unload and invoice grids. They are public so ItemClickListener can read the tapped
     * entry from each adapter's data by position.
     */
    public ShowImageAdapter loadImageAdapter;
    public ShowImageAdapter unloadImageAdapter;
    public ShowImageAdapter invoiceImageAdapter;
    // views already looked up, keyed by id
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        // The type token carries the generic SelfHashMap<String, Object> type, which erasure would
        // otherwise drop, into the JSON conversion.
        planListBean = Convert.fromJson(getIntent().getStringExtra("data"), new SelfHashMapTypeToken().getType());
        // When parsing gives null, the whole binding below is skipped and the layout keeps its
        // defaults.
        if (planListBean != null) {
            SelfHashMap<String, Object> waybillStatus = planListBean.getMap("WaybillStatus");
            SelfHashMap<String, Object> waybillWay = planListBean.getMap("WaybillWay");
            SelfHashMap<String, Object> sourceOrder = planListBean.getMap("SourceOrder");
            SelfHashMap<String, Object> waybillMap = planListBean.getMap("Waybill");

            //运单号
            TextView tvPlanNumber = (TextView) findCachedViewById(R.id.tv_plan_number);
            // The prefix builder for this label is filled with billCode before it is written to
            // tvPlanNumber.
            TextUtils2.bindMapValue(waybillMap, "billCode", TextUtils2.prefix(tvPlanNumber, "tv_plan_number", "运单号:"), tvPlanNumber);
            ((MarqueeText) findCachedViewById(R.id.tv_goods_name)).setText("货物 | " + waybillMap.getAllString("goodName"));
            ((MarqueeText) findCachedViewById(R.id.tv_path_name)).setText("线路 | " + waybillMap.getAllString("routeName"));
            //司机信息
            TextView tvDriver = (TextView) findCachedViewById(R.id.tvDriver);
            // The driver label is the prefix, then the name, a bare '|' and the phone, with no
            // spaces. For example, driverName X and driverTel Y end as X|Y after the prefix.
            String tvName = TextUtils2.prefix(tvDriver, "tvDriver", "驾驶员 | ")
                    .append(waybillMap.getAllString("driverName"))
                    .append('|')
                    .append(waybillMap.getAllString("driverTel")).toString();
            tvDriver.setText(tvName);
            //调度人
            TextView tvManager = (TextView) findCachedViewById(R.id.tvManager);
            TextUtils2.bindMapValue(waybillMap, "creatorName", TextUtils2.prefix(tvManager, "tvManager", "调度人 | "), tvManager);
            //运单类型
            TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvOrderType), "tvOrderType", waybillWay, "wayName");
            //调度时间
            TextView tvManagerTime = (TextView) findCachedViewById(R.id.tvManagerTime);
            TextUtils2.bindMapValue(waybillMap, "createTime", TextUtils2.prefix(tvManagerTime, "tvManagerTime", "调度时间 | "), tvManagerTime);
            //运费
            TextView tvPrice = (TextView) findCachedViewById(R.id.tvPrice);
            TextUtils2.bindMapValue(waybillMap, "goodsUnitPrice", TextUtils2.prefix(tvPrice, "tvPrice", "￥"), tvPrice);
            //车牌号码 (an empty code, no truck yet, leaves both parts empty)
            String truckCode = waybillMap.getAllString("truckCode");
            ((TextView) findCachedViewById(R.id.tv_car_code)).setText(TextUtil.plateNumber(truckCode)); //x 吉 222222
            //车牌号码
            ((TextView) findCachedViewById(R.id.tv_first_car_code)).setText(TextUtil.plateProvince(truckCode)); //x 吉 222222
            //运单状态
            TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvOrderStatus), "tvOrderStatus", waybillStatus, "statusName");
            //发货方
            TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvOwner), "tvOwner", sourceOrder, "loadingCompany");
            //出发地
            ((TextView) findCachedViewById(R.id.tv_start_address)).setText(waybillMap.getAllString("loadAddress"));

            // The load section and rlUnLoadInfo are both tied to a non-empty loadTime, not to
            // unloadTime. Image strings are comma-split with no limit: "a.jpg,b.jpg" gives two
            // cells, and an empty string gives one empty cell, which ItemClickListener ignores.
            // loadImageAdapter must already exist from initData here.
            if (!TextUtils.isEmpty(waybillMap.getAllString("loadTime"))) {
                //出货  装货吨数
                TextView tvLoad = (TextView) findCachedViewById(R.id.tvLoad);
                // Amount and unit are joined with no space; loadNums 30 and goodsUnit 吨 give 30吨
                // after the prefix.
                tvLoad.setText(TextUtils2.prefix(tvLoad, "tvLoad", "")
                        .append(waybillMap.getAllString("loadNums"))
                        .append(waybillMap.getAllString("goodsUnit"))
                        .toString());
                //出货  装货时间
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvLoadTime), "tvLoadTime", waybillMap, "loadTime");
                //装货磅单
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvLoadPoundBill), "tvLoadPoundBill", waybillMap, "loadPound");
                //装货磅单图片
                loadImageAdapter.setList(StringsKt.split(waybillMap.getAllString("loadPoundImg"), new String[]{","}, false, 0));
                ((RelativeLayout) findCachedViewById(R.id.rlLoadTimeInfo)).setVisibility(View.VISIBLE);
                ((RelativeLayout) findCachedViewById(R.id.rlUnLoadInfo)).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) findCachedViewById(R.id.rlLoadTimeInfo)).setVisibility(View.GONE);
                ((RelativeLayout) findCachedViewById(R.id.rlUnLoadInfo)).setVisibility(View.GONE);
            }
            //收货方
            ((TextView) findCachedViewById(R.id.tvBuyer)).setText(sourceOrder.getAllString("unloadCompany"));
            //收货地

            if (!TextUtils.isEmpty(waybillMap.getAllString("unloadAddress"))) {
                // Without an unloadAddress, tv_end_address keeps whatever the layout set.
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tv_end_address), "tv_end_address", waybillMap, "unloadAddress");
            }
            // The unload-time section depends on unloadTime alone, independent of the load test
            // above. It splits unloadPoundImg on commas the same way as the load images.
            if (!TextUtils.isEmpty(waybillMap.getAllString("unloadTime"))) {
                //卸货吨数
                TextView tvUnLoad = (TextView) findCachedViewById(R.id.tvUnLoad);
                tvUnLoad.setText(TextUtils2.prefix(tvUnLoad, "tvUnLoad", "")
                        .append(waybillMap.getAllString("unloadNums"))
                        .append(waybillMap.getAllString("goodsUnit"))
                        .toString());
                //卸货时间
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvUnLoadTime), "tvUnLoadTime", waybillMap, "unloadTime");
                //收货磅单
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvUnLoadPoundBill), "tvUnLoadPoundBill", waybillMap, "unloadPound");
                //卸货图片
                unloadImageAdapter.setList(StringsKt.split(waybillMap.getAllString("unloadPoundImg"), new String[]{","}, false, 0));
                ((RelativeLayout) findCachedViewById(R.id.rlunLoadTimeInfo)).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) findCachedViewById(R.id.rlunLoadTimeInfo)).setVisibility(View.GONE);
            }

            // The sign details appear only once signTime is non-empty.
            if (!TextUtils.isEmpty(waybillMap.getAllString("signTime"))) {    //签收时间
                ((RelativeLayout) findCachedViewById(R.id.rlSignInfo)).setVisibility(View.VISIBLE);
                //签收人
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvSignUser), "tvSignUser", waybillMap, "signUser");
                //签收时间
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvSignTime), "tvSignTime", waybillMap, "signTime");
                //签收备注描述
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvNote), "tvNote", waybillMap, "signDesc");
            } else {
                ((RelativeLayout) findCachedViewById(R.id.rlSignInfo)).setVisibility(View.GONE);
            }

            // A status may be missing. The null check keeps the comparisons below from unboxing
            // null, and a null status hides the invoice section.
            Integer billStatus = waybillMap.getInteger("billStatus");
            // The invoice section shows for status 52 or any value from 54 up. For example, 52 and
            // 60 show it, while 50 and 53 hide it.
            if (billStatus != null && (billStatus == 52 || billStatus > 53)) {
                ((RelativeLayout) findCachedViewById(R.id.rlInvoiceInfo)).setVisibility(View.VISIBLE);
                ((TextView) findCachedViewById(R.id.tvInvoiceMoney)).setText(String.format("%s元", waybillMap.getAllString("shippingInvoiceAmt")));
                //实际开票时间
                TextUtils2.bindValue((TextView) findCachedViewById(R.id.tvInvoiceTime), "tvInvoiceTime", waybillMap, "invoiceCreateTime");
                // Only status 62 also fetches invoice data from the server, keyed by billCode.
                // OrderDetailsGytCallback handles the reply.
                if (billStatus == 62) {
                    //根据运单code查询开票信息
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("billCode", waybillMap.getAllString("billCode"));
                    new GetRequest<QueryMsg<SelfHashMap<String, Object>>>("https://api.example/v1/app/gyt/bill/getInvoiceByBillCode")
                            .params(httpParams)
                            .execute(new OrderDetailsGytCallback(this, this, true));
                }
            } else {
                ((RelativeLayout) findCachedViewById(R.id.rlInvoiceInfo)).setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void initData() {
        applyStatusBar(toolbar);
        toolbar.setTitle("运单详情");
        ((RecyclerView) findCachedViewById(R.id.rvLoadPounds)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findCachedViewById(R.id.rvUnLoadPounds)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findCachedViewById(R.id.rvInvoice)).setLayoutManager(new GridLayoutManager(this, 3));

        // Each grid gets its own adapter on the same cell layout, in the three-column grids set
        // above. These adapters must exist before initView fills them and initListener attaches
        // taps.
        loadImageAdapter = new ShowImageAdapter(R.layout.item_show_image_new);
        unloadImageAdapter = new ShowImageAdapter(R.layout.item_show_image_new);
        invoiceImageAdapter = new ShowImageAdapter(R.layout.item_show_image_new);

        // Created here so ItemClickListener can reach it through the activity for every grid.
        imageDialog = new ImageSaver(this);

        ((RecyclerView) findCachedViewById(R.id.rvLoadPounds)).setAdapter(loadImageAdapter);
        ((RecyclerView) findCachedViewById(R.id.rvUnLoadPounds)).setAdapter(unloadImageAdapter);
        ((RecyclerView) findCachedViewById(R.id.rvInvoice)).setAdapter(invoiceImageAdapter);
    }

    @Subscribe
    public final void onEvent(Object event) {

    }

    @Override
    public void initListener() {
        // Each listener's index must match the adapter it is attached to, because
        // ItemClickListener picks the adapter to read by that index.
        loadImageAdapter.setOnItemClickListener(new ItemClickListener(0, this));
        unloadImageAdapter.setOnItemClickListener(new ItemClickListener(1, this));
        invoiceImageAdapter.setOnItemClickListener(new ItemClickListener(2, this));
    }

    /**
     * Creates the cache lazily on first use. It then returns the stored view, or looks the view up
     * and stores it under the autoboxed id. A null lookup is stored too, but since get then
     * returns null, the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

}
