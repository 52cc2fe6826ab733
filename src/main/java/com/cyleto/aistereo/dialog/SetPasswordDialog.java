/*
 * DialogFragment for setting a new password entered twice. OK passes the trimmed first entry to a
 * PasswordDialog.PasswordListener, flagged with the fragment's tag, once both fields are non-empty
 * and equal. Empty or differing fields show a toast, and the dialog stays open after any OK.
 * Cancel reports "FLAG_CANCEL" with the current text and dismisses. Both fields are cleared on
 * dismiss.
 */
package com.cyleto.aistereo.dialog;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.binding.PasswordRetypeDialogBaseBinding;

public class SetPasswordDialog extends DialogFragment implements View.OnClickListener {

    private PasswordRetypeDialogBaseBinding binding;

    private PasswordDialog.PasswordListener listener;

    private void bindViews() {
        binding.okButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    public void setListener(PasswordDialog.PasswordListener listener) {
        this.listener = listener;
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_password_ok:
                // Emptiness is tested on the untrimmed text, so a field of only spaces passes.
                if (TextUtils.isEmpty(binding.passwordEdit.getText().toString())
                        || TextUtils.isEmpty(binding.passwordAgainEdit.getText().toString())) {
                    AppContent.getInstance().toastUtil.show(R.string.setting_empty_tips);
                    return;
                } else if (!TextUtils.equals(binding.passwordEdit.getText().toString(), binding.passwordAgainEdit.getText().toString())) {
                    AppContent.getInstance().toastUtil.show(R.string.setting_different_tips);
                } else {
                    if (listener != null) {
                        // Only the first field is sent, trimmed, and no length rule is applied
                        // here.
                        listener.onPasswordInput(getTag(), binding.passwordEdit.getText().toString().trim());
                    }
                }
                break;

            case R.id.dialog_password_cancel:
                if (listener != null) {
                    listener.onPasswordInput("FLAG_CANCEL", binding.passwordEdit.getText().toString().trim());
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_set_password, container, false);
        bindViews();

        // Reuses PasswordDialog's static helper to toggle the soft keyboard 300 ms later.
        PasswordDialog.show(getContext());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        binding.passwordEdit.setText(null);
        binding.passwordAgainEdit.setText(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }
}
