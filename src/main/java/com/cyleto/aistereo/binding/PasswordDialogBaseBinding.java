/*
 * Holds typed references to a password dialog's cancel and ok buttons, password field and title,
 * for a subclass that finds them in the inflated tree. The constructor only stores them in the
 * order given.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class PasswordDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order, cancel, ok, field, title, is the reverse of the layout's slot order.
     */
    protected PasswordDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                        TextView cancelButton, TextView okButton, EditText passwordEdit, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
            this.cancelButton = cancelButton;
            this.okButton = okButton;
            this.passwordEdit = passwordEdit;
            this.titleText = titleText;
        }
}
