/*
 * Value holder for one reflective network callback: the method to invoke, the network type it
 * asked for, and its parameter type, which NetStateReceiver uses to filter and call it.
 */
package com.cyleto.aistereo.network;

import java.lang.reflect.Method;

public class NetCallbackInfo {
    private Method method;
    private String networkType;
    private Class<?> paramType;

    public NetCallbackInfo(Method method, String networkType, Class<?> paramType) {
        this.method = method;
        this.networkType = networkType;
        this.paramType = paramType;
    }

    public Method getMethod() {
        return method;
    }

    public String getNetworkType() {
        return networkType;
    }

    public Class<?> getParamType() {
        return paramType;
    }
}
