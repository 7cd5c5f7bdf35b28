/*
 * Robolectric tests for NetworkUtils and NetStateMonitor over a faked active network. The active
 * helper installs a connected network of the given type in the shadow connectivity manager. The
 * first test shows both checks report false until ACCESS_NETWORK_STATE is granted, and then follow
 * the network type. The second shows that a registered monitor reports network and wifi state for
 * a connectivity broadcast and stops once unregistered.
 */
package com.game.utils;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void active(int type) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void networkUtilsNeedThePermissionAndReadTheActiveNetwork() {
        active(TYPE_WIFI);
        // The network is connected but the permission is not yet granted, so both checks must be
        // false.
        assertFalse(NetworkUtils.isNetworkAvailable(app) || NetworkUtils.isWifiConnected(app));
        shadowOf(app).grantPermissions(ACCESS_NETWORK_STATE);
        assertTrue(NetworkUtils.isNetworkAvailable(app) && NetworkUtils.isWifiConnected(app));
        active(TYPE_MOBILE);
        // A mobile network still counts as available, but not as wifi.
        assertTrue(NetworkUtils.isNetworkAvailable(app));
        assertFalse(NetworkUtils.isWifiConnected(app));
    }

    @Test
    public void registeredMonitorHearsConnectivityBroadcastsUntilUnregistered() {
        shadowOf(app).grantPermissions(ACCESS_NETWORK_STATE);
        active(TYPE_WIFI);
        List<String> heard = new ArrayList<>();
        NetStateMonitor.WifiStateListener listener = new NetStateMonitor.WifiStateListener() {
            public void onNetStateChanged(boolean on) { heard.add("net " + on); }
            public void onWifiStateChanged(boolean on) { heard.add("wifi " + on); }
        };
        NetStateMonitor monitor = new NetStateMonitor();
        monitor.addListener(listener);
        monitor.register(app);
        app.sendBroadcast(new Intent(CONNECTIVITY_ACTION));
        App.idle();
        // One broadcast gives one network report and one wifi report, in that order.
        assertEquals(List.of("net true", "wifi true"), heard);
        monitor.unregister(app);
        app.sendBroadcast(new Intent(CONNECTIVITY_ACTION));
        App.idle();
        // The size stays 2, so nothing was heard after unregistering.
        assertEquals(2, heard.size());
    }
}
