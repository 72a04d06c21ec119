package mobi.ixlarel.library.map.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixlarel.library.map.databinding.MapBasicBinding;

/** A map page: the map with its title bar, main menu, progress bar and ad; its view is kept across navigation. */
public class BasicMap extends BaseMap {

    protected MapBasicBinding binding;
    protected View root;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (root == null) {
            binding = MapBasicBinding.inflate(inflater, container, false);
            root = binding.getRoot();
            loadMap();
        }
        return root;
    }
}
