/*
 * A plain location spot for alerts, with voice on by default, a show flag and an optional message.
 */
package mobi.ixlarel.speedcamera.object;

import mobi.ixlarel.library.geo.object.GeoSpot;

public class Spot extends GeoSpot {

    public boolean voice = true;

    public boolean show;

    public String message;


    public Spot(double lat, double lng) {
        super(lat, lng);
    }
}
