/*
 * For each tick it receives, checks whether the shared player state has the alarm enabled and, if
 * so, sends a payload built from the text "ALARM" and the current time bytes on the alarm
 * characteristic.
 */
package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.service.SCCCommunication;
import com.cyleto.aistereo.utils.ByteArrayUtils;
import com.cyleto.aistereo.utils.TimeUtils;

class AlarmTickObserver implements io.reactivex.functions.Consumer<Long> {
    private final MainActivity activity;

    AlarmTickObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) {
        // The tick value is ignored, and while the alarm is disabled a tick sends nothing.
        if (AppContent.getInstance().playerState.alarmEnabled)
            AppContent.getInstance().communication.sendData(SCCCommunication.alarmUuid,
                    ByteArrayUtils.concatStringBytes("ALARM", TimeUtils.currentTimeBytes()));
    }
}
