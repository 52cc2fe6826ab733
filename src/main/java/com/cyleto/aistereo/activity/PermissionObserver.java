/*
 * Reacts to the combined permission result. It moves on through goToMain only when every
 * permission is granted. A denial is only logged, worded by whether the system will still show a
 * rationale, and the welcome screen stays.
 */
package com.cyleto.aistereo.activity;

class PermissionObserver implements io.reactivex.functions.Consumer<com.tbruyelle.rxpermissions2.Permission> {
    private final WelcomeActivity activity;

    PermissionObserver(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(com.tbruyelle.rxpermissions2.Permission result) {
        if (result.granted) {
            com.orhanobut.logger.Logger.d("All permissions are granted !");
            activity.goToMain();
        } else if (result.shouldShowRequestPermissionRationale) {
            com.orhanobut.logger.Logger.d("At least one denied permission without ask never again !");
        } else {
            com.orhanobut.logger.Logger.d("At least one denied permission with ask never again");
        }
    }
}
