package com.cyleto.aistereo.activity;

import android.view.View;

import com.cyleto.aistereo.bean.TransMode;
import com.cyleto.aistereo.service.SpeechManager;

/**
 * Tap on a translation row. It records the row as selected and redraws the whole list so the old
 * highlight clears. It then speaks the row's translation, reporting to the activity.
 */
class TransModeClickListener implements View.OnClickListener {
    final  TranslateAdapter owner;
    final int position ;
    final  TransMode mode ;

    TransModeClickListener(TranslateAdapter owner, int position, TransMode mode) {
        this.owner = owner;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        owner.activity.selectedIndex = this.position;
        owner.activity.adapter.notifyDataSetChanged();
        SpeechManager.getInstance()
                .speak(this.mode.getTargetContext(), owner.activity);
    }
}
