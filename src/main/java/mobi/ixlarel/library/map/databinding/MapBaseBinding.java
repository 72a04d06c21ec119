package mobi.ixlarel.library.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.library.map.R;

/**
 * A view binding class for the layout defined in {@code res/layout/map_base.xml}.
 */
public final class MapBaseBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FragmentContainerView map;

    private MapBaseBinding(final CoordinatorLayout rootView, final FragmentContainerView map) {
        this.rootView = rootView;
        this.map = map;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code res/layout/map_base.xml} without a parent and binds it.
     */
    public static MapBaseBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code res/layout/map_base.xml}, adds it to {@code parent} if
     * {@code attachToParent} is set, and binds the inflated view.
     */
    public static MapBaseBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The view is always inflated unattached so that inflate returns the layout's own root
        // rather than parent; passing parent still applies the root's layout_* attributes.
        View root = inflater.inflate(R.layout.map_base, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated view to this binding class.
     *
     * @param rootView the root view of the inflated layout
     *
     * @return an instance of the binding class
     * @throws NullPointerException if a required view is missing
     */
    public static MapBaseBinding bind(final View rootView) {
        int id;
        id = R.id.map;
        // findChildViewById only searches below rootView, so the map container can't be the root
        // itself.
        FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root of map_base must be a CoordinatorLayout, or this cast throws
        // ClassCastException.
        return new MapBaseBinding((CoordinatorLayout) rootView, map);
    }
}
