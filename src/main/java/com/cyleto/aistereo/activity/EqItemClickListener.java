/*
 * Applies a tapped equalizer preset: its position becomes the current mode, its preset gains fill
 * the eight seek bars, and the list is redrawn so the highlight moves.
 */
package com.cyleto.aistereo.activity;

import android.view.View;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.player.EqualizerStore;
import com.cyleto.aistereo.service.SCCCommunication;

class EqItemClickListener implements View.OnClickListener {
    final EqEquilizerAdapter adapter;
    final int position;

    EqItemClickListener(EqEquilizerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        /*预设模式“自定义”除外*/
        adapter.activity.currentMode = position;
        adapter.activity.gains = new EqualizerStore().getPresetBands(position);
        // Only eight bands are copied, so the preset must supply at least eight gains.
        for (int i = 0; i < 8; i++) {
            adapter.activity.seekBars.get(i).setProgress(adapter.activity.gains[i]);
        }
        adapter.notifyDataSetChanged();

        // Row 6 records 255 and sends the current gains through sendEqualizer. Any other row sends
        // {0x01, position} and records that position; for example, row 2 sends {0x01, 0x02}.
        if (adapter.activity.currentMode != 6) {
            /*发送预设值给均衡器*/
            AppContent.getInstance().communication.sendData(SCCCommunication.equalizerUuid, new byte[]{(byte) 0x01, (byte) position});

            AppContent.getInstance().playerState.eqPreset = position;
        } else {
            AppContent.getInstance().playerState.eqPreset = 255;
            adapter.activity.sendEqualizer();
        }
    }
}
