/*
 * Opens the image viewer for a tapped thumbnail in one of the order screen's three image grids.
 * The type code picks which of the target activity's adapters to read. The string at the tapped
 * position then goes to the activity's imageDialog.
 */
package com.pridevex.owner.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 点击磅单或发票图片后用图片弹窗展示
 */
public final class ImageClickListener implements OnItemClickListener {
    /** 0: 装货磅单, 1: 卸货磅单, 2: 发票 */
    public final int adapterType;
    public final OrderDetailsActivity target;

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Codes 0, 1 and 2 are the ones initListener passes; any other code reaches the default
        // branch and throws before anything is shown.
        switch(this.adapterType){

            case 0:
                String item = target.loadImageAdapter.getData().get(position);
                // Empty entries come from splitting an empty or comma-doubled field, e.g. "a,,b"
                // gives "a", "", "b", so tapping the empty cell does nothing.
                if (item.length() > 0) {
                    target.imageDialog.show(item);
                }
                break;
            case 1:
                item = target.unloadImageAdapter.getData().get(position);
                if (item.length() > 0) {
                    target.imageDialog.show(item);
                }
                break;
            case 2:
                item = target.invoiceImageAdapter.getData().get(position);
                if (item.length() > 0) {
                    target.imageDialog.show(item);
                }
                break;
            default:
                throw new NullPointerException();
        }

    }

    public ImageClickListener(int adapterType, OrderDetailsActivity target) {
        this.adapterType = adapterType;
        this.target = target;
    }

}
