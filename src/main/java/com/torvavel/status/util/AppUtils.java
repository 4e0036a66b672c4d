/*
 * Offers two static queries on the PackageManager. Each one turns a NameNotFoundException into a
 * plain result: false for a package that is absent, and an empty string for an unreadable version.
 */
package com.torvavel.status.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters
            // here.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * "Version " and the versionName of the manifest, or an empty string when it can't be read.
     */
    public static String getVersionText(Context context) {
        try {
            // A null versionName is not caught and would give the text "Version null".
            return "Version " + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
