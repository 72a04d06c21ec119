/*
 * Introduction screen with a done button that marks the intro as seen in the preferences and
 * finishes the host activity.
 */
package mobi.ixlarel.speedcamera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import mobi.ixlarel.speedcamera.App;
import mobi.ixlarel.speedcamera.databinding.IntroductionBinding;
import mobi.ixlarel.speedcameraalert.sydney.R;

public class Introduction extends Fragment implements Serializable {

    IntroductionBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = IntroductionBinding.inflate(inflater, container, false);
        // The button starts hidden, so the click handler below can run only after something else
        // makes it visible.
        binding.btnDone.setVisibility(View.GONE);
        binding.btnDone.setOnClickListener(v -> {
            // The preference is written before finish so the intro is marked as seen when the
            // activity closes.
            App.PREF.edit().putBoolean(getString(R.string.pref_key_launch_intro), false).apply();
            getActivity().finish();
        });
        return binding.getRoot();
    }

}
