/*
 * Binds the alert_switch layout, a LinearLayout root that is exposed again as alertBox, plus one
 * Switch. bind takes alertBox straight from the root without a lookup and searches only for the
 * switch, throwing if it is absent.
 */
package mobi.ixlarel.speedcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.speedcamera.R;

public final class AlertSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout alertBox;

  @NonNull
  public final Switch alertSwitch;

  private AlertSwitchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertBox,
      @NonNull Switch alertSwitch) {
    this.rootView = rootView;
    this.alertBox = alertBox;
    this.alertSwitch = alertSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout alertBox = (LinearLayout) rootView;

    int id;
    // Only alertSwitch is searched here. The cast of the root just above throws ClassCastException
    // before this block is entered if the root is not a LinearLayout.
    missingId: {
      id = R.id.alertSwitch;
      Switch alertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitch == null) {
        break missingId;
      }

      return new AlertSwitchBinding((LinearLayout) rootView, alertBox, alertSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of alertSwitch, the only id that can reach this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
