package mobi.ixlarel.library.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.library.core.control.floatingmenu.ActionButton;
import mobi.ixlarel.library.core.control.floatingmenu.ActionsMenu;
import mobi.ixlarel.library.map.R;

/**
 * A view binding class for the layout defined in {@code res/layout/map_main_menu.xml}.
 */
public final class MapMainMenuBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ActionButton btnLocation;

    public final ActionButton btnSatelliteView;

    public final ActionButton btnTraffic;

    public final ActionsMenu mapMainMenu;

    private MapMainMenuBinding(final RelativeLayout rootView, final ActionButton btnLocation,
            final ActionButton btnSatelliteView, final ActionButton btnTraffic,
            final ActionsMenu mapMainMenu) {
        this.rootView = rootView;
        this.btnLocation = btnLocation;
        this.btnSatelliteView = btnSatelliteView;
        this.btnTraffic = btnTraffic;
        this.mapMainMenu = mapMainMenu;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code res/layout/map_main_menu.xml} without a parent and binds it.
     */
    public static MapMainMenuBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code res/layout/map_main_menu.xml}, adds it to {@code parent} if
     * {@code attachToParent} is set, and binds the inflated view.
     */
    public static MapMainMenuBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // The view is always inflated unattached so that inflate returns this layout's root rather
        // than parent; passing parent still applies the root's layout_* attributes.
        View root = inflater.inflate(R.layout.map_main_menu, parent, false);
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
    public static MapMainMenuBinding bind(final View rootView) {
        int id;
        id = R.id.btnLocation;
        // All three buttons must be ActionButton instances. A plain view with a matching id fails
        // with ClassCastException on assignment.
        ActionButton btnLocation = ViewBindings.findChildViewById(rootView, id);
        if (btnLocation == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnSatelliteView;
        ActionButton btnSatelliteView = ViewBindings.findChildViewById(rootView, id);
        if (btnSatelliteView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnTraffic;
        ActionButton btnTraffic = ViewBindings.findChildViewById(rootView, id);
        if (btnTraffic == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.mapMainMenu;
        // The menu container is required like the buttons. The order of the checks only decides
        // which missing id is reported first.
        ActionsMenu mapMainMenu = ViewBindings.findChildViewById(rootView, id);
        if (mapMainMenu == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must be a RelativeLayout. This also holds when the layout is reached through
        // the include in map_basic.
        return new MapMainMenuBinding((RelativeLayout) rootView, btnLocation, btnSatelliteView,
                btnTraffic, mapMainMenu);
    }
}
