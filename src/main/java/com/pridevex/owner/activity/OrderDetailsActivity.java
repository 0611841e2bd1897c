/*
 * Shows the details of one waybill, read from a JSON string in the launching Intent's "data"
 * extra. initData builds three three-column image grids and the image dialog, and initListener
 * attaches an ImageClickListener to each grid. initView parses the JSON into nested SelfHashMaps,
 * fills the text views, and shows or hides each section depending on whether its time field is set
 * or on the bill status. Views are found through findCachedViewById, which keeps each findViewById
 * result in viewCache. At status 10 an extra GET request looks up the invoice by bill code, and
 * OrderDetailsCallback handles the response.
 */
package com.pridevex.owner.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.OrderDetailsCallback;
import app.owner.core.image.ImageSaver;
import app.ui.base.BaseActivity;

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
 *  运单详情
 */
public final class OrderDetailsActivity extends BaseActivity {
    /** 装货磅单图片的 RecyclerView Adapter */
    public ShowImageAdapter loadImageAdapter;
    /** 卸货磅单图片的 RecyclerView Adapter */
    public ShowImageAdapter unloadImageAdapter;
    /** 发票图片的 RecyclerView Adapter */
    public ShowImageAdapter invoiceImageAdapter;
    /** 运单详情数据 */
    public SelfHashMap<String, Object> orderData;
    /** 图片查看弹窗 */
    public ImageSaver imageDialog;
    /** 收费数量 */
    public Double chargeWeight = 0.0;
    /** 控件缓存 */
    public HashMap<Integer, View> viewCache;

