/*
 * Handles a dialog button that clears a setting's text view and stores the now-empty text under
 * the view's tag key. It then refreshes SettingFragment's checkboxes and sends alarm code 2 for
 * tags containing "play" or 0 for tags containing "device".
 */
package com.cyleto.aistereo.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.cyleto.aistereo.base.AppContent;

class ClearTextClickListener implements DialogInterface.OnClickListener {
    final SettingFragment owner;
    final TextView view;

    ClearTextClickListener(SettingFragment owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        view.setText(null);
        // After setText(null) the text reads back as "", so an empty string is stored, not null.
        AppContent.getInstance().put(view.getTag().toString(), view.getText().toString());
        owner.updateCheckBoxes();
        if (view.getTag().toString().contains("play")) {
            owner.sendAlarm((byte) 2);
        } else if (view.getTag().toString().contains("device")) {
            owner.sendAlarm((byte) 0);
        }
    }
}
