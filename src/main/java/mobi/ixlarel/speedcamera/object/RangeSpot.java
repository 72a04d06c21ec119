/*
 * A geofence spot of the given radius that fires when the device leaves it, rather than when it
 * enters.
 */
package mobi.ixlarel.speedcamera.object;

import com.google.android.gms.location.Geofence;

import mobi.ixlarel.library.geo.object.GeoSpot;

public class RangeSpot extends GeoSpot {
    public RangeSpot(double lat, double lng, float radius) {
        super(lat, lng);
        this.transitionType = Geofence.GEOFENCE_TRANSITION_EXIT;
        this.radiusMeters = radius;
    }
}
