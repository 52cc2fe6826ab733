/*
 * Binds the speaker-music layout onto SpeakerChatListBinding. A static table maps a list, a title
 * container and its left icon to slots 1 to 3, and mapBindings fills a four-slot array with the
 * root in slot 0. The private constructor casts those slots for the superclass. dirtyFlags marks
 * whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without changing any view.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class SpeakerMusicBinding extends SpeakerChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Here title_layout is mapped as a plain view id in slot 1, which the constructor casts to
        // RelativeLayout; it is not an included binding as it is in the settings and web-page
        // bindings.
        viewsWithIds.put(R.id.title_layout, 1);
        viewsWithIds.put(R.id.title_layout_left_iv, 2);
        viewsWithIds.put(R.id.speaker_music_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SpeakerMusicBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the highest slot, 3, plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SpeakerMusicBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor: the RecyclerView in slot 3 comes first,
        // then the title container in slot 1 and the icon in slot 2.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared, then setRootTag attaches this binding so it can be
        // found from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock is shared with invalidateAll and hasPendingBindings, so the read and reset act
        // as one step.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
