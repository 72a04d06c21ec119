/*
 * Guides the user to grant the overlay permission that the info display needs. One button previews
 * the alert page and the other opens the system overlay settings for this app. Each resume checks
 * the permission, and once it is granted the display is turned on in the preferences, a notice is
 * shown, the menu entry is hidden and the screen closes.
 */
package mobi.ixlarel.speedcamera.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import mobi.ixlarel.library.core.fragment.BaseFragment;
import mobi.ixlarel.library.geo.Utils;
import mobi.ixlarel.speedcamera.App;
import mobi.ixlarel.speedcamera.MainActivity;
import mobi.ixlarel.speedcamera.R;
import mobi.ixlarel.speedcamera.databinding.InfoDisplaySetupBinding;

public class InfoDisplaySetup extends BaseFragment {

    @Override
    public LayoutTypes layoutType() {
        return LayoutTypes.NORMAL;
    }

    InfoDisplaySetupBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = InfoDisplaySetupBinding.inflate(inflater, container, false);
        // Opens the alert page through the main activity, passing true.
        binding.btnPreview.setOnClickListener(v -> ((MainActivity) getActivity()).openAlertPage(true));
        binding.btnSetup.setOnClickListener(v -> {
            // The package: URI opens the overlay settings page for this app alone.
            Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
            startActivity(i);
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the settings screen; if the permission
        // was granted earlier, the screen closes as soon as it is shown.
        if (Utils.hasOverlayPermission(getContext())) {
            App.PREF.edit().putBoolean(getString(R.string.pref_key_display_info_page), true).apply();
            Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.info_display_activated, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.info_display_got_it, v -> {
                    })
                    .show();
            ((MainActivity) getActivity()).setInfoDisplaySetupMenu(false);
            ((MainActivity) getActivity()).navController.popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone while the fragment may remain.
        binding = null;
    }
}
