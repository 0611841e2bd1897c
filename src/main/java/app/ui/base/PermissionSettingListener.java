package app.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Handles the 设置 button of the permission dialog: opens the app's own settings page, where the
 * missing permissions can be granted.
 */
public class PermissionSettingListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public PermissionSettingListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
