/*
 * Binds each string in the list to the image view of its cell. The caller supplies the layout
 * resource, and it must contain R.id.iv_img.
 */
package com.pridevex.owner.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridevex.owner.R;
import com.pridevex.owner.common.util.ImageGlideUtil;

import kotlin.text.StringsKt;

public final class ShowImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShowImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, String url) {
        final ImageView iv_img = helper.getView(R.id.iv_img);
        // The check ignores letter case, so names ending in PDF or pdf both pass an empty URL with
        // the PDF icon resource instead of loading the file itself.
        if (StringsKt.endsWith(url, "pdf", true)) {
            ImageGlideUtil.instance(getContext()).loadAdd("", iv_img, R.mipmap.ic_pdf);
        } else {
            ImageGlideUtil.instance(getContext()).loadAdd(url, iv_img, R.mipmap.status_icon_error);
        }
    }
}
