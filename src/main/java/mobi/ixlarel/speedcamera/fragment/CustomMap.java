/*
 * Lets the user drop checkpoints on a map by long pressing and highlight them by tapping. A places
 * API key is read once from Firebase at creation. A long press asks Utils.getRoadHeading for a
 * point and heading near the pressed spot, and its callback adds a marker rotated to that heading.
 * selectedMarker is shared by the long press, marker click and map click handlers, and a map click
 * restores its normal icon.
 */
package mobi.ixlarel.speedcamera.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import mobi.ixlarel.library.geo.Utils;
import mobi.ixlarel.library.map.fragment.BasicMap;
import mobi.ixlarel.speedcamera.R;
import mobi.ixlarel.speedcamera.object.Checkpoint;

public class CustomMap extends BasicMap implements GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener {

    /**
     * Stays null until the Firebase read returns, and also if that read is cancelled; a long press
     * before then passes a null key.
     */
    String apikey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the map is ready so the base map starts at zoom 15.
        defaultZoom = 15f;
        // Reads the value once; later changes in the database are not seen.
        FirebaseDatabase.getInstance().getReference("apikey/places").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Once the fragment has detached, the value is dropped.
                if (getContext() != null)
                    apikey = snapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        binding.lblTitle.setText(R.string.menu_custom_map);
        // Rotation is turned off so the map stays north-up while markers carry their own heading
        // rotation.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.setOnMapLongClickListener(this);
        map.setOnMarkerClickListener(this);
        binding.progressbar.hide();
    }

    @Override
    public void onMapLongClick(@NonNull LatLng latLng) {
        // The marker is added in the callback, using the point that comes back rather than the
        // exact pressed position.
        Utils.getRoadHeading(getContext(), latLng, apikey, (point, heading) -> {
            Checkpoint checkpoint = new Checkpoint(point.latitude, point.longitude, heading, 50, "name", "speed", 100);
            // The new marker starts highlighted and becomes the selection, which replaces any
            // earlier selection without restoring that marker's icon.
            selectedMarker = map.addMarker(new MarkerOptions().position(checkpoint.getPosition()).icon(BitmapDescriptorFactory.fromResource(mobi.ixlarel.library.geo.R.drawable.ic_spot_on)).rotation((float) checkpoint.heading));
            selectedMarker.setTag(checkpoint);
        });
    }

    Marker selectedMarker;

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Highlights the tapped marker; returning false lets the map's default marker click
        // handling still happen.
        marker.setIcon(BitmapDescriptorFactory.fromResource(mobi.ixlarel.library.geo.R.drawable.ic_spot_on));
        selectedMarker = marker;
        return false;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        super.onMapClick(latLng);
        // Resets the highlighted marker to the plain spot icon and clears the selection; a click
        // with nothing selected only reaches super.
        if (selectedMarker != null) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(mobi.ixlarel.speedcameraalert.sydney.R.drawable.ic_spot));
            selectedMarker = null;
        }
    }
}
