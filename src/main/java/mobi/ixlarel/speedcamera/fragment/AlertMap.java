/*
 * Shows one alert on a fixed map: the user's position as a rotating navigator marker, the
 * checkpoint ahead of it, and the route between them. onCreate looks up the alert point by the id
 * found in the host activity's intent. onMapLoaded draws the markers and route and turns the
 * camera to the checkpoint's heading. GPS fixes, requested once a location is ready, then move and
 * rotate the user marker, and onDestroy stops them.
 */
package mobi.ixlarel.speedcamera.fragment;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.List;

import mobi.ixlarel.library.core.fragment.BaseFragment;
import mobi.ixlarel.library.map.fragment.BaseMap;
import mobi.ixlarel.speedcamera.AlertActivity;
import mobi.ixlarel.speedcamera.App;
import mobi.ixlarel.speedcamera.R;
import mobi.ixlarel.speedcamera.object.Alertpoint;
import mobi.ixlarel.speedcamera.object.Checkpoint;

public class AlertMap extends BaseMap implements LocationListener {

    @Override
    public BaseFragment.LayoutTypes layoutType() {
        return BaseFragment.LayoutTypes.NORMAL;
    }

    /**
     * Source of the GPS updates; the same listener is removed in onDestroy.
     */
    LocationManager locationManager;
    /**
     * The alert being shown, resolved in onCreate; onMapLoaded reads both it and its checkpoint.
     */
    Alertpoint alertpoint;
    /**
     * Stays null until onMapLoaded runs, so GPS fixes that arrive before the map loads are
     * ignored.
     */
    Marker userMarker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // The alert id comes from the intent extra; the lookup runs before the map loads because
        // onMapLoaded depends on it.
        alertpoint = App.CHECKPOINTS.getAlertpoint(getActivity().getIntent().getStringExtra(AlertActivity.EXTRA_ALERT_ID));
    }

    @Override
    protected void onLocationReady(Location location) {
        // A null location leaves initLocation unset and requests no updates.
        if (location != null) {
            initLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // Asks for GPS fixes at least 100 ms apart with no minimum distance, and only when
            // location permission has not been denied.
            if (!locationPermissionDenied())
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 0f, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (userMarker != null) {
            userMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            // Fixes without a bearing keep the marker's last rotation, so it does not snap back to
            // north.
            if (location.hasBearing()) {
                userMarker.setRotation(location.getBearing());
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Panning is turned off so the view stays framed on the user and the checkpoint.
        map.getUiSettings().setScrollGesturesEnabled(false);
        Checkpoint checkpoint = alertpoint.getCheckpoint();
        // The user marker starts at the alert point and is anchored at its centre, so rotating it
        // spins it in place.
        userMarker = map.addMarker(new MarkerOptions()
                .position(alertpoint.getPosition())
                .anchor(.5f, .5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_navigator)));
        // Speed cameras get the speed marker, and every other checkpoint type gets the traffic
        // light marker.
        map.addMarker(new MarkerOptions()
                .position(checkpoint.getPosition())
                .icon(BitmapDescriptorFactory.fromResource(checkpoint.getType() == Checkpoint.Types.SPEED_CAMERA ? R.drawable.ic_checkpoint_speed_marker : R.drawable.ic_checkpoint_traffic_light_marker)));
        // Decodes the alert's encoded polyline into the list of points of the route drawn to the
        // checkpoint.
        List<LatLng> points = PolyUtil.decode(alertpoint.getPolyline());
        map.addPolyline(new PolylineOptions().color(Color.parseColor("#607D8B")).addAll(points));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(alertpoint.getPosition());
        builder.include(checkpoint.getPosition());
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));   // it leaves the bearing at 0: turn it after
        // Keeps the target and zoom that the bounds update just produced and changes only the
        // bearing, so the map faces the checkpoint's heading.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                .target(map.getCameraPosition().target)
                .zoom(map.getCameraPosition().zoom)
                .bearing((float) checkpoint.heading)
                .build()));
    }

    @Override
    public void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every back press and never calls super.
        return true;
    }
}
