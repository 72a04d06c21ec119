/*
 * Shows the permission setup screen and asks for activity recognition permission when its button
 * is tapped. It calls the onGranted hook only if the user grants it.
 */
package mobi.ixlarel.library.aware.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import mobi.ixlarel.library.aware.databinding.AwarePermissionSetupBinding;
import mobi.ixlarel.library.core.fragment.BaseFragment;

public class AwarePermissionSetup extends BaseFragment {

    AwarePermissionSetupBinding binding;

    @Override
    public LayoutTypes layoutType(){
        return LayoutTypes.NORMAL;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = AwarePermissionSetupBinding.inflate(inflater, container, false);


        binding.btnSetup.setOnClickListener(view -> requestPermissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION));

        return binding.getRoot();
    }

    /**
     * Does nothing here, and subclasses override it to act on a grant. A denial calls nothing at
     * all.
     */
    protected void onGranted(){

    }

    /**
     * Registered as a field, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    protected ActivityResultLauncher requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    onGranted();
                }
            });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped along with the view.
        binding = null;
    }
}
