package mobi.ixlarel.library.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.library.map.R;

/**
 * A view binding class for the layout defined in {@code res/layout/map_page.xml}.
 */
public final class MapPageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View divider;

    public final View divider2;

    public final FragmentContainerView map1;

    public final FragmentContainerView map2;

    public final FragmentContainerView map3;

    private MapPageBinding(final LinearLayout rootView, final View divider, final View divider2,
            final FragmentContainerView map1, final FragmentContainerView map2,
            final FragmentContainerView map3) {
        this.rootView = rootView;
        this.divider = divider;
        this.divider2 = divider2;
        this.map1 = map1;
        this.map2 = map2;
        this.map3 = map3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code res/layout/map_page.xml} without a parent and binds it.
     */
    public static MapPageBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code res/layout/map_page.xml}, adds it to {@code parent} if
     * {@code attachToParent} is set, and binds the inflated view.
     */
    public static MapPageBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // The view is always inflated unattached so that inflate returns this layout's root rather
        // than parent; passing parent still applies the root's layout_* attributes.
        View root = inflater.inflate(R.layout.map_page, parent, false);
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
    public static MapPageBinding bind(final View rootView) {
        int id;
        id = R.id.divider;
        // Dividers are typed as plain View, so any widget type with these ids is accepted. Only
        // their presence is checked.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // All three map containers are required. A layout variant with fewer than three fails
        // binding at the first missing one, naming its id.
        id = R.id.map1;
        FragmentContainerView map1 = ViewBindings.findChildViewById(rootView, id);
        if (map1 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.map2;
        FragmentContainerView map2 = ViewBindings.findChildViewById(rootView, id);
        if (map2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.map3;
        FragmentContainerView map3 = ViewBindings.findChildViewById(rootView, id);
        if (map3 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root of map_page must be a LinearLayout, or this cast throws ClassCastException.
        return new MapPageBinding((LinearLayout) rootView, divider, divider2, map1, map2, map3);
    }
}
