/*
 * Screen for editing an existing transport plan: it requests the plan's details using the licence
 * string from the start intent, lets the user change freight, weighing, deduction, rounding and
 * route fields, and posts the edited order back. The loading and unloading addresses come from
 * AddressListActivity under request codes 258 and 259. Each result fills that end's area, detailed
 * address, coordinates and phone, then updateDistance recomputes the distance once both coordinate
 * pairs are present. submitPlan validates the form in a fixed order, writes the view values into
 * the nested "sourceOrder" map and sends the whole sourceOrder as JSON. Submitting therefore needs
 * sourceOrder, and the tags on the selection views, to be set before the user taps confirm.
 */
package com.pridevex.owner.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.pridevex.owner.R
import com.pridevex.owner.common.enpty.SelfHashMap
import com.pridevex.owner.common.https.enpty.QueryMsg
import com.pridevex.owner.common.https.util.Convert
import com.pridevex.owner.common.util.MathUtil
import com.pridevex.owner.common.util.ToastUtils
import com.pridevex.owner.common.util.ViewUtil
import com.pridevex.owner.common.view.MyRadioGroup
import com.pridevex.owner.common.view.tableview.SelectionView
import com.pridevex.owner.common.view.tableview.TitleRowEditView

import app.callback.PlanEditDetailsLoadCallback
import app.callback.PlanEditSaveCallback
import app.dialog.bottom.BottomListItem
import app.ui.base.BaseActivity

import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.PostRequest

import org.greenrobot.eventbus.Subscribe

class PlanEditDetailsGytActivity : BaseActivity() {

    /**
     * Root of the loaded plan. submitPlan edits its nested "sourceOrder" map and then serializes
     * this whole object as the request's json parameter, so it must be non-null and hold that
     * nested map before a submit.
     */
    @JvmField var sourceOrder: SelfHashMap<String, Any>? = null
    @JvmField var detailOrder: SelfHashMap<String, Any>? = null
    @JvmField var savedAddresses: List<SelfHashMap<String, Any>>? = null
    /**
     * Read only by fillAddressField. An entry that has the area string as a key supplies the text
     * shown for that area; while this is null, area rows keep their text.
     */
    @JvmField var addressList: List<SelfHashMap<String, Any>>? = null

    @JvmField val payTypeItems: MutableList<BottomListItem> = mutableListOf()
    @JvmField val weightRuleItems: MutableList<BottomListItem> = mutableListOf()
    @JvmField val deductItems: MutableList<BottomListItem> = mutableListOf()
    @JvmField val goodsClassItems: MutableList<BottomListItem> = mutableListOf()

    /**
     * These start empty, but initView overwrites them from the intent, so each becomes null when
     * the matching extra is absent.
     */
    @JvmField var licenseData: String? = ""
    @JvmField var totalSendNum: String? = ""
    @JvmField var availableNum: String? = ""

    override fun initView() {

        licenseData = intent.getStringExtra("dataLicense")
        totalSendNum = intent.getStringExtra("totalSendNum")
        availableNum = intent.getStringExtra("avilibleNum")

        // The detail request is sent only when the intent carried dataLicense; without it, nothing
        // in this class sets sourceOrder.
        licenseData?.let {
            val params = HttpParams().apply {
                put("dataLicense", it)
                put("formId", 6330451)
            }
            // Uses the same formId as the upsert in submitPlan, so the load and the save address
            // the same form.
            PostRequest<QueryMsg<SelfHashMap<String, Any>>>("https://app-api.example/v1/app/model/doSearchDetails")
                .params(params)
                .execute(PlanEditDetailsLoadCallback(this, this, true))
        }
    }

