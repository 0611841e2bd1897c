/*
 * Handles the close button of the permission help dialog. Unless the activity already records
 * permissions as granted, it asks again for the denied permissions and stores the result in
 * permissionGranted. It then dismisses the dialog.
 */
package app.ui.base;

import android.content.DialogInterface;

import com.pridevex.owner.common.util.PermissionsUtils;

import java.util.ArrayList;

public class PermissionDeniedListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final ArrayList deniedPermissions;

    public PermissionDeniedListener(BaseActivity baseActivity, ArrayList arrayList) {
        this.activity = baseActivity;
        this.deniedPermissions = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (!this.activity.permissionGranted) {
            this.activity.permissionGranted = PermissionsUtils.requestPermission(this.activity, this.deniedPermissions);
        }
        dialogInterface.dismiss();
    }
}
