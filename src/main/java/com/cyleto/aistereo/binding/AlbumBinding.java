/*
 * Finds the album layout's views with one walk over the inflated tree, then tracks whether a
 * binding pass is pending in a flag word guarded by the instance lock. The static tables tell the
 * walk where each view goes: the container frame in slot 1 holds the included title layout, whose
 * binding goes in slot 2, and the refresh layout and list are matched by id to slots 3 and 4.
 * invalidateAll, hasPendingBindings and executeBindings each also pass on to the title binding, so
 * the header is invalidated, checked and bound together with this layout.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.cyleto.aistereo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumBinding extends AlbumBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for five binding slots, 0 to 4, the same count given to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"album_title_layout"}, new int[] {2}, new int[] {R.layout.album_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number must match the index the private constructor casts; moving one
        // without the other casts the wrong view.
        sViewsWithIds.put(R.id.album_refresh_layout, 3);
        sViewsWithIds.put(R.id.album_list, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until invalidateAll runs at the end of the constructor and replaces them.
     */
    private long mDirtyFlags = -1;

    public AlbumBinding (@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AlbumBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the list, 3 the refresh layout, 2 the included title binding and 1 its
        // container frame; the 1 passed as localFieldCount is the only place in these layouts
        // where it is not 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[4],
                (SmartRefreshLayout) bindings[3], (AlbumTitleLayoutBinding) bindings[2],
                (FrameLayout) bindings[1]);
        this.rootLayout = ((ConstraintLayout) bindings[0]) ;
        // Clears the tags that the tree walk used to find these views, so they do not stay on the
        // views.
        this.rootLayout.setTag(null);
        this.albumContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Any non-zero value makes hasPendingBindings report true; here the value is
                    // 2.
                    this.mDirtyFlags = 2L;
                }
            this.titleLayout.invalidateAll();

            requestRebind();
        }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if(this.mDirtyFlags != 0L) {
                            return true;
                        }
                }
            // The layout counts as pending when only the header has work left, even after its own
            // flags are cleared.
            if (this.titleLayout.hasPendingBindings()) {
                    return  true;
                }

            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads the flags and resets them under one lock, so an invalidation that arrives
        // afterwards sets them again and is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the title binding's pending work in this same pass.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }
}
