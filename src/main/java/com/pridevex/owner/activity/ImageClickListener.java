package com.pridevex.owner.activity;

import android.view.View;

import androidx.annotation.NonNull;

import app.owner.core.image.ImageSaver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridevex.owner.adapter.ShowImageAdapter;

/**
 * 点击磅单或发票图片后用图片弹窗展示
 */
public final class ImageClickListener implements OnItemClickListener {
    /** 0: 装货磅单, 1: 卸货磅单, 2: 发票 */
    public final int adapterType;
    /**
     * target is kept as Object and cast to OrderDetailsActivity on every click, so only that
     * activity may be passed in.
     */
    public final Object target;

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each case reads the clicked entry from its own adapter and opens the image dialog only
        // when the entry is non-empty. Empty entries are ignored.
        switch(this.adapterType){

            case 0:
                ShowImageAdapter imageAdapter = ((OrderDetailsActivity) this.target).loadImageAdapter;
                Object item = imageAdapter.getData().get(position);
                // Adapter items must be character sequences, because this cast fails for anything
                // else.
                if (((CharSequence)item).length() > 0) {
                    ImageSaver loadDialog = OrderDetailsActivity.getImageDialog((OrderDetailsActivity)this.target);
                    imageAdapter = ((OrderDetailsActivity)this.target).loadImageAdapter;
                    loadDialog.show((String)imageAdapter.getData().get(position));
                }
                break;
            case 1:
                imageAdapter = ((OrderDetailsActivity)this.target).unloadImageAdapter;
                item = imageAdapter.getData().get(position);
                if (((CharSequence)item).length() > 0) {
                    ImageSaver unloadDialog = OrderDetailsActivity.getImageDialog((OrderDetailsActivity)this.target);
                    imageAdapter = ((OrderDetailsActivity) this.target).unloadImageAdapter;
                    unloadDialog.show((String)imageAdapter.getData().get(position));
                }
                break;
            case 2:
                imageAdapter = OrderDetailsActivity.getInvoiceImageAdapter((OrderDetailsActivity)this.target);
                item = imageAdapter.getData().get(position);
                if (((CharSequence)item).length() > 0) {
                    ImageSaver invoiceDialog = OrderDetailsActivity.getImageDialog((OrderDetailsActivity)this.target);
                    imageAdapter = OrderDetailsActivity.getInvoiceImageAdapter((OrderDetailsActivity) this.target);
                    invoiceDialog.show((String)imageAdapter.getData().get(position));
                }
                break;
            // An adapterType outside 0–2 is not rejected at construction. It throws
            // NullPointerException on the first click.
            default:
                throw new NullPointerException();
        }

    }

    public ImageClickListener(int adapterType, Object target) {
        this.adapterType = adapterType;
        this.target = target;
    }

}
