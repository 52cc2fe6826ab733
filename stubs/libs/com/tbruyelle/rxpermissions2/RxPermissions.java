/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves.
 * Only what the app calls, written from its callers: asks the activity for the missing permissions
 * and emits one combined Permission. A set that is already granted is emitted at once. Otherwise
 * the activity is asked (Activity.requestPermissions through ActivityCompat), and the grant state
 * is read again when the activity comes back to the front after being paused, which is what the
 * system permission dialog does to it; the result then goes out once and the stream completes.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                List<String> missing = missing(permissions);
                if (missing.isEmpty()) {
                    emit(emitter, permissions);
                    return;
                }
                final Application app = activity.getApplication();
                final Application.ActivityLifecycleCallbacks callbacks = new ResultWatcher(emitter, permissions);
                app.registerActivityLifecycleCallbacks(callbacks);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        app.unregisterActivityLifecycleCallbacks(callbacks);
                    }
                });
                // The library takes the answer from onRequestPermissionsResult in a headless
                // fragment. Here the grant state is read once the activity resumes after any
                // pause, so a pause and resume not caused by the dialog also gives the result.
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            }
        });
    }

    private List<String> missing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions) {
        boolean rationale = false;
        List<String> denied = missing(permissions);
        for (String permission : denied) {
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        emitter.onNext(new Permission(denied.isEmpty(), rationale));
        emitter.onComplete();
    }

    /** Waits for the requesting activity to be resumed after a pause, then emits the result. */
    private class ResultWatcher implements Application.ActivityLifecycleCallbacks {
        private final ObservableEmitter<Permission> emitter;
        private final String[] permissions;
        private boolean paused;

        ResultWatcher(ObservableEmitter<Permission> emitter, String[] permissions) {
            this.emitter = emitter;
            this.permissions = permissions;
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) paused = true;
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity && paused) emit(emitter, permissions);
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) emitter.onComplete();
        }

        @Override public void onActivityCreated(Activity a, Bundle state) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
    }
}
