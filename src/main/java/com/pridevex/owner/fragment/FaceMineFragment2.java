/*
 * Profile tab showing the user's name, group, role and avatar above a horizontally paged card list
 * with a page indicator, plus rows that open other screens. initView sets up a pager-style layout
 * manager whose page callbacks move the indicator. User details are read from Constant.mPreManager
 * and reapplied by refreshUserInfo on first visibility, on each later visibility and when the
 * fragment is unhidden, so changes made elsewhere show on return.
 */
package com.pridevex.owner.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.activity.SettingActivity;
import com.pridevex.owner.adapter.MineCardAdapter;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.DpUtil;
import com.pridevex.owner.common.util.ImageGlideUtil;
import com.pridevex.owner.common.util.RecycleViewDivider;
import com.pridevex.owner.common.view.CircleImage;
import com.pridevex.owner.common.view.PersonRowView;
import com.pridevex.owner.text.TextCarryActivity;
import com.pridevex.owner.view.IndicatorLayout;
import com.pridevex.owner.view.PagerLayoutManager;

import app.core.module.common.base.BaseFragment;

public class FaceMineFragment2 extends BaseFragment {


    @BindView(R.id.rvCards)
    public RecyclerView rvCards;
    @BindView(R.id.indicator)
    public IndicatorLayout indicator;
    @BindView(R.id.tv_person_name)
    public TextView tvPersonName;
    @BindView(R.id.tv_status_person)
    public CheckBox tvStatusPerson;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.iv_head_person)
    public CircleImage ivHeadPerson;
    @BindView(R.id.tv_text_mine)
    public PersonRowView  mTvText;
    public MineCardAdapter cardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_home2;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // Hides the tv_text_mine row, so its click case in onViewClicked runs only if the row is
        // shown again.
        mTvText.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        PagerLayoutManager layoutManager = new PagerLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCards.setLayoutManager(layoutManager);
        // The adapter is created with only its item layout; no card data is supplied here.
        cardAdapter = new MineCardAdapter(R.layout.item_mine_card_layout);

        layoutManager.setOnPageChangedListener(new PagerLayoutManager.OnPageChangedListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Keeps the indicator on the page the layout manager reports as selected.
                indicator.setCurrent(position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageInitComplete() {
            }
        });
        //间距
        rvCards.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, DpUtil.dp2px(getContext(), 5), -1));
        rvCards.setAdapter(cardAdapter);

        // The indicator shows two dots whatever the adapter holds.
        indicator.setCount(2);
    }

    @Override
    public void onFirstVisible() {
        refreshUserInfo();

    }

    @Override
    public void onVisible() {
        refreshUserInfo();

    }

    public final void refreshUserInfo() {
        // The status checkbox is reset to unchecked on every refresh.
        tvStatusPerson.setChecked(false);
        tvPersonName.setText(Constant.mPreManager.getAliasName());
        // Group and role are shown joined by " | ".
        tvGroupName.setText(Constant.mPreManager.getGroupName() + " | " + Constant.mPreManager.getRoleName());
        // f_head2_icon is passed as the default image resource for the avatar.
        ImageGlideUtil.instance(getContext()).loadUrlImage(Constant.mPreManager.getUserImage(), ivHeadPerson, R.mipmap.f_head2_icon);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        }

    }

    @OnClick({R.id.tv_text_mine, R.id.tv_msg_auth, R.id.tv_setting_mine})
    public void onViewClicked(View view) {
        // tv_msg_auth is bound to this handler but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.tv_text_mine:
                TextCarryActivity.launch((Activity) getActivity());
                break;
            case R.id.tv_setting_mine:
                SettingActivity.start((Activity) getActivity());
                break;
        }
    }


}
