package com.jalrelor.turtlenew.util;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.List;

/**
 * Where the device is: the name of its city, from the last known location.
 */
public class LocationHelper {
    /**
     * Null until a lookup finds a city; a later failed lookup keeps the last value.
     */
    public static String locationName;

    private static LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void startLocation(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only the last known network fix, with no new request; with none, nothing changes.
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                // Geocoder blocks the calling thread while it looks the place up.
                List<Address> addresses = new Geocoder(activity).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (!addresses.isEmpty()) {
                    locationName = addresses.get(0).getLocality();
                }
            }
        } catch (SecurityException | IOException e) {
            LogUtils.e(e);
        }
    }
}
