package bindings;

import android.view.View;

/**
 * The bindings' view finder under this package's name; see binding.ViewBindingFinder.
 */
public final class ViewBindingFinder {
    public static View findChildView(int id, View rootView) {
        return binding.ViewBindingFinder.findChildView(id, rootView);
    }
}
