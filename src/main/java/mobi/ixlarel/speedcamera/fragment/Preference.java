/*
 * Settings screen that greys out auto-startup unless Aware reports its permission granted.
 */
package mobi.ixlarel.speedcamera.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import mobi.ixlarel.library.aware.Aware;
import mobi.ixlarel.library.core.fragment.BasePreference;
import mobi.ixlarel.library.geo.Utils;
import mobi.ixlarel.speedcamera.R;

public class Preference extends BasePreference {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findPreference(getString(R.string.pref_key_enable_auto_startup)).setEnabled(Aware.get().isPermissionGranted());
        // The info-page option is enabled only when the app holds overlay permission.
        findPreference(getString(R.string.pref_key_display_info_page)).setEnabled(Utils.hasOverlayPermission(getContext()));
    }

}
