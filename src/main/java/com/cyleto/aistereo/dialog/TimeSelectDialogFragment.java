/*
 * Shows a dialog with two wheels, hours 00 to 23 and minutes 00 to 59, and passes the chosen time
 * as "HH:mm" to an OnTimeSelectListener. onCreateView clears the window background, inflates the
 * layout and fills the wheels. onResume then sizes and centres the window and sets both wheels
 * from the fragment's tag. Confirm sends the time and closes the dialog, and cancel only closes
 * it; with no listener set, confirm also only closes.
 */
package com.cyleto.aistereo.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.binding.TimePickerDialogBinding;

public class TimeSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    private TimePickerDialogBinding binding;
    String[] hours = new String[24];
    String[] minutes = new String[60];
    OnTimeSelectListener listener;

    /**
     * One loop over the 60 minute slots fills both arrays, and the hours array takes only indexes
     * 0 to 23. Numbers below 10 get a leading zero, so 5 becomes "05" while 12 stays "12". It
     * needs binding, so it runs only after inflation.
     */
    private void initPickers() {
        for (int i = 0; i < minutes.length; i++) {
            String v = i < 10 ? String.format("0%s", i) : String.valueOf(i);
            if (i < hours.length) hours[i] = v;
            minutes[i] = v;
        }
        binding.hourPicker.setDisplayedValues(hours, true);
        binding.minutePicker.setDisplayedValues(minutes, true);
        binding.hourPicker.setMaxValue(hours.length - 1);
        binding.hourPicker.setMinValue(0);
        binding.minutePicker.setMaxValue(minutes.length - 1);
        binding.minutePicker.setMinValue(0);
        binding.hourPicker.setWrapSelectorWheel(true);
        binding.minutePicker.setWrapSelectorWheel(true);
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The confirm case has no break and falls through to dismiss, so both buttons close the
        // dialog. With the wheels on "09" and "05", the listener gets "09:05".
        switch (view.getId()) {
            case R.id.dialog_time_select_ok:
                if (listener != null)
                    listener.onTimeSelected(String.format("%s:%s", binding.hourPicker.getContentByCurrValue(), binding.minutePicker.getContentByCurrValue()));
            case R.id.dialog_time_select_cancel:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_time_select, container, false);
        initPickers();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // The width is 95% of the display width, so 1080 px gives 1026; the window below is given
        // the same width.
        layoutParams.width = (int) (display.getWidth() * 0.95f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        binding.rootLayout.setLayoutParams(layoutParams);
        getDialog().getWindow().setLayout(layoutParams.width, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside and the back key no longer close the dialog by default; key events go to
        // BackKeyDismissListener instead.
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new BackKeyDismissListener(this));

        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(wlp);
        // The tag, as given when the dialog is shown, must hold two colon-separated numbers within
        // the wheel ranges: "7:30" sets hour 7 and minute 30, and an empty tag gives 00:00.
        String initTime = TextUtils.isEmpty(getTag()) ? "00:00" : getTag();
        String[] time = initTime.split(":");
        binding.hourPicker.setValue(Integer.valueOf(time[0]));
        binding.minutePicker.setValue(Integer.valueOf(time[1]));
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String time);
    }
}
