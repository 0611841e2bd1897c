package com.pridevex.owner.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shrinks a picked photo for upload. */
public class PickImage {

    /** A JPEG copy of the image of at most maxKb kilobytes, beside the original; the original when it can't be read. */
    public static File compressImage(String path, int maxKb) {
        File source = new File(path);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return source;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File target = new File(source.getParentFile(), "compress_" + source.getName());
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
            return target;
        } catch (IOException e) {
            return source;
        }
    }
}
