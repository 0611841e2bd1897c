/*
 * Lets the user pick a point on an AMap map and returns its address to the caller. A one-shot
 * location fix moves the camera to the device. A map tap drops a marker and starts a
 * reverse-geocode lookup, whose result is displayed and kept as the tag of tvLocation. Confirming
 * returns that address and the tapped coordinates only when both are present. Pressing enter in
 * the search field fills the tip list with input suggestions that carry a point, and the MapView
 * receives the activity's lifecycle calls.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TipAdapter;
import app.ui.base.BaseActivity;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.EmergeAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.pridevex.owner.R;
import com.pridevex.owner.common.util.ToastUtils;
import com.pridevex.owner.common.view.GraySquareEditext;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapSelectActivity extends BaseActivity implements AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener,
        View.OnClickListener, Inputtips.InputtipsListener {

    @BindView(R.id.et_edittext)
    public GraySquareEditext mSearchEditText;
    @BindView(R.id.recyclerview_address)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_close)
    public TextView mTvClose;
    @BindView(R.id.tv_sure)
    public TextView mTvSure;
    @BindView(R.id.tv_location)
    public TextView tvLocation;

    public MapView mapView;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;
    /**
     * At most one marker is on the map at a time, because showMarker removes the previous one
     * first.
     */
    public Marker marker;
    /**
     * Set at tap time; confirm requires both this and an address tag.
     */
    public LatLng selectedLatLng;
    public TipAdapter addressAdapter;
    /**
     * The list handed to TipAdapter when it is constructed.
     */
    public List<Tip> tips = new ArrayList<>();

    /**
     * Fetched from mapView in initData only if it is still null.
     */
    public AMap aMap = null;
    /**
     * Created on the first tap and reused for later lookups.
     */
    public GeocodeSearch geocodeSearch;

    /**
     * The caller gets RESULT_OK with the address extras for requestCode, or no result if the user
     * closes the screen.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MapSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_select_map;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // The my-location layer rotates with the device without recentring, updates every 2000 ms,
        // and draws its accuracy circle with zero alpha for both stroke and fill.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        myLocationStyle.interval(2000L);
        //设置精度的颜色边缘,全透明
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //圆圈颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        //当前缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        // This client serves a single fix: onLocationChanged stops and destroys it after the first
        // callback.
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(-1000L);
        // 设置定位参数
        locationOption.setOnceLocation(true);
        // Options must be applied before startLocation so the one-shot, high-accuracy settings
        // take effect.
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void initData() {
        toolbar.setTitle("定位地址");

        applyStatusBar(toolbar);
        mapView = findViewById(R.id.map_gaode);
        toolbar.setBackgroundResource(R.color.white);

        mTvClose.setOnClickListener(this);
        mTvSure.setOnClickListener(this);


        // Reuses an existing map object and only asks mapView for one when none is set.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示 默认定位显示按钮
        aMap.setMyLocationEnabled(true);
        settings.setScaleControlsEnabled(true);// 地图缩放比显示
        settings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT); // 设置地图logo位置

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        addressAdapter = new TipAdapter(this, tips);
        mRecyclerView.setAdapter(addressAdapter);


        // A tap places the marker at once and then starts the address lookup for the same point.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                showMarker(latLng);
                reverseGeocode(latLng);
            }
        });
    }

    @Override
    public void initListener() {

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });

        addressAdapter.setOnItemClickListener(new TipAdapter.ItemClickListener() {

        });
        // Enter starts an asynchronous suggestion query with an empty city string; onGetInputtips
        // receives the results.
        mSearchEditText.setOnEditTextClickListener(new GraySquareEditext.OnEditTextClickListener() {
            @Override
            public void onEnter(String text) {
                Inputtips inputtips = new Inputtips(MapSelectActivity.this, new InputtipsQuery(text, ""));
                inputtips.setInputtipsListener(MapSelectActivity.this);
                inputtips.requestInputtipsAsyn();
            }
        });


    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int errorCode) {
        // Only code 1000 replaces the suggestions; any other code is shown to the user as a toast
        // of the bare number.
        if (errorCode == 1000) {
            tips.clear();
            if (tipList != null && tipList.size() > 0) {
                if (tipList.size() != 0) {
                    addressAdapter.tips.clear();
                    for (Tip tip : tipList) {
                        // Tips without a point cannot be placed on the map and are skipped, so 5
                        // tips with 2 lacking points give 3 rows.
                        if (tip.getPoint() != null) {
                            addressAdapter.tips.add(tip);
                        }
                    }
                    addressAdapter.notifyDataSetChanged();
                }
                addressAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(getApplicationContext(), errorCode + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_sure:
                //需要返回数据
                if (tvLocation.getTag() != null&& selectedLatLng!=null) {
                    // The tag holds the address from the latest successful lookup for the current
                    // tap.
                    RegeocodeAddress address = (RegeocodeAddress) tvLocation.getTag();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("address", address.getFormatAddress());
                    mIntent.putExtra("province", address.getProvince());
                    mIntent.putExtra("city", address.getCity());
                    mIntent.putExtra("district", address.getDistrict());
                    mIntent.putExtra("name", address.getNeighborhood());
                    mIntent.putExtra("township", address.getTownship());
                    // Rounds to six decimals by formatting and then parsing. For example,
                    // 116.4073952 becomes 116.407395. The point is a '.' whatever the device's locale.
                    DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
                    mIntent.putExtra("lon", Double.valueOf(df.format(selectedLatLng.longitude)));
                    mIntent.putExtra("lat", Double.valueOf(df.format(selectedLatLng.latitude)));
                    // Sent under the key countryCode, but the value is the address's adCode.
                    mIntent.putExtra("countryCode", address.getAdCode());
                    setResult(RESULT_OK, mIntent);
                    finish();
                } else {
                    // Shown when no tap has been made yet or the latest tap has no address yet.
                    ToastUtils.showToast(this, "未选定地址");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each lifecycle override from here to onDestroy passes the same call on to the MapView, which
     * needs them to create, redraw, pause, save and release the map.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Also ends a one-shot fix that had not arrived when the screen closed.
        locationClient.onDestroy();
    }

    private void showRegeocodeAddress(String address) {
        // Prefixes the formatted address with a "selected location" label.
        tvLocation.setText("选中位置：" + address);
    }

    /**
     * 显示marker点
     */
    public void showMarker(LatLng latLng) {
        if (marker != null) {
            marker.remove();
        }
        //加一个图标
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_marker_icon));
        // Empty title and snippet, so only the custom icon appears at the tapped point.
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .title("")
                .snippet("")
                .icon(descriptor);
        marker = aMap.addMarker(option);

        // Makes the marker emerge from its own position over 360 ms at a constant rate.
        EmergeAnimation emergeAnimation = new EmergeAnimation(marker.getPosition());

        emergeAnimation.setDuration(360L);
        emergeAnimation.setInterpolator(new LinearInterpolator());
        marker.setAnimation(emergeAnimation);
        marker.startAnimation();
    }

    /**
     * 逆地理编码
     */
    public void reverseGeocode(LatLng latLng) {
        // Stored at tap time. The earlier tap's address is cleared, so confirm waits for this
        // tap's lookup and never pairs this point with another tap's address.
        selectedLatLng = latLng;
        tvLocation.setTag(null);
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(this);
        }
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Looks for an address within 10000 metres of the point in AMap's coordinate system; the
        // answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 10000, "autonavi");

        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 实现逆地理查询的回调函数
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

        // Other codes are ignored, and the tag stays empty until a later tap's lookup succeeds.
        if (rCode == 1000) {
            RegeocodeAddress address = result.getRegeocodeAddress();

            // On an empty result the tag stays empty, so confirm says no address is selected.
            if (address == null || address.getFormatAddress() == null) {
                ToastUtils.showToast(this, getResources().getString(R.string.no_result));
            } else {
                showRegeocodeAddress(address.getFormatAddress());
                // Storing the whole address object lets confirm read province, city, district and
                // the other fields later.
                tvLocation.setTag(address);
            }

        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }


    /**
     * 高德地图 定位监听回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On a successful fix the camera animates over 300 ms to the device position at zoom 15,
        // with no tilt or bearing.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {

            // 设置中心点和缩放比例
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15, 0, 0
            )), 300, null);
        }
        // Runs after any callback, failed or not, so a failed fix is not retried while the screen
        // is open.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

}
