/*
 * Loads the speaker's current preset from the shared player state into eight sliders and lists the
 * preset names in a horizontal row. Reset and save both end in saveCustom, which stores the
 * sliders and selects the custom row through EqItemClickListener; back closes the screen. Sliders
 * and gains share one band order, 0 to 7.
 */
package com.cyleto.aistereo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.binding.MusicPlayerSettingsBaseBinding;
import com.cyleto.aistereo.player.EqualizerStore;
import com.cyleto.aistereo.player.PlayerState;
import com.cyleto.aistereo.service.SCCCommunication;
import com.cyleto.aistereo.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The equalizer: the presets flat, bass, treble, vocal, warm, classical and custom, and the eight
 * band sliders. Save keeps the sliders as the custom bands, reset sets them back to flat.
 */
public class EqEquilizerAcvitity extends BaseActivity implements View.OnClickListener {
    /** Preset row: 0 to 5 a preset, 6 the custom bands. */
    int currentMode;
    int[] gains;
    /**
     * Index i here matches gains[i] and byte i + 1 of the frame.
     */
    List<VerticalSeekBar> seekBars;
    MusicPlayerSettingsBaseBinding binding;
    EqEquilizerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equilizer);
        binding.includedLayout.titleText.setText(R.string.eq_title);
        binding.includedLayout.leftButton.setVisibility(View.VISIBLE);
        binding.includedLayout.leftButton.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        seekBars = Arrays.asList(binding.seekBar1, binding.seekBar2, binding.seekBar3, binding.seekBar4,
                binding.seekBar5, binding.seekBar6, binding.seekBar7, binding.seekBar8);

        // 255 maps to the custom row 6; any other value is used as the row directly, so preset 2
        // selects row 2.
        int preset = AppContent.getInstance().playerState.eqPreset;
        currentMode = preset == 255 ? 6 : preset;
        gains = new EqualizerStore().getPresetBands(currentMode);
        // Each slider starts at its band's gain, so the sliders match the selected row before any
        // touch; getPresetBands must return at least eight values.
        for (int i = 0; i < 8; i++) {
            seekBars.get(i).setProgress(gains[i]);
        }
        // One map per name in eq_mode_names, holding the name under "text" and the same dot
        // drawable under "img".
        List<Map<String, Object>> modes = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.eq_mode_names)) {
            Map<String, Object> mode = new HashMap<>();
            mode.put("text", name);
            mode.put("img", R.drawable.ic_dot);
            modes.add(mode);
        }
        adapter = new EqEquilizerAdapter(this, this, modes, new EqItemLayoutProvider(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the custom bands: 0x02 followed by the eight gains.
     */
    void sendEqualizer() {
        byte[] frame = new byte[9];
        frame[0] = 0x02;
        for (int i = 0; i < 8; i++) {
            // The cast keeps the low eight bits, so a gain of 12 is sent as 12 while 200 arrives
            // as -56.
            frame[i + 1] = (byte) gains[i];
        }
        AppContent.getInstance().communication.sendData(SCCCommunication.equalizerUuid, frame);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left_iv:
                closeActivity(this);
                break;
            case R.id.lb_eq_reset_btn:
                // Reset moves the sliders to the flat preset and then saves, so flat also becomes
                // the stored custom bands.
                for (int i = 0; i < 8; i++) {
                    seekBars.get(i).setProgress(PlayerState.presetFlat[i]);
                }
                saveCustom();
                break;
            case R.id.lb_eq_save_btn:
                saveCustom();
                break;
        }
    }

    /**
     * Keeps the sliders as the custom bands and chooses the custom row, which sends them.
     */
    private void saveCustom() {
        // Reads the sliders as they are now, in band order.
        int[] bands = new int[8];
        for (int i = 0; i < 8; i++) {
            bands[i] = seekBars.get(i).getProgress();
        }
        new EqualizerStore().saveCustomEqualizer(bands);
        // Row 6 is the custom row, so the selection moves to the bands just stored.
        new EqItemClickListener(adapter, 6).onClick(binding.recyclerView);
    }
}
