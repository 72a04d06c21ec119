/*
 * Inflates the permission setup layout and resolves its five required child views into final
 * fields. inflate never lets the inflater attach the view; it adds the root to the parent itself
 * only when asked. Both inflate paths end in bind, which throws with the resource name of the
 * first view it cannot find.
 */
package mobi.ixlarel.library.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.library.aware.R;

public final class AwarePermissionSetupBinding implements ViewBinding {
  
  private final ScrollView rootView;
  
  public final Button btnSetup;
  
  public final ImageView imageView;
  
  public final TextView lblRequirements;
  
  public final TextView textView;
  
  public final TextView textView3;
  
  private AwarePermissionSetupBinding(ScrollView rootView, Button btnSetup, ImageView imageView, TextView lblRequirements, TextView textView, TextView textView3) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.imageView = imageView;
    this.lblRequirements = lblRequirements;
    this.textView = textView;
    this.textView3 = textView3;
  }
  
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
  
  public static AwarePermissionSetupBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }
  
  public static AwarePermissionSetupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params, and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.aware_permission_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static AwarePermissionSetupBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labelled block at the first null. The later lookups are
    // skipped, and id is left on the missing view.
    missingId: {
      id = R.id.btnSetup;
      Button btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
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

      // The cast requires the layout root to be a ScrollView.
      return new AwarePermissionSetupBinding((ScrollView) rootView, btnSetup, imageView,
          lblRequirements, textView, textView3);
    }
    // Reached only after a break. The exception names the missing view instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
