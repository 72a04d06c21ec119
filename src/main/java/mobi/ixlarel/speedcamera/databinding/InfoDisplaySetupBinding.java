/*
 * Binds the info_display_setup layout, a ScrollView root with two buttons, btnPreview and
 * btnSetup. Both inflate methods end in bind, which finds each button by id and throws if either
 * is missing, so instances never hold a null button.
 */
package mobi.ixlarel.speedcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.speedcamera.R;

public final class InfoDisplaySetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSetup;

  private InfoDisplaySetupBinding(@NonNull ScrollView rootView, @NonNull Button btnPreview,
      @NonNull Button btnSetup) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSetup = btnSetup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, typed more narrowly than View.
    return rootView;
  }

  @NonNull
  public static InfoDisplaySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDisplaySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attaching happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.info_display_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDisplaySetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnPreview is searched first; if it is missing, btnSetup is never looked up and the error
    // names btnPreview.
    missingId: {
      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSetup;
      Button btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ScrollView.
      return new InfoDisplaySetupBinding((ScrollView) rootView, btnPreview, btnSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
