package com.pridevex.owner.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.text.StringsKt;

public final class ItemClickListener implements OnItemClickListener {
    public final int adapterIndex;
    public final Object activity;

    public ItemClickListener(int adapterIndex, Object activity) {
        this.adapterIndex = adapterIndex;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        switch (this.adapterIndex) {
            case 0: {
                final String path = (String) ((OrderDetailsGytActivity) this.activity).loadImageAdapter.getData().get(i);
                if (path.length() > 0) {
                    ((OrderDetailsGytActivity) this.activity).imageDialog.show((String) ((OrderDetailsGytActivity) this.activity).loadImageAdapter.getData().get(i));
                    return;
                }
                break;
            }

            case 1: {
                final String path = (String) ((OrderDetailsGytActivity) this.activity).unloadImageAdapter.getData().get(i);
                if (path.length() > 0) {
                    ((OrderDetailsGytActivity) this.activity).imageDialog.show((String) ((OrderDetailsGytActivity) this.activity).unloadImageAdapter.getData().get(i));
                    return;
                }
                break;
            }

            case 2: {
                final String path = (String) ((OrderDetailsGytActivity) this.activity).invoiceImageAdapter.getData().get(i);
                if (path.length() > 0) {
                    if (StringsKt.endsWith(path, "pdf", true)) {
                        PdfActivity.start((OrderDetailsGytActivity) this.activity, path, "发票");
                    } else {
                        ((OrderDetailsGytActivity) this.activity).imageDialog.show(path);
                    }
                }
            }
        }
    }
}