    /** true : 沉浸式状态栏 */
    @Override
    public boolean isImmersive() {
        return true;
    }
    /**
     * Returning true marks this screen for EventBus, which is why onEvent exists below.
     */
    @Override
    public boolean usesEventBus() {return true;}
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /** 解析运单数据并填充控件 */
    @Override
    public void initView() {
        SelfHashMap map;

        // The type token makes the parse produce a SelfHashMap whose nested objects can be read
        // back with getMap; if the parse yields null, the whole fill below is skipped and the
        // layout keeps its defaults.
        map =(SelfHashMap)Convert.fromJson(
                this.getIntent().getStringExtra("data"),
                new SelfHashMapTypeToken().getType()
        );
        // Stored before the null check, so orderData is null whenever the extra could not be
        // parsed.
        this.orderData = map;

        if(null != map){
            // Each getMap result below is used without a null check, so these section keys are
            // expected in every order JSON this screen receives.
            SelfHashMap orderRouteMap = map.getMap("OrderRoute");
            SelfHashMap statusMap=  map.getMap("Status");
            map.getMap("OrderPlan");
            SelfHashMap loadAreaMap=  map.getMap("LoadArea");
            SelfHashMap unloadAreaMap=  map.getMap("UnloadArea");
            SelfHashMap wayMap=  map.getMap("Way");
            SelfHashMap contractMap=map.getMap("Contract");
            SelfHashMap waybillMap =  map.getMap("Waybill");
            map.getMap("ParentOrderPlan");

            // 运单状态
            Integer billStatus = waybillMap.getInteger("billStatus");

            // 运单信息
            TextView tv_plan_number = (TextView) findCachedViewById(R.id.tv_plan_number);
            tv_plan_number.setText("运单号:" + waybillMap.getAllString("billCode"));
            // 货物名称
            MarqueeText tv_goods_name = (MarqueeText) findCachedViewById(R.id.tv_goods_name);
            tv_goods_name.setText("货物 | " + waybillMap.getAllString("goodsName"));
            // 运输路线
            MarqueeText tv_path_name = (MarqueeText) findCachedViewById(R.id.tv_path_name);
            tv_path_name.setText("线路 | " + waybillMap.getAllString("routeName"));

            // 司机名称  | 司机电话
            TextView tvDriver = (TextView) findCachedViewById(R.id.tvDriver);
            // Name and phone are joined by a bare '|' with no spaces, e.g. name A and phone 123
            // give "驾驶员 | A|123".
            tvDriver.setText("驾驶员 | " + waybillMap.getAllString("driverName")
                    + '|' + waybillMap.getAllString("driverTel"));

            // 调度人
            TextView tvManager = (TextView) findCachedViewById(R.id.tvManager);
            tvManager.setText("调度人 | " + waybillMap.getAllString("creatorName"));
            // 下达方式
            TextView tvOrderType = (TextView) findCachedViewById(R.id.tvOrderType);
            tvOrderType.setText(wayMap.getAllString("wayName"));
            // 调度时间
            TextView tvManagerTime = (TextView) findCachedViewById(R.id.tvManagerTime);
            tvManagerTime.setText("调度时间 | " + waybillMap.getAllString("createTime"));
            // 单价
            TextView tvPrice = (TextView) findCachedViewById(R.id.tvPrice);
            tvPrice.setText("￥" + waybillMap.getAllString("goodsUnitPrice"));
            // 车牌号
            TextView tv_car_code = (TextView) findCachedViewById(R.id.tv_car_code);
            // The plate is split across two views: the first character goes to tv_first_car_code
            // and the rest goes here. For example, a 7-character truckCode shows 6 characters
            // here. An empty truckCode (no truck yet) leaves both empty.
            String truckCode = waybillMap.getAllString("truckCode");
            tv_car_code.setText(TextUtil.plateNumber(truckCode));
            // 省份车牌号
            TextView tv_first_car_code = (TextView) findCachedViewById(R.id.tv_first_car_code);
            String first_car_code = TextUtil.plateProvince(truckCode);
            tv_first_car_code.setText(first_car_code);

            // 运单状态
            TextView tvOrderStatus = (TextView) findCachedViewById(R.id.tvOrderStatus);
            tvOrderStatus.setText(statusMap.getAllString("statusName"));
            // 销售客户名称
            TextView tvOwner = (TextView) findCachedViewById(R.id.tvOwner);
            tvOwner.setText(contractMap.getAllString("saleName"));

            // 装货地址
            TextView tv_start_address = (TextView) findCachedViewById(R.id.tv_start_address);
            tv_start_address.setText(waybillMap.getAllString("loadingAddress"));

            TextView tv_start_driver_name = (TextView) findCachedViewById(R.id.tv_start_driver_name);
            tv_start_driver_name.setText(orderRouteMap.getAllString("loadingContacts"));

            TextView tv_start_driver_phone = (TextView) findCachedViewById(R.id.tv_start_driver_phone);
            tv_start_driver_phone.setText(orderRouteMap.getAllString("loadingContactsTel"));

            TextView  tv_end_driver_name = (TextView) findCachedViewById(R.id.tv_end_driver_name);
            tv_end_driver_name.setText(orderRouteMap.getAllString("unlaodContacts"));

            TextView  tv_end_driver_phone = (TextView) findCachedViewById(R.id.tv_end_driver_phone);
            tv_end_driver_phone.setText(orderRouteMap.getAllString("unloadContactsTel"));

            // An empty area name hides the city label instead of leaving a blank gap; the unload
            // city below follows the same rule.
            if(!TextUtils.isEmpty(loadAreaMap.getAllString("areaName"))){
                TextView startCityTextView = (TextView) findCachedViewById(R.id.tv_start_city);
                startCityTextView.setText(loadAreaMap.getAllString("areaName"));
            }else{
                TextView startCityTextView = (TextView) findCachedViewById(R.id.tv_start_city);
                startCityTextView.setVisibility(View.GONE);
            }

            // 装货管理
            if(!TextUtils.isEmpty(waybillMap.getAllString("loadTime"))){
                TextView loadCountTextView = (TextView) findCachedViewById(R.id.tvLoad);
                // Quantity and unit are joined with no separator, e.g. loadNums "30.5" and
                // goodsUnit "t" show as "30.5t".
                loadCountTextView.setText(waybillMap.getAllString("loadNums") + waybillMap.getAllString("goodsUnit"));

                TextView loadTimeTextView = (TextView) findCachedViewById(R.id.tvLoadTime);
                loadTimeTextView.setText(waybillMap.getAllString("loadTime"));

                TextView tvLoadPoundBill = (TextView) findCachedViewById(R.id.tvLoadPoundBill);
                tvLoadPoundBill.setText(waybillMap.getAllString("loadPound"));

                // 磅单图片按逗号拆分为 List
                String loadPoundImg =  waybillMap.getAllString("loadPoundImg");
                // Splitting on commas turns "a.jpg,b.jpg" into two grid cells, while an empty
                // field becomes one empty entry that ImageClickListener ignores on tap.
                // loadImageAdapter must already exist here, so initData has to have run before
                // this branch is reached.
                this.loadImageAdapter.setList(StringsKt.split(loadPoundImg, new String[]{","}, false, 0));

                RelativeLayout rlLoadTimeInfo = (RelativeLayout) findCachedViewById(R.id.rlLoadTimeInfo);
                rlLoadTimeInfo.setVisibility(View.VISIBLE);
                RelativeLayout rlUnLoadInfo = (RelativeLayout) findCachedViewById(R.id.rlUnLoadInfo);
                rlUnLoadInfo.setVisibility(View.VISIBLE);
            }else{
                RelativeLayout rlLoadTimeInfo = (RelativeLayout) findCachedViewById(R.id.rlLoadTimeInfo);
                rlLoadTimeInfo.setVisibility(View.GONE);
                RelativeLayout rlUnLoadInfo = (RelativeLayout) findCachedViewById(R.id.rlUnLoadInfo);
                rlUnLoadInfo.setVisibility(View.GONE);
            }

            TextView buyerTextView = (TextView) findCachedViewById(R.id.tvBuyer);
            buyerTextView.setText(contractMap.getAllString("purchaseName"));

            // 卸载管理
            if(!TextUtils.isEmpty(waybillMap.getAllString("unloadAddress"))){
                TextView endAddressTextView = (TextView) findCachedViewById(R.id.tv_end_address);
                endAddressTextView.setText(waybillMap.getAllString("unloadAddress"));
            }

            if(!TextUtils.isEmpty(unloadAreaMap.getAllString("areaName"))){
                TextView endCityTextView = (TextView) findCachedViewById(R.id.tv_end_city);
                endCityTextView.setText(unloadAreaMap.getAllString("areaName"));
            } else{
                TextView endCityTextView = (TextView) findCachedViewById(R.id.tv_end_city);
                endCityTextView.setVisibility(View.GONE);
            }

            // Unload details appear only once an unload time exists, filled the same way as the
            // load details, with the unload images going to unloadImageAdapter.
            if(!TextUtils.isEmpty(waybillMap.getAllString("unloadTime"))){
                TextView tvUnLoad = (TextView) findCachedViewById(R.id.tvUnLoad);
                tvUnLoad.setText(waybillMap.getAllString("unloadNums") + waybillMap.getAllString("goodsUnit"));

                TextView tvUnLoadTime = (TextView) findCachedViewById(R.id.tvUnLoadTime);
                tvUnLoadTime.setText(waybillMap.getAllString("unloadTime"));

                TextView tvUnLoadPoundBill = (TextView) findCachedViewById(R.id.tvUnLoadPoundBill);
                tvUnLoadPoundBill.setText(waybillMap.getAllString("unloadPound"));

                String unloadPoundImg = waybillMap.getAllString("unloadPoundImg");
                this.unloadImageAdapter.setList(StringsKt.split(unloadPoundImg, new String[]{","}, false, 0));

                RelativeLayout rlunLoadTimeInfo = (RelativeLayout) findCachedViewById(R.id.rlunLoadTimeInfo);
                rlunLoadTimeInfo.setVisibility(View.VISIBLE);
            }else{
                RelativeLayout rlunLoadTimeInfo = (RelativeLayout) findCachedViewById(R.id.rlunLoadTimeInfo);
                rlunLoadTimeInfo.setVisibility(View.GONE);
            }

            // The signing block is shown only when signTime is set; signUser and signDesc are read
            // only in that case.
            if(!TextUtils.isEmpty(waybillMap.getAllString("signTime"))){
                RelativeLayout rlSignInfo = (RelativeLayout) findCachedViewById(R.id.rlSignInfo);
                rlSignInfo.setVisibility(View.VISIBLE);
                TextView tvSignUser = (TextView) findCachedViewById(R.id.tvSignUser);
                tvSignUser.setText(waybillMap.getAllString("signUser"));

                TextView tvSignTime = (TextView) findCachedViewById(R.id.tvSignTime);
                tvSignTime.setText(waybillMap.getAllString("signTime"));

                TextView tvNote = (TextView) findCachedViewById(R.id.tvNote);
                tvNote.setText(waybillMap.getAllString("signDesc"));
            }else{
                RelativeLayout rlSignInfo = (RelativeLayout) findCachedViewById(R.id.rlSignInfo);
                rlSignInfo.setVisibility(View.GONE);
            }

            // The charged quantity depends on weightType: 1 uses the load quantity, 2 the unload
            // quantity and 3 the smaller of the two. For example, load 30.5 and unload 30.2 with
            // type 3 give 30.2. Any other or missing type leaves chargeWeight at its previous
            // value, 0.0 on a first fill.
            if(billStatus.intValue() >= 6){
                Integer weightType = waybillMap.getInteger("weightType");
                if( weightType!= null && weightType == 1){
                    this.chargeWeight = waybillMap.getDouble("loadNums");
                }else if( weightType!= null && weightType == 2){
                    this.chargeWeight = waybillMap.getDouble("unloadNums");
                }else if( weightType!= null && weightType == 3){
                    this.chargeWeight =
                            Math.min(waybillMap.getDouble("loadNums"),
                            waybillMap.getDouble("unloadNums"));
                }

                LinearLayout llChargeLayout = (LinearLayout) findCachedViewById(R.id.llChargeLayout);
                llChargeLayout.setVisibility(View.VISIBLE);
                TextView tvChargePrice = (TextView) findCachedViewById(R.id.tvChargePrice);
                tvChargePrice.setText(waybillMap.getAllString("goodsUnitPrice"));

                TextView tvChargeWeight = (TextView) findCachedViewById(R.id.tvChargeWeight);
                // The Double is shown through String.valueOf, so a whole number still carries a
                // decimal, e.g. 30 shows as "30.0".
                tvChargeWeight.setText(String.valueOf(chargeWeight));

                TextView tvChargeMoney = (TextView) findCachedViewById(R.id.tvChargeMoney);
                tvChargeMoney.setText(waybillMap.getAllString("settleAmount"));

                TextView tvPrePay = (TextView) findCachedViewById(R.id.tvPrePay);
                tvPrePay.setText(waybillMap.getAllString("shippingAdvanceAmt"));

                TextView tvOilCost = (TextView) findCachedViewById(R.id.tvOilCost);
                tvOilCost.setText(waybillMap.getAllString("lngAmount"));

                TextView tvInsurancePrice = (TextView) findCachedViewById(R.id.tvInsurancePrice);
                tvInsurancePrice.setText(waybillMap.getAllString("insuranceUnitAmount"));

                TextView tvLoseMoney = (TextView) findCachedViewById(R.id.tvLoseMoney);
                tvLoseMoney.setText(waybillMap.getAllString("shippingDamageDeduct"));

                TextView tvRoundMoney = (TextView) findCachedViewById(R.id.tvRoundMoney);
                tvRoundMoney.setText(waybillMap.getAllString("roundingAmount"));

                TextView tvChangeTime = (TextView) findCachedViewById(R.id.tvChangeTime);
                tvChangeTime.setText(waybillMap.getAllString("payTime"));
            }else{
                LinearLayout llChargeLayout = (LinearLayout) findCachedViewById(R.id.llChargeLayout);
                llChargeLayout.setVisibility(View.GONE);
            }

            // Uses the same threshold as the settlement block, so the charge and invoice sections
            // always appear or hide together.
            if(billStatus.intValue() >= 6){
                RelativeLayout rlInvoiceInfo = (RelativeLayout) findCachedViewById(R.id.rlInvoiceInfo);
                rlInvoiceInfo.setVisibility(View.VISIBLE);
                TextView tvInvoiceMoney = (TextView) findCachedViewById(R.id.tvInvoiceMoney);
                // The amount gets a yuan suffix, e.g. "1200" shows as "1200元".
                tvInvoiceMoney.setText(waybillMap.getAllString("shippingInvoiceAmt") + "元");

                TextView tvInvoiceTime = (TextView) findCachedViewById(R.id.tvInvoiceTime);
                tvInvoiceTime.setText(waybillMap.getAllString("invoiceCreateTime"));

                // Only at status 10 is the invoice fetched by bill code. The request runs
                // asynchronously, and OrderDetailsCallback, given this activity for both of its
                // first two arguments, takes the result after initView has returned.
                if(billStatus.intValue() == 10){
                    String billCode = waybillMap.getAllString("billCode");

                    HttpParams paramsInvoice = new HttpParams();
                    paramsInvoice.put("billCode", billCode);
                    new GetRequest<QueryMsg<SelfHashMap<String, Object>>>("https://app.example/v1/app/gyt/bill/getInvoiceByBillCode")
                            .params(paramsInvoice)
                            .execute(new OrderDetailsCallback(this, this, true));
                }
            }else{
                RelativeLayout rlInvoiceInfo = (RelativeLayout) findCachedViewById(R.id.rlInvoiceInfo);
                rlInvoiceInfo.setVisibility(View.GONE);
            }
        }
    }

