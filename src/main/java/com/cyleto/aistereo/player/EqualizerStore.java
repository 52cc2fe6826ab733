/*
 * Saves and loads eight-band equalizer settings. Index 6 stands for the custom set, stored as text
 * under the "coustom1" key in AppContent, while indexes 0 to 5 pick the built-in presets in
 * PlayerState.presets.
 */
package com.cyleto.aistereo.player;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.CoustomEquilizerModle;

public class EqualizerStore {
  public void saveCustomEqualizer(int[] pressdBands) {

    // The array needs at least eight entries or this throws; any extra entries are ignored.
    CoustomEquilizerModle modle = new CoustomEquilizerModle("coustom1", pressdBands[0],
            pressdBands[1], pressdBands[2], pressdBands[3],
            pressdBands[4], pressdBands[5], pressdBands[6],
            pressdBands[7]);

    Log.e("TAGB", "saveBtnPress: " + modle.toString());

    AppContent.getInstance().put(modle.getName(), modle.toString());
  }

  public int[] getPresetBands(int presetIndex) {

    int[] presetBands = new int[8];
    // Any index outside 0 to 6 throws ArrayIndexOutOfBoundsException here.
    if (presetIndex != 6) {
      // This returns a copy, so callers changing the result leave the shared preset unchanged; for
      // example, index 1 gives {15, 13, 13, 10, 8, 8, 13, 14}.
      presetBands = PlayerState.presets[presetIndex].clone();
    } else {
      // Custom bands come from the fields seek1 to seek8 of the stored JSON, each parsed as an
      // int. If parsing gives no object, the flat preset is returned.
      JSONObject jsonObject = JSON.parseObject(AppContent.getInstance().getString("coustom1"));
      if (jsonObject != null) {
        for (int i = 0; i < 8; i++) {
          presetBands[i] = Integer.parseInt(jsonObject.getString("seek" + (i + 1)));
        }
      } else {
        presetBands = PlayerState.presetFlat;
      }
    }
    return presetBands;
  }
}
