/*
 * Reads DataBinderMapperImpl's private static layoutIds table by reflection. It inflates every
 * layout whose id is a key there through DataBindingUtil, using the app theme. For each binding it
 * walks the class chain below ViewDataBinding and asserts that every public final instance field
 * is non-null, naming layout and field on failure. A plain inflate then checks that a language
 * picker got its values from the layout.
 */
package com.cyleto.aistereo.binding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.cyleto.aistereo.DataBinderMapperImpl;
import com.cyleto.aistereo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/**
 * Inflates every layout the data binding mapper knows and checks that each gets its binding with
 * every bound view (and included binding) found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // Runs under a plain Application, so the AppTheme wrapper supplies the attributes the
        // layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Field table = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        table.setAccessible(true);
        // Passing null works because the field is static.
        SparseIntArray layoutIds = (SparseIntArray) table.get(null);
        for (int i = 0; i < layoutIds.size(); i++) {
            // The keys of the table are layout resource ids; the values are not used.
            int layoutId = layoutIds.keyAt(i);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layoutId);
            // Inflated with no parent and not attached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            // Covers the runtime class and each superclass down to ViewDataBinding, whose own
            // fields are skipped.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Public final instance fields are the bound views and included bindings;
                    // static fields are left out.
                    if (Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers)) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
        // The language pickers take their values from the layout.
        View languages = inflater.inflate(R.layout.dialog_language, null);
        // The displayed values must equal R.array.language_arr_target element for element.
        assertArrayEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.language_arr_target),
                ((NumberPickerView) languages.findViewById(R.id.pickerSelectorTarget)).getDisplayedValues());
    }
}
