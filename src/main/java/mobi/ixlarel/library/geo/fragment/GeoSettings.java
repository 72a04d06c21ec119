/*
 * Shows two buttons, each enabled only while one location prerequisite is missing: GPS turned off,
 * or location permission not fully granted. The GPS button opens the system location settings. The
 * permission button asks for fine location first and, once that is held, for background location.
 * update() refreshes both buttons on every resume and after every permission answer. isGPSEnabled
 * and isLocationBackgroundPermissionGranted are static and need only a Context.
 */
package mobi.ixlarel.library.geo.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import mobi.ixlarel.library.geo.R;

/** The location prerequisites of the service: GPS on, then location, then background location granted. */
public class GeoSettings extends Fragment {

    View btnGPS;
    View btnPermission;

    /**
     * Registered in a field initializer, which runs before onCreate as registerForActivityResult
     * requires. The grant result is ignored because update() checks the permissions itself.
     */
    ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> update());

    public static boolean isGPSEnabled(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationBackgroundPermissionGranted(Context context) {
        // Below Android 10 (Q) there is no separate background permission, so fine location alone
        // is enough. For example, on API 28 with fine location granted this returns true.
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.geo_settings, container, false);
        btnGPS = view.findViewById(R.id.btnGPS);
        btnPermission = view.findViewById(R.id.btnPermission);
        btnGPS.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        // A two-step request: the first press asks for fine location, and after it is granted the
        // next press asks for background location.
        btnPermission.setOnClickListener(v -> permissionLauncher.launch(isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                ? Manifest.permission.ACCESS_BACKGROUND_LOCATION : Manifest.permission.ACCESS_FINE_LOCATION));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    private void update() {
        // Each button stays enabled only while its condition is unmet, so both disabled means
        // every prerequisite holds.
        btnGPS.setEnabled(!isGPSEnabled(getContext()));
        btnPermission.setEnabled(!isLocationBackgroundPermissionGranted(getContext()));
    }
}
