/*
 * Binds the ad_activity layout to typed fields: a ConstraintLayout root plus two FrameLayouts and
 * a TemplateView. Callers either inflate through one of the two inflate methods or hand an
 * existing view to bind. Both paths end in bind, which looks up every required child by id and
 * throws if one is absent, so a returned object always holds non-null views.
 */
package mobi.ixlarel.speedcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import mobi.ixlarel.speedcamera.R;

public final class AdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBox;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TemplateView adTemplateView;

  private AdActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBox,
      @NonNull FrameLayout adContainer, @NonNull TemplateView adTemplateView) {
    this.rootView = rootView;
    this.adBox = adBox;
    this.adContainer = adContainer;
    this.adTemplateView = adTemplateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand below;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is set before each lookup, so a break leaves it naming the first view not
    // found. For example, with adBox present and adContainer missing, the error names adContainer
    // and adTemplateView is never searched.
    missingId: {
      id = R.id.adBox;
      FrameLayout adBox = ViewBindings.findChildViewById(rootView, id);
      if (adBox == null) {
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

      return new AdActivityBinding((ConstraintLayout) rootView, adBox, adContainer, adTemplateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
