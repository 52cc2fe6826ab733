/*
 * Stand-in for the Android data binding runtime (android.databinding), which no registry serves.
 * Only what the app calls, written from its callers.
 */
package android.databinding;

/** Handed to every binding; the app's layouts use no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
