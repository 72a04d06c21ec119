/*
 * Binds the views of the multimap layout to final typed fields: an ad template, three buttons, a
 * toggle group and a ViewPager. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves each child by id in field order and throws a NullPointerException naming the
 * first id not found, so a returned instance never holds a null view.
 */
package mobi.ixlarel.library.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButtonToggleGroup;

import mobi.ixlarel.library.map.R;

/**
 * A view binding class for the layout defined in {@code res/layout/multimap.xml}.
 */
public final class MultimapBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TemplateView adTemplateView;

    public final Button btnHome;

    public final Button btnStar;

    public final Button btnWork;

    /**
     * Bound from the toggle_group_button id.
     */
    public final MaterialButtonToggleGroup toggleGroupButton;

    public final ViewPager viewPager;

    /**
     * Reachable only through bind, after every reference has been checked for null.
     */
    private MultimapBinding(final ConstraintLayout rootView, final TemplateView adTemplateView,
            final Button btnHome, final Button btnStar, final Button btnWork,
            final MaterialButtonToggleGroup toggleGroupButton, final ViewPager viewPager) {
        this.rootView = rootView;
        this.adTemplateView = adTemplateView;
        this.btnHome = btnHome;
        this.btnStar = btnStar;
        this.btnWork = btnWork;
        this.toggleGroupButton = toggleGroupButton;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code res/layout/multimap.xml} without a parent and binds it.
     */
    public static MultimapBinding inflate(final LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false, leaving the view detached
        // for the caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code res/layout/multimap.xml}, adds it to {@code parent} if
     * {@code attachToParent} is set, and binds the inflated view.
     */
    public static MultimapBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; the optional addView
        // below then attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.multimap, parent, false);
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
    public static MultimapBinding bind(final View rootView) {
        // Holds the id currently being resolved so a failure message can report its resource name,
        // for example one ending in id/view_pager.
        int id;
        id = R.id.adTemplateView;
        // Each lookup is typed by its assignment target, so a view with the right id but another
        // class raises ClassCastException here rather than reaching the null check.
        TemplateView adTemplateView = ViewBindings.findChildViewById(rootView, id);
        if (adTemplateView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnHome;
        Button btnHome = ViewBindings.findChildViewById(rootView, id);
        if (btnHome == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnStar;
        Button btnStar = ViewBindings.findChildViewById(rootView, id);
        if (btnStar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnWork;
        Button btnWork = ViewBindings.findChildViewById(rootView, id);
        if (btnWork == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.toggle_group_button;
        MaterialButtonToggleGroup toggleGroupButton = ViewBindings.findChildViewById(rootView, id);
        if (toggleGroupButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Resolved last, so a missing ViewPager is reported only when every earlier view was
        // found.
        id = R.id.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast assumes the root of the multimap layout is a ConstraintLayout.
        return new MultimapBinding((ConstraintLayout) rootView, adTemplateView, btnHome, btnStar,
                btnWork, toggleGroupButton, viewPager);
    }
}
