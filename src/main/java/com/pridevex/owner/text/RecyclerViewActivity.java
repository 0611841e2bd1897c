/*
 * Demo screen that shows a fixed list of labels in a RecyclerView driven by CustomLayoutManager;
 * TextCarryActivity opens it through launch. initView builds the labels, sets the layout manager
 * and an item decoration, then attaches TextListAdapter. initData sets the title bar text.
 */
package com.pridevex.owner.text;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.ui.common.text.ItemSpacingDecoration;
import app.ui.common.text.TextListAdapter;

import butterknife.BindView;

import com.pridevex.owner.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewActivity extends BaseActivity {
    @BindView(R.id.rcy_selectcar)
    public RecyclerView mRecyclerView;
    public List<String> items;
    public TextListAdapter adapter;

    /**
     * Starts this screen from the given activity with an explicit intent.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, RecyclerViewActivity.class));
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
        items.add("自定义layoutManager");
        items.add("悬浮窗");
        items.add("账户信息");
        items.add("运单");
        items.add("财务");
        items.add("司机管理");
        items.add("车辆管理");
        items.add("计划列表");
        // 设置RecyclerView的布局管理器
        mRecyclerView.setLayoutManager(new CustomLayoutManager());
        // 添加自定义的间距装饰器
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(this));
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
        toolbar.setTitle("自定义layoutManager");
    }

    @Override
    public void initListener() {
    }
}