    override fun initData() {

        // Only styles the toolbar; the data request itself is started in initView.
        applyStatusBar(toolbar)
        toolbar.setTitle("修改计划")
        toolbar.setBackgroundResource(R.color.white)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored. For an OK result, data must carry an "addressMap" JSON
        // string, otherwise the !! or the parse fails.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 258 fills the loading end's unsuffixed fields; 259 below fills the matching
                // fields whose ids end in 2.
                258 -> {
                    val row: SelfHashMap<String, Any> =
                        Convert.fromJson<SelfHashMap<String, Any>>(data!!.getStringExtra("addressMap"),
                            object :
                                TypeToken<SelfHashMap<String?, Any?>?>() {}.type)
                    // The picked row nests the address fields under "Address".
                    val address = row.getMap("Address")
                    fillAddressField(
                        findViewById(R.id.tcv_cities_code),
                        address.getAllString("addressArea")
                    )
                    // Set after fillAddressField, so the tag ends up as the raw area string even
                    // when no addressList entry matched; submitPlan sends it as loadingAreaId.
                    findViewById<TitleRowEditView>(R.id.tcv_cities_code).tag =
                        address.getAllString("addressArea")
                    findViewById<TitleRowEditView>(R.id.tcv_detailaddress_address).value =
                        address.getAllString("addressDetail")
                    findViewById<TitleRowEditView>(R.id.tcv_cities_lat).value =
                        address.getAllString("addressLat")
                    findViewById<TitleRowEditView>(R.id.tcv_cities_lng).value =
                        address.getAllString("addressLon")
                    findViewById<TitleRowEditView>(R.id.tcv_phonenum_address).value =
                        address.getAllString("addressContactMobile")
                    // Runs after every pick but returns early until both ends have latitude and
                    // longitude.
                    updateDistance()
                }
                259 -> {
                    val row: SelfHashMap<String, Any> =
                        Convert.fromJson<SelfHashMap<String, Any>>(data!!.getStringExtra("addressMap"),
                            object :
                                TypeToken<SelfHashMap<String?, Any?>?>() {}.type)
                    val address = row.getMap("Address")
                    fillAddressField(
                        findViewById(R.id.tcv_cities_code2),
                        address.getAllString("addressArea")
                    )
                    // submitPlan sends this tag as unloadAreaId.
                    findViewById<TitleRowEditView>(R.id.tcv_cities_code2).tag =
                        address.getAllString("addressArea")
                    findViewById<TitleRowEditView>(R.id.tcv_detailaddress_address2).value =
                        address.getAllString("addressDetail")
                    findViewById<TitleRowEditView>(R.id.tcv_cities_lat2).value =
                        address.getAllString("addressLat")
                    findViewById<TitleRowEditView>(R.id.tcv_cities_lng2).value =
                        address.getAllString("addressLon")
                    findViewById<TitleRowEditView>(R.id.tcv_phonenum_address2).value =
                        address.getAllString("addressContactMobile")
                    updateDistance()
                }
            }
        }
    }


    @Subscribe
    fun onEvent(event: Any) {
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_edit_details
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    override fun initListener() {
        //软键盘
        val bar = ImmersionBar.with(this)
        // tv_sure is hidden while the soft keyboard is shown and made visible again when it
        // closes.
        val keyboardListener = object : OnKeyboardListener {
            override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                findViewById<TextView>(R.id.tv_sure).visibility =
                    if (isPopup) View.GONE else View.VISIBLE
            }
        }
        // Only install the listener when none is set yet
        bar.setOnKeyboardListener(keyboardListener)
        // The builder's settings take effect when init() runs, so init() comes last.
        bar.keyboardEnable(true)
        bar.init()
        // Selected means expanded: the three section markers start selected, and each header click
        // flips the marker and shows or hides the body to match, so marker and body never
        // disagree.
        findViewById<TextView>(R.id.freightClose).isSelected = true
        findViewById<TextView>(R.id.ruleClose).isSelected = true
        findViewById<TextView>(R.id.pathClose).isSelected = true
        // The address rows are marked selected as well, but their click listeners below open the
        // address picker rather than toggle anything.
        findViewById<LinearLayout>(R.id.llCloseStart).isSelected = true
        findViewById<LinearLayout>(R.id.llCloseEnd).isSelected = true
        findViewById<LinearLayout>(R.id.llCloseMess).setOnClickListener {
            findViewById<TextView>(R.id.freightClose).isSelected =
                !findViewById<TextView>(R.id.freightClose).isSelected
            findViewById<LinearLayout>(R.id.llGoodMessSon).visibility =
                if (findViewById<TextView>(R.id.freightClose).isSelected) View.VISIBLE else View.GONE
        }
        findViewById<LinearLayout>(R.id.llCloseRule).setOnClickListener {
            findViewById<TextView>(R.id.ruleClose).isSelected =
                !findViewById<TextView>(R.id.ruleClose).isSelected
            findViewById<LinearLayout>(R.id.llRuleSon).visibility =
                if (findViewById<TextView>(R.id.ruleClose).isSelected) View.VISIBLE else View.GONE
        }
        findViewById<LinearLayout>(R.id.llClosePath).setOnClickListener {
            findViewById<TextView>(R.id.pathClose).isSelected =
                !findViewById<TextView>(R.id.pathClose).isSelected
            findViewById<LinearLayout>(R.id.llPathSon).visibility =
                if (findViewById<TextView>(R.id.pathClose).isSelected) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            submitPlan()
        }
        // The loading and unloading rows pick a saved address; the result comes back as 258/259.
        findViewById<LinearLayout>(R.id.llCloseStart).setOnClickListener { pickAddress(258) }
        findViewById<LinearLayout>(R.id.llCloseEnd).setOnClickListener { pickAddress(259) }
        // Only the fifth option reveals the custom rounding field; choosing any other option hides
        // it again.
        findViewById<MyRadioGroup>(R.id.radio_not_count).setOnCheckedChangeListener(object :
            MyRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: MyRadioGroup, checkedId: Int) {
                if (checkedId == R.id.radio_countvalue5) {
                    findViewById<TitleRowEditView>(R.id.tcv_not_count)
                        .visibility = View.VISIBLE
                } else {
                    findViewById<TitleRowEditView>(R.id.tcv_not_count)
                        .visibility = View.GONE
                }
            }


        })
    }


    /**
     * Checks run in the order below and the first failing one returns; several of them show no
     * toast here.
     */
    private fun submitPlan() {

        if (TextUtils.isEmpty(findViewById<SelectionView>(R.id.tcv_pay_type).titlevalueView.text)) {
            ToastUtils.showToast(this, "请选择网货运费付款方")
            return
        } else if (TextUtils.isEmpty(findViewById<SelectionView>(R.id.tcv_weight_rule).titlevalueView.text)) {
            ToastUtils.showToast(this, "请选择计重规则")
            return
        } else if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_send_unitprice))) {
            return
        } else if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_lose_weight))) {
            return
        } else if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_lose_weight_price))) {
            return
        } else if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_up_weight))) {
            return
        } else if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_up_weight_price))) {
            return

        } else if (TextUtils.isEmpty(findViewById<SelectionView>(R.id.tvc_deduct_gist).titlevalueView.text)) {
            ToastUtils.showToast(this, "请选择扣款方式")
            return
        } else if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_detailaddress_address))) {
            ToastUtils.showToast(this, "请输入装货地")
            return
        } else if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_detailaddress_address2))) {
            ToastUtils.showToast(this, "请输入卸货地")
            return
        }

        // The cast throws if sourceOrder is null or has no nested "sourceOrder" map, so a submit
        // before the plan is set fails here.
        val map = sourceOrder?.getMap("sourceOrder") as SelfHashMap<String, Any>

        // Each selection's value view must carry a map tag with a "value" entry; a view with no
        // tag makes its cast throw.
        val goodsClassValue = findViewById<SelectionView>(R.id.tcv_goods_classify).titlevalueView.getTag() as SelfHashMap<String, Any>
        val payValue = findViewById<SelectionView>(R.id.tcv_pay_type).titlevalueView.getTag() as SelfHashMap<String, Any>
        val weightValue = findViewById<SelectionView>(R.id.tcv_weight_rule).titlevalueView.getTag() as SelfHashMap<String, Any>
        val gistValue = findViewById<SelectionView>(R.id.tvc_deduct_gist).titlevalueView.getTag() as SelfHashMap<String, Any>
        // The picked "value" codes are written under the order's keys, replacing the loaded
        // values.
        map.put("motGoodsTypeCode", goodsClassValue.getInteger("value"))
        map.put("freightPayerName", payValue.getInteger("value"))
        map.put("goodsUnit", weightValue.getInteger("value"))
        map.put("penaltyType", gistValue.getInteger("value"))
        map.put(
            "orderContacts",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_contacts_plan))
        )
        map.put(
            "orderTel",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_contacts_tel_plan))
        )
        map.put(
            "orderDesc", ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tv_plan_name)))
            map.put(
            "unitPrice",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_send_unitprice))
        )
        map.put(
            "lossNums",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_lose_weight))
        )
        map.put(
            "lossPrice",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_lose_weight_price))
        )
        map.put(
            "riseNums", ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_up_weight))
        )
        map.put(
            "risePrice",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_up_weight_price))
        )
        // Options 1 to 4 store the numbers 0, 1, 5 and 10. If no option is checked, roundingAmount
        // is not written at all.
        when (findViewById<MyRadioGroup>(R.id.radio_not_count).checkedRadioButtonId) {
            R.id.radio_countvalue1 -> {
                map.put("roundingAmount", 0)
            }
            R.id.radio_countvalue2 -> {
                map.put("roundingAmount", 1)
            }
            R.id.radio_countvalue3 -> {
                map.put("roundingAmount", 5)
            }
            R.id.radio_countvalue4 -> {
                map.put("roundingAmount", 10)
            }
            // 10 is written first and then replaced by the typed text once it is non-empty and
            // parses as a double. For example, "2.5" is stored as the string "2.5", while "abc"
            // shows a toast and aborts the whole submit. An empty field also returns with nothing
            // sent.
            R.id.radio_countvalue5 -> {
                map.put("roundingAmount", 10)
                if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_not_count).valueView)) {
                    return
                }
                try {
                    java.lang.Double.valueOf(ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_not_count).valueView))
                } catch (e: Exception) {
                    showToast("司机抹零金额输入有误")
                    return
                }
                map.put(
                    "roundingAmount",
                    ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_not_count).valueView)
                )
            }
        }
        map.put(
            "routeName", ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.rv_route_name))
        )
        map.put(
            "routeDesc", ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.rv_route_desc))
        )
        map.put(
            "routeMiles",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.rv_distance))
        )
        // Area ids are taken from the tags set in onActivityResult, not from the text shown in the
        // rows.
        map.put(
            "loadingAreaId",
            findViewById<RelativeLayout>(R.id.tcv_cities_code).tag.toString()
        )
        map.put(
            "loadingAddress",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_detailaddress_address))
        )
        map.put(
            "loadingLatitude", ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_cities_lat)))
            map.put(
            "loadingLongitude",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_cities_lng))
        )
        map.put(
            "loadingContacts",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_people_address))
        )
        map.put(
            "loadingContactsTel",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_phonenum_address))
        )
        map.put(
            "unloadAreaId",
            findViewById<RelativeLayout>(R.id.tcv_cities_code2).tag.toString()
        )
        map.put(
            "unloadAddress",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_detailaddress_address2))
        )
        map.put(
            "unloadLatitude",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_cities_lat2))
        )
        map.put(
             "unloadLongitude",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_cities_lng2))
        )
        map.put(
            "unloadContacts",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_people_address2))
        )
        map.put(
            "unloadContactsTel",
            ViewUtil.getViewString(findViewById<TitleRowEditView>(R.id.tcv_phonenum_address2))
        )
        // The whole sourceOrder is serialized, not only map, and it is sent under the same formId
        // that the load used.
        val params = HttpParams().apply {
            put("formId", 6330451)
            put("json", Convert.toJson(sourceOrder))
        }
        PostRequest<QueryMsg<Any>>("https://app-api.example/v1/app/model/doUpsert")
            .params(params)
            .execute(PlanEditSaveCallback(this, this, true))
    }

    /**
     * The request code decides which end onActivityResult fills with the chosen address.
     */
    private fun pickAddress(requestCode: Int) {
        startActivityForResult(Intent(this, AddressListActivity::class.java).putExtra("isSelect", true), requestCode)
    }

    /** The view of the given id; the Java callbacks reach the screen's views through it. */
    fun findViewCached(id: Int): View = findViewById(id)

    /**
     * Each of the four coordinate fields must be non-empty, otherwise the distance row keeps its
     * previous value.
     */
    fun updateDistance() {
        if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_cities_lat))) return
        if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_cities_lng))) return
        if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_cities_lat2))) return
        if (ViewUtil.isNull(findViewById<TitleRowEditView>(R.id.tcv_cities_lng2))) return
        val aMapStart = LatLng(
            ViewUtil.getViewDouble(findViewById<TitleRowEditView>(R.id.tcv_cities_lat)),
            ViewUtil.getViewDouble(findViewById<TitleRowEditView>(R.id.tcv_cities_lng))
        )
        val aMapEnd = LatLng(
            ViewUtil.getViewDouble(findViewById<TitleRowEditView>(R.id.tcv_cities_lat2)),
            ViewUtil.getViewDouble(findViewById<TitleRowEditView>(R.id.tcv_cities_lng2))
        )
        // calculateLineDistance gives the straight-line distance in metres, not a road distance.
        // Dividing by 1000 shows kilometres, so 12500 m appears as 12.5.
        val distance = AMapUtils.calculateLineDistance(aMapStart, aMapEnd)

        findViewById<TitleRowEditView>(R.id.rv_distance).value =
            MathUtil.doubleDiv(distance.toDouble(), 1000.0).toString()
    }

    /**
     * Looks up the area string as a key in every addressList entry and shows the matched entry's
     * value in the view. The view is left unchanged when the list is null or no entry has the key.
     */
    fun fillAddressField(view: TitleRowEditView?, type: String?) {
        if (addressList != null) {
            // Every matching entry overwrites the view again, so the last match in the list wins.
            for (item in addressList!!) {
                if (item.containsKey(type)) {
                    view?.tag = type
                    view?.value = item[type].toString()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, dataLicense: String, totalSendNum: String, avilibleNum: String) {
            val intent = Intent(activity, PlanEditDetailsGytActivity::class.java)
            intent.putExtra("dataLicense", dataLicense)
            intent.putExtra("totalSendNum", totalSendNum)
            intent.putExtra("avilibleNum", avilibleNum)
            activity.startActivity(intent)
        }
    }
}
