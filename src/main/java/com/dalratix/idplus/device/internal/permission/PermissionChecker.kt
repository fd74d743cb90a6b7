/*
 * Asks the context whether this process, by its own pid and uid, holds the permission behind a
 * PermissionType.
 */
package com.dalratix.idplus.device.internal.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

object PermissionChecker {
    fun hasPermission(type: PermissionType, context: Context): Boolean {
        return context.checkPermission(type.permission, Process.myPid(), Process.myUid()) ==
            PackageManager.PERMISSION_GRANTED
    }
}
