/*
 * Measures and empties the internal cache directory and, when present, the external one. Sizes are
 * summed recursively over every file and shown with a unit; clearing deletes everything inside the
 * cache directories but keeps the directories themselves.
 */
package com.pridevex.owner.common.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** Size and removal of the app's cache folders. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, and that part is
        // then skipped.
        if (context.getExternalCacheDir() != null) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        // A path that does not exist counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or on an I/O error; such a directory
        // then counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            deleteChildren(child);
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        // Below 1024 bytes the loop would never run and unit would stay -1, which is not a valid
        // index into units.
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        // Example: 1536 bytes becomes 1.5 after one division, giving "1.50KB"; the loop stops at
        // GB, so even larger sizes stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) keeps the double's exact binary value; setScale then rounds it
        // half-up to two decimals.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
