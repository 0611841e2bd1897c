/*
 * Loads one address for editing on NewCreatAddressActivity. On success it stores the "bean" map
 * from the response data as editAddressMap, then showDetailData copies its "address" fields into
 * the form and rebuilds selectedLocation. The city label is taken from the activity's "areaDesc"
 * intent extra, not from the response. Errors and failures get only the base handling.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.NewCreatAddressActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

/**
 * 加载详情
 */
public class AddressLoadCallback extends PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>> {

    public final NewCreatAddressActivity activity;
    public AddressLoadCallback(NewCreatAddressActivity context, Context ctx, boolean isShowDialog) {
        super(ctx, isShowDialog);
        this.activity = context;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String desc) {
        // The response data must be non-null, since getMap is called on it directly.
        // showDetailData must run after this assignment because it reads the field back.
        activity.editAddressMap=response.body().getData().getMap("bean");
        showDetailData();

    }

    @Override
    public void onError(String desc) {
        super.onError(desc);
    }

    @Override
    public void onFail(int status, String desc) {
        super.onFail(status,desc);

    }

    /**
     * 赋值详情
     */
    private void showDetailData() {
        SelfHashMap<String, Object> editAddressMap = activity.editAddressMap;
        if (editAddressMap!=null){
            SelfHashMap<String, Object> map = editAddressMap.getMap("address");
            activity.etCompanyName.setText(map.getAllString("addressContacter"));
            // addressBackup is created only when it is absent, so any existing contents are kept.
            if (activity.addressBackup == null) {
                activity.addressBackup = new SelfHashMap<>();
            }
            // A new map is made on every load, so lat, lon and countryCode come from the loaded
            // address and nothing is carried over from an earlier selection.
            activity.selectedLocation = new SelfHashMap<>();
            activity.etCompanyName.setText(map.getAllString("addressContacter"));
            activity.etPhonenumAddress.setText(map.getAllString("addressContactMobile"));
            activity.etDetailaddressAddress.setText(map.getAllString("addressDetail"));
            activity.tvCitiesAddress.setText(activity.getIntent().getStringExtra("areaDesc"));
            activity.selectedLocation.put("lat", map.getAllString("lat"));
            activity.selectedLocation.put("lon", map.getAllString("lon"));
            activity.selectedLocation.put("countryCode", map.getAllString("addressArea"));
        }
    }
}
