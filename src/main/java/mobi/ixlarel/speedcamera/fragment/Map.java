/*
 * Shows every checkpoint in App.CHECKPOINTS as a clustered marker on a Google map and opens a
 * bottom sheet for the checkpoint whose marker is tapped. It also hosts a switch that starts or
 * stops AlertService. The switch follows the service through local broadcasts while the fragment
 * is started, and through the result of AlertDialogActivity. GPS fixes are requested once the base
 * class reports a location and are passed to the map's location source. onMapReady must run before
 * onMapLoaded, because it creates the cluster engine that onMapLoaded fills.
 */
package mobi.ixlarel.speedcamera.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import mobi.ixlarel.library.core.Billing;
import mobi.ixlarel.library.core.Utils;
import mobi.ixlarel.library.core.control.BottomSheet;
import mobi.ixlarel.library.geo.fragment.GeoSettings;
import mobi.ixlarel.library.map.fragment.BasicMap;
import mobi.ixlarel.library.map.object.ClusterEngine;
import mobi.ixlarel.library.map.object.ClusterMarker;
import mobi.ixlarel.speedcamera.AlertDialogActivity;
import mobi.ixlarel.speedcamera.AlertService;
import mobi.ixlarel.speedcamera.App;
import mobi.ixlarel.speedcamera.Database;
import mobi.ixlarel.speedcamera.MainActivity;
import mobi.ixlarel.speedcamera.R;
import mobi.ixlarel.speedcamera.applovin.AdNative;
import mobi.ixlarel.speedcamera.object.Checkpoint;

public class Map extends BasicMap implements LocationListener {

    LocationManager locationManager;

    Switch alertSwitch;

    SpotSheet spotSheet;

    ClusterEngine clusterEngine;

    Database db;

    boolean firstLoad;

    /**
     * If AlertDialogActivity comes back RESULT_CANCELED, the switch the user just turned on is
     * turned off again. Any other result leaves it checked.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        alertSwitch.setChecked(false);
                    }
                }
            });

    /**
     * Keeps the switch in line with the service when it starts or stops elsewhere. It is
     * registered only between onStart and onStop, so broadcasts sent while the fragment is stopped
     * are not seen.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AlertService.ACTION_SERVICE_STARTED)) {
                alertSwitch.setChecked(true);
            } else if (intent.getAction().equals(AlertService.ACTION_SERVICE_STOPPED)) {
                alertSwitch.setChecked(false);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultZoom = 15;
        db = new Database(getContext());
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class keeps root across view recreation, so root is null only on the first
        // call. The top-bar switch, the sheet and the ads are then built once and not added twice
        // when the view is recreated.
        firstLoad = root == null;

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (firstLoad) {

            ViewGroup topBar = view.findViewById(R.id.topBar);
            View fragmentAlertSwitch = inflater.inflate(R.layout.alert_switch, container, false);
            topBar.addView(fragmentAlertSwitch);
            alertSwitch = view.findViewById(R.id.alertSwitch);
            // A Switch flips its own checked state before the click listener runs, so isChecked
            // here is the state the user asked for.
            alertSwitch.setOnClickListener(v -> {
                if (alertSwitch.isChecked()) {
                    // The service is started only with GPS on and background location permission
                    // granted. Otherwise the user is sent to the alert setup screen.
                    if (GeoSettings.isGPSEnabled(getContext()) && GeoSettings.isLocationBackgroundPermissionGranted(getContext())) {
                        // Without the ad-free subscription, once the stored start count reaches
                        // App.REWARDED_AD_ATTEMPT_COUNT, starting goes through
                        // AlertDialogActivity. Its result is handled by activityResultLauncher.
                        if (!Billing.get().isPurchased(getString(R.string.key_subscription_adfree)) && App.PREF.getInt(getString(R.string.pref_key_alert_service_started_count), 0) >= App.REWARDED_AD_ATTEMPT_COUNT) {
                            Intent intent = new Intent(getContext(), AlertDialogActivity.class);
                            activityResultLauncher.launch(intent);
                        } else {
                            ((MainActivity) getActivity()).startAlertService();
                        }
                    } else {
                        ((MainActivity) getActivity()).navController.navigate(R.id.nav_alert_setup);
                    }
                } else {
                    // Turning the switch off sends ACTION_STOP_SERVICE, so the service can tell
                    // this stop apart from others.
                    Intent intent = new Intent(getContext(), AlertService.class);
                    intent.setAction(AlertService.ACTION_STOP_SERVICE);
                    getActivity().stopService(intent);
                }
            });
            // Sets the starting state from the service itself, since no broadcast has arrived yet.
            alertSwitch.setChecked(AlertService.isRunning(getContext()));

            spotSheet = new SpotSheet(this, inflater, binding.mapConstraintLayout, R.layout.spot_sheet);
            // Collapsing the sheet also clears the marker selection in the cluster engine.
            spotSheet.setOnCollapsed(() -> {
                clusterEngine.deselect();
            });

            // Only one of the two ad views stays visible. The other is hidden.
            if (App.UseApplovinAds) {
                binding.adTemplateView.setVisibility(View.GONE);
                new AdNative(getContext(), view.findViewById(R.id.adBanner), getString(R.string.key_applovin_native_banner_id));
            } else {
                view.findViewById(R.id.adBanner).setVisibility(View.GONE);
                new mobi.ixlarel.library.core.ads.AdNative(getContext(), binding.adTemplateView, getString(R.string.key_subscription_adfree));
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AlertService.ACTION_SERVICE_STARTED);
        filter.addAction(AlertService.ACTION_SERVICE_STOPPED);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, filter);
        // On the first start map is still null, so the first request comes from onLocationReady.
        // Later starts renew the request that onStop removed: a 5000 ms minimum interval and 0 m
        // minimum distance.
        if (map != null && !locationPermissionDenied())   // back from onStop once the map has its location
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, this);
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        // Stops GPS updates while the fragment is not visible.
        locationManager.removeUpdates(this);
        super.onStop();
    }

    @Override
    protected void onLocationReady(Location location) {
        super.onLocationReady(location);

        // Updates are requested only after the base class has a first location, so they begin
        // after the map is set up.
        if (!locationPermissionDenied()) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // locationSourceListener comes from the base class and is null until the map activates its
        // location source. Fixes that arrive before then are dropped.
        if (locationSourceListener != null) {
            locationSourceListener.onLocationChanged(location);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        super.onMapReady(googleMap);

        // The engine is created here. onMapLoaded and the sheet's collapse callback both depend on
        // it.
        clusterEngine = new ClusterEngine(getContext(), map);
        clusterEngine.setOnClusterItemClick((clusterMarker) -> {
            spotSheet.expand(((CheckpointMarker) clusterMarker).checkpoint);
            // Moves the camera target due south (heading 180) of the marker by one fifth of the
            // visible height, measured along the right edge. For example, if 1000 m are visible,
            // the target lands 200 m south, which places the marker above centre on a north-up
            // map, clear of the sheet.
            map.animateCamera(CameraUpdateFactory.newLatLng(SphericalUtil.computeOffset(clusterMarker.getPosition(), SphericalUtil.computeDistanceBetween(map.getProjection().getVisibleRegion().nearRight, map.getProjection().getVisibleRegion().farRight) / 5, 180)));
        });
    }

    @Override
    public void onMapLoaded() {
        // The bounds grow to cover every checkpoint, so the first view fits them all. build()
        // needs at least one included point.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Checkpoint cp : App.CHECKPOINTS) {
            clusterEngine.addItem(new CheckpointMarker(cp));
            builder.include(cp.getPosition());
        }

        // Uses 200 px of padding so that markers at the edges are not clipped.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));

        // The progress bar is hidden only after all markers have been added.
        binding.progressbar.hide();
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        super.onMapClick(latLng);
        // A tap on empty map closes the sheet, which in turn clears the selection.
        spotSheet.collapse();
    }

    @Override
    public boolean onBackPressed() {
        // Back first collapses an open sheet. Only when the sheet does not use the press does it
        // go to the base class.
        if (spotSheet.onBackPressed()) {
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Bottom sheet that shows the type name and sign image of one checkpoint.
     */
    class SpotSheet extends BottomSheet {

