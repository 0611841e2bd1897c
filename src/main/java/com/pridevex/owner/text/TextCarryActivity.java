/*
 * Test menu screen that lists fixed labels in a three-column vertical staggered grid and routes
 * item taps to demos. initView builds the label list and creates the adapter, and initData sets
 * the title. initListener attaches listeners to the edit row and to that adapter, so it relies on
 * initView having run first. Tapping the custom layout manager entry opens RecyclerViewActivity,
 * and tapping the floating window entry starts FloatingService; other entries do nothing.
 */
package com.pridevex.owner.text;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.base.BaseActivity;
import app.ui.common.text.TextListAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.tableview.TitleRowEditView;

import java.util.ArrayList;
import java.util.List;

public class TextCarryActivity extends BaseActivity {
        @BindView(R.id.tcv_swich_ip)
        public TitleRowEditView swichIp;
        @BindView(R.id.rcy_selectcar)
        public RecyclerView mRecyclerView;
        public List<String> items;
        public TextListAdapter adapter;
        public String text;

        public static void launch(Activity activity) {
            activity.startActivity(new Intent(activity, TextCarryActivity.class));
        }



        @Override
        public boolean hasTitleBar() {
            return true;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_textcarry;
        }

        @Override
        public boolean usesEventBus() {
            return false;
        }

        @Override
        public void initView() {

            items = new ArrayList<>();
            items.add("自定义lMger");
            items.add("自定义Decoration");
            items.add("悬浮窗");
            items.add("账户信息");
            items.add("运单");
            items.add("财务");
            items.add("司机管理");
            items.add("车辆管理");
            items.add("计划列表");
            items.add("驾驶员认证");
            items.add("创建计划");
            items.add("运单详情");
            items.add("计划派车");
            items.add("地图");
            items.add("合同列表");
            // Three vertical columns. Each item goes into the column whose bottom is currently
            // shortest, so rows need not line up.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            // 设置RecyclerView的布局管理器
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

            // 创建自定义适配器，并设置数据
            adapter = new TextListAdapter(this, items);
            // 为RecyclerView设置适配器
            mRecyclerView.setAdapter(adapter);
        }

        @Override
        public boolean isImmersive() {
            return true;
        }

        @Override
        public void initData() {
            setupTitleBar();
            toolbar.setTitle("测试页面");
        }

    /**
     * Called by TextCarryActivity_ViewBinding, which forwards tv_right clicks here through a
     * debouncing listener.
     */
    @OnClick(R.id.tv_right)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:

                break;
            default:

                break;
        }
    }

        @Override
        public void initListener() {
                swichIp.setTextChangedListener(new TitleRowEditView.TitleTextChangedListener() {
                    @Override
                    public void onTextChanged(Editable s) {
                    }
                });
            // adapter is null until initView runs, so calling this earlier would fail.
            adapter.setOnItemClickListener(new TextListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The entries that name a demo of this package open it.
                    if ("自定义lMger".equals(items.get(position))) {
                        RecyclerViewActivity.launch(TextCarryActivity.this);
                    } else if ("悬浮窗".equals(items.get(position))) {
                        // Starting the service again while it runs only reaches onStartCommand,
                        // which keeps the existing overlay.
                        startService(new Intent(TextCarryActivity.this, FloatingService.class));
                    }
                }
            });
        }
    }
