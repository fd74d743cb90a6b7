/* Stand-in for Google Play services, an app on the device: it reads the device as Android presents it. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** Fails without Play services; else the fused provider's last known location, which may be null. */
    public Task<Location> getLastLocation() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            return new Task<>(null, new IllegalStateException("Play services are missing"));
        }
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return new Task<>(locationManager.getLastKnownLocation(LocationManager.FUSED_PROVIDER), null);
    }
}
