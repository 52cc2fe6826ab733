/*
 * Opens the language picker popup below the language bar. It dims the content to half opacity and
 * shows two pickers set to the activity's current origin and target choices. Each picker's
 * listener writes a new index back to the activity and updates its label, and dismissing the popup
 * restores full opacity through PopupDismissListener.
 */
package com.cyleto.aistereo.activity;

import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.cyleto.aistereo.R;

class LanguagePopupClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    LanguagePopupClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinearLayout contentView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_language, null);
        // 第二步：设置PopupWindow的大小
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 第三步：设置可以获得焦点
        popupWindow.setFocusable(true);
        // 第四步：如果没设置PopupWindow背景，menu弹出后再点击返回键不起作用
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // This 500 ms fade to 0.5 is undone by the dismiss listener's matching fade from 0.5 back
        // to 1.
        ObjectAnimator.ofFloat(activity.binding.contentLayout, "alpha", 1f, 0.5f).setDuration(500).start();
        /*添加进场和出场动静画*/
        popupWindow.setAnimationStyle(R.style.popup_window);
        // 第六步：显示PopuWindow
        popupWindow.showAsDropDown(activity.binding.languageLayout);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        NumberPickerView originPicker = (NumberPickerView) contentView.findViewById(R.id.pickerSelectorOrigin);
        // The picker starts at the stored index, so reopening the popup shows the last choice.
        originPicker.setPickedIndexRelativeToRaw(activity.originSelected);
        originPicker.setOnValueChangedListener(new OriginPickerListener(this));
        NumberPickerView targetPicker = (NumberPickerView) contentView.findViewById(R.id.pickerSelectorTarget);
        targetPicker.setPickedIndexRelativeToRaw(activity.targetSelected);
        targetPicker.setOnValueChangedListener(new TargetPickerListener(this));
    }
}
