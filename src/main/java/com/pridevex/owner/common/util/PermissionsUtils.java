/*
 * Handles Android runtime permissions in two steps. requestPermission asks only for the
 * permissions not yet granted; the activity's onRequestPermissionsResult then passes its arguments
 * to onPermissionsResult, which splits them into granted and denied lists for a callback. Both
 * steps share REQUEST_CODE, so results carrying any other code are ignored.
 */
package com.pridevex.owner.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionsUtils {
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String ACCESS_BACKGROUND_LOCATION = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
    public static final String CAMERA = Manifest.permission.CAMERA;
    /**
     * This code ties the system's answer back to this helper; an activity making other requests
     * should use different codes.
     */
    public static final int REQUEST_CODE = 0x100;

    public interface PremissionsCall {
        void onAllPremissionHava(boolean all);

        void onErrorPremissions(ArrayList<String> denied);

        void onSuccessPremissions(ArrayList<String> granted);
    }

    /** Asks for the permissions not yet granted; true when all of them already are. */
    public static boolean requestPermission(Activity activity, ArrayList<String> permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Each permission is checked on its own, so the user is only asked for the missing
            // ones.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty input list also returns true, without any dialog.
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        // false means a dialog is pending and the answer comes later through onPermissionsResult.
        return false;
    }

    public static void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PremissionsCall call) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // Bounded by both arrays, so a shorter grantResults cannot overrun; an interrupted request
        // arrives with both arrays empty.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Callbacks run in this order: the granted list, the denied list, then the overall flag;
        // an empty list is not reported.
        if (!granted.isEmpty()) {
            call.onSuccessPremissions(granted);
        }
        if (!denied.isEmpty()) {
            call.onErrorPremissions(denied);
        }
        // true only when nothing was denied; an empty result, as after an interrupted request,
        // also gives true.
        call.onAllPremissionHava(denied.isEmpty());
    }
}
