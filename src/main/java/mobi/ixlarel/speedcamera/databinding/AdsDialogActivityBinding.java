/*
 * Binds the ads_dialog_activity layout, a ConstraintLayout root holding a watch button, two text
 * views and a title bar LinearLayout. Construction goes only through bind, reached directly or
 * through either inflate method, so every field of a returned instance has been found and checked
 * non-null.
 */
package mobi.ixlarel.speedcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.speedcamera.R;

public final class AdsDialogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWatch;

  @NonNull
  public final TextView lblDesc;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout titleBar;

  private AdsDialogActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnWatch,
      @NonNull TextView lblDesc, @NonNull TextView textView4, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.lblDesc = lblDesc;
    this.textView4 = textView4;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_dialog_activity, parent, false);
    // If attachToParent is true and parent is null, this line fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsDialogActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: btnWatch, lblDesc, textView4, titleBar. The first missing one
    // breaks out with its id still held in the variable.
    missingId: {
      id = R.id.btnWatch;
      Button btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.lblDesc;
      TextView lblDesc = ViewBindings.findChildViewById(rootView, id);
      if (lblDesc == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when every child was found.
      return new AdsDialogActivityBinding((ConstraintLayout) rootView, btnWatch, lblDesc,
          textView4, titleBar);
    }
    // Turns the numeric id into its package:type/name resource string so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
