/*
 * Final setup step for alerts: a button starts the alert service in the foreground and returns to
 * home. The button is enabled only while GPS is on and background location permission is granted,
 * and this is checked again each time the screen resumes.
 */
package mobi.ixlarel.speedcamera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import mobi.ixlarel.library.core.fragment.BaseFragment;
import mobi.ixlarel.library.geo.fragment.GeoSettings;
import mobi.ixlarel.speedcamera.AlertService;
import mobi.ixlarel.speedcamera.MainActivity;
import mobi.ixlarel.speedcamera.R;
import mobi.ixlarel.speedcamera.databinding.AlertSetupBinding;

public class AlertSetup extends BaseFragment {

    @Override
    public LayoutTypes layoutType() {
        return LayoutTypes.STATUS_BAR;
    }

    AlertSetupBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onResume uses it after the view has been created.
        binding = AlertSetupBinding.inflate(inflater, container, false);
        binding.btnAllSet.setOnClickListener(v -> {
            // Starts the service before navigating, so it is already running once home opens.
            ContextCompat.startForegroundService(getContext(), new Intent(getContext(), AlertService.class));
            ((MainActivity) getActivity()).navController.navigate(R.id.action_alert_setup_to_home);
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again in onResume so that returning from system settings, after turning on GPS
        // or granting background location, enables the button.
        binding.btnAllSet.setEnabled(GeoSettings.isGPSEnabled(getContext()) && GeoSettings.isLocationBackgroundPermissionGranted(getContext()));
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding because the fragment can outlive its view; onResume must not run with
        // a null binding.
        binding = null;
    }
}
