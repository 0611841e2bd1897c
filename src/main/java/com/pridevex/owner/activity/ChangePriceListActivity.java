/*
 * Shows the price-change records of one order: a header built from order JSON passed in the
 * intent, and a paged list fetched from the server. start puts the JSON in the data extra, and
 * initData parses it into orderMap. The header is filled from the SourceOrder and goodsUnit maps,
 * and one listData is shared by the adapter and the refresh layout. loadPage posts a search
 * filtered by the OrderPlan order code, driven by the refresh and load-more callbacks. Views are
 * reached through getCachedView, which remembers each lookup.
 */
package com.pridevex.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.R;
import com.pridevex.owner.common.https.enpty.RowListMsg;
import com.pridevex.owner.adapter.ChangePriceItemAdapter;
import app.ui.base.BaseActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.view.MarqueeText;
import com.pridevex.owner.common.view.MySmartRefreshLayout;
import com.pridevex.owner.helper.ListDataHelper;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChangePriceListActivity extends BaseActivity {
   public SelfHashMap<String,Object> orderMap;
   public List<SelfHashMap<String,Object>> listData;
   public ChangePriceItemAdapter adapter;

   @Override
   public void initView() {
      // The first load always begins at offset 0.
      loadPage(0);
   }

   @Override
   public void initData() {
       applyStatusBar(this.toolbar);
       toolbar.setTitle("调价记录");
       showStatus(BaseActivity.StatusType.NORMAL_STATUS, ((RecyclerView)this.getCachedView(R.id.rlv_car)));
       // SelfHashMapTypeToken keeps the generic map type for Gson. A null result skips the header,
       // but the list is still set up.
       orderMap = (SelfHashMap<String,Object>) Convert.fromJson(getIntent().getStringExtra("data"), new SelfHashMapTypeToken().getType());

      // Inside this branch, SourceOrder and goodsUnit are dereferenced without checks, so JSON
      // lacking either fails here.
      if (orderMap != null) {
         SelfHashMap<String,Object> sourceOrder = orderMap.getMap("SourceOrder");
         SelfHashMap<String,Object> goodsUnit = orderMap.getMap("goodsUnit");
         String unitName = goodsUnit.getAllString("unitName");
         TextView tv_plan_number = (TextView)this.getCachedView(R.id.tv_plan_number);
         tv_plan_number.setText("计划号：" + sourceOrder.getAllString("orderCode"));
         TextView tvOwner = (TextView)this.getCachedView(R.id.tvOwner);
         tvOwner.setText(sourceOrder.getAllString("loadingCompany"));
         TextView tvBuyer = (TextView)this.getCachedView(R.id.tvBuyer);
         tvBuyer.setText(sourceOrder.getAllString("unloadCompany"));
         MarqueeText tv_goods_name = (MarqueeText)this.getCachedView(R.id.tv_goods_name);
         tv_goods_name.setText(sourceOrder.getAllString("goodsName"));
         Double totalSend = sourceOrder.getDouble("totalSendnums");
         // remaining amount = total stock minus what has been sent
         double waitSend = sourceOrder.getDouble("totalStock") - totalSend;
         TextView tv_all_weight = (TextView)this.getCachedView(R.id.tv_all_weight);
         tv_all_weight.setText("已发" + TextUtil.getDouble(totalSend) + unitName);
         TextView tv_wait_weight = (TextView)this.getCachedView(R.id.tv_wait_weight);
         // Example: a totalStock of 100 and a totalSendnums of 35 give a waitSend of 65. It is
         // shown after 余量 and followed by the unit name.
         tv_wait_weight.setText("余量" + TextUtil.getDouble(waitSend) + unitName);
      }

      LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      RecyclerView recyclerView = (RecyclerView)this.getCachedView(R.id.rlv_car);
      recyclerView.setLayoutManager(layoutManager);
      listData = new ArrayList<>();
      adapter = new ChangePriceItemAdapter(R.layout.adapter_change_price_item);

      // The adapter gets the same list instance that the refresh layout receives below.
      adapter.setNewInstance(listData);
      recyclerView.setAdapter(adapter);
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout)this.getCachedView(R.id.srl);
      // the refresh layout pages through this list and adapter
      refreshLayout.dataList = listData;
      refreshLayout.adapter = adapter;
   }

   public final void loadPage(int start) {
      HttpParams params = new HttpParams();
      SelfHashMap<String,Object> order = orderMap;
      SelfHashMap<String,Object> orderPlan;
      // The filter comes from OrderPlan, not from the SourceOrder used in the header. With no
      // orderMap or no OrderPlan, orderCode is sent as null.
      params.put("orderCode", (order != null && (orderPlan = order.getMap("OrderPlan")) != null) ? orderPlan.getAllString("orderCode") : null);
      params.put("start", start);
      params.put("length", ((MySmartRefreshLayout)this.getCachedView(R.id.srl)).getPageNum());
      params.put("formId", 6470112);
      new PostRequest<RowListMsg<List<SelfHashMap<String, Object>>>>("https://app.example/v1/app/model/doSearchByForm").params(params).execute(new PortLoadCallback<RowListMsg<List<SelfHashMap<String, Object>>>>(this, true) {
         // Both failure paths end the refresh and show the status layout's error view.
         @Override
         public void onError(String desc) {
            ((MySmartRefreshLayout)ChangePriceListActivity.this.getCachedView(R.id.srl)).finishRefreshing();
            statusLayout.showErrorLayout();
         }

         @Override
         public void onFail(int code, String desc) {
            ((MySmartRefreshLayout)ChangePriceListActivity.this.getCachedView(R.id.srl)).finishRefreshing();
            statusLayout.showErrorLayout();
         }

         // Here finishRefreshing runs before fillList, whether a refresh or a load-more started
         // the request.
         @Override
         public void onSuccess(Response<RowListMsg<List<SelfHashMap<String, Object>>>> response, String desc) {
            ((MySmartRefreshLayout)ChangePriceListActivity.this.getCachedView(R.id.srl)).finishRefreshing();
            new ListDataHelper<SelfHashMap<String, Object>>().fillList(ChangePriceListActivity.this, response, (MySmartRefreshLayout)ChangePriceListActivity.this.getCachedView(R.id.srl), statusLayout, listData);
         }
      });
   }

   @Subscribe
   public final void onEvent(Object event) {
   }

   @Override
   public void initListener() {
      ((MySmartRefreshLayout)this.getCachedView(R.id.srl)).setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
         @Override
         public void onRefresh(RefreshLayout refresh, int start) {
            loadPage(start);
         }

         @Override
         public void onLoadMore(RefreshLayout refresh, int start) {
            loadPage(start);
         }
      });
   }

   /**
    * data must be the order JSON that initData parses back into orderMap.
    */
   public static final void start(Context context, String data) {
      Intent intent = new Intent(context, ChangePriceListActivity.class);
      intent.putExtra("data", data);
      context.startActivity(intent);
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_change_price_list;
   }

   @Override
   public boolean usesEventBus() {
      return true;
   }

   @Override
   public boolean hasTitleBar() {
      return true;
   }

   @Override
   public boolean isImmersive() {
      return true;
   }

   // looks a view up by id once and caches it
   public View getCachedView(int id) {
       if (this.viewCache == null) {
           viewCache = new HashMap<>();
       }
       View view = viewCache.get(id);
       if (view == null) {
           view = this.findViewById(id);
           viewCache.put(id, view);
       }
       return view;
   }

    /**
     * Keyed by view id and never cleared, so it assumes each id maps to the same view for the
     * activity's life.
     */
    public HashMap<Integer, View> viewCache;
}
