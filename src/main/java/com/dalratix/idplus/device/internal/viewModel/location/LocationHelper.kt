/*
 * Reads the device's last known location and per-axis accuracy values from a Location.
 * requestLocation checks location permission, then asks the fused client for its last location and
 * passes the result to the callback through a LocationResponseWrapper. If the fused request fails,
 * it passes on the GPS provider's last known location instead.
 */
package com.dalratix.idplus.device.internal.viewModel.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.dalratix.idplus.device.internal.permission.PermissionChecker
import com.dalratix.idplus.device.internal.permission.PermissionType

object LocationHelper {
    fun getAccuracy(location: Location, metrics: AccuracyType): Float {
        // Vertical, bearing and speed accuracy fields exist only from Android O (API 26), so on
        // older versions every metric reads as 0f.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (metrics) {
                AccuracyType.VERTICAL -> location.verticalAccuracyMeters
                AccuracyType.BEARING -> location.bearingAccuracyDegrees
                AccuracyType.SPEED -> location.speedAccuracyMetersPerSecond
            }
        } else 0f
    }



    fun requestLocation(
        context: Context,
        fusedLocationClient: FusedLocationProviderClient,
        response: (Location?) -> Unit
    ) {
        if (PermissionChecker.hasPermission(PermissionType.LOCATION, context)) {
            val function = LocationResponseWrapper(response)
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location -> onLocationSuccess(function, location) }
                .addOnFailureListener { e -> onLocationFailure(response, context, e) }
        } else {
            // Without permission the callback runs synchronously with null and the fused client is
            // never queried.
            response(null)
        }
    }

    private fun onLocationSuccess(callback: (Location?) -> Unit, location: Location?) {
        callback(location)
    }


    // Falls back to the last known GPS location when the fused provider fails
    private fun onLocationFailure(
        response: (Location?) -> Unit,
        context: Context,
        exception: Exception
    ) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This can be null, and null reaches the callback unchanged.
        val gpsLastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        response(gpsLastKnownLocation)
    }
}
