/*
 * Receives connectivity broadcasts, reads the current network type and calls subscribers' methods
 * by reflection. Each subscriber maps to a list of NetCallbackInfo entries. A change is dispatched
 * only to methods whose parameter type accepts a String and whose declared network type matches
 * the new one.
 */
package com.cyleto.aistereo.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetStateReceiver extends BroadcastReceiver {
    /**
     * Keyed by subscriber object; each value lists that subscriber's callbacks and must be
     * non-null, since notifyNetworkChanged iterates it directly.
     */
    Map<Object, List<NetCallbackInfo>> subscriptions = new HashMap<>();
    List<NetCallbackInfo> allSubscriptions = new ArrayList<>();
    /**
     * Last type seen, updated on each connectivity broadcast before subscribers are told.
     */
    private String networkType = "NONE";

    /**
     * The network type string is the only argument; access and target exceptions are printed and
     * swallowed, so such a failure in one callback does not stop the loop over the rest.
     */
    private void invokeMethod(NetCallbackInfo callbackInfo, Object subscriber, String netType) {
        Method method = callbackInfo.getMethod();
        //执行订阅方法
        try {
            method.invoke(subscriber, netType);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    private void notifyNetworkChanged(String netType) {
        //遍历所有订阅者，对比每个方法的参数类型
        for (Object subscriber : subscriptions.keySet()) {
            List<NetCallbackInfo> methodInfos = subscriptions.get(subscriber);
            for (NetCallbackInfo callbackInfo : methodInfos) {
                //isAssignableFrom判断的是个class，所以这里要获取netType的class
                if (callbackInfo.getParamType().isAssignableFrom(netType.getClass())) {
                    //网络状态对比
                    int type = -1;
                    // A declared type outside these five names leaves type at -1, which matches
                    // nothing, so such a callback is never called.
                    switch (callbackInfo.getNetworkType()) {
                        case "AUTO":
                            type = 0;
                            break;
                        case "CMNET":
                            type = 1;
                            break;
                        case "CMWAP":
                            type = 2;
                            break;
                        case "WIFI":
                            type = 3;
                            break;
                        case "NONE":
                            type = 4;
                            break;
                    }
                    boolean matches = false;
                    // AUTO and NONE subscriptions hear every change; the others hear their own
                    // type and also NONE. For example, a WIFI subscriber is called on a switch to
                    // WIFI or on loss of network, but not on a switch to CMNET.
                    switch (type) {
                        case 0:
                            matches = true;
                            break;
                        case 1:
                            if (netType == "CMNET" || netType == "NONE") {
                                matches = true;
                            }
                            break;
                        case 2:
                            if (netType == "CMWAP" || netType == "NONE") {
                                matches = true;
                            }
                            break;
                        case 3:
                            if (netType == "WIFI" || netType == "NONE") {
                                matches = true;
                            }
                            break;
                        case 4:
                            matches = true;
                            break;
                    }
                    if (matches) {
                        invokeMethod(callbackInfo, subscriber, netType);
                    }
                }
            }
        }
    }

    /**
     * 当网络发送变化的时候会调用
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no intent or no action is logged and dropped without touching
        // networkType.
        if (intent == null || intent.getAction() == null) {
            Log.e("NetListener >>>", "广播异常了");
            return;
        }
        // Other actions are ignored, so subscribers only hear about connectivity changes.
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.e("NetListener >>>", "网络状态变化了");
            //获取当前网络状态的类型
            networkType = NetworkUtil.getNetworkType();
            //通知所有订阅者
            notifyNetworkChanged(networkType);
            // Only logs; subscribers were already notified above.
            if (NetworkUtil.isConnected()) {
                Log.i("NetListener >>>", "网络连上了");
            } else {
                Log.i("NetListener >>>", "网络断开了");
            }
        }
    }
}
