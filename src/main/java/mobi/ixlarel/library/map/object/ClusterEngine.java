/*
 * Wraps a ClusterManager on a map and tracks one selected ClusterMarker. The constructor installs
 * a Renderer that takes each new marker's icon from icon(). It also makes the manager the map's
 * camera-idle and marker-click listener. A click on an item deselects the previous one, marks the
 * new one, swaps the icons of both rendered markers, and then calls the caller's listener.
 */
package mobi.ixlarel.library.map.object;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/** Clusters {@link ClusterMarker}s on the map; a clicked marker shows its selected icon until deselected. */
public class ClusterEngine {

    public interface OnClusterItemClick {
        void onClick(ClusterMarker clusterMarker);
    }

    private final ClusterManager<ClusterMarker> manager;
    private final Renderer renderer;
    private ClusterMarker selected;

    public ClusterEngine(Context context, GoogleMap map) {
        manager = new ClusterManager<>(context, map);
        renderer = new Renderer(context, map, manager);
        manager.setRenderer(renderer);
        map.setOnCameraIdleListener(manager);
        // Both calls replace any camera-idle or marker-click listener set on the map before, and a
        // later one set elsewhere would cut the manager off.
        map.setOnMarkerClickListener(manager);
    }

    public void setOnClusterItemClick(OnClusterItemClick listener) {
        manager.setOnClusterItemClickListener(item -> {
            deselect();
            selected = item;
            setIcon(item);
            listener.onClick(item);
            // Returning true consumes the click, so the map's default behavior of moving the
            // camera and opening an info window does not run.
            return true;
        });
    }

    public void addItem(ClusterMarker item) {
        manager.addItem(item);
        // Re-clusters at once, so the new item appears without waiting for the next camera-idle
        // event.
        manager.cluster();
    }

    public void deselect() {
        ClusterMarker item = selected;
        // Cleared before setIcon so that icon() no longer matches this item and picks its normal
        // icon.
        selected = null;
        setIcon(item);
    }

    private void setIcon(ClusterMarker item) {
        // Items still inside a cluster or not yet drawn have no marker. In that case their icon is
        // set by onBeforeClusterItemRendered when they are rendered.
        Marker marker = item == null ? null : renderer.getMarker(item);
        if (marker != null)
            marker.setIcon(icon(item));
    }

    private BitmapDescriptor icon(ClusterMarker item) {
        // Compares by identity, so only the exact selected instance gets selectedIconResId.
        return BitmapDescriptorFactory.fromResource(item == selected ? item.selectedIconResId : item.iconResId);
    }

    class Renderer extends DefaultClusterRenderer<ClusterMarker> {
        Renderer(Context context, GoogleMap map, ClusterManager<ClusterMarker> manager) {
            super(context, map, manager);
        }

        @Override
        protected void onBeforeClusterItemRendered(ClusterMarker item, MarkerOptions markerOptions) {
            markerOptions.icon(icon(item));
        }
    }
}
