/*
 * Lists plans page by page, lets the user search them, and opens detail, edit and price screens
 * for a tapped plan. initData builds the RecyclerView, the adapter and the shared mListData list,
 * then hands the same list and adapter to the MySmartRefreshLayout; initListener uses that
 * adapter, so it must run after initData. loadPlans posts a search request with an offset, the
 * layout's page size and the optional search text. On success, ListDataHelper fills mListData and
 * updates the refresh and status layouts. Refresh, load-more, the search key and the error view's
 * retry all funnel into loadPlans.
 */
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

public final class PlanListActivity extends BaseActivity {
    /**
     * Id-to-view cache used by findCachedViewById, created lazily on the first lookup.
     */
    public HashMap<Integer, View> viewCache;
    public PlanListGytAdapter adapter;
    /**
     * Shared list instance: the adapter and the refresh layout both keep this reference, so
     * results are written into it in place; it is assigned only in initData.
     */
    public List<SelfHashMap<String, Object>> mListData;

    /**
     * start is the row offset for the request; 0 means the first page and also triggers a scroll
     * to the top on success.
     */
    public final void loadPlans(final int start) {
        HttpParams httpParams = new HttpParams();
        // Every request filters on carrierStatus 1.
        httpParams.put("carrierStatus", 1);
        httpParams.put("start", start);
        // The search text is read from the field on each call, so a load-more uses whatever text
        // is typed at that moment.
        String search = ViewUtil.getViewString((EditText) findCachedViewById(R.id.etSearch));
        if (search.length() != 0) {
            httpParams.put("search", search);
        }
        // length is whatever getPageNum returns, so the page size is owned by the refresh layout.
        httpParams.put("length", ((MySmartRefreshLayout) findCachedViewById(R.id.srl)).getPageNum());
        httpParams.put("formId", 6330111);
        // PortLoadCallback is given this activity and true; onError and onFail below handle their
        // failures identically.
        new PostRequest<RowListMsg<List<SelfHashMap<String, Object>>>>("https://api.freight.example/v1/app/model/doSearchByForm").params(httpParams).execute(new PortLoadCallback<RowListMsg<List<SelfHashMap<String, Object>>>>(this, true) {
            @Override
            public void onError(String desc) {
                ((MySmartRefreshLayout) findCachedViewById(R.id.srl)).finishRefreshing();
                // Both failure paths end the refresh or load-more state first and then show the
                // error layout, whose retry click reaches onErrorChildViewClick.
                statusLayout.showErrorLayout();
            }

            @Override
            public void onFail(int code, String desc) {
                ((MySmartRefreshLayout) findCachedViewById(R.id.srl)).finishRefreshing();
                statusLayout.showErrorLayout();
            }

            @Override
            public void onSuccess(Response<RowListMsg<List<SelfHashMap<String, Object>>>> response, String desc) {
                MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) findCachedViewById(R.id.srl);
                refreshLayout.finishRefreshing();
                // fillList writes into mListData, the same instance the adapter and refresh
                // layout hold. Replacing the list elsewhere would leave them showing stale data.
                new ListDataHelper<SelfHashMap<String, Object>>().fillList(PlanListActivity.this, response, refreshLayout, statusLayout, mListData);
                // A fresh first page scrolls the list back to the top
                if (start == 0) {
                    ((RecyclerView) findCachedViewById(R.id.rlv_car)).scrollToPosition(0);
                }
            }
        });
    }

    /** Looks a view up once and caches it by id. */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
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
        // Dark status-bar icons over the grey colour, placed against the toolbar, with keyboard
        // adjustment turned off.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.0f)
                .statusBarColor(R.color.gray_999999)
                .titleBar(this.toolbar)
                .statusBarView(this.toolbar)
                .keyboardEnable(false)
                .init();
        this.toolbar.setTitle("计划列表");
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rlv_car);
        showStatus(BaseActivity.StatusType.NORMAL_STATUS, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.mListData = new ArrayList<>();
        this.adapter = new PlanListGytAdapter(this, this.mListData, 1);
        recyclerView.setAdapter(this.adapter);
        MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) findCachedViewById(R.id.srl);
        // These are the same list and adapter references the RecyclerView uses, so the layout
        // works on the data the adapter shows.
        refreshLayout.dataList = this.mListData;
        refreshLayout.adapter = this.adapter;
    }

    @Override
    public void initListener() {
        // The keyboard's enter action starts a new search: focus leaves the field, the layout is
        // marked as refreshing, and the first page is requested.
        EdittextSoftKeyboardEnter.SetEnter((EditText) findCachedViewById(R.id.etSearch), new EdittextSoftKeyboardEnter.OnClickListener() {
            @Override
            public final void onClick() {
                ((EditText) findCachedViewById(R.id.etSearch)).clearFocus();
                ((MySmartRefreshLayout) findCachedViewById(R.id.srl)).setIsRefresh(true);
                loadPlans(0);
            }
        });
        ((RecyclerView) findCachedViewById(R.id.rlv_car)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll while the search field has focus drops the focus and hides the
                // keyboard.
                if (((EditText) findCachedViewById(R.id.etSearch)).hasFocus()) {
                    ((EditText) findCachedViewById(R.id.etSearch)).clearFocus();
                    KeyBoardUtils.closeKeybord((EditText) findCachedViewById(R.id.etSearch), PlanListActivity.this);
                }
            }
        });
        ((MySmartRefreshLayout) findCachedViewById(R.id.srl)).setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            // Both gestures delegate to loadPlans with the offset the refresh layout chooses.
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                loadPlans(start);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                loadPlans(start);
            }
        });
        this.adapter.setOnRobClickListener(new PlanListGytAdapter.PlanClickListener() {
            @Override
            public void onChangePrice(SelfHashMap<String, Object> selfHashMap) {
                PlanChangePriceGytActivity.start(PlanListActivity.this, Convert.toJson(selfHashMap));
            }

            @Override
            public void onChangePriceList(SelfHashMap<String, Object> selfHashMap) {
                ChangePriceListActivity.start(PlanListActivity.this, Convert.toJson(selfHashMap));
            }

            @Override
            public void onEditPlan(SelfHashMap<String, Object> selfHashMap) {
                // Builds the sent and remaining texts the same way the detail screen does. For
                // example, totalStock 50 and totalSendnums 12 give sent 12 and remaining 38, each
                // formatted by TextUtil.getDouble and followed by the unit name; the plan's
                // "license" value is passed along with them.
                SelfHashMap<String, Object> sourceOrder = selfHashMap.getMap("SourceOrder");
                String unitName = selfHashMap.getMap("goodsUnit").getAllString("unitName");
                Double sentNums = sourceOrder.getDouble("totalSendnums");
                double remaining = sourceOrder.getDouble("totalStock") - sentNums;
                String sentText = TextUtil.getDouble(sentNums) + unitName;
                PlanEditDetailsGytActivity.start(PlanListActivity.this, selfHashMap.getAllString("license"), sentText, TextUtil.getDouble(remaining) + unitName);
            }

            @Override
            public void onPlanItemClick(SelfHashMap<String, Object> selfHashMap) {
                // The detail screen receives the whole item as JSON and parses it back itself.
                PlanDetailsGytActivity.start(PlanListActivity.this, Convert.toJson(selfHashMap));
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
    public final void onEvent(Object event) {
    }

    @Override
    public void onErrorChildViewClick(View view) {
        // Retry from the error layout always reloads from offset 0, dropping any loaded pages.
        loadPlans(0);
    }
}
