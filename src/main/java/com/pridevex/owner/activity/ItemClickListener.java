/*
 * Routes a tap on one of the waybill page's image grids to a viewer. The activity creates three
 * instances, one per adapter, and the stored index picks which adapter's list is read. Image
 * entries open in the activity's shared image dialog, while invoice entries ending in pdf open the
 * PDF page instead.
 */
package com.pridevex.owner.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.text.StringsKt;

public final class ItemClickListener implements OnItemClickListener {
    /**
     * 0 selects the load grid, 1 the unload grid and 2 the invoice grid; any other value makes
     * every tap do nothing.
     */
    public final int adapterIndex;
    public final OrderDetailsGytActivity activity;

    public ItemClickListener(int adapterIndex, OrderDetailsGytActivity activity) {
        this.adapterIndex = adapterIndex;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        switch (this.adapterIndex) {
            case 0: {
                final String path = this.activity.loadImageAdapter.getData().get(i);
                // Empty entries are skipped. Comma-splitting an empty image string yields one
                // empty item, and tapping it lands here.
                if (path.length() > 0) {
                    this.activity.imageDialog.show(path);
                    return;
                }
                break;
            }

            case 1: {
                final String path = this.activity.unloadImageAdapter.getData().get(i);
                if (path.length() > 0) {
                    this.activity.imageDialog.show(path);
                    return;
                }
                break;
            }

            case 2: {
                final String path = this.activity.invoiceImageAdapter.getData().get(i);
                if (path.length() > 0) {
                    // The suffix test ignores case, so both a.pdf and a.PDF go to the PDF page
                    // titled 发票.
                    if (StringsKt.endsWith(path, "pdf", true)) {
                        PdfActivity.start(this.activity, path, "发票");
                    } else {
                        this.activity.imageDialog.show(path);
                    }
                }
            }
        }
    }
}
