/*
 * Adds a new address, or edits an existing one when a dataLicense extra is present. initView loads
 * either the saved record or an empty template from the server, and the callbacks handle the
 * reply. The map picker returns its result through onActivityResult, which stores it in
 * selectedLocation and fills the region and detail fields. On confirm, onViewClicked checks the
 * form and writes its values into the "address" sub-map of newAddressMap or editAddressMap. It
 * then posts the whole outer map as JSON to the upsert call. initData reads dataLicense, so it
 * must run before initView, which branches on it.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.AddressDataCallback;
import app.callback.AddressLoadCallback;
import app.callback.AddressSaveCallback;
import app.ui.base.BaseActivity;
import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.AlignedTextView;
import com.pridevex.owner.common.view.CustomEditText;
import com.pridevex.owner.common.view.EditTextPhone;
import com.pridevex.owner.common.view.tableview.TitleRowEditView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class NewCreatAddressActivity extends BaseActivity {

    @BindView(R.id.et_company_name)
    public CustomEditText etCompanyName;
    @BindView(R.id.tcv_creditcode_plan)
    public TitleRowEditView tcvCreditCode;
    @BindView(R.id.et_people_address)
    public CustomEditText etPeopleAddress;
    @BindView(R.id.rl_people_address)
    public RelativeLayout rlPeopleAddress;
    @BindView(R.id.tv_dianhua)
    public AlignedTextView tvDianhua;
    @BindView(R.id.et_phonenum_address)
    public EditTextPhone etPhonenumAddress;
    @BindView(R.id.rl_phonenum_address)
    public RelativeLayout rlPhonenumAddress;
    @BindView(R.id.tv_send_hint)
    public TextView tvSendHint;
    @BindView(R.id.tv_version_line)
    public TextView tvVersionLine;
    @BindView(R.id.tv_cities_address)
    public TextView tvCitiesAddress;
    @BindView(R.id.tv_address_line1)
    public TextView tvAddressLine1;
    @BindView(R.id.et_detailaddress_address)
    public CustomEditText etDetailaddressAddress;
    @BindView(R.id.rl_cities_address)
    public RelativeLayout rlCitiesAddress;
    @BindView(R.id.ll_creat_address)
    public LinearLayout llCreatAddress;
    @BindView(R.id.tv_sure)
    public TextView tvSure;

    /**
     * 新增
     */
    public SelfHashMap<String, Object> newAddressMap;
    /**
     * 修改
     */
    public SelfHashMap<String, Object> editAddressMap;

    /**
     * null means add mode and non-null means edit mode. initData reads it from the intent, and
     * initView and onViewClicked branch on it.
     */
    public String dataLicense;
    public SelfHashMap<String, Object> addressBackup;
    /**
     * The request code handed to MapSelectActivity. onActivityResult acts only when this code
     * comes back together with RESULT_OK.
     */
    private static final int REQUEST_SELECT_LOCATION = 0xee;
    /**
     * 位置选择数据
     */
    public SelfHashMap<String, Object> selectedLocation;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NewCreatAddressActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Putting the dataLicense extra is what switches the screen into edit mode, unlike start(),
     * which leaves it out.
     */
    public static void startWithData(Activity activity, String dataLicense, String companyName) {
        Intent intent = new Intent(activity, NewCreatAddressActivity.class);
        intent.putExtra("dataLicense", dataLicense);
        intent.putExtra("areaDesc", companyName);
        activity.startActivity(intent);
    }


    @Override
    public void initView() {
        HttpParams params;
        // Edit mode loads the saved record by its license. Add mode instead loads an empty entity
        // for a different formId, so each mode gets its own map to fill.
        if (dataLicense != null) {
            toolbar.setTitle("修改地址");
            String dataLicense = this.dataLicense;
            params = new HttpParams();
            params.put("formId", 1560333);
            params.put("dataLicense", dataLicense);
            new PostRequest<QueryMsg<SelfHashMap<String, Object>>>("https://api.example/v1/app/model/doSearchDetails").params(params)
                    .execute(new AddressLoadCallback(this, this, true));
        } else {
            toolbar.setTitle("添加地址");
            params = new HttpParams();
            params.put("formId", 1560322);
            new PostRequest<QueryMsg<SelfHashMap<String, Object>>>("https://api.example/v1/app/model/loadEntity").params(params)
                    .execute(new AddressDataCallback(this, this, true));
        }
    }

    @Override
    public void initData() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setupTitleBar();
        // start() sets no extra, so getStringExtra returns null and the screen opens in add mode.
        dataLicense = getIntent().getStringExtra("dataLicense");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is cancelled, both selectedLocation and the fields keep their earlier
        // values.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_LOCATION) {
            selectedLocation = new SelfHashMap<>();
            selectedLocation.put("address", data.getStringExtra("address"));
            selectedLocation.put("province", data.getStringExtra("province"));
            selectedLocation.put("city", data.getStringExtra("city"));
            selectedLocation.put("district", data.getStringExtra("district"));
            selectedLocation.put("name", data.getStringExtra("name"));
            selectedLocation.put("township", data.getStringExtra("township"));
            // If the picker sends no coordinates, lon and lat default to 0.
            selectedLocation.put("lon", data.getDoubleExtra("lon", 0));
            selectedLocation.put("lat", data.getDoubleExtra("lat", 0));
            selectedLocation.put("countryCode", data.getStringExtra("countryCode"));

            // Shows the region as province_city_district joined by underscores.
            tvCitiesAddress.setText(data.getStringExtra("province") + "_" + data.getStringExtra("city") + "_" + data.getStringExtra("district"));
            // Strips the province, city and district names from the full address so that only the
            // street part remains. For example, "ProvCityDistStreet 5" with "Prov", "City" and
            // "Dist" becomes "Street 5". replace removes every occurrence of each name.
            String address = data.getStringExtra("address").replace(data.getStringExtra("province"), "");
            address = address.replace(data.getStringExtra("city"), "");
            address = address.replace(data.getStringExtra("district"), "");
            etDetailaddressAddress.setText(address);


        }
    }

    @OnClick({ R.id.tv_cities_address, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId() ) {
            case R.id.tv_cities_address:
                MapSelectActivity.startForResult(this, REQUEST_SELECT_LOCATION);
                break;
            case R.id.tv_sure:
                // Stops silently if the contact, region or detail field fails ViewUtil.isNull.
                if (ViewUtil.isNull(etCompanyName) || ViewUtil.isNull(tvCitiesAddress) || ViewUtil.isNull( etDetailaddressAddress)) {
                    return;
                }
                // Only onActivityResult sets selectedLocation. Even in edit mode, the user must
                // pick a location on the map in this session before saving.
                if (selectedLocation == null) {
                    showToast("请去地图选择省市县");
                    return;
                }
                //准备数据好了
                HashMap data;
                // Uses the map that the matching load request produced. That map must already be
                // set, or getMap fails.
                if (dataLicense == null) {
                    //新增
                    data = newAddressMap.getMap("address");
                } else {
                    //修改
                    data = editAddressMap.getMap("address");
                }
                // Writes into the nested "address" map in place, so these values are part of the
                // outer map serialised below.
                data.put("addressContacter", ViewUtil.getViewString(etCompanyName));
                data.put("addressContactMobile", etPhonenumAddress.getPhoneText());
                data.put("addressDetail", ViewUtil.getViewString(etDetailaddressAddress));
                // lat and lon were stored as doubles and are sent as strings through getAllString.
                data.put("addressLat", selectedLocation.getAllString("lat"));
                data.put("addressLol", selectedLocation.getAllString("lon"));
                data.put("addressArea", selectedLocation.getAllString("countryCode"));
                String json;
                HttpParams params = new HttpParams();
                if (dataLicense == null) {
                    //新增
                    json = Convert.toJson(newAddressMap);
                    params.put("json", json);
                } else {
                    //地址的修改
                    json = Convert.toJson(editAddressMap);
                    params.put("json", json);
                }
                // Add and edit use the same upsert call. The only difference is which map is
                // serialised.
                new PostRequest<QueryMsg<Object>>("https://api.example/v1/app/model/doUpsert").params(params)
                        .execute(new AddressSaveCallback(this, NewCreatAddressActivity.this, true));

                break;
        }
    }

    @Override
    public void initListener() {
        etCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //是失去焦点
                    ViewUtil.getViewString(etCompanyName).isEmpty();
                }
            }
        });
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_creat_address;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * Returns false, so this screen does not receive EventBus messages.
     */
    @Override
    public boolean usesEventBus() {
        return false;
    }


}
