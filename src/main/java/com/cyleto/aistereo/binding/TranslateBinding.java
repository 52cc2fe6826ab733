/*
 * Exposes the eight views of the translation screen as final fields set once at construction.
 * tipsLayout is a TextView despite its name, and titleLayoutLeftIv is a plain ImageView rather
 * than part of an included title binding. The constructor stores each argument in the field of the
 * same name.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.view.SpeakerButton;

/**
 * Views of the translation screen: the whole content, the back button, the language bar with the
 * source and target language names, the history list, the tip shown while it is empty and the talk
 * button.
 */
public abstract class TranslateBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final TextView originLanguageText;

    @NonNull
    public final TextView targetLanguageText;

    /**
     * A single TextView serves as the whole tip, so code that shows or hides it works on that one
     * view.
     */
    @NonNull
    public final TextView tipsLayout;

    @NonNull
    public final ImageView titleLayoutLeftIv;

    @NonNull
    public final RecyclerView translateChatList;

    @NonNull
    public final SpeakerButton translateSpeaker;

    /**
     * The parameters follow the order of the views in the layout, not the order of the field
     * declarations above; an implementation has to cast its slots in this parameter order, and two
     * LinearLayouts or three TextViews passed in the wrong order would still compile.
     */
    protected TranslateBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , ImageView titleLayoutLeftIv
            , LinearLayout languageLayout
            , TextView originLanguageText
            , TextView targetLanguageText
            , RecyclerView translateChatList
            , TextView tipsLayout
            , SpeakerButton translateSpeaker) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleLayoutLeftIv = titleLayoutLeftIv;
        this.languageLayout = languageLayout;
        this.originLanguageText = originLanguageText;
        this.targetLanguageText = targetLanguageText;
        this.translateChatList = translateChatList;
        this.tipsLayout = tipsLayout;
        this.translateSpeaker = translateSpeaker;
    }
}
