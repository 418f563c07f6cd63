package binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view for the generated bindings: the first view with the id below the root (the root
 * itself is not matched), searching each child's subtree in order, or null when there is none.
 */
public final class ViewBindingFinder {
    public static View findChildView(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
