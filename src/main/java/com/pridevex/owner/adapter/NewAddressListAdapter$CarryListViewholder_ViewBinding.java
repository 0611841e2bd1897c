/*
 * Binds the views of one address-list row to the public fields of a CarryListViewholder, and
 * clears them again. The constructor looks up each id in the row view and assigns the result to
 * the matching field. unbind drops the target reference and then nulls the fields, so a second
 * call finds no target and throws.
 */
package com.pridevex.owner.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.BoldTextView;

public class NewAddressListAdapter$CarryListViewholder_ViewBinding implements Unbinder {
    public NewAddressListAdapter.CarryListViewholder target;

    /**
     * Each lookup searches source for the id and checks that the view has the given class; the
     * quoted field name is used only in the error raised when the view is missing or of the wrong
     * type, so a layout edit that renames or retypes a view fails here rather than later.
     */
    public NewAddressListAdapter$CarryListViewholder_ViewBinding(NewAddressListAdapter.CarryListViewholder target, View source) {
        this.target = target;

        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", BoldTextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", BoldTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlMsgLayout = Utils.findRequiredViewAsType(source, R.id.rl_msg_layout, "field 'rlMsgLayout'", RelativeLayout.class);
        target.tvDeleteView = Utils.findRequiredViewAsType(source, R.id.tv_delete_view, "field 'tvDeleteView'", TextView.class);
        target.tvEditTrack = Utils.findRequiredViewAsType(source, R.id.tv_edit_track, "field 'tvEditTrack'", TextView.class);
        target.rlAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewAddressListAdapter.CarryListViewholder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the null check above makes
        // unbind work only once per binding.
        this.target = null;

        target.tvOwnerName = null;
        target.tvUserName = null;
        target.tvAddress = null;
        target.tvDeleteView = null;
        target.tvEditTrack = null;
        target.rlMsgLayout = null;
        target.rlAddressLayout = null;
    }
}
