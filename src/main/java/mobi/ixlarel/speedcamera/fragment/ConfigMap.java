/*
 * Draws every checkpoint with its alert points, route polylines, optional distance alert marker
 * and over-speed markers, then fits the camera to the checkpoints. Each marker is tagged with the
 * object it shows, but alert point markers are tagged with their parent checkpoint.
 */
package mobi.ixlarel.speedcamera.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.List;

import mobi.ixlarel.library.map.fragment.BaseMap;
import mobi.ixlarel.speedcamera.App;
import mobi.ixlarel.speedcamera.R;
import mobi.ixlarel.speedcamera.object.Alertpoint;
import mobi.ixlarel.speedcamera.object.Checkpoint;

public class ConfigMap extends BaseMap {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Adds nothing to the view that BaseMap builds.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Checkpoint checkpoint : App.CHECKPOINTS) {
            // The checkpoint is stored as the tag so that whoever handles a marker can get back to
            // its data.
            map.addMarker(new MarkerOptions().position(checkpoint.getPosition())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_checkpoint_marker))
                    .anchor(.5f, .5f)).setTag(checkpoint);
            for (Alertpoint alertpoint : checkpoint.alertpoints) {
                // Rotated to the alert's heading and tagged with the parent checkpoint rather than
                // the alert point itself.
                map.addMarker(new MarkerOptions().position(alertpoint.getPosition())
                        .icon(BitmapDescriptorFactory.fromResource(mobi.ixlarel.speedcameraalert.sydney.R.drawable.ic_spot))
                        .anchor(.5f, .5f)
                        .rotation((float) alertpoint.heading)).setTag(checkpoint);
                // The route for each alert point is decoded from its encoded polyline and drawn in
                // one fixed colour.
                List<LatLng> points = PolyUtil.decode(alertpoint.getPolyline());
                map.addPolyline(new PolylineOptions().color(Color.parseColor("#607D8B")).addAll(points));

                Alertpoint.DistanceAlert distanceAlert = alertpoint.getDistanceAlert();
                // A distance alert is optional; when it is present its marker is rotated to the
                // same heading as its alert point.
                if (distanceAlert != null) {
                    map.addMarker(new MarkerOptions()
                            .position(distanceAlert.getPosition())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_triangle_marker))
                            .anchor(0.5f, 0.5f)
                            .rotation((float) alertpoint.heading))
                            .setTag(distanceAlert);
                }

                // Over-speed markers are not rotated and are tagged with their own alert objects.
                for (Alertpoint.OverSpeedAlert overSpeedAlert : alertpoint.getOverSpeedAlerts()) {
                    map.addMarker(new MarkerOptions()
                            .position(overSpeedAlert.getPosition())
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_star_marker)))
                            .setTag(overSpeedAlert);
                }
            }
            // Only checkpoint positions go into the bounds, so alert points and routes that lie
            // beyond them can fall outside the view.
            builder.include(checkpoint.getPosition());
        }
        // Fits all checkpoints with 200 px padding; if App.CHECKPOINTS is empty, builder.build()
        // throws IllegalStateException.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
    }


}
