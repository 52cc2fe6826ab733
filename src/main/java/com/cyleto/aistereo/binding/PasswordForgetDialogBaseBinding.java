/*
 * Holds typed references to a password dialog that also has a forgot-password text: cancel and ok
 * buttons, that text, the password field and a title. A subclass supplies them from the inflated
 * tree, and the constructor only stores them.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class PasswordForgetDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView forgetPasswordText;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView titleText;

    /**
     * The forgot-password text sits between the ok button and the field in the parameter list,
     * while in the layout's slot order it comes last.
     */
    protected PasswordForgetDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                              TextView cancelButton, TextView okButton,
                                              TextView forgetPasswordText, EditText passwordEdit, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
            this.cancelButton = cancelButton;
            this.okButton = okButton;
            this.forgetPasswordText = forgetPasswordText;
            this.passwordEdit = passwordEdit;
            this.titleText = titleText;
        }
}
