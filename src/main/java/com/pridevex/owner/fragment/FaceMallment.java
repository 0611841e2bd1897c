/*
 * Fragment that inflates fragment_face_mail, with its list and refresh layout bound by
 * FaceMallment_ViewBinding; it opts out of EventBus and its own initData does nothing, so nothing
 * fills the list.
 */
package com.pridevex.owner.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.MySmartRefreshLayout;

import app.core.module.common.base.BaseFragment;

public class FaceMallment extends BaseFragment {


    @BindView(R.id.rlv_oil)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public MySmartRefreshLayout mRefreshLayout;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_mail;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
    }

}
