/*
 * Shows a paged, searchable waybill list split by four status tabs. initView builds the list,
 * hands the same dataList and adapter to the refresh layout, and adds the tabs without selecting
 * one. initListener then hooks up search, scrolling, item taps, pull-to-refresh and tab changes,
 * and each of these paths ends in loadData. loadData builds the query from the refresh layout's
 * paging state, the search text and the selected tab's tag, then posts it. On success it fills
 * dataList through ListDataHelper and updates the tab's count badge.
 */
package com.pridevex.owner.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.core.module.common.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.pridevex.owner.R;
import com.pridevex.owner.activity.OrderDetailsGytActivity;
import com.pridevex.owner.adapter.OrderListGytAdapter;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.RowListMsg;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;
import com.pridevex.owner.common.util.KeyBoardUtils;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.MySmartRefreshLayout;
import com.pridevex.owner.helper.ListDataHelper;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderFragment extends BaseFragment {
    /**
     * Shared list: the adapter and mRefreshLayout hold this same instance, so filling it in
     * loadData changes what the list shows.
     */
    public List<SelfHashMap<String, Object>> dataList;
    @BindView(R.id.refresh_layout) public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tl_tablayout) public TabLayout tabLayout;
    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    public OrderListGytAdapter adapter;
    @BindView(R.id.view_search) public LinearLayout view_search;
    @BindView(R.id.et_search) public EditText etSearch;

    @Override public int getLayoutId() {
        return R.layout.fragment_face_bill2;
    }


    /**
     * loadData reads the selected tab's tag, so a tab must be selected before the first request.
     * Runs once the list and the listeners are set up.
     */
    @Override public void onFirstVisible() {
        // Selecting the tab loads its list through the tab listener (set up before this runs), so
        // no second request is sent here.
        tabLayout.getTabAt(0).select();//默认勾中第一项
    }

    /**
     * 初始化数据
     */
    @Override public void initView() {
        dataList = new ArrayList<>();
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new OrderListGytAdapter(getActivity(), dataList, 0);
        mRecyclerView.setAdapter(adapter);
        //刷新控件设置
        mRefreshLayout.setEnableLoadMore(true);
        //列表数据与适配器交给刷新控件
        mRefreshLayout.dataList = dataList;
        mRefreshLayout.adapter = adapter;
        showStatus(Status.NORMAL_STATUS, mRecyclerView);
        // Each tag becomes the billStatus filter in loadData; the last tab's empty tag means no
        // billStatus is sent, so that tab lists every status.
        addTab("待装货", "10");
        addTab("待卸货", "20");
        addTab("待签收", "30");
        addTab("全部运单", "");
    }

    @Override public void initListener() {
        EdittextSoftKeyboardEnter.SetEnter(etSearch, new EdittextSoftKeyboardEnter.OnClickListener() {
            @Override public void onClick() {
                //完成检索
                etSearch.clearFocus();
                // Marking the layout as refreshing and loading with isRefresh true restarts the
                // search result from offset 0.
                mRefreshLayout.setIsRefresh(true);
                loadData(true);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll while typing dismisses the keyboard, so the search box keeps focus
                // only while the list is still.
                if (etSearch.hasFocus()) {
                    //隐藏软键盘
                    etSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(etSearch, getContext());
                }
            }

            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        adapter.setOnRobClickListener(new OrderListGytAdapter.OnRobClickListener() {
            @Override
            public void itemClickCallback(SelfHashMap<String, Object> map) {
                // The tapped row's map goes to the details screen as one JSON string under the
                // extra key data.
                startActivity(new Intent(getActivity(), OrderDetailsGytActivity.class)
                        .putExtra("data", Convert.toJson(map)));
            }

            @Override
            public void editClickCallback(SelfHashMap<String, Object> map) {
            }
        });
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout, int Start) {
                // The Start argument is ignored; loadData reads the offset from mRefreshLayout
                // itself.
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout, int Start) {
                loadData(false);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view set in addTab holds the underline image that marks the active
                // tab.
                ImageView iv_background_line = tab.getCustomView().findViewById(R.id.iv_background_line);
                iv_background_line.setSelected(true);

                mRefreshLayout.setIsRefresh(true);
                loadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView iv_background_line = tab.getCustomView().findViewById(R.id.iv_background_line);
                iv_background_line.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ImageView iv_background_line = tab.getCustomView().findViewById(R.id.iv_background_line);
                iv_background_line.setSelected(true);

                // Tapping the current tab again reloads it from the first page, the same as
                // switching to it.
                mRefreshLayout.setIsRefresh(true);
                loadData(true);
            }
        });
    }

    //添加一个Tab
    private void addTab(String title, String tag) {
        TabLayout.Tab tab = tabLayout.newTab();
        //获取自定义Tab的布局
        View tabView = getLayoutInflater().inflate(R.layout.newtab, null);
        TextView name_tv = tabView.findViewById(R.id.tv_title_tab);
        name_tv.setText(title);
        tab.setCustomView(tabView);
        //给Tab设置标签，切换后用作请求的运单状态
        tab.setTag(tag);
        // Added at the end with setSelected false, so building the tabs fires no onTabSelected and
        // no request; the first load comes from onFirstVisible.
        tabLayout.addTab(tab, tabLayout.getTabCount(), false);
    }

    @Override
    public void onReload(View view) {
        // Overrides BaseFragment's reload hook by requesting the first page of the current tab
        // again.
        loadData(true);//更新列表
    }

    /**
     * 查询运单列表
     */
    private void loadData(boolean isRefresh) {
        HttpParams params = new HttpParams();
        // A refresh restarts at offset 0; load more continues from the offset mRefreshLayout
        // keeps, with its page size as length.
        params.put("start", isRefresh ? 0 : mRefreshLayout.getStart());
        params.put("length", mRefreshLayout.getPageNum());
        if (!ViewUtil.getViewString(etSearch).isEmpty()) {
            params.put("search", ViewUtil.getViewString(etSearch));
        }
        params.put("formId", 1691511);
        // A null or empty tag leaves billStatus out of the request.
        Object par = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
        if (par != null && !par.toString().isEmpty()) {
            params.put("billStatus", par.toString());
        }

        PostRequest<RowListMsg<List<SelfHashMap<String, Object>>>> apiRequest = new PostRequest<>("https://api.example/v1/app/model/doSearchByForm");
        apiRequest.params(params);
        // Captured now so that onSuccess can tell whether the user switched tabs while the request
        // was out.
        final int tabPosition = tabLayout.getSelectedTabPosition();

        apiRequest.execute(new PortLoadCallback<RowListMsg<List<SelfHashMap<String, Object>>>>(getActivity(), true) {

            @Override
            public void onSuccess(Response<RowListMsg<List<SelfHashMap<String, Object>>>> response, String msg) {
                // The answer for a tab left while its request was out is dropped; the new tab's
                // own request fills the list.
                if (tabPosition != tabLayout.getSelectedTabPosition()) return;
                mRefreshLayout.finishRefreshing();
                // The adapter's display mode is the selected tab index, so rows render according
                // to the active tab.
                adapter.displayMode = tabLayout.getSelectedTabPosition();
                // ListDataHelper gets the response together with mRefreshLayout, statusLayout and
                // the shared dataList, and fills the list from it.
                new ListDataHelper<SelfHashMap<String, Object>>().fillList(getActivity(), response, mRefreshLayout, statusLayout, dataList);
                //跳转顶部
                if (isRefresh) mRecyclerView.scrollToPosition(0);

                // Badge text is capped at two digits: 42 shows as 42, and 150 shows as 99+.
                int count = response.body().getRecordsFiltered();
                String cout = count > 99 ? "99+" : count + "";
                // Only the tabs at positions 0 to 2 get a badge; the all-waybills tab at position
                // 3 never shows one.
                if (tabLayout.getSelectedTabPosition() < 3) {
                    ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.count))
                            .setText(cout + "");
                    ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.count))
                            .setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Both failure paths stop the refresh animation and show the error layout in place
                // of the list; dataList is left as it was.
                mRefreshLayout.finishRefreshing();
                statusLayout.showErrorLayout();
            }

            @Override
            public void onError(String msg) {
                mRefreshLayout.finishRefreshing();
                statusLayout.showErrorLayout();
            }
        });
    }
}
