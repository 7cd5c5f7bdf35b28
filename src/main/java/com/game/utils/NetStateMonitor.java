/*
 * Delivers connectivity-change broadcasts to listeners held by weak reference. register() creates
 * a receiver for CONNECTIVITY_ACTION that works out whether a network and Wi-Fi are connected,
 * then notifyListeners() calls each live listener and adds the Wi-Fi callback for
 * WifiStateListener instances. Listeners are added and register() is called before unregister()
 * can remove the receiver.
 */
package com.game.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络监听
 */
public class NetStateMonitor {
    public interface NetStateListener {
        void onNetStateChanged(boolean isEnabled);
    }

    /**
     * Implementers get onNetStateChanged first and then onWifiStateChanged, on every broadcast.
     */
    public interface WifiStateListener extends NetStateListener {
        void onWifiStateChanged(boolean isEnabled);
    }

    /**
     * The monitor does not keep listeners alive, so a caller that drops its only reference stops
     * being notified once the object is collected.
     */
    private List<WeakReference<NetStateListener>> listeners = new ArrayList<>();
    private NetBrocastReceiver receiver;

    public void addListener(NetStateListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public void register(Context context) {
        receiver = new NetBrocastReceiver();
        // Links the receiver back to the monitor whose listeners it notifies.
        receiver.netStateMonitor = this;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        context.unregisterReceiver(receiver);
    }

    private void notifyListeners(boolean isNet, boolean isWifi) {
        // Looping over a copy keeps the iteration valid if a callback calls addListener on this
        // monitor.
        List<WeakReference<NetStateListener>> list = new ArrayList<>();
        list.addAll(listeners);
        for (WeakReference<NetStateListener> listener : list) {
            if (listener != null) {
                NetStateListener object = listener.get();
                if (object != null) {
                    object.onNetStateChanged(isNet);
                    if (object instanceof WifiStateListener) {
                        ((WifiStateListener) object).onWifiStateChanged(isWifi);
                    }
                }
            }
        }
        list.clear();
    }

    public class NetBrocastReceiver extends BroadcastReceiver {
        NetStateMonitor netStateMonitor;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Locks on the class object, so the receivers of every monitor instance handle
            // broadcasts one at a time.
            synchronized (NetStateMonitor.class) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    NetworkInfo activeNetwork = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    // The connection state in the broadcast extra is used when present; without
                    // it, the active network's availability from NetworkUtils decides.
                    boolean isEnable = activeNetwork != null ? activeNetwork.isConnected() : NetworkUtils.isNetworkAvailable(context);
                    boolean isWifiEnable = NetworkUtils.isWifiConnected(context);
                    netStateMonitor.notifyListeners(isEnable, isWifiEnable);
                }
            }
        }
    }
}
