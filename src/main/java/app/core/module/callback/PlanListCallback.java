/*
 * Handles the reply to the home fragment's plan list request. On success it ends the refresh, lets
 * ListDataHelper fill the fragment's shared data list and status layout, and can jump back to the
 * top. On failure or error it keeps the base handling, then ends the refresh and shows the error
 * view.
 */
package app.core.module.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.RowListMsg;
import com.pridevex.owner.fragment.FaceHomeFragment;
import com.pridevex.owner.helper.ListDataHelper;

import java.util.List;

/**
 * 首页计划列表: pages the plans into the home tab's list; a failure stops the refresh and shows
 * the error view.
 */
public class PlanListCallback extends PortLoadCallback<RowListMsg<List<SelfHashMap<String, Object>>>> {
    public final FaceHomeFragment fragment;

    public PlanListCallback(FaceHomeFragment fragment, Context ctx, boolean show) {
        super(ctx, show);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<RowListMsg<List<SelfHashMap<String, Object>>>> response, String msg) {
        fragment.mRefreshLayout.finishRefreshing();
        new ListDataHelper<SelfHashMap<String, Object>>().fillList(fragment.getActivity(), response,
                fragment.mRefreshLayout, fragment.statusLayout, fragment.data);
        // The list jumps back to row 0 only while isRefresh is set; otherwise the scroll position
        // is kept.
        if (fragment.mRefreshLayout.isRefresh) {
            fragment.mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        showError();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        showError();
    }

    /**
     * Shared by onFail and onError. The null check skips the error view when showStatus has not
     * built a status layout yet.
     */
    private void showError() {
        fragment.mRefreshLayout.finishRefreshing();
        if (fragment.statusLayout != null) {
            fragment.statusLayout.showErrorLayout();
        }
    }
}
