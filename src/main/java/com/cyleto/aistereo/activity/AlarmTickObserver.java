package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.service.SCCCommunication;
import com.cyleto.aistereo.utils.ByteUtils;
import com.cyleto.aistereo.utils.TimeUtils;

/**
 * On each tick, sends "ALARM" followed by the current time bytes, but only while the alarm is
 * enabled.
 */
class AlarmTickObserver implements io.reactivex.functions.Consumer<Long> {
    private final MainActivity activity;

    AlarmTickObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) {
        if (AppContent.getInstance().state.alarmEnabled)
            AppContent.getInstance().communication.sendData(SCCCommunication.d,
                    ByteUtils.concatStringBytes("ALARM", TimeUtils.currentTimeBytes()));
    }
}
