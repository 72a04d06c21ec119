/*
 * Binds the alert_activity layout, whose LinearLayout root contains a FragmentContainerView, an
 * ImageView and a title TextView. bind checks the three children one by one and throws on the
 * first absent id. The inflate methods only produce the view tree and hand it to bind.
 */
package mobi.ixlarel.speedcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.speedcamera.R;

public final class AlertActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView alertMap;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final TextView lblTitle;

  /**
   * Private, so instances come only from bind after all three views were found.
   */
  private AlertActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView alertMap, @NonNull ImageView imgSign,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.alertMap = alertMap;
    this.imgSign = imgSign;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it even though the root is not
    // attached at this point.
    View root = inflater.inflate(R.layout.alert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks alert_map, then imgSign, then lblTitle. If imgSign is missing, lblTitle is never
    // looked up and the exception names imgSign.
    missingId: {
      id = R.id.alert_map;
      FragmentContainerView alertMap = ViewBindings.findChildViewById(rootView, id);
      if (alertMap == null) {
        break missingId;
      }

      id = R.id.imgSign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new AlertActivityBinding((LinearLayout) rootView, alertMap, imgSign, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the missing resource name signals a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
