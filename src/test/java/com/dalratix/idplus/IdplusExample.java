/*
 * Runs the location helper once on Robolectric and prints its results: it grants fine location,
 * caches a fused and a GPS fix, requests a location, prints every accuracy of the fix it receives,
 * then prints one a.a result.
 */
package com.dalratix.idplus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.dalratix.idplus.device.internal.behavior.model.a;
import com.dalratix.idplus.device.internal.viewModel.location.AccuracyType;
import com.dalratix.idplus.device.internal.viewModel.location.LocationHelper;
import com.google.android.gms.location.LocationServices;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library pieces on a device that has a fused and a GPS fix cached (no Play services, so GPS).
 */
@RunWith(RobolectricTestRunner.class)
public class IdplusExample {

    /**
     * Each fix carries the same accuracies, so the printout shows 2.5 vertical, 10.0 bearing and
     * 0.5 speed whichever fix arrives.
     */
    private static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setVerticalAccuracyMeters(2.5f);
        location.setBearingAccuracyDegrees(10f);
        location.setSpeedAccuracyMetersPerSecond(0.5f);
        return location;
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant the callback receives null, as LibraryTest shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.FUSED_PROVIDER, fix(LocationManager.FUSED_PROVIDER, 52.52, 13.40));
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 48.14, 11.58));

        // With no Play services package installed, LibraryTest expects the GPS fix at 48.14, 11.58
        // rather than the fused one.
        LocationHelper.INSTANCE.requestLocation(app, LocationServices.getFusedLocationProviderClient(app), location -> {
            System.out.println("requestLocation " + location);
            for (AccuracyType type : AccuracyType.values()) {
                System.out.println("getAccuracy " + type + " " + LocationHelper.INSTANCE.getAccuracy(location, type));
            }
            // The callback is a Kotlin function returning Unit, so the Java lambda returns
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        System.out.println("a.a(\"ab\", 1, 2) " + a.a("ab", 1, 2));
    }
}
