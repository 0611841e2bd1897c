package com.pridevex.owner.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * A SmartRefreshLayout that pages a shared list: pull to refresh asks for the rows from 0, load
 * more asks from the number of rows already held. The screen hands it its list and adapter.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {
    public static final int PAGE_NUM = 10;
    public List dataList;
    public RecyclerView.Adapter adapter;
    public boolean isRefresh = true;

    public interface OnMyRefreshLoadMoreListener {
        void onRefresh(RefreshLayout refreshLayout, int start);

        void onLoadMore(RefreshLayout refreshLayout, int start);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    /** True: the next result is a first page and replaces the list. */
    public void setIsRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /** The offset of the next page: 0 while refreshing, else the number of rows held. */
    public int getStart() {
        return isRefresh || dataList == null ? 0 : dataList.size();
    }

    public int getPageNum() {
        return PAGE_NUM;
    }

    /** Stops the refresh and load-more animations. */
    public void finishRefreshing() {
        finishRefresh();
        finishLoadMore();
    }

    public void setOnMyRefreshLoadMoreListener(OnMyRefreshLoadMoreListener listener) {
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setIsRefresh(true);
                listener.onRefresh(refreshLayout, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                setIsRefresh(false);
                listener.onLoadMore(refreshLayout, getStart());
            }
        });
    }
}
