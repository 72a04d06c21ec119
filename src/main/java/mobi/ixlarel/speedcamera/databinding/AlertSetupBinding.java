/*
 * Binds the alert_setup layout: a LinearLayout root with a btnAllSet button, an ImageView and
 * three TextViews. The inflate overloads create the view tree and forward it to bind. bind is the
 * only path to the private constructor and verifies that each of the five children exists before
 * any field is set.
 */
package mobi.ixlarel.speedcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.speedcamera.R;

public final class AlertSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllSet;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lblRequirements;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  /**
   * Receives views already checked non-null by bind and stores them without further checks.
   */
  private AlertSetupBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllSet,
      @NonNull ImageView imageView, @NonNull TextView lblRequirements, @NonNull TextView textView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnAllSet = btnAllSet;
    this.imageView = imageView;
    this.lblRequirements = lblRequirements;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_setup, parent, false);
    if (attachToParent) {
      // Added by hand after inflation, so the root is attached only when asked rather than by
      // inflate itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in the order btnAllSet, imageView, lblRequirements, textView, textView3.
    // Each stores its id first, so a break leaves id naming the view that failed; for example, a
    // missing textView stops the walk before textView3 is searched.
    missingId: {
      id = R.id.btnAllSet;
      Button btnAllSet = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSet == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblRequirements;
      TextView lblRequirements = ViewBindings.findChildViewById(rootView, id);
      if (lblRequirements == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new AlertSetupBinding((LinearLayout) rootView, btnAllSet, imageView, lblRequirements,
          textView, textView3);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
