/*
 * Binds a web page layout that includes a title layout. The title binding is created into slot 2
 * under the container in slot 1, the WebView id takes slot 3, and mapBindings fills a four-slot
 * array with the root LinearLayout in slot 0. Invalidation and pending checks cover both this
 * binding's dirtyFlags and the child title binding, and executeBindings passes the rebind on to
 * the child.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class WebPageWithTitleBinding extends WebPageBinding {

    /**
     * The argument 4 must equal the array size given to mapBindings below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The include sits inside the slot-1 view, and its binding takes slot 2, so the WebView id
        // can only start at slot 3.
        includes.setIncludes(1, new String[]{"title_layout"}, new int[]{2}, new int[]{R.layout.title_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tagreweb, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WebPageWithTitleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 holds the root, the container, the title binding and the WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private WebPageWithTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed because the included title binding takes part in this
        // binding's updates; zero is used only by layouts without an include.
        super(bindingComponent, root, 1
                , (android.webkit.WebView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.cyleto.aistereo.binding.TitleLayoutBinding) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // contentLayout, the slot-1 host of the include, has its mapping tag cleared just as the
        // root's is.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This binding writes no views itself; all its rebind work is in the included title
        // layout.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the flag is 0x2 rather than 0x1; hasPendingBindings only checks for non-zero.
            dirtyFlags = 0x2L;
        }
        // The title binding is invalidated as well, so invalidating the page refreshes its title
        // bar.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report true, even after this binding's own
        // flag has been cleared.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
