/*
 * Collects device details: last known coordinates, the city from reverse geocoding, the first IPv4
 * address, OS version, model, ANDROID_ID, and screen size and resolution. getLocation and
 * getHomeLocation both use getLastLocation. It needs coarse or fine location permission and takes
 * the newest cached fix from the enabled providers, without requesting a new one. getHomeLocation
 * stores its result in the PhoneInfo preferences instead of returning it.
 */
package com.melremex.mvm.utils;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 设备与位置信息（埋点、设备信息存储用）
 */
public class GetAddressUtils {

    /**
     * 经纬度 {纬度, 经度}；没有定位权限或没有定位结果时返回空数组
     */
    public static String[] getLocation(Context context) {
        Location location = getLastLocation(context);
        if (location == null) {
            // No fix gives a zero-length array, not null, so callers must check the length before
            // indexing.
            return new String[0];
        }
        return new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())};
    }

    /**
     * 由最近的定位得出所在城市，存入 PhoneInfo 的 PhoneLocation（埋点从那里读取）
     */
    public static void getHomeLocation(Context context) {
        Location location = getLastLocation(context);
        // Geocoder.isPresent is false when the device has no geocoding backend. Then nothing is
        // stored, and any earlier PhoneLocation stays.
        if (location == null || !Geocoder.isPresent()) {
            return;
        }
        try {
            // getFromLocation blocks the calling thread until the lookup finishes or fails.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                // apply writes the preference asynchronously.
                context.getSharedPreferences("PhoneInfo", Context.MODE_PRIVATE).edit()
                        .putString("PhoneLocation", addresses.get(0).getLocality()).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Location getLastLocation(Context context) {
        // Either permission is enough. Without both, null is returned before LocationManager is
        // used.
        if (!PermissionUtil.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && !PermissionUtil.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. A provider with no cached fix
            // returns null and is skipped.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Only fix age counts, not accuracy: a network fix from 10 seconds ago wins over a
                // GPS fix from an hour ago.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A permission revoked between the check and the call surfaces as SecurityException
            // and is treated as no location.
            return null;
        }
        return best;
    }

    /**
     * 本机的第一个非回环 IPv4 地址，没有时返回 "-"
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte raw address is IPv4. IPv6 addresses have 16 bytes and are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getUniqueID(Context context) {
        // Returns the platform's ANDROID_ID string. On Android 8.0 and later it differs per app
        // signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 屏幕对角线尺寸（英寸），保留一位小数
     */
    public static String getScreenSizeOfDevice2(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches per side. For example, 1080/480 = 2.25 and
        // 1920/480 = 4, so the diagonal is sqrt(2.25² + 4²) ≈ 4.59, printed as 4.6.
        double x = dm.widthPixels / dm.xdpi;
        double y = dm.heightPixels / dm.ydpi;
        // Locale.US keeps a dot as the decimal separator whatever the device language.
        return String.format(Locale.US, "%.1f", Math.sqrt(x * x + y * y));
    }

    /**
     * 屏幕分辨率，如 1080x1920
     */
    public static String getScreenRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The pixel sizes follow the current orientation, so landscape gives, for example,
        // 1920x1080.
        return dm.widthPixels + "x" + dm.heightPixels;
    }
}
