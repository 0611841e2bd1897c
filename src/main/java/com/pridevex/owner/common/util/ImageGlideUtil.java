/*
 * Loads images into ImageViews with Glide, bound to the context given to instance(); each instance
 * call makes a new wrapper. Remote URLs get a placeholder or error image, and local photos are
 * read from a file path.
 */
package com.pridevex.owner.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageGlideUtil {
    private final Context context;

    private ImageGlideUtil(Context context) {
        this.context = context;
    }

    public static ImageGlideUtil instance(Context context) {
        return new ImageGlideUtil(context);
    }

    public void loadUrlImage(String url, ImageView imageView, int placeholder) {
        // The same drawable stands in while the image loads and stays after a failure.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** The avatar: the placeholder until the picture arrives, and instead of it on failure. */
    public void loadHeader(String url, ImageView imageView, int placeholder) {
        loadUrlImage(url, imageView, placeholder);
    }

    public void loadAdd(String url, ImageView imageView, int error) {
        // Unlike loadUrlImage, no placeholder is set; only a failed load shows the error drawable.
        Glide.with(context).load(url).error(error).into(imageView);
    }

    public void loadCamera(String localPath, ImageView imageView) {
        // Wrapping the path in a File makes Glide read it from local storage instead of treating
        // the string as a URL.
        Glide.with(context).load(new File(localPath)).into(imageView);
    }
}
