// Stand-in for the anti-fake device library (not served by any registry): decides from the
// device's Build properties whether the app runs on an emulator.
package com.snail.antifake.deviceid;

import android.content.Context;
import android.os.Build;

public class AndroidDeviceIMEIUtil {

    public static boolean isRunOnEmulator(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || product.contains("sdk_gphone") || product.equals("google_sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
