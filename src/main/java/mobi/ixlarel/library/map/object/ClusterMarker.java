/*
 * A clustering item with a final position and two drawable resource ids that ClusterEngine reads
 * directly within the package. Title, snippet and z-index are all null, so the marker has no info
 * text and uses the default z-index.
 */
package mobi.ixlarel.library.map.object;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/** A marker of a {@link ClusterEngine}, with its icon and its icon when selected. */
public class ClusterMarker implements ClusterItem {

    private final LatLng position;
    final int iconResId;
    final int selectedIconResId;

    public ClusterMarker(double lat, double lng, int iconResId, int selectedIconResId) {
        this.position = new LatLng(lat, lng);
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
