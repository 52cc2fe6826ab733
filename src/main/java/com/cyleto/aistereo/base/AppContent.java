/*
 * Starts once per process as the application: it stores itself for getInstance, sets up logging,
 * preferences, toasts and the network manager, then binds the music and speaker-communication
 * services. Their binders come back through ServiceLink, which fills the public fields, so other
 * code reaches everything through getInstance() and must allow those fields to be null until then.
 */
package com.cyleto.aistereo.base;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.cyleto.aistereo.network.NetworkManager;
import com.cyleto.aistereo.player.PlayerState;
import com.cyleto.aistereo.service.LocalMusicService;
import com.cyleto.aistereo.service.SCCCommunication;
import com.cyleto.aistereo.utils.ToastUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The Application. It holds the app's state, the bound music and speaker services, the toast
 * helper and a key-value store backed by SharedPreferences.
 */
public class AppContent extends Application {

    /**
     * Set in onCreate; null before it runs.
     */
    private static AppContent instance;

    /**
     * One player state shared by all screens, created with the application.
     */
    public final PlayerState playerState = new PlayerState();

    /**
     * Null until the bound service has connected.
     */
    public LocalMusicService musicService;

    /**
     * Null until the bound service has connected; init has run on it by then.
     */
    public SCCCommunication communication;

    public ToastUtil toastUtil;

    /**
     * The "AppContent" preferences file, opened in private mode in onCreate.
     */
    private SharedPreferences preferences;

    public static AppContent getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything created below that calls getInstance already sees this
        // application.
        instance = this;
        // Logger's lines reach the log through one Android adapter, also when the application is
        // created again in the same process.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        preferences = getSharedPreferences("AppContent", Context.MODE_PRIVATE);
        toastUtil = new ToastUtil(this);
        NetworkManager.getDefault().init(this);
        // Both services live as long as the process, bound from here; the fields are set once the
        // binders arrive on the main thread.
        bindService(new Intent(this, LocalMusicService.class), new ServiceLink(), Context.BIND_AUTO_CREATE);
        bindService(new Intent(this, SCCCommunication.class), new ServiceLink(), Context.BIND_AUTO_CREATE);
    }

    /**
     * Integers are stored as ints, for getInt; anything else as its String value, for getString.
     */
    public void put(String key, Object value) {
        // An Integer goes through putInt and must be read with getInt; a Long, Boolean or null
        // becomes text, so null is stored as "null".
        if (value instanceof Integer) {
            preferences.edit().putInt(key, (Integer) value).apply();
        } else {
            preferences.edit().putString(key, String.valueOf(value)).apply();
        }
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * Hands each service to its field by the type of its binder.
     */
    private class ServiceLink implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Both links use the same ServiceLink class, so the binder type, not the connection,
            // tells the services apart.
            if (service instanceof LocalMusicService.LocalBinder) {
                musicService = ((LocalMusicService.LocalBinder) service).getService();
            } else if (service instanceof SCCCommunication.CommBinder) {
                communication = ((SCCCommunication.CommBinder) service).getService();
                communication.init(AppContent.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // No binder is passed on a lost connection, so the service is told apart by class
            // name; the field stays null until the system reconnects.
            if (LocalMusicService.class.getName().equals(name.getClassName())) {
                musicService = null;
            } else if (SCCCommunication.class.getName().equals(name.getClassName())) {
                communication = null;
            }
        }
    }
}
