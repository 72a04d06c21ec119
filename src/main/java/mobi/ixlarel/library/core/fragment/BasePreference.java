/*
 * A settings screen built from R.xml.preferences. Its back presses always go to
 * BaseActivity.doBackPressed because its handler never reports a press as handled.
 */
package mobi.ixlarel.library.core.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import mobi.ixlarel.library.core.R;

public class BasePreference extends PreferenceFragmentCompat {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same route as BaseFragment, so this fragment too needs a BaseActivity host.
        BaseFragment.addBackCallback(this, () -> false);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
