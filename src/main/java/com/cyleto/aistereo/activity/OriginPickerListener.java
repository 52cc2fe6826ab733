/*
 * When the origin picker's value changes, stores the new index in the activity's originSelected
 * and puts the picker's displayed text at that index into the origin label.
 */
package com.cyleto.aistereo.activity;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

class OriginPickerListener implements NumberPickerView.OnValueChangeListener {
    private final LanguagePopupClickListener owner;

    OriginPickerListener(LanguagePopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        owner.activity.originSelected = newVal;
        owner.activity.binding.originLanguageText.setText(picker.getDisplayedValues()[newVal]);
    }
}
