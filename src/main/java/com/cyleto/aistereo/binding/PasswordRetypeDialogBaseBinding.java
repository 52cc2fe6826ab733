/*
 * Holds typed references to a password dialog with two entry fields, one for the password and one
 * for typing it again, along with cancel and ok buttons and a title. A subclass supplies them from
 * the inflated tree, and the constructor only stores them.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class PasswordRetypeDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText passwordAgainEdit;
    @NonNull
    public final TextView titleText;

    /**
     * The two fields must keep their order, first entry and then the repeat; swapping them would
     * swap the fields, with no error.
     */
    protected PasswordRetypeDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                              TextView cancelButton, TextView okButton,
                                              EditText passwordEdit, EditText passwordAgainEdit, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
            this.cancelButton = cancelButton;
            this.okButton = okButton;
            this.passwordEdit = passwordEdit;
            this.passwordAgainEdit = passwordAgainEdit;
            this.titleText = titleText;
        }
}
