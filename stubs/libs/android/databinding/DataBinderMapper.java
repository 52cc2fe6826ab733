/*
 * Stand-in for the Android data binding runtime (android.databinding), which no registry serves.
 * Only what the app calls, written from its callers.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id to the binding class made for it. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Mappers of the libraries this one builds on; they are asked when this one has no entry. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
