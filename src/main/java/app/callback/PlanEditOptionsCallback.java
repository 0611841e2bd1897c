/*
 * Binds the select options returned for PlanEditDetailsGytActivity's edit form. Four option lists
 * from the reply's data map are bound through SelectionBinder to the goods class, pay type, deduct
 * and weight rule selections, together with the activity's item collections. Two more lists are
 * kept on the activity as savedAddresses and addressList. The loading and unloading area fields
 * are then filled from the activity's detailOrder, which relies on the plan load having set that
 * map before this reply.
 */
package app.callback;

import android.content.Context;

import com.pridevex.owner.R;
import com.pridevex.owner.activity.PlanEditDetailsGytActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.view.tableview.SelectionView;
import com.pridevex.owner.common.view.tableview.TitleRowEditView;

import common.binding.SelectionBinder;

import com.lzy.okgo.model.Response;

import java.util.List;

public final class PlanEditOptionsCallback extends PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final PlanEditDetailsGytActivity activity;

    /**
     * Errors and failures are dropped silently, with no toast and no base handling. The form then
     * keeps its plan values without option lists.
     */
    @Override
    public void onError(String str) {
    }

    @Override
    public void onFail(int i, String str) {
    }

    public PlanEditOptionsCallback(PlanEditDetailsGytActivity planEditDetailsGytActivity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = planEditDetailsGytActivity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> httpResponse, String str) {
        QueryMsg<SelfHashMap<String, Object>> queryMsg;
        SelfHashMap<String, Object> selfHashMap;
        // A null response or body gives a null map. Every list below is then null and passed on as
        // null rather than the method stopping early.
        if (httpResponse == null || (queryMsg = httpResponse.body()) == null) {
            selfHashMap = null;
        } else {
            selfHashMap = queryMsg.getData();
        }
        List goodsClassList = selfHashMap != null ? selfHashMap.getList("motGoodsTypeCode") : null;
        List payTypeList = selfHashMap != null ? selfHashMap.getList("freightPayerName") : null;
        List weightRuleList = selfHashMap != null ? selfHashMap.getList("goodsUnit") : null;
        List deductList = selfHashMap != null ? selfHashMap.getList("penaltyType") : null;
        // Both address lists are replaced on every success and become null when the map or its key
        // is missing.
        this.activity.savedAddresses = selfHashMap != null ? selfHashMap.getList("loadId") : null;
        this.activity.addressList = selfHashMap != null ? selfHashMap.getList("loadingAreaId") : null;
        SelectionBinder.bind(goodsClassList, (SelectionView) this.activity.findViewCached(R.id.tcv_goods_classify), this.activity.goodsClassItems);
        SelectionBinder.bind(payTypeList, (SelectionView) this.activity.findViewCached(R.id.tcv_pay_type), this.activity.payTypeItems);
        SelectionBinder.bind(deductList, (SelectionView) this.activity.findViewCached(R.id.tvc_deduct_gist), this.activity.deductItems);
        SelectionBinder.bind(weightRuleList, (SelectionView) this.activity.findViewCached(R.id.tcv_weight_rule), this.activity.weightRuleItems);
        SelfHashMap<String, Object> detailOrder = this.activity.detailOrder;
        // A null detailOrder passes null area ids to fillAddressField for both fields.
        this.activity.fillAddressField((TitleRowEditView) this.activity.findViewCached(R.id.tcv_cities_code), detailOrder != null ? detailOrder.getAllString("loadingAreaId") : null);
        this.activity.fillAddressField((TitleRowEditView) this.activity.findViewCached(R.id.tcv_cities_code2), detailOrder != null ? detailOrder.getAllString("unloadAreaId") : null);
    }
}
