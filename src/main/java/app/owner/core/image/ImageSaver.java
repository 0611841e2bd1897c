package app.owner.core.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.pridevex.owner.R;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * Pictures of a screen: shows one full screen from its URL, and picks a new one from the camera
 * (result 1000, file at cameraPath) or the gallery (result 100, see resolvePath).
 */
public class ImageSaver {
    public static final int REQUEST_GALLERY = 100;
    public static final int REQUEST_CAMERA = 1000;
    public static String cameraPath = "";
    public final Activity activity;

    public ImageSaver(Activity activity) {
        this.activity = activity;
    }

    /** A full-screen dialog with the picture; the back arrow closes it. */
    public void show(String url) {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
        dialog.setContentView(R.layout.dialog_photo_viewer);
        PhotoView photoView = dialog.findViewById(R.id.photo_show);
        Glide.with(activity).load(url).error(R.mipmap.status_icon_error).into(photoView);
        photoView.setTag(url);
        dialog.findViewById(R.id.iv_back_photoviewer).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Asks camera or gallery. */
    public void showPicker(Object anchor) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto(new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir()
                                : activity.getCacheDir(), System.currentTimeMillis() + ".jpg").getPath());
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        activity.startActivityForResult(intent, REQUEST_GALLERY);
                    }
                })
                .show();
    }

    /** Opens the camera, which writes the photo to the given path. */
    public void takePhoto(String path) {
        cameraPath = path;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The file path of a picked picture's content or file URI. */
    public static String resolvePath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // not a media-store URI
        }
        return uri.getPath();
    }
}
