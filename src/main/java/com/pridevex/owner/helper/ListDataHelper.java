package com.pridevex.owner.helper;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.pridevex.owner.common.https.enpty.RowListMsg;
import com.pridevex.owner.common.view.MySmartRefreshLayout;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Puts a page of rows into the screen's shared list: a refresh replaces the rows, a later page is
 * appended in place. Then the adapter is told, the refresh layout stops and knows whether more
 * rows remain, and the status page shows the list or its empty view.
 */
public class ListDataHelper<T> {

    public void fillList(Context context, Response<RowListMsg<List<T>>> response, MySmartRefreshLayout layout,
                         StatusLayoutManager status, List<T> list) {
        RowListMsg<List<T>> body = response.body();
        if (layout.isRefresh) {
            list.clear();
        }
        if (body.getData() != null) {
            list.addAll(body.getData());
        }
        if (layout.adapter != null) {
            layout.adapter.notifyDataSetChanged();
        }
        layout.finishRefreshing();
        layout.setNoMoreData(list.size() >= body.getRecordsFiltered());
        if (status != null) {
            if (list.isEmpty()) {
                status.showEmptyLayout();
            } else {
                status.showSuccessLayout();
            }
        }
    }
}
