/*
 * Receives the time picked in TimeSelectDialogFragment, shows it in the setting's text view and
 * stores it under the view's tag key. It then refreshes the checkboxes and sends an alarm update
 * for the setting.
 */
package com.cyleto.aistereo.ui;

import android.widget.TextView;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.dialog.TimeSelectDialogFragment;

class SettingValueSelectListener implements TimeSelectDialogFragment.OnTimeSelectListener {
    final SettingFragment settings;
    final TextView view;

    SettingValueSelectListener(SettingFragment settings, TextView view) {
        this.settings = settings;
        this.view = view;
    }

    @Override
    public void onTimeSelected(String time) {
        view.setText(time);
        AppContent.getInstance().put(view.getTag().toString(), time);
        settings.updateCheckBoxes();
        // The "play" check comes first, so a tag containing both words sends 2; a tag with neither
        // word sends no alarm.
        if (view.getTag().toString().contains("play")) {
            settings.sendAlarm((byte) 2);
        } else if (view.getTag().toString().contains("device")) {
            settings.sendAlarm((byte) 0);
        }
    }
}
