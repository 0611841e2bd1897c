/*
 * Shows a placeholder image until a photo path is set, then loads that path into the same
 * ImageView. The view never receives the picked photo itself: the host screen must call
 * setPhotoPath, and getLocalPath reports the last path set.
 */
package com.pridevex.owner.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridevex.owner.R;
import com.pridevex.owner.common.util.ImageGlideUtil;

import app.owner.core.image.ImageSaver;

/**
 * A photo slot: a tap lets the host screen pick a photo (its onActivityResult hands the path
 * back through setPhotoPath), which is then shown.
 */
public class PhotoGroupView extends FrameLayout {
    public final ImageView imageView;
    private String localPath = "";

    public PhotoGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.icon_add_imgs2);
        imageView.setContentDescription("上传营业执照");
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(v -> {
            // The picker needs an Activity, so a tap made inside any other context does nothing.
            if (getContext() instanceof Activity) {
                new ImageSaver((Activity) getContext()).showPicker(null);
            }
        });
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setPhotoPath(String path) {
        // A null path is kept as an empty string, so getLocalPath never returns null.
        localPath = path == null ? "" : path;
        ImageGlideUtil.instance(getContext()).loadCamera(localPath, imageView);
    }
}
