/*
 * Binds the spot sheet layout, with its sign image, type label and street view card, to typed
 * fields. inflate builds the layout and passes its root to bind. bind checks the three views in
 * order and throws on the first one that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixlarel.speedcamera.R;

public final class SpotSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final CardView streetViewCard;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private SpotSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSign,
      @NonNull TextView lblType, @NonNull CardView streetViewCard) {
    this.rootView = rootView;
    this.imgSign = imgSign;
    this.lblType = lblType;
    this.streetViewCard = streetViewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and attaching is done separately
    // below so that one path covers both choices.
    View root = inflater.inflate(R.layout.spot_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when the block is left early, it still names the view
    // that was not found.
    missingId: {
      id = R.id.imgSign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.streetViewCard;
      CardView streetViewCard = ViewBindings.findChildViewById(rootView, id);
      if (streetViewCard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SpotSheetBinding((LinearLayout) rootView, imgSign, lblType, streetViewCard);
    }
    // The error names the missing view, for example package:id/lblType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
