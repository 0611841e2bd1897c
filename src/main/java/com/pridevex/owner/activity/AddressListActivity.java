/*
 * Shows the user's saved addresses as a paged list, optionally filtered by contact name from the
 * search box, and lets a row be deleted after a confirmation dialog. Every load goes through
 * loadAddressPage. Its callers are the first view setup, the pull-to-refresh and load-more
 * callbacks, and the keyboard enter key. listData is the one list given to both the adapter and
 * the refresh layout. A confirmed delete and an EventBus message with code 650 both call
 * autoRefresh, which reloads through the same path.
 */
package com.pridevex.owner.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridevex.owner.R;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.adapter.AddressListAdapter;
import app.ui.base.BaseActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.enpty.eventbusBean.EventMsg;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.RowListMsg;
import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;
import com.pridevex.owner.common.view.MySmartRefreshLayout;
import app.dialog.comment.LogoutDialog;
import com.pridevex.owner.helper.ListDataHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * AddressListActivity_ViewBinding assigns these four views by id and fails if the layout lacks
     * one.
     */
    @BindView(R.id.rev_addresslist)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_attention)
    public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_add)
    public RelativeLayout mRlAdd;
    @BindView(R.id.et_search)
    public EditText  etSearch;

    public LogoutDialog deleteDialog;
    public AddressListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created once in initData and handed to both the adapter and the refresh layout, so assigning
     * a new list later would leave them holding the old one.
     */
    public List<SelfHashMap<String,Object>> listData;
    @Override
    public void initView() {
        mRefreshLayout.setIsRefresh(true);
        loadAddressPage(mRefreshLayout.getStart());
    }

    @Override
    public void initData() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true,0f)
                .statusBarColor(R.color.gray_999999)
                .titleBar(toolbar)
                .statusBarView(toolbar)
                .keyboardEnable(false).init();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("地址管理");
        showStatus(StatusType.NORMAL_STATUS,mRecyclerView);
        listData = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AddressListAdapter(this, listData);
        mRecyclerView.setAdapter(adapter);
        // the refresh layout pages through this list and adapter
        mRefreshLayout.dataList = listData;
        mRefreshLayout.adapter = adapter;
        mRlAdd.setOnClickListener(this);
        // One dialog serves every row; the row to delete is its tag, set just before show().
        deleteDialog = new LogoutDialog(this);
        deleteDialog.confirmText = "确定";
        deleteDialog.titleText = "删除地址";
        deleteDialog.messageText = "是否确认删除当前地址吗？";
        // A cancel sends nothing. After a delete succeeds, the list is fetched again through
        // autoRefresh rather than having the row removed locally.
        deleteDialog.callback = (dialog, confirm) -> {
            if (confirm) {
                HttpParams deleteParams = new HttpParams();
                deleteParams.put("names", "Address");
                // The tag must be the row's SelfHashMap; any other type throws ClassCastException
                // on this cast.
                deleteParams.put("dataLicense", ((SelfHashMap<String, Object>) deleteDialog.tag).getAllString("license"));
                new PostRequest<QueryMsg<Object>>("https://app.example/v1/app/model/doDelete").params(deleteParams)
                        .execute(new PortLoadCallback<QueryMsg<Object>>(this, true) {
                            @Override
                            public void onSuccess(Response<QueryMsg<Object>> response, String desc) {
                                mRefreshLayout.autoRefresh();
                            }
                        });
            }
        };
    }

    /**
     * Fetches one page starting at row offset start, sized by the layout's getPageNum. The search
     * text is trimmed and sent only when non-blank, so "  Li " filters by "Li" while "   " loads
     * every address.
     */
    public final void loadAddressPage(int start){
        HttpParams params = new HttpParams();
        params.put("start",start);
        if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
            params.put("addressContacter",etSearch.getText().toString().trim());
        }
        params.put("length", mRefreshLayout.getPageNum());
        params.put("formId", 1560311);
        new PostRequest<RowListMsg<List<SelfHashMap<String,Object>>>>("https://app.example/v1/app/model/doSearchByForm").params(params).execute(new PortLoadCallback<RowListMsg<List<SelfHashMap<String,Object>>>>(this,true) {
            // Both failure paths end the refresh and switch to the error view, leaving listData as
            // it was.
            @Override
            public void onError(String desc) {
                mRefreshLayout.finishRefreshing();
                statusLayout.showErrorLayout();
            }

            @Override
            public void onFail(int code, String desc) {
                mRefreshLayout.finishRefreshing();
                statusLayout.showErrorLayout();
            }

            @Override
            public void onSuccess(Response<RowListMsg<List<SelfHashMap<String,Object>>>> response, String desc) {
                // Unlike the failure paths, this path does not call finishRefreshing itself; the
                // refresh layout is passed to fillList with listData.
                new ListDataHelper<SelfHashMap<String, Object>>().fillList(AddressListActivity.this,response,mRefreshLayout,statusLayout,listData);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg event) {
        // Other codes are ignored; 650 reloads the list the same way a confirmed delete does.
        if (event.getCode() == 650){//刷新
            mRefreshLayout.autoRefresh();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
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

    @Override
    public void onClick(View view) {
        view.getId();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops 650 events from reaching this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        // The enter key restarts at offset 0, so a new filter begins from the first page.
        EdittextSoftKeyboardEnter.SetEnter(etSearch, new EdittextSoftKeyboardEnter.OnClickListener() {
            @Override
            public void onClick() {
                mRefreshLayout.setIsRefresh(true);
                loadAddressPage(0);
            }
        });
        // Both directions pass the layout's start offset straight to loadAddressPage.
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh, int start) {
                loadAddressPage(start);
            }

            @Override
            public void onLoadMore(RefreshLayout refresh, int start) {
                loadAddressPage(start);
            }
        });

        adapter.setOnItemClickListener(new AddressItemClickHandler(this));
    }

    /** The adapter's listener: it reaches this screen's intent, result and delete dialog. */
    public static class AddressItemClickHandler implements AddressListAdapter.OnItemClickListener {
        public final AddressListActivity activity;

        public AddressItemClickHandler(AddressListActivity activity) {
            this.activity = activity;
        }
    }
}
