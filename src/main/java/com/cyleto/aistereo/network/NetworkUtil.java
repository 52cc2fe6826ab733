/*
 * Answers whether there is a connection and what kind it is, using the ConnectivityManager of the
 * application held by NetworkManager.getDefault(). Both public methods read the network again on
 * every call and keep nothing.
 */
package com.cyleto.aistereo.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the current network of the application that NetworkManager was given.
 */
public class NetworkUtil {

    private static NetworkInfo getActiveNetwork() {
        // This needs NetworkManager to hold an application before any call is made.
        ConnectivityManager manager = (ConnectivityManager) NetworkManager.getDefault().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the result is null, which both callers treat as being
        // offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetwork();
        // A network that exists but is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * WIFI, CMWAP or CMNET for a mobile network by its access point, or NONE.
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveNetwork();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Anything that is not Wi-Fi is judged by its extra info, such as an access point name:
        // "cmwap" gives CMWAP, while "3gnet" or null gives CMNET.
        String extra = info.getExtraInfo();
        if (extra != null && extra.toLowerCase().contains("wap")) {
            return "CMWAP";
        }
        return "CMNET";
    }
}
