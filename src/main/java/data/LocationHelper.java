/*
 * All work happens in the constructor: without coarse location permission it returns with
 * locationManager and lastLocation null; otherwise, when the network provider is on, it seeds
 * lastLocation with the cached fix and registers itself, and each later update replaces
 * lastLocation.
 */
package data;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Keeps the last coarse network fix while the editor is open. Nothing is requested without the
 * location permission.
 */
public final class LocationHelper implements LocationListener {
    public LocationManager locationManager;
    public Object callback;
    public Context context;
    public Location lastLocation;

    public LocationHelper(Context context) {
        this.context = context;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // May be null when the provider has no cached fix.
                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // Updates come at most every 60 s or 100 m; without a Looper argument this needs
                // the calling thread to have one, or the framework throws.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100f, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        lastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