    /** 初始化标题栏和图片列表 */
    @Override
    public void initData() {
        this.applyStatusBar(this.toolbar);
        this.toolbar.setTitle("运单详情");
        // Each of the three grids lays out three thumbnails per row.
        RecyclerView rvLoadPounds =(RecyclerView) findCachedViewById(R.id.rvLoadPounds);
        rvLoadPounds.setLayoutManager(new GridLayoutManager(this, 3));

        RecyclerView rvUnLoadPounds =(RecyclerView) findCachedViewById(R.id.rvUnLoadPounds);
        rvUnLoadPounds.setLayoutManager(new GridLayoutManager(this, 3));

        RecyclerView rvInvoice = (RecyclerView) findCachedViewById(R.id.rvInvoice);
        rvInvoice.setLayoutManager(new GridLayoutManager(this, 3));

        // All three adapters share one item layout. initView fills them and initListener attaches
        // click handlers to them, so this method must run before either of those.
        this.loadImageAdapter = new ShowImageAdapter(R.layout.item_show_image_new);
        this.unloadImageAdapter = new ShowImageAdapter(R.layout.item_show_image_new);
        this.invoiceImageAdapter = new ShowImageAdapter(R.layout.item_show_image_new);
        // A single dialog is created once here and reused by every ImageClickListener for all
        // three grids.
        this.imageDialog = new ImageSaver(this);
        // These lookups hit viewCache and return the same RecyclerViews whose layout managers were
        // set above, so each grid gets its adapter.
        RecyclerView loadPoundsView = (RecyclerView) findCachedViewById(R.id.rvLoadPounds);
        loadPoundsView.setAdapter(this.loadImageAdapter);
        RecyclerView unLoadPoundsView = (RecyclerView) findCachedViewById(R.id.rvUnLoadPounds);
        unLoadPoundsView.setAdapter(this.unloadImageAdapter);
        RecyclerView invoiceView = (RecyclerView) findCachedViewById(R.id.rvInvoice);
        invoiceView.setAdapter(this.invoiceImageAdapter);
    }

    @Subscribe
    public final void onEvent(Object event) {
        // 收到的事件不做处理
    }

    /** 监听初始化 */
    @Override
    public void initListener() {
        // The type code tells ImageClickListener which adapter to read. 0, 1 and 2 must stay
        // paired with the load, unload and invoice adapters, or a tap would open an image from the
        // wrong list.
        this.loadImageAdapter.setOnItemClickListener(new ImageClickListener(0, this));
        this.unloadImageAdapter.setOnItemClickListener(new ImageClickListener(1, this));
        this.invoiceImageAdapter.setOnItemClickListener(new ImageClickListener(2, this));
    }

    /**
     * Looks each id up at most once per hit and keeps the View in viewCache, creating the map on
     * first use. A null result from findViewById is stored too, but because get then returns null
     * the next call searches the hierarchy again.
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
