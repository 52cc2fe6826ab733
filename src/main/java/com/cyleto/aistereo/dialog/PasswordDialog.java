/*
 * DialogFragment that collects a 4-character password and hands it to a PasswordListener without
 * checking it. A valid OK passes the fragment's tag as the flag, together with the trimmed text,
 * and leaves the dialog open; dismissDialog lets a caller close it. Cancel passes "FLAG_CANCEL"
 * and dismisses. The optional title from setTitleRes is applied in onResume.
 */
package com.cyleto.aistereo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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

public class PasswordDialog extends DialogFragment implements View.OnClickListener {

    private PasswordListener listener;
    /**
     * A value of 0 means no custom title, so the layout's own title text stays.
     */
    private int titleRes;
    private PasswordForgetDialogBaseBinding binding;

    /**
     * The timer's completion runs ShowSoftInputRunnable, which toggles the soft keyboard.
     * SetPasswordDialog also uses this helper.
     */
    public static void show(Context context) {
                //延迟300ms
        Observable.timer(300L, TimeUnit.MILLISECONDS).doOnComplete(new ShowSoftInputRunnable(context)).subscribe();
    }

    private void bindListeners() {
        binding.okButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    public void setTitleRes(int res) {
        titleRes = res;
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_password_ok:
                // Length is counted before trimming, so spaces count toward the four characters.
                // For example, " 123" passes, and the listener receives "123".
                if (binding.passwordEdit.getText().toString().length() != 4) {
                    AppContent.getInstance().toastUtil.show(R.string.setting_password_invalid);
                    return;
                } else {
                    if (listener != null) {
                        listener.onPasswordInput(getTag(), binding.passwordEdit.getText().toString().trim());
                    }
                }
                break;

            case R.id.dialog_password_cancel:
                if (listener != null) {
                    // Cancel still passes whatever text was typed, but flags it "FLAG_CANCEL" so
                    // it can be told apart from a real entry.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_password, container, false);
        bindListeners();
        show(getContext());

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        binding.passwordEdit.setText(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);

        // Checked on every resume, so a title set after creation appears the next time the dialog
        // resumes.
        if (titleRes != 0) {
            binding.titleText.setText(titleRes);
        }
    }

    public interface PasswordListener {
        /**
         * flag is either the showing fragment's tag or "FLAG_CANCEL".
         */
        void onPasswordInput(String flag, String password);
    }
}
