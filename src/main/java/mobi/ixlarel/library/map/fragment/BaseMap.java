/*
 * A map fragment base. It inflates a layout holding a SupportMapFragment, requests the GoogleMap
 * asynchronously, and in onMapReady registers itself as the map's load callback, click listener
 * and location source. It then requests fine location permission if it is missing. After the
 * answer, or at once if the permission is already granted, loadLocation turns on the my-location
 * layer and takes the last GPS fix. onLocationReady moves the camera to that fix, or to an
 * initLocation set earlier, at defaultZoom. onMapLoaded and onMapClick are empty hooks, and
 * activate and deactivate store or clear the listener the map provides for pushing locations.
 */
package mobi.ixlarel.library.map.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import mobi.ixlarel.library.core.fragment.BaseFragment;
import mobi.ixlarel.library.map.R;
import mobi.ixlarel.library.map.databinding.MapBaseBinding;

/** A fragment around the SupportMapFragment of id map: its map, map-loaded and map-click callbacks, and the location. */
public class BaseMap extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnMapClickListener, LocationSource {

    protected GoogleMap map;
    /**
     * Kept between calls: a null fix leaves any earlier value in place, and that value is still
     * used for the camera.
     */
    protected LatLng initLocation;
    protected float defaultZoom = 12;
    /**
     * Non-null only between activate and deactivate.
     */
    protected LocationSource.OnLocationChangedListener locationSourceListener;

    ActivityResultLauncher<String> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> loadLocation());

    @Override
    public LayoutTypes layoutType() {
        return LayoutTypes.STATUS_BAR;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = MapBaseBinding.inflate(inflater, container, false).getRoot();
        // loadMap expects a SupportMapFragment with id map among the child fragments of the
        // inflated layout.
        loadMap();
        return view;
    }

    protected void loadMap() {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapLoadedCallback(this);
        map.setOnMapClickListener(this);
        // With this fragment as the location source, the my-location layer shows only positions
        // pushed through locationSourceListener, not the map's own provider.
        map.setLocationSource(this);
        if (locationPermissionDenied())
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        else
            loadLocation();
    }

    @SuppressLint("MissingPermission")
    private void loadLocation() {
        Location location = null;
        if (!locationPermissionDenied()) {
            // Reached only with the permission granted, which setMyLocationEnabled requires.
            map.setMyLocationEnabled(true);
            // Reads only the GPS provider's cached fix, which can be null when no fix has been
            // recorded yet. No location updates are requested.
            location = ((LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        // Runs on every path, so the camera can still move to initLocation when the permission is
        // denied or no fix exists.
        onLocationReady(location);
    }

    protected void onLocationReady(@Nullable Location location) {
        if (location != null)
            initLocation = new LatLng(location.getLatitude(), location.getLongitude());
        // For example, no fix and a null initLocation leave the camera where the map first placed
        // it.
        if (initLocation != null)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(initLocation, defaultZoom));
    }

    protected boolean locationPermissionDenied() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
    }

    @Override
    public void activate(@NonNull OnLocationChangedListener listener) {
        locationSourceListener = listener;
    }

    @Override
    public void deactivate() {
        locationSourceListener = null;
    }
}
