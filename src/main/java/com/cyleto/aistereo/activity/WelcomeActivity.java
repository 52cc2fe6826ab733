/*
 * Shows the full-screen welcome layout and asks for all seven runtime permissions in one request.
 * Only a full grant reaches goToMain, which waits 1000 ms and then hands off to WelcomeNavigator,
 * with the wait composed through bindUntilDestroy. After a denial the user stays on this screen.
 */
package com.cyleto.aistereo.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import io.reactivex.Observable;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.binding.WelcomeBinding;
import com.cyleto.aistereo.utils.WindowUtils;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    private WelcomeBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setFullScreen(this, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_norl);
        requestPermissions();
    }

    private void requestPermissions() {
        // All seven permissions are requested in one call, and PermissionObserver receives the
        // combined result.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE)
                .subscribe(new PermissionObserver(this));
    }

    final void goToMain() {
        // Observable.timer emits on RxJava's computation scheduler, so observeOn moves the
        // emission to the main thread before the navigator starts an activity.
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new WelcomeNavigator(this));
    }
}
