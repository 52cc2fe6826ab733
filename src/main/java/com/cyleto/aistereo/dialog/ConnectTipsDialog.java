/*
 * Centered, non-cancelable DialogFragment that shows the connect_tips_dg layout. onCreateView
 * inflates the layout into a window with a transparent background. onResume runs once the view
 * exists, sizes the content to three quarters of the display width and centers the window. Back
 * presses are consumed by DismissOnBackKeyListener, so the user cannot close the dialog with Back.
 */
package com.cyleto.aistereo.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.binding.ConnectTipsBinding;

public class ConnectTipsDialog extends DialogFragment implements View.OnClickListener {
    private ConnectTipsBinding binding;

    /**
     * The null check comes first because getDialog() returns null before the dialog is created and
     * after it is torn down.
     */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    private void setupViews() {
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.connect_tips_dg, container, false);
        setupViews();
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams mParams = binding.getRoot().getLayoutParams();
        // The width is 75% of the display width; for example, a 1080-pixel-wide display gives 810
        // pixels. This same width is then used for both the content layout and the window.
        mParams.width = (int) (display.getWidth() * 0.75f);
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.contentLayout.setLayoutParams(mParams);
        getDialog().getWindow().setLayout(mParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        // Paired with setCancelable(false), this stops Back from closing the dialog.
        getDialog().setOnKeyListener(new DismissOnBackKeyListener(this));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(false);
    }
}
