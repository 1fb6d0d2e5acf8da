/*
 * Gets a package's PackageInfo with no flags. On API 33 (TIRAMISU) and later it uses the
 * PackageInfoFlags overload; on older releases it uses the int overload, which is deprecated from
 * 33 on. An unknown package throws NameNotFoundException.
 */
package com.alvobex.dsk_smart_business.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, 0)
    }
