/*
 * Finds each view of an address row inside the inflated item view and stores it in the matching
 * field of an AddressListAdapter.CarryListViewholder. unbind clears those fields again. Lookups
 * fail at once on a missing id or a wrong view type. unbind works only once, because it nulls
 * target first.
 */
package com.pridevex.owner.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.BoldTextView;

public class AddressListAdapter$CarryListViewholder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind, which relies on it to spot a repeat
     * call.
     */
    public AddressListAdapter.CarryListViewholder target;

    @UiThread
    public AddressListAdapter$CarryListViewholder_ViewBinding(AddressListAdapter.CarryListViewholder target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the view cannot be found or
        // cast.
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", BoldTextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", BoldTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlMsgLayout = Utils.findRequiredViewAsType(source, R.id.rl_msg_layout, "field 'rlMsgLayout'", RelativeLayout.class);
        target.tvDeleteView = Utils.findRequiredViewAsType(source, R.id.tv_delete_view, "field 'tvDeleteView'", TextView.class);
        target.tvEditTrack = Utils.findRequiredViewAsType(source, R.id.tv_edit_track, "field 'tvEditTrack'", TextView.class);
        target.rlAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListAdapter.CarryListViewholder target = this.target;
        // A repeat unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOwnerName = null;
        target.tvUserName = null;
        target.tvAddress = null;
        target.tvDeleteView = null;
        target.tvEditTrack = null;
    }
}
