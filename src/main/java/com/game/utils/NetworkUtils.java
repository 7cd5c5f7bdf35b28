/*
 * Provides static connectivity checks on ConnectivityManager's active network, each returning
 * false when the context is null or PermissionHelper reports ACCESS_NETWORK_STATE missing.
 */
package com.game.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return true or false 只可以得到一个结论网络可用还是不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null || !PermissionHelper.hasPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        boolean available = false;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                // Only the active network counts, and isAvailable means connectivity is possible,
                // which does not need an established connection, unlike the isConnected test in
                // isWifiConnected.
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    available = true;
                }
            }
        }
        return available;
    }

    /**
     * @param context 判断当前wifi是否连接
     * @return true or false
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null || !PermissionHelper.hasPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager gives null here, which falls through to false.
        NetworkInfo mWiFiNetworkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        if (mWiFiNetworkInfo != null) {
            // Both conditions must hold, so a Wi-Fi network that is still connecting, or a
            // connected mobile network, returns false.
            if (mWiFiNetworkInfo.isConnected()
                    && mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }
}
