/*
 * Home tab with a looping image banner, a collapsing app bar and a paged list of plans fetched
 * from a form-search endpoint. BaseFragment drives the hooks. initView builds the delete dialog,
 * the banner and the list adapter, and hands the shared list and adapter to MySmartRefreshLayout.
 * initListener wires the app-bar fade, refresh and load-more paging, and the per-plan actions.
 * loadData posts the search and gives the result to PlanListCallback. EventBus codes 500 and 731
 * force a refresh, and 800 redraws the list.
 */
package com.pridevex.owner.fragment;

import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.model.HttpParams;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.pridevex.owner.R;
import com.pridevex.owner.activity.ChangePriceListActivity;
import com.pridevex.owner.activity.PlanChangePriceGytActivity;
import com.pridevex.owner.activity.PlanDetailsGytActivity;
import com.pridevex.owner.activity.PlanEditDetailsGytActivity;
import com.pridevex.owner.adapter.PlanListGytAdapter;
import com.pridevex.owner.common.enpty.BannerBean;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.https.enpty.RowListMsg;
import com.pridevex.owner.common.enpty.eventbusBean.EventMsg;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.view.MySmartRefreshLayout;
import com.youth.banner.Banner;

import app.core.module.callback.PlanDeleteCallback;
import app.core.module.callback.PlanListCallback;
import app.core.module.common.base.BaseFragment;
import app.dialog.comment.LogoutDialog;
import app.core.module.loader.BannerImageLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceHomeFragment extends BaseFragment {

    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ad_banner)
    public Banner mADBanner;
    @BindView(R.id.iv_head_person)
    public ImageView ivHeadPerson;
    @BindView(R.id.iv_scan_home)
    public ImageView ivScanHome;
    @BindView(R.id.iv_message_home)
    public ImageView ivMessageHome;

    public ArrayList<BannerBean> banners;

    @BindView(R.id.rlv_oil)
    public  RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public  MySmartRefreshLayout mRefreshLayout;

    /**
     * The same list instance is given to the adapter and to mRefreshLayout, so reassigning this
     * field would leave them pointing at the old list.
     */
    public List<SelfHashMap<String, Object>> data = new ArrayList<>();
    public PlanListGytAdapter adapter;
    public LogoutDialog dialog;
    @BindView(R.id.tv_title)
    public TextView mTvtitle;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_home;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReload(View view) {
        // A reload always restarts from offset 0.
        loadData(0);
    }

    @Override
    public void initData() {
        loadData(0);
    }

    @Override
    public void initView() {
        dialog = new LogoutDialog(getActivity());
        dialog.confirmText = "确定";
        dialog.titleText = "删除计划";
        dialog.messageText = "是否确认删除当前计划吗？";
        dialog.callback = new LogoutDialog.LogoutCallback() {
            @Override
            public void onResult(Dialog dialog, boolean isLogout) {
                // The dialog's tag must hold the plan's SelfHashMap before it is confirmed; the
                // cast is unchecked.
                SelfHashMap<String, Object> map = (SelfHashMap<String, Object>) FaceHomeFragment.this.dialog.tag;
                if (isLogout) {
                    // The plan's license value identifies the record sent as dataLicense to the
                    // delete endpoint.
                    String tmsOrderCk = map.getAllString("license");
                    HttpParams params = new HttpParams();
                    params.put("names", "TmsOrder");//参数
                    params.put("dataLicense", tmsOrderCk);
                    // PlanDeleteCallback receives this fragment so it can act on it when the
                    // delete response arrives.
                    new PostRequest<QueryMsg<Object>>("https://api.example/v1/app/model/doDelete").params(params)
                            .execute(new PlanDeleteCallback(FaceHomeFragment.this, getActivity(), true));
                }
            }
        };
        banners = new ArrayList<>();
        // Both banner entries use the same local image resource.
        banners.add(new BannerBean(R.mipmap.banner_img1));
        banners.add(new BannerBean(R.mipmap.banner_img1));
        // configure the banner and start it: auto-play every 5000 ms, centred dot indicator
        mADBanner.isAutoLoop(true);
        mADBanner.setIndicator(new CircleIndicator(getActivity()));
        mADBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        mADBanner.setLoopTime(5000);
        // BannerImageLoader is the banner's adapter and renders the banners list.
        BannerImageLoader imageLoader = new BannerImageLoader();
        imageLoader.setDatas(banners);
        mADBanner.setAdapter(imageLoader);
        mADBanner.start();

        showStatus(BaseFragment.Status.NORMAL_STATUS, mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PlanListGytAdapter(getActivity(), data, 0);
        mRecyclerView.setAdapter(adapter);

        // Giving the refresh layout the same list and adapter instances keeps them shared;
        // replacing either field later would break that link.
        mRefreshLayout.dataList = data;
        mRefreshLayout.adapter = adapter;

    }

    @Override
    public void initListener() {
        // Banner clicks are accepted but do nothing.
        mADBanner.setOnBannerListener((bannerData, position) -> {});

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar's vertical offset: 0 when fully expanded and more negative as
                // it collapses. Within 10 px of expanded, the compact title and the toolbar are
                // hidden.
                if (Math.abs(i) <= 10) {
                    mTvtitle.setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                } else {
                    mTvtitle.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                }
                // Keeps the RGB of #465182 and sets alpha to the fraction of collapse times 255;
                // for example, a range of 400 with i = -200 gives alpha 127, and full collapse
                // gives 255.
                toolbar.setBackgroundColor((Color.parseColor("#465182") & 0x00FFFFFF) | (
                        (int) (Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange() * 255) << 24));

            }

        });

        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                loadData(start);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                // Posts codes 2008 and 730 for other subscribers; this fragment's Event handler
                // reacts to neither, then reloads from start.
                EventBus.getDefault().post(new EventMsg(2008));
                EventBus.getDefault().post(new EventMsg(730));
                loadData(start);
            }
        });

        adapter.setOnRobClickListener(new PlanListGytAdapter.PlanClickListener() {
            @Override
            public void onEditPlan(SelfHashMap<String, Object> petrolOrderPlan) {
                // Remaining quantity = totalStock - totalSendnums from the SourceOrder map; for
                // example, 100 - 40 = 60. Both figures are formatted with TextUtil.getDouble and
                // suffixed with goodsUnit.unitName.
                SelfHashMap<String, Object> map = petrolOrderPlan.getMap("SourceOrder");
                String tmsOrderCk = petrolOrderPlan.getMap("goodsUnit").getAllString("unitName");
                double plannumsPlan = map.getDouble("totalSendnums");
                double totalStock = map.getDouble("totalStock");
                double leftPlanNums = totalStock - plannumsPlan;
                PlanEditDetailsGytActivity
                        .start(getActivity(), petrolOrderPlan.getAllString("license"),
                                TextUtil.getDouble(plannumsPlan) + tmsOrderCk, TextUtil.getDouble(leftPlanNums) + tmsOrderCk);
            }

            @Override
            public void onChangePriceList(SelfHashMap<String, Object> petrolOrderPlan) {
                // The whole plan map is passed as a JSON string.
                ChangePriceListActivity.start(getContext(), Convert.toJson(petrolOrderPlan));
            }

            @Override
            public void onChangePrice(SelfHashMap<String, Object> petrolOrderPlan) {
                PlanChangePriceGytActivity.start(getContext(), Convert.toJson(petrolOrderPlan));
            }

            /**
             * 详情
             *
             */
            @Override
            public void onPlanItemClick(SelfHashMap<String, Object> map) {
                // A null item is ignored.
                if (map != null) {
                    PlanDetailsGytActivity.start(requireActivity(), Convert.toJson(map));
                }
            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg event){
         // Codes not listed here are ignored.
         switch (event.getCode()) {
             case 500:
             case 731:
                 // 500 and 731 start a refresh of the list.
                 mRefreshLayout.autoRefresh();
                 break;
             case 800:
                 // 800 only redraws the current rows and fetches nothing.
                 adapter.notifyDataSetChanged();
                 break;
         }
    }


    public void loadData(int start) {
        HttpParams params = new HttpParams();
        // start is the row offset and length is the page size reported by the refresh layout.
        params.put("start", start);//参数
        params.put("length", mRefreshLayout.getPageNum());//参数
        params.put("formId",  6330111);
        // PlanListCallback gets this fragment and the activity; handling of the returned rows
        // happens there.
        new PostRequest<RowListMsg<List<SelfHashMap<String, Object>>>>("https://api.example/v1/app/model/doSearchByForm").params(params)
                .execute(new PlanListCallback(FaceHomeFragment.this, getActivity(), true));
    }


}
