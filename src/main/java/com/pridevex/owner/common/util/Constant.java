package com.pridevex.owner.common.util;

import android.content.Context;

/**
 * Global state shared by the screens: the application context, the preference store and the
 * version values set at start.
 */
public class Constant {
    public static String VERSION_NAME = "";
    public static Context mContext;
    public static PreManager mPreManager;
    public static String appVersion = "";
    public static String ip = "";
    /** Where the update APK is downloaded from. */
    public static final String APP_DOWN_URL = "https://api.example/app/download/owner.apk";
}
