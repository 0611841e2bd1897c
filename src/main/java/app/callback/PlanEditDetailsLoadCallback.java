/*
 * Loads one plan into PlanEditDetailsGytActivity's edit form and then requests the form's select
 * options. The reply's "bean" map is stored as sourceOrder and "data" as detailOrder. The form is
 * filled only when both are present: plan code, companies, goods and weights, selection keys,
 * contacts, prices, the rounding choice, route and loading and unloading addresses. Contacts and
 * plan description use getString, addresses use getAllString, and prices and amounts go through
 * getDoubleDecimalString, appended to an empty builder to give the String that setValue takes.
 * PlanEditOptionsCallback then binds the option lists and reads detailOrder, so detailOrder must
 * be set before that request is sent.
 */
package app.callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridevex.owner.R;
import com.pridevex.owner.activity.PlanEditDetailsGytActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.view.MarqueeText;
import com.pridevex.owner.common.view.MyRadioGroup;
import com.pridevex.owner.common.view.tableview.SelectionView;
import com.pridevex.owner.common.view.tableview.TitleRowEditView;

import app.support.text.util.TextUtils2;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import com.lzy.okgo.request.PostRequest;

public final class PlanEditDetailsLoadCallback extends PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>> {
    /**
     * The screen whose views are filled and whose sourceOrder and detailOrder are replaced on
     * success.
     */
    public final PlanEditDetailsGytActivity activity;

    /**
     * An error sends no options request, so the selection views get no option lists on this load.
     */
    @Override
    public void onError(String str) {
        super.onError(str);
    }

    /**
     * A failure also skips the options request.
     */
    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    /**
     * showDialog goes to the base callback; the options request started later always passes true.
     */
    public PlanEditDetailsLoadCallback(PlanEditDetailsGytActivity planEditDetailsGytActivity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = planEditDetailsGytActivity;
    }

