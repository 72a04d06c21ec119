/*
 * Binds the map_basic layout, a ConstraintLayout root holding the ad slots, the map fragment
 * container, a top bar, search and toggle buttons, a progress bar and an included menu. bind looks
 * up twelve children by id in a fixed order and throws on the first missing one. The included menu
 * is found as a plain View and then bound through MapMainMenuBinding.bind, so its own children are
 * resolved by that binding rather than here.
 */
package mobi.ixlarel.speedcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import mobi.ixlarel.library.map.databinding.MapMainMenuBinding;
import mobi.ixlarel.speedcamera.R;

public final class MapBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TemplateView adTemplateView;

  @NonNull
  public final FloatingActionButton btnSearch;

  @NonNull
  public final ImageView btnToggle;

  /**
   * Nested binding for the included layout rather than a View; its children are fields of
   * MapMainMenuBinding.
   */
  @NonNull
  public final MapMainMenuBinding include;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Found by the map_constraint_layout id, unlike rootView, which is the object passed to bind.
   */
  @NonNull
  public final ConstraintLayout mapConstraintLayout;

  @NonNull
  public final LinearProgressIndicator progressbar;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Thirteen arguments in the same order as the fields; only bind calls it, with every view
   * non-null.
   */
  private MapBasicBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull FrameLayout adContainer, @NonNull TemplateView adTemplateView,
      @NonNull FloatingActionButton btnSearch, @NonNull ImageView btnToggle,
      @NonNull MapMainMenuBinding include, @NonNull TextView lblTitle,
      @NonNull FragmentContainerView map, @NonNull ConstraintLayout mapConstraintLayout,
      @NonNull LinearProgressIndicator progressbar, @NonNull Space statusBarSpace,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adContainer = adContainer;
    this.adTemplateView = adTemplateView;
    this.btnSearch = btnSearch;
    this.btnToggle = btnToggle;
    this.include = include;
    this.lblTitle = lblTitle;
    this.map = map;
    this.mapConstraintLayout = mapConstraintLayout;
    this.progressbar = progressbar;
    this.statusBarSpace = statusBarSpace;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional add below is the only way the root joins
    // parent.
    View root = inflater.inflate(R.layout.map_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups run in field order, and id is updated before each, so breaking out leaves it
    // naming the first absent view. For example, if btnSearch is missing, btnToggle and every view
    // after it are never searched.
    missingId: {
      id = R.id.adBanner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adTemplateView;
      TemplateView adTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (adTemplateView == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      FloatingActionButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View and passed to MapMainMenuBinding.bind, which builds the nested
      // binding from it; a missing include id breaks out like any other view.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before lblTitle and the later views are searched, so a failure inside the nested bind
      // is raised ahead of those checks.
      MapMainMenuBinding binding_include = MapMainMenuBinding.bind(include);

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; on failure, the message
      // shows the underscore name.
      id = R.id.map_constraint_layout;
      ConstraintLayout mapConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapConstraintLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearProgressIndicator progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.status_bar_space;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException even
      // when all twelve children exist.
      return new MapBasicBinding((ConstraintLayout) rootView, adBanner, adContainer, adTemplateView,
          btnSearch, btnToggle, binding_include, lblTitle, map, mapConstraintLayout, progressbar,
          statusBarSpace, topBar);
    }
    // Reached only through a break; id then holds the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
