package mobi.ixlarel.speedcamera.object;

import mobi.ixlarel.library.geo.object.GeoSpot;

public class RangeSpot extends GeoSpot {
    public RangeSpot(double lat, double lng, float radius) {
        super(lat, lng);
        this.transitionType = 2;
        this.radiusMeters = radius;
    }
}