        TextView lblType;

        ImageView imgSign;

        public SpotSheet(Fragment parent, LayoutInflater inflater, ViewGroup container, int contentLayoutResId) {
            super(parent, inflater, container, contentLayoutResId);

            lblType = contentView.findViewById(R.id.lblType);
            imgSign = contentView.findViewById(R.id.imgSign);
        }

        public void expand(@NonNull Checkpoint checkpoint) {
            lblType.setText(checkpoint.getTypeName(Map.this.getContext()));
            int resId = 0;
            if (checkpoint.getType() == Checkpoint.Types.SPEED_CAMERA) {
                // Builds the drawable name from the speed limit, e.g. a limit of 60 gives
                // "ic_speed_limit_60". getIdentifier returns 0 when no such drawable exists.
                resId = Map.this.getResources().getIdentifier("ic_speed_limit_" + checkpoint.getSpeedLimit(), "drawable", Map.this.getContext().getPackageName());
            } else {
                // Every type other than SPEED_CAMERA, UNKNOWN included, gets the traffic-light
                // sign.
                resId = R.drawable.sign_trafficlight;
            }
            imgSign.setImageResource(resId);
            super.expand();
        }
    }

    /**
     * Carries its Checkpoint so the click handler can cast the clicked marker back and get to it.
     */
    class CheckpointMarker extends ClusterMarker {

        public Checkpoint checkpoint;

        public CheckpointMarker(Checkpoint checkpoint) {
            // Picks the normal and the selected ("_on") icon by type. Types other than
            // SPEED_CAMERA get the traffic-light icons.
            super(checkpoint.getPosition().latitude, checkpoint.getPosition().longitude, checkpoint.getType() == Checkpoint.Types.SPEED_CAMERA ? R.drawable.ic_checkpoint_speed_marker : R.drawable.ic_checkpoint_traffic_light_marker, checkpoint.getType() == Checkpoint.Types.SPEED_CAMERA ? R.drawable.ic_checkpoint_speed_marker_on : R.drawable.ic_checkpoint_traffic_light_marker_on);
            this.checkpoint = checkpoint;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.log(this);
    }

    @Override
    public void onDestroy() {
        // Also removes updates here, in case the fragment is destroyed while they are still
        // registered.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
