/*
 * Handles the reply to a plan delete request made from the home fragment. On success it only
 * triggers that fragment's refresh. Failures keep the base callback's handling.
 */
package app.core.module.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.fragment.FaceHomeFragment;

/** 删除计划: after the delete the home list refreshes. */
public class PlanDeleteCallback extends PortLoadCallback<QueryMsg<Object>> {
    public final FaceHomeFragment fragment;

    public PlanDeleteCallback(FaceHomeFragment fragment, Context ctx, boolean show) {
        super(ctx, show);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
        // The deleted row is not removed locally; the list changes only through the refresh that
        // autoRefresh starts.
        fragment.mRefreshLayout.autoRefresh();
    }
}
