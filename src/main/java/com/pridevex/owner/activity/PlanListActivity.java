package com.pridevex.owner.activity;

import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.model.HttpParams;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.helper.ListDataHelper;
import app.ui.base.BaseActivity;

import com.pridevex.owner.R;
import com.pridevex.owner.common.https.enpty.RowListMsg;
import com.pridevex.owner.adapter.PlanListGytAdapter;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;
import com.pridevex.owner.common.util.KeyBoardUtils;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.MySmartRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists plans with carrierStatus 1, filtered by the search box and paged through
 * MySmartRefreshLayout. Item actions open other screens with the item serialized to JSON.
 */
public final class PlanListActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public PlanListGytAdapter adapter;
    public List<SelfHashMap<String, Object>> mListData;

    /**
     * start is the row offset. On success, 0 also scrolls the list back to the top.
     */
    public final void loadPlans(final int start) {
        HttpParams httpParams = new HttpParams();
        // Every request filters on carrierStatus 1.
        httpParams.put("carrierStatus", 1);
        httpParams.put("start", start);
        CharSequence viewString = ViewUtil.getViewString((EditText) _$_findCachedViewById(R.id.etSearch));
        // search is added only when the box has text, so an empty box returns the unfiltered list.
        if (viewString.length() != 0) {
            httpParams.put("search", ViewUtil.getViewString((EditText) _$_findCachedViewById(R.id.etSearch)));
        }
        MySmartRefreshLayout mySmartRefreshLayout = (MySmartRefreshLayout) _$_findCachedViewById(R.id.srl);
        // The page size sent as "length" comes from the refresh layout, so paging offsets and size
        // stay consistent.
        httpParams.put("length", mySmartRefreshLayout.getPageNum());
        httpParams.put("formId", 6330111);
        new PostRequest<RowListMsg<List<SelfHashMap<String, Object>>>>("https://api.freight.example/v1/app/model/doSearchByForm").params(httpParams).execute(new PortLoadCallback<RowListMsg<List<SelfHashMap<String, Object>>>>(this, true) {
            @Override
            public void onError(String desc) {
                ((MySmartRefreshLayout) PlanListActivity.this._$_findCachedViewById(R.id.srl)).finishRefreshing();
                PlanListActivity.this.statusLayout.showErrorLayout();
            }

            @Override
            public void onFail(int code, String desc) {
                ((MySmartRefreshLayout) PlanListActivity.this._$_findCachedViewById(R.id.srl)).finishRefreshing();
                PlanListActivity.this.statusLayout.showErrorLayout();
            }

            @Override
            public void onSuccess(Response<RowListMsg<List<SelfHashMap<String, Object>>>> response, String desc) {
                ((MySmartRefreshLayout) PlanListActivity.this._$_findCachedViewById(R.id.srl)).finishRefreshing();
                PlanListActivity planListActivity = PlanListActivity.this;
                MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) planListActivity._$_findCachedViewById(R.id.srl);
                // applyResponse writes into mListData, the same instance the adapter and refresh
                // layout hold. Replacing the list elsewhere would leave them showing stale data.
                new ListDataHelper<SelfHashMap<String, Object>>().fillList(planListActivity, response, refreshLayout, planListActivity.statusLayout, planListActivity.mListData);
                // A fresh first page scrolls the list back to the top
                if (start == 0) {
                    ((RecyclerView) PlanListActivity.this._$_findCachedViewById(R.id.rlv_car)).scrollToPosition(0);
                }
            }
        });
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
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.0f);
        statusBar.statusBarColor((int) R.color.gray_999999);
        statusBar.titleBar(this.toolbar);
        statusBar.statusBarView(this.toolbar);
        statusBar.keyboardEnable(false);
        statusBar.init();
        this.toolbar.setTitle("计划列表");
        showStatus(BaseActivity.StatusType.NORMAL_STATUS, (RecyclerView) _$_findCachedViewById(R.id.rlv_car));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        linearLayoutManager.setOrientation(1);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rlv_car);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This one list is shared by the adapter and by the refresh layout's dataList; it must
        // exist before any response is applied.
        this.mListData = new ArrayList();
        this.adapter = new PlanListGytAdapter(this, (ArrayList) this.mListData, 1);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rlv_car);
        PlanListGytAdapter planListGytAdapter = this.adapter;
        recyclerView2.setAdapter(planListGytAdapter);
        MySmartRefreshLayout mySmartRefreshLayout = (MySmartRefreshLayout) _$_findCachedViewById(R.id.srl);
        List<SelfHashMap<String, Object>> list = this.mListData;
        PlanListGytAdapter planListGytAdapter2 = this.adapter;
        mySmartRefreshLayout.dataList = list;
        mySmartRefreshLayout.adapter = planListGytAdapter2;
    }

    @Override
    public void initListener() {
        // Pressing Enter in the search box restarts from offset 0 as a refresh, so earlier pages
        // are not kept under new search results.
        EdittextSoftKeyboardEnter.SetEnter((EditText) _$_findCachedViewById(R.id.etSearch), new EdittextSoftKeyboardEnter.OnClickListener() {
            @Override
            public final void onClick() {
                ((EditText) PlanListActivity.this._$_findCachedViewById(R.id.etSearch)).clearFocus();
                MySmartRefreshLayout mySmartRefreshLayout = (MySmartRefreshLayout) PlanListActivity.this._$_findCachedViewById(R.id.srl);
                mySmartRefreshLayout.setIsRefresh(true);
                PlanListActivity.this.loadPlans(0);
            }
        });
        ((RecyclerView) _$_findCachedViewById(R.id.rlv_car)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The keyboard is closed only while the search box has focus, so ordinary
                // scrolling does not call closeKeybord on every event.
                if (((EditText) PlanListActivity.this._$_findCachedViewById(R.id.etSearch)).hasFocus()) {
                    ((EditText) PlanListActivity.this._$_findCachedViewById(R.id.etSearch)).clearFocus();
                    KeyBoardUtils.closeKeybord((EditText) PlanListActivity.this._$_findCachedViewById(R.id.etSearch), PlanListActivity.this);
                }
            }
        });
        ((MySmartRefreshLayout) _$_findCachedViewById(R.id.srl)).setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                loadPlans(start);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                loadPlans(start);
            }
        });
        PlanListGytAdapter planListGytAdapter = this.adapter;
        planListGytAdapter.setOnRobClickListener(new PlanListGytAdapter.PlanClickListener() {
            @Override
            public void onChangePrice(SelfHashMap<String, Object> selfHashMap) {
                PlanListActivity planListActivity = PlanListActivity.this;
                String json = Convert.toJson(selfHashMap);
                PlanChangePriceGytActivity.start(planListActivity, json);
            }

            @Override
            public void onChangePriceList(SelfHashMap<String, Object> selfHashMap) {
                PlanListActivity planListActivity = PlanListActivity.this;
                String json = Convert.toJson(selfHashMap);
                ChangePriceListActivity.start(planListActivity, json);
            }

            @Override
            public void onEditPlan(SelfHashMap<String, Object> selfHashMap) {
                // Uses the same arithmetic as the details screen. For example, totalStock 50 and
                // totalSendnums 20 give 30, and both texts carry the unit. license is read from
                // the top-level map, not SourceOrder.
                SelfHashMap<String, Object> map = selfHashMap.getMap("SourceOrder");
                String allString = selfHashMap.getMap("goodsUnit").getAllString("unitName");
                Double sentNums = map.getDouble("totalSendnums");
                double totalStock = map.getDouble("totalStock");
                double remaining = totalStock - sentNums.doubleValue();
                PlanListActivity planListActivity = PlanListActivity.this;
                String license = selfHashMap.getAllString("license");
                StringBuilder sb = new StringBuilder();
                sb.append(TextUtil.getDouble(sentNums.doubleValue()));
                sb.append(allString);
                String sentText = sb.toString();
                StringBuilder sb3 = new StringBuilder();
                sb3.append(TextUtil.getDouble(remaining));
                sb3.append(allString);
                PlanEditDetailsGytActivity.start(planListActivity, license, sentText, sb3.toString());
            }

            @Override
            public void onPlanItemClick(SelfHashMap<String, Object> selfHashMap) {
                PlanListActivity planListActivity = PlanListActivity.this;
                String json = Convert.toJson(selfHashMap);
                PlanDetailsGytActivity.start(planListActivity, json);
            }
        });
    }

    @Override
    public void initView() {
        loadPlans(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_list;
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
    public boolean hasTitleBar() {
        return true;
    }

    @Subscribe
    public final void onEvent(Object obj) {
    }

    @Override
    public void onErrorChildViewClick(View view) {
        // Tapping the error view reloads from the first page.
        loadPlans(0);
    }
}
