/*
 * Process-wide singleton that owns one NetStateReceiver and registers it with the application for
 * connectivity broadcasts. init must run before getApplication, which otherwise throws.
 */
package com.cyleto.aistereo.network;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkManager {
    private Application application;
    private static volatile NetworkManager instance;
    private NetStateReceiver receiver;

    public static NetworkManager getDefault() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public NetworkManager() {
        receiver = new NetStateReceiver();
    }

    public Application getApplication() {
        if (application == null) {
            throw new RuntimeException("NetworkManager.getDefault().init()没有初始化");
        }

        return application;
    }

    public void init(Application app) {
        // Stored first, so getApplication works once init has been called.
        application = app;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(receiver, intentFilter);
    }

}
