/*
 * Looks up this app's own package info and returns its version name or code, substituting a fixed
 * default when the package cannot be found.
 */
package com.pelribex

import android.content.Context
import android.content.pm.PackageManager

class F84Utilities {


    fun getAppVersionName(context: Context): String {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Fallback after NameNotFoundException, so callers do not see that exception.
        return "0.0"
    }

    fun getAppVersionCode(context: Context): Int {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return 0
    }
}
