package mobi.ixlarel.library.core.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import mobi.ixlarel.library.core.R;

public class BasePreference extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
