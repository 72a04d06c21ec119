/*
 * Map fragment that keeps one camera view per category and map index. newInstance stores both in
 * the fragment arguments, and onCreate reads them back along with the default SharedPreferences.
 * onLocationReady restores the saved camera, then saves target, zoom and bearing on every
 * camera-idle event under the same keys. onCreate has to run before onLocationReady, which uses
 * all three fields.
 */
package mobi.ixlarel.library.map.fragment;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class SingleMap extends BaseMap {

    /**
     * Argument keys shared by newInstance and onCreate, so both sides must use these same strings.
     */
    public static String ARGS_CATE = "ARGS_CATE";
    public static String ARGS_INDEX = "ARGS_INDEX";

    String _category;
    int _mapIndex;
    SharedPreferences _prefs;

    public static SingleMap newInstance(String category, int mapIndex) {
        SingleMap fragment = new SingleMap();
        Bundle args = new Bundle();
        args.putString(ARGS_CATE, category);
        args.putInt(ARGS_INDEX, mapIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        _category = getArguments().getString(ARGS_CATE);
        _mapIndex = getArguments().getInt(ARGS_INDEX);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        super.onMapReady(googleMap);
        map.setTrafficEnabled(true);
    }

    @Override
    protected void onLocationReady(@Nullable Location location) {
        super.onLocationReady(location);

        // Keys follow "multimap_<category>_map<index>_lat", so category "fuel" with index 2 reads
        // "multimap_fuel_map2_lat"; 0 comes back when nothing was saved.
        float lat = _prefs.getFloat(String.format("multimap_%s_map%d_lat", _category, _mapIndex),0);
        float lng = _prefs.getFloat(String.format("multimap_%s_map%d_lng", _category, _mapIndex),0);
        // A stored 0 for either coordinate counts as no saved view, and the camera is left
        // unmoved.
        if (lat!=0 && lng!=0) {
            // Zoom falls back to 12 and bearing to 0 if they were never stored; tilt is always set
            // to 0.
            float zoom = _prefs.getFloat(String.format("multimap_%s_map%d_zoom", _category, _mapIndex), 12);
            float bearing = _prefs.getFloat(String.format("multimap_%s_map%d_bearing", _category, _mapIndex), 0);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), zoom, 0, bearing)));
        }

        // apply writes asynchronously, so frequent idle events don't block on disk; coordinates
        // are narrowed to float before storing.
        map.setOnCameraIdleListener(() -> {
            _prefs.edit()
                    .putFloat(String.format("multimap_%s_map%d_lat", _category, _mapIndex), (float) map.getCameraPosition().target.latitude)
                    .putFloat(String.format("multimap_%s_map%d_lng", _category, _mapIndex), (float) map.getCameraPosition().target.longitude)
                    .putFloat(String.format("multimap_%s_map%d_zoom", _category, _mapIndex), map.getCameraPosition().zoom)
                    .putFloat(String.format("multimap_%s_map%d_bearing", _category, _mapIndex), map.getCameraPosition().bearing)
                    .apply();
        });
    }


}
