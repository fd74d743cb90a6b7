/*
 * Maps permission kinds to manifest strings; LOCATION means fine location.
 */
package com.dalratix.idplus.device.internal.permission

import android.Manifest

enum class PermissionType(val permission: String) {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION)
}
