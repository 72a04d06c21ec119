/*
 * Once the permission is granted, turns on auto startup in the preferences, shows a lasting
 * notice, hides the setup menu entry and leaves this screen.
 */
package mobi.ixlarel.speedcamera.fragment;

import com.google.android.material.snackbar.Snackbar;

import mobi.ixlarel.library.aware.fragment.AwarePermissionSetup;
import mobi.ixlarel.speedcamera.App;
import mobi.ixlarel.speedcamera.MainActivity;
import mobi.ixlarel.speedcamera.R;

public class AutoStartupSetup extends AwarePermissionSetup {

    @Override
    protected void onGranted() {
        super.onGranted();
        App.PREF.edit().putBoolean(getString(R.string.pref_key_enable_auto_startup), true).apply();
        // The action does nothing, so the only effect of tapping it is that the Snackbar closes.
        Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.auto_startup_activated, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.auto_startup_got_it, v -> {
                })
                .show();
        ((MainActivity) getActivity()).setAutoStartupSetupMenu(false);
        ((MainActivity) getActivity()).navController.popBackStack();
    }
}
