/*
 * Binds the views of the map_basic layout to typed fields so callers can reach them without
 * lookups. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first one it cannot find.
 * It also wraps the nested main-menu view in its own MapMainMenuBinding. The resulting instance
 * holds only final references, fixed at construction.
 */
package mobi.ixlarel.library.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import mobi.ixlarel.library.map.R;

/**
 * A view binding class for the layout defined in {@code res/layout/map_basic.xml}.
 */
public final class MapBasicBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TemplateView adTemplateView;

    public final FloatingActionButton btnSearch;

    public final ImageView btnToggle;

    /**
     * Not a plain view but a binding for the included main-menu layout, whose own children are
     * resolved when this binding is built.
     */
    public final MapMainMenuBinding include;

    public final TextView lblTitle;

    public final FragmentContainerView map;

    public final ConstraintLayout mapConstraintLayout;

    public final LinearProgressIndicator progressbar;

    public final Space statusBarSpace;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private MapBasicBinding(final ConstraintLayout rootView, final TemplateView adTemplateView,
            final FloatingActionButton btnSearch, final ImageView btnToggle,
            final MapMainMenuBinding include, final TextView lblTitle,
            final FragmentContainerView map, final ConstraintLayout mapConstraintLayout,
            final LinearProgressIndicator progressbar, final Space statusBarSpace) {
        this.rootView = rootView;
        this.adTemplateView = adTemplateView;
        this.btnSearch = btnSearch;
        this.btnToggle = btnToggle;
        this.include = include;
        this.lblTitle = lblTitle;
        this.map = map;
        this.mapConstraintLayout = mapConstraintLayout;
        this.progressbar = progressbar;
        this.statusBarSpace = statusBarSpace;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code res/layout/map_basic.xml} without a parent and binds it.
     */
    public static MapBasicBinding inflate(final LayoutInflater inflater) {
        // Passes a null parent, so the layout's root gets no parent LayoutParams and the view is
        // left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code res/layout/map_basic.xml}, adds it to {@code parent} if
     * {@code attachToParent} is set, and binds the inflated view.
     */
    public static MapBasicBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root rather than the parent, while parent is still used to build layout
        // parameters. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.map_basic, parent, false);
        if (attachToParent) {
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
    public static MapBasicBinding bind(final View rootView) {
        // Reused for each lookup so the error message can name the resource that was just searched
        // for.
        int id;
        id = R.id.adTemplateView;
        // findChildViewById searches the root's descendants, not the root itself. Checks run in
        // field order, so only the first missing view is reported.
        TemplateView adTemplateView = ViewBindings.findChildViewById(rootView, id);
        if (adTemplateView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnSearch;
        FloatingActionButton btnSearch = ViewBindings.findChildViewById(rootView, id);
        if (btnSearch == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnToggle;
        ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
        if (btnToggle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.include;
        // Looked up as a plain View because it is only handed on to the nested binding below.
        View include = ViewBindings.findChildViewById(rootView, id);
        if (include == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Delegates to the nested binding, which throws its own NullPointerException if a menu
        // child such as btnLocation is absent.
        MapMainMenuBinding includeBinding = MapMainMenuBinding.bind(include);

        id = R.id.lblTitle;
        TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
        if (lblTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.map;
        FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.map_constraint_layout;
        ConstraintLayout mapConstraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (mapConstraintLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.progressbar;
        LinearProgressIndicator progressbar = ViewBindings.findChildViewById(rootView, id);
        if (progressbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.status_bar_space;
        Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
        if (statusBarSpace == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast assumes the root of map_basic is a ConstraintLayout; any other root type would
        // fail here with a ClassCastException.
        return new MapBasicBinding((ConstraintLayout) rootView, adTemplateView, btnSearch, btnToggle,
                includeBinding, lblTitle, map, mapConstraintLayout, progressbar, statusBarSpace);
    }
}
