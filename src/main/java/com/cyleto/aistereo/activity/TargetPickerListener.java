/*
 * When the target picker's value changes, stores the new index in the activity's targetSelected
 * and puts the picker's displayed text at that index into the target label.
 */
package com.cyleto.aistereo.activity;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

class TargetPickerListener implements NumberPickerView.OnValueChangeListener {
    private final LanguagePopupClickListener owner;

    TargetPickerListener(LanguagePopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        owner.activity.targetSelected = newVal;
        owner.activity.binding.targetLanguageText.setText(picker.getDisplayedValues()[newVal]);
    }
}
