/*
 * Reports and clears the app's cache directories by walking them recursively. The size sums file
 * lengths over the whole tree and formats the total in units of 1024, and clearing deletes every
 * entry below each directory but keeps the directories themselves.
 */
package com.evmevex.yx.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's caches: the internal cache dir and, when external storage is
 * mounted, the external one.
 */
public class CacheUtils {

    /**
     * The total size of the cache dirs, formatted like "0K", "12.50KB", "3.02MB".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null, and getFolderSize then adds 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    private static void deleteContents(File dir) {
        // A null directory, e.g. an unavailable external cache, leaves nothing to delete.
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles is null for a plain file or an unreadable directory, which ends the recursion.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // result of delete is not checked.
            deleteContents(f);
            f.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles is null for a plain file, so its length is its size.
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 bytes the result is 0K, e.g. 900 bytes is about 0.88 KB and prints 0K.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounded HALF_UP to two places, e.g. 1536 bytes is 1.5 KB and prints 1.50KB;
            // toPlainString avoids exponent notation.
            return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        // Anything from 1 GB upward is printed in GB.
        return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
