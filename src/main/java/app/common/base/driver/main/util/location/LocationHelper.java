/*
 * Keeps a single shared GPS listener. ensureRunning registers it with the system LocationManager
 * at most once, and each update is then stored in lastLocation. gpsToAmap is a separate static
 * helper that converts a GPS latitude/longitude into AMap coordinates.
 */
package app.common.base.driver.main.util.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import app.common.base.driver.main.model.location.GeoPoint;
import app.notify.DriverApplication;

/**
 * 定位跟踪：GPS 定位持续运行，记下最近一次定位
 */
public class LocationHelper implements LocationListener {

    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static final LocationHelper instance = new LocationHelper();

    /** 最近一次 GPS 定位，尚无定位时为 null */
    public volatile Location lastLocation = null;

    /** 最近一次换算成高德坐标的定位，尚无时为 null */
    public volatile GeoPoint amapPoint = null;

    /**
     * Read and written only inside the synchronized ensureRunning, so concurrent callers register
     * the listener just once.
     */
    private boolean running = false;

    public static LocationHelper getInstance() {
        return instance;
    }

    /**
     * 定位未在运行时开始 GPS 定位（每分钟一次）；没有定位权限或没有 GPS 时什么都不做
     */
    public synchronized void ensureRunning() {
        Context context = DriverApplication.getAppContext();
        // When there is no context or no fine-location permission, it returns without setting
        // running, so a later call can try again after permission is granted.
        if (running || context == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A device with no GPS provider is skipped the same way, leaving running false.
        if (manager == null || manager.getProvider(LocationManager.GPS_PROVIDER) == null) {
            return;
        }
        // Updates come at least 60000 ms apart with no minimum distance and are delivered on the
        // main looper, so onLocationChanged runs on the main thread.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000L, 0f, this, Looper.getMainLooper());
        // Set only after registration succeeds; nothing in this class sets it back to false.
        running = true;
    }

    /**
     * GPS 坐标换算成高德坐标
     */
    public static DPoint gpsToAmap(double latitude, double longitude) throws Exception {
        // DPoint takes latitude first. Any exception from the converter is passed on to the
        // caller.
        return new CoordinateConverter(DriverApplication.getAppContext())
                .from(CoordinateConverter.CoordType.GPS)
                .coord(new DPoint(latitude, longitude))
                .convert();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Written on the main thread; the field is volatile, so readers on other threads see the
        // newest fix.
        lastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
