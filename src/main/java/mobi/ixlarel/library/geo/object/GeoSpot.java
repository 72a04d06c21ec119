/*
 * Stores one map point: its raw coordinates, a LatLng built from them, a heading, and geofence
 * settings that default to an enter transition and a 100 meter radius.
 */
package mobi.ixlarel.library.geo.object;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.maps.model.LatLng;

public class GeoSpot {
    protected String id;
    protected double latitude;
    protected double longitude;
    protected LatLng position;
    public double heading;

    public int transitionType = Geofence.GEOFENCE_TRANSITION_ENTER;
    public float radiusMeters = 100;

    public GeoSpot(double latitude, double longitude) {
        // Formats each coordinate with six decimals, so (1.5, 2.25) yields the id
        // "1.500000,2.250000".
        this.id = String.format("%f,%f", latitude, longitude);
        this.latitude = latitude;
        this.longitude = longitude;
        this.position = new LatLng(latitude, longitude);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }
}
