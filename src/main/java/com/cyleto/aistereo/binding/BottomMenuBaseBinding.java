/*
 * Abstract binding base that exposes four views as public final fields, each assigned once from
 * the constructor, so a subclass hands over the views it found and callers reach them directly.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Views of the main screen's bottom menu: the group of page buttons, the music and setting buttons
 * in it, and the speech button between them.
 */
public abstract class BottomMenuBaseBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton musicButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton settingButton;

    @NonNull
    public final TextView speechButton;

    /**
     * Subclasses must pass the views in this order: group, music, setting, speech. Because music
     * and setting share a type, swapping them compiles and silently mixes the two fields up.
     */
    protected BottomMenuBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RadioGroup radioGroup
            , RadioButton musicButton
            , RadioButton settingButton
            , TextView speechButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.musicButton = musicButton;
        this.settingButton = settingButton;
        this.speechButton = speechButton;
    }
}
