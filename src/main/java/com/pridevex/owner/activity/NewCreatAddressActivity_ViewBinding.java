/*
 * Binds NewCreatAddressActivity's views and sends clicks on the region text and the confirm button
 * to onViewClicked. Each field is found by id in source and cast to its declared type. The two
 * clickable views are also kept here so that unbind can detach their listeners.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.AlignedTextView;
import com.pridevex.owner.common.view.CustomEditText;
import com.pridevex.owner.common.view.EditTextPhone;
import com.pridevex.owner.common.view.tableview.TitleRowEditView;

public class NewCreatAddressActivity_ViewBinding implements Unbinder {
    public NewCreatAddressActivity target;

    public View citiesView;
    public View sureView;

    public NewCreatAddressActivity_ViewBinding(NewCreatAddressActivity target, View source) {
        this.target = target;

        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", CustomEditText.class);
        target.tcvCreditCode = Utils.findRequiredViewAsType(source, R.id.tcv_creditcode_plan, "field 'tcvCreditCode'", TitleRowEditView.class);
        target.etPeopleAddress = Utils.findRequiredViewAsType(source, R.id.et_people_address, "field 'etPeopleAddress'", CustomEditText.class);
        target.rlPeopleAddress = Utils.findRequiredViewAsType(source, R.id.rl_people_address, "field 'rlPeopleAddress'", RelativeLayout.class);
        target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", AlignedTextView.class);
        target.etPhonenumAddress = Utils.findRequiredViewAsType(source, R.id.et_phonenum_address, "field 'etPhonenumAddress'", EditTextPhone.class);
        target.rlPhonenumAddress = Utils.findRequiredViewAsType(source, R.id.rl_phonenum_address, "field 'rlPhonenumAddress'", RelativeLayout.class);
        target.tvSendHint = Utils.findRequiredViewAsType(source, R.id.tv_send_hint, "field 'tvSendHint'", TextView.class);
        target.tvVersionLine = Utils.findRequiredViewAsType(source, R.id.tv_version_line, "field 'tvVersionLine'", TextView.class);
        View view;
        // findRequiredView fails if the id is missing, and the message names both the field and
        // the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_cities_address, "field 'tvCitiesAddress' and method 'onViewClicked'");
        target.tvCitiesAddress = Utils.castView(view, R.id.tv_cities_address, "field 'tvCitiesAddress'", TextView.class);
        // Keeps this view so unbind can remove the listener later, even after the activity fields
        // are cleared.
        citiesView = view;
        // DebouncingOnClickListener drops rapid repeated taps. Both bound views call the same
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddressLine1 = Utils.findRequiredViewAsType(source, R.id.tv_address_line1, "field 'tvAddressLine1'", TextView.class);
        target.etDetailaddressAddress = Utils.findRequiredViewAsType(source, R.id.et_detailaddress_address, "field 'etDetailaddressAddress'", CustomEditText.class);
        target.rlCitiesAddress = Utils.findRequiredViewAsType(source, R.id.rl_cities_address, "field 'rlCitiesAddress'", RelativeLayout.class);
        target.llCreatAddress = Utils.findRequiredViewAsType(source, R.id.ll_creat_address, "field 'llCreatAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        // Debouncing here means a quick double tap on confirm does not post a second save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewCreatAddressActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompanyName = null;
        target.etPhonenumAddress = null;
        target.tvCitiesAddress = null;
        target.etDetailaddressAddress = null;

        // Removing the listeners stops them from calling onViewClicked on the activity after
        // unbinding.
        citiesView.setOnClickListener(null);
        citiesView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
