/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves.
 * Only what the app uses, written from its callers: the combined result of a request.
 */
package com.tbruyelle.rxpermissions2;

/**
 * Has no name field; the library's Permission also carries the names of the requested permissions.
 */
public class Permission {
    /** True when every requested permission is granted. */
    public final boolean granted;
    /** True when at least one denied permission may still be asked for again with a rationale. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