    /**
     * Runs two steps in order: fill the form from this reply, then ask for the option lists that
     * depend on it.
     */
    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> httpResponse, String str) {
        // The body and its data must be non-null here, since both maps are read from them
        // unconditionally.
        SelfHashMap<String, Object> data = httpResponse.body().getData();
        // Both activity fields are replaced on every success, so missing maps overwrite earlier
        // values with null.
        this.activity.sourceOrder = data.getMap("bean");
        this.activity.detailOrder = data.getMap("data");
        // With either map missing, every form view keeps the content it already had.
        if (this.activity.sourceOrder != null) {
            PlanEditDetailsGytActivity planEditDetailsGytActivity = this.activity;
            SelfHashMap<String, Object> detailOrder = planEditDetailsGytActivity.detailOrder;
            if (detailOrder != null) {
                // Each bindValue call passes the view, a key string equal to the view's id name,
                // the source map and the field to show. The owner and buyer lines follow the same
                // pattern.
                TextUtils2.bindValue((TextView) planEditDetailsGytActivity.findViewCached(R.id.tv_plan_number), "tv_plan_number", detailOrder, "orderCode");
                TextUtils2.bindValue((TextView) planEditDetailsGytActivity.findViewCached(R.id.tvOwner), "tvOwner", detailOrder, "loadingCompany");
                TextUtils2.bindValue((TextView) planEditDetailsGytActivity.findViewCached(R.id.tvBuyer), "tvBuyer", detailOrder, "unloadCompany");
                MarqueeText marqueeText = (MarqueeText) planEditDetailsGytActivity.findViewCached(R.id.tv_goods_name);
                // The goods name gets its fixed label by plain string concatenation rather than
                // through TextUtils2.
                marqueeText.setText("货物 | " + detailOrder.getAllString("goodsName"));
                TextView tvAlreadyWeight = (TextView) planEditDetailsGytActivity.findViewCached(R.id.tv_already_weight);
                // The sent and remaining amounts come from the activity's totalSendNum and
                // availableNum, not from this reply. Those fields must already hold current values
                // when the reply arrives.
                tvAlreadyWeight.setText(TextUtils2.prefix(tvAlreadyWeight, "tv_already_weight", "已发").append(planEditDetailsGytActivity.totalSendNum).toString());
                TextView tvWaitWeight = (TextView) planEditDetailsGytActivity.findViewCached(R.id.tv_wait_weight);
                // prefix is given the view, its id name and a fixed label, and the number is
                // appended as it is, with no rounding or unit added.
                tvWaitWeight.setText(TextUtils2.prefix(tvWaitWeight, "tv_wait_weight", "余量").append(planEditDetailsGytActivity.availableNum).toString());
                ((SelectionView) planEditDetailsGytActivity.findViewCached(R.id.tcv_goods_classify)).setAheadKey(detailOrder.getInteger("motGoodsTypeCode"));
                ((SelectionView) planEditDetailsGytActivity.findViewCached(R.id.tcv_pay_type)).setAheadKey(detailOrder.getInteger("freightPayerName"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_contacts_plan)).setValue(detailOrder.getString("orderContacts"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_contacts_tel_plan)).setValue(detailOrder.getString("orderTel"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tv_plan_name)).setValue(detailOrder.getString("orderDesc"));
                ((SelectionView) planEditDetailsGytActivity.findViewCached(R.id.tcv_weight_rule)).setAheadKey(detailOrder.getInteger("goodsUnit"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_send_unitprice)).setValue(TextUtils2.builder("").append(detailOrder.getDoubleDecimalString("unitPrice")).toString());
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_goods_price)).setValue(TextUtils2.builder("").append(detailOrder.getDoubleDecimalString("materialPrice")).toString());
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_lose_weight)).setValue(TextUtils2.builder("").append(detailOrder.getDoubleDecimalString("lossNums")).toString());
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_lose_weight_price)).setValue(TextUtils2.builder("").append(detailOrder.getDoubleDecimalString("lossPrice")).toString());
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_up_weight)).setValue(TextUtils2.builder("").append(detailOrder.getDoubleDecimalString("riseNums")).toString());
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_up_weight_price)).setValue(TextUtils2.builder("").append(detailOrder.getDoubleDecimalString("risePrice")).toString());
                ((SelectionView) planEditDetailsGytActivity.findViewCached(R.id.tvc_deduct_gist)).setAheadKey(detailOrder.getInteger("penaltyType"));
                // Rounding amount 0/1/5/10 selects a preset; any other value is shown as a custom amount.
                // With no amount saved no option is checked, so saving keeps the plan's value.
                Integer roundingAmount = detailOrder.getInteger("roundingAmount");
                // Example: a saved 5 checks the third preset, radio_countvalue3. A saved 3 matches
                // no preset, so it reaches the last branch, which checks radio_countvalue5, writes
                // "3" into tcv_not_count and shows that field.
                if (roundingAmount != null && roundingAmount == 0) {
                    ((MyRadioGroup) planEditDetailsGytActivity.findViewCached(R.id.radio_not_count)).checkById(R.id.radio_countvalue1);
                } else if (roundingAmount != null && roundingAmount == 1) {
                    ((MyRadioGroup) planEditDetailsGytActivity.findViewCached(R.id.radio_not_count)).checkById(R.id.radio_countvalue2);
                } else if (roundingAmount != null && roundingAmount == 5) {
                    ((MyRadioGroup) planEditDetailsGytActivity.findViewCached(R.id.radio_not_count)).checkById(R.id.radio_countvalue3);
                } else if (roundingAmount != null && roundingAmount == 10) {
                    ((MyRadioGroup) planEditDetailsGytActivity.findViewCached(R.id.radio_not_count)).checkById(R.id.radio_countvalue4);
                } else if (roundingAmount != null) {
                    ((MyRadioGroup) planEditDetailsGytActivity.findViewCached(R.id.radio_not_count)).checkById(R.id.radio_countvalue5);
                    ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_not_count)).setValue(String.valueOf(roundingAmount));
                    // The custom amount field is made visible only in this branch. The four preset
                    // values leave its visibility as it was.
                    planEditDetailsGytActivity.findViewCached(R.id.tcv_not_count).setVisibility(View.VISIBLE);
                }
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.rv_route_name)).setValue(detailOrder.getAllString("routeName"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.rv_distance)).setValue(detailOrder.getAllString("routeMiles"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_detailaddress_address)).setValue(detailOrder.getAllString("loadingAddress"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_cities_lat)).setValue(detailOrder.getAllString("loadingLatitude"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_cities_lng)).setValue(detailOrder.getAllString("loadingLongitude"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_people_address)).setValue(detailOrder.getAllString("loadingContacts"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_phonenum_address)).setValue(detailOrder.getAllString("loadingContactsTel"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_detailaddress_address2)).setValue(detailOrder.getAllString("unloadAddress"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_cities_lat2)).setValue(detailOrder.getAllString("unloadLatitude"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_cities_lng2)).setValue(detailOrder.getAllString("unloadLongitude"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_people_address2)).setValue(detailOrder.getAllString("unloadContacts"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.tcv_phonenum_address2)).setValue(detailOrder.getAllString("unloadContactsTel"));
                ((TitleRowEditView) planEditDetailsGytActivity.findViewCached(R.id.rv_route_desc)).setValue(detailOrder.getAllString("routeDesc"));
            }
        }
        // Load the select options of the edit form
        // The options request is sent on every success, even when "bean" or "data" is null. The
        // activity serves as both owner and Context of its callback.
        HttpParams httpParams = new HttpParams();
        // formId is the only parameter and is a fixed value, so the same option set is requested
        // for every plan.
        httpParams.put("formId", 6330451);
        // The reply goes to a new PlanEditOptionsCallback with the loading dialog on. That
        // callback binds the option lists, then fills the two area fields from the detailOrder
        // assigned above.
        new PostRequest<QueryMsg<SelfHashMap<String, Object>>>("https://app-api.example/v1/app/model/initFormSelect").params(httpParams)
                .execute(new PlanEditOptionsCallback(this.activity, this.activity, true));
    }
}
