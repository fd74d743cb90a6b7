/*
 * Tests the location helper and package internals under Robolectric: getAccuracy's mapping from
 * AccuracyType to Location fields, requestLocation's dependence on the fine location grant and on
 * Play services, fixed results of a.a, and the l1-to-fl type relation.
 */
package com.dalratix.idplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import com.dalratix.idplus.device.internal.behavior.model.a;
import com.dalratix.idplus.device.internal.viewModel.location.AccuracyType;
import com.dalratix.idplus.device.internal.viewModel.location.LocationHelper;
import com.google.android.gms.location.LocationServices;
import com.pelleza.internal.fl;
import com.pelleza.internal.l1;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Location requestLocation() {
        // The unset placeholder is read right after the call, so this relies on requestLocation
        // invoking the callback before it returns; a late callback would return the placeholder.
        Location[] given = {new Location("unset")};
        LocationHelper.INSTANCE.requestLocation(app, LocationServices.getFusedLocationProviderClient(app), location -> {
            given[0] = location;
            return Unit.INSTANCE;
        });
        return given[0];
    }

    @Test
    public void getAccuracyGivesEachAccuracy() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setVerticalAccuracyMeters(3f);
        location.setBearingAccuracyDegrees(4f);
        location.setSpeedAccuracyMetersPerSecond(5f);

        // Distinct values 3, 4 and 5 make any swapped mapping fail, and delta 0 demands exact
        // floats.
        assertEquals(3f, LocationHelper.INSTANCE.getAccuracy(location, AccuracyType.VERTICAL), 0f);
        assertEquals(4f, LocationHelper.INSTANCE.getAccuracy(location, AccuracyType.BEARING), 0f);
        assertEquals(5f, LocationHelper.INSTANCE.getAccuracy(location, AccuracyType.SPEED), 0f);
    }

    @Test
    public void requestLocationNeedsPermissionAndFallsBackToGpsWithoutPlayServices() {
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location fused = new Location(LocationManager.FUSED_PROVIDER);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.FUSED_PROVIDER, fused);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);

        // No grant yet: the callback gets null although both providers hold a fix.
        assertNull(requestLocation());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // assertSame checks identity: without Play services the cached GPS fix itself is passed
        // on.
        assertSame(gps, requestLocation());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        // Registering a package under Play services' name is enough to switch the helper to the
        // fused fix.
        assertSame(fused, requestLocation());
    }

    @Test
    public void hashWrapsOnOverflow() {
        assertEquals(6212, a.a("ab", 1, 2));
        // Only the second argument changes, to Integer.MAX_VALUE, so a change in how a.a handles
        // the int limit fails here.
        assertEquals(6208, a.a("ab", Integer.MAX_VALUE, 2));
    }

    @Test
    public void l1IsAnFl() {
        assertTrue(fl.class.isAssignableFrom(l1.class));
    }
}
