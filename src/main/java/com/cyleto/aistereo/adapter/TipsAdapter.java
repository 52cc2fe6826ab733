/*
 * Binds each TipsMode to the single text view of speaker_tip_item, joining title and optional text
 * with a line break and setting the tip's drawable on the left.
 */
package com.cyleto.aistereo.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.bean.TipsMode;
import com.cyleto.aistereo.binding.SpeakItemBinding;

import java.util.List;

/**
 * Shows the voice assistant's tips, one row each: the title, the text under it when there is one,
 * and the icon to its left when the tip has one.
 */
public class TipsAdapter extends BaseBindingAdapter<TipsMode, SpeakItemBinding> {

    public TipsAdapter(Context context, List<TipsMode> data) {
        super(context, R.layout.speaker_tip_item, data);
    }

    @Override
    public void convert(SpeakItemBinding binding, TipsMode item, int position) {
        // TextUtils.isEmpty treats null and "" alike, so a tip without text shows only its title,
        // with no trailing newline.
        if (TextUtils.isEmpty(item.getTextContext())) {
            binding.speakItemTv.setText(item.getTextTilte());
        } else {
            binding.speakItemTv.setText(item.getTextTilte() + "\n" + item.getTextContext());
        }
        // A resource id of 0 clears the left drawable, so a tip with no icon shows none even on a
        // recycled row.
        binding.speakItemTv.setCompoundDrawablesWithIntrinsicBounds(item.getResId(), 0, 0, 0);
    }
}
