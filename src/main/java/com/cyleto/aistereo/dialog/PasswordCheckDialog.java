/*
 * DialogFragment that checks a 4-character entry against the fragment's tag, which is the tag
 * given when it was shown. Each mismatch uses one of three tries and shows a toast with the count
 * left. When the count runs out, the listener gets onPasswordWrong and the dialog closes. A
 * correct entry only calls onPasswordCorrect, so the dialog stays open. Forget and cancel notify
 * the listener and dismiss.
 */
package com.cyleto.aistereo.dialog;

import android.content.Context;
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

import io.reactivex.Observable;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.binding.PasswordForgetDialogBaseBinding;

import java.util.concurrent.TimeUnit;

public class PasswordCheckDialog extends DialogFragment implements View.OnClickListener {

    private static final int ERROR_LIMIT = 3;

    private PasswordCheckListener listener;
    /**
     * Counts down from ERROR_LIMIT; it is reset only in onDismiss.
     */
    private int errorCount = ERROR_LIMIT;
    private PasswordForgetDialogBaseBinding binding;

    public static void show(Context context) {
        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribe(new ShowSoftInputObserver(context));
    }

    private void bindViews() {
        binding.titleText.setText(R.string.setting_check_password);
        binding.forgetPasswordText.setVisibility(View.VISIBLE);
        binding.okButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.forgetPasswordText.setOnClickListener(this);
    }

    public void setListener(PasswordCheckListener listener) {
        this.listener = listener;
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_password_ok:
                // Length is checked before the comparison, so a wrong-length entry never uses up a
                // try.
                if (binding.passwordEdit.getText().toString().length() != 4) {
                    AppContent.getInstance().toastUtil.show(R.string.setting_password_invalid);
                    return; // wrong input should not dismiss, so directly return
                } else {
                    if (!TextUtils.equals(getTag(), binding.passwordEdit.getText().toString())) {
                        // With three tries the count goes 3 to 2 to 1 to 0, and the third mismatch
                        // triggers onPasswordWrong. With no listener set, the dialog never closes
                        // here and the count keeps falling below zero.
                        errorCount--;
                        if (errorCount <= 0 && listener != null) {
                            listener.onPasswordWrong();
                            dismiss(); // dismiss dialog if verification failed
                        }
                        // The toast shows errorCount after the decrement, and it appears even on
                        // the try that closes the dialog.
                        AppContent.getInstance().toastUtil.show(String.format(getString(R.string.setting_password_error_tips), errorCount));
                        return;
                    } else {
                        if (listener != null) {
                            listener.onPasswordCorrect();
                        }
                        return; // verify successfully should notify PasswordCheckListener
                    }
                }

            case R.id.forget_password:
                if (listener != null) {
                    listener.onForgetPassword();
                }
                break;

            case R.id.dialog_password_cancel:
                // Cancelling is reported as onPasswordWrong, the same callback used when the tries
                // run out.
                if (listener != null) {
                    listener.onPasswordWrong();
                }
                break;
            default:
                return; // unknown event, we should not dismiss dialog
        }
        // Only the forget and cancel cases reach this point; the ok case and unknown views return
        // earlier.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_password, container, false);

        bindViews();
        show(getContext());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        binding.passwordEdit.setText(null);
        // Reset here so every showing starts with three tries, however the dialog was closed.
        errorCount = ERROR_LIMIT;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Receives the result of the check. Each call site checks for null, so without setListener
     * every result is silently dropped.
     */
    public interface PasswordCheckListener {
        void onPasswordCorrect();
        void onPasswordWrong();
        void onForgetPassword();
    }
}
