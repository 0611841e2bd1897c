/*
 * Shows the user's addresses as a searchable list that loads one page at a time. loadList posts a
 * search using the start offset and page size from the refresh layout, plus an optional contact
 * filter taken from the search box. It hands the reply to ListDataHelper, which fills addressList,
 * the same list object the adapter and the refresh layout hold. Pull-to-refresh, load-more, the
 * keyboard enter key and EventBus code 650 all lead back to loadList. Deleting a row goes through
 * a confirmation dialog, while adding or editing opens NewCreatAddressActivity. initListener and
 * the load callback use the adapter and list that initData creates, so initData has to run first.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.AddressListRefreshCallback;
import app.ui.base.BaseActivity;
import app.dialog.comment.LogoutDialog;
import com.pridevex.owner.helper.ListDataHelper;
import com.pridevex.owner.R;
import com.pridevex.owner.adapter.NewAddressListAdapter;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.enpty.eventbusBean.EventMsg;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.https.enpty.RowListMsg;
import com.pridevex.owner.common.util.EdittextSoftKeyboardEnter;
import com.pridevex.owner.common.view.MySmartRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewAddressListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rev_addresslist)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_attention)
    public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_add)
    public RelativeLayout mRlAdd;
    @BindView(R.id.et_search)
    public EditText etSearch;
    public LinearLayoutManager layoutManager;
    /**
     * Created once in initData and shared by reference with the adapter and mRefreshLayout. Fill
     * it in place: assigning a new list here would cut it off from both.
     */
    public List<SelfHashMap<String, Object>> addressList;
    public NewAddressListAdapter adapter;
    /**
     * 删除弹框
     */
    public LogoutDialog deleteDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msg) {
        // Only code 650 is handled and other codes are ignored. autoRefresh reaches loadList
        // through the onRefresh listener set in initListener.
        switch (msg.getCode()) {
            case 650:
                mRefreshLayout.autoRefresh();
                break;
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewAddressListActivity.class));
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address_list;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }


    @Override
    public void initView() {
        // Marks the first request as a refresh before loading from the layout's starting offset.
        mRefreshLayout.setIsRefresh(true);
        loadList(mRefreshLayout.getStart());
    }


    @Override
    public void initData() {
        setupTitleBar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("地址管理");
        showStatus(StatusType.NORMAL_STATUS, mRecyclerView);
        addressList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewAddressListAdapter(this, addressList);
        mRecyclerView.setAdapter(adapter);
        // Gives the refresh layout the same list and adapter, so ListDataHelper can update the
        // rows shown through the layout.
        mRefreshLayout.dataList = this.addressList;
        mRefreshLayout.adapter = adapter;
        deleteDialog = new LogoutDialog(this);
        deleteDialog.confirmText = "确定";
        deleteDialog.titleText = "删除地址";
        deleteDialog.messageText = "是否确认删除当前地址吗？";
        deleteDialog.callback = new LogoutDialog.LogoutCallback() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // The tag is the row map that deleteCallback stored before show().
                SelfHashMap<String, Object> map = (SelfHashMap<String, Object>) deleteDialog.tag;
                // Cancelling sends nothing. Confirming posts a delete that names the "Address"
                // model and the row's license, and AddressListRefreshCallback handles the reply.
                if (confirm) {
                    String license = map.getAllString("license");
                    HttpParams params = new HttpParams();
                    params.put("names", "Address");
                    params.put("dataLicense", license);
                    new PostRequest<QueryMsg<Object>>("https://api.example/v1/app/model/doDelete")
                            .params(params)
                            .execute(new AddressListRefreshCallback(NewAddressListActivity.this, NewAddressListActivity.this, true));
                }

            }
        };
        mRlAdd.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                NewCreatAddressActivity.start(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        EdittextSoftKeyboardEnter.SetEnter(etSearch, new EdittextSoftKeyboardEnter.OnClickListener() {
            @Override
            public void onClick() {
                // A search sent from the keyboard marks a refresh and restarts at offset 0, so it
                // begins from the first page rather than adding onto the current paging position.
                mRefreshLayout.setIsRefresh(true);
                loadList(0);
            }
        });
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                // The refresh layout computes the offset for both refresh and load-more, so this
                // class tracks no page state of its own.
                loadList(start);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                loadList(start);

            }
        });
        adapter.setOnItemClickListener(new NewAddressListAdapter.OnItemClickListener() {
            @Override
            public void addressSelectCallback(SelfHashMap<String, Object> map) {
            }

            @Override
            public void deleteCallback(SelfHashMap<String, Object> map) {
                // The tag must be set before show(), because the dialog callback reads it when the
                // user answers.
                deleteDialog.tag = map;
                deleteDialog.show();
            }

            @Override
            public void editCallback(SelfHashMap<String, Object> map) {
                // Edits open the form with the row's license, which switches that screen into edit
                // mode.
                NewCreatAddressActivity.startWithData(NewAddressListActivity.this, map.getAllString("license"), map.getAllString("addressPrivince"));
            }
        });
    }


    public final void loadList(int start) {
        HttpParams params = new HttpParams();
        params.put("start", start);
        // The text is trimmed before checking, so blank input adds no filter. For example, "  "
        // trims to "" and only start, length and formId are sent.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            params.put("addressContacter", etSearch.getText().toString().trim());
        }
        // The page size comes from the refresh layout, so paging stays consistent with the offsets
        // it hands to the listeners.
        params.put("length", mRefreshLayout.getPageNum());
        params.put("formId", 1560311);
        new PostRequest<RowListMsg<List<SelfHashMap<String, Object>>>>("https://api.example/v1/app/model/doSearchByForm")
                .params(params).execute(new PortLoadCallback<RowListMsg<List<SelfHashMap<String, Object>>>>(this, true) {

            @Override
            public void onSuccess(Response<RowListMsg<List<SelfHashMap<String, Object>>>> response, String message) {
                ListDataHelper<SelfHashMap<String, Object>> respHelper = new ListDataHelper<>();
                // ListDataHelper gets the list, refresh layout and status layout, and applies the
                // reply to all three.
                respHelper.fillList(NewAddressListActivity.this, response, mRefreshLayout, statusLayout, addressList);
            }

            @Override
            public void onError(String message) {
                // On error or failure the refresh stops and the normal layout is shown, so the
                // spinner ends and rows already loaded stay visible.
                mRefreshLayout.finishRefreshing();
                statusLayout.showSuccessLayout();
            }

            @Override
            public void onFail(int errorCode, String message) {
                mRefreshLayout.finishRefreshing();
                statusLayout.showSuccessLayout();
            }
        });
    }
}
