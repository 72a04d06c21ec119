/*
 * Models one approach point to a checkpoint: the encoded route polyline from it to the checkpoint,
 * plus the route's length and duration. The constructor places warning spots along the route.
 * Routes over 1000 m get a distance alert 500 m before the end. Speed cameras on routes over 500 m
 * get an over-speed alert 250 m before the end. isRouteDeviated reports whether a position has
 * moved more than 200 m from every route segment.
 */
package mobi.ixlarel.speedcamera.object;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

import mobi.ixlarel.library.geo.object.GeoSpot;

public class Alertpoint extends GeoSpot {

    Checkpoint checkpoint;

    String polyline;

    int distanceInMeters;

    int durationInSeconds;

    DistanceAlert distanceAlert;

    /**
     * The constructor adds at most one entry, because buildOverSpeedAlert stops after its first
     * add.
     */
    List<OverSpeedAlert> overSpeedAlerts = new ArrayList<>();

    public class DistanceAlert extends GeoSpot {
        public DistanceAlert(LatLng latLng, double heading) {
            super(latLng.latitude, latLng.longitude);
            this.heading = heading;
        }
    }

    public class OverSpeedAlert extends GeoSpot {

        int speedLimit;

        public int getSpeedLimit() {
            return speedLimit;
        }

        public OverSpeedAlert(LatLng latLng, double heading, int speedLimit) {
            super(latLng.latitude, latLng.longitude);
            this.heading = heading;
            this.speedLimit = speedLimit;
        }
    }

    public Checkpoint getCheckpoint() {
        return checkpoint;
    }

    public String getPolyline() {
        return polyline;
    }


    public DistanceAlert getDistanceAlert() {
        return distanceAlert;
    }

    public List<OverSpeedAlert> getOverSpeedAlerts() {
        return overSpeedAlerts;
    }

    public int getDistanceInMeters() {
        return distanceInMeters;
    }

    public Alertpoint(@NonNull Checkpoint checkpoint, double lat, double lng, double heading, int radiusMeters, String polyline, int distanceInMeters, int durationInSeconds) {
        super(lat, lng);
        this.checkpoint = checkpoint;
        this.heading = heading;
        this.radiusMeters = radiusMeters;
        this.polyline = polyline;
        this.distanceInMeters = distanceInMeters;
        this.durationInSeconds = durationInSeconds;

        // The thresholds test the declared distance, not the length measured from the polyline.
        // buildDistanceAlert returns null if the decoded route is 500 m or shorter.
        if (distanceInMeters > 1000)
            distanceAlert = buildDistanceAlert(polyline);

        if (this.checkpoint.getType() == Checkpoint.Types.SPEED_CAMERA) {
            if (distanceInMeters > 500)
                buildOverSpeedAlert(polyline);
        }
    }

    /**
     * Counts as on-route if any segment lies within 200 m. A polyline with fewer than two points
     * has no segments and always reads as deviated.
     */
    public boolean isRouteDeviated(double lat, double lng) {
        List<LatLng> points = PolyUtil.decode(polyline);

        boolean isNearbyLine = false;
        for (int i = 0; i < points.size(); i++) {
            if (i < points.size() - 1) {
                double distance_to_line = PolyUtil.distanceToLine(new LatLng(lat, lng), points.get(i), points.get(i + 1));
                if (distance_to_line < 200)
                    isNearbyLine = true;
            }
        }
        return !isNearbyLine;
    }

    public DistanceAlert buildDistanceAlert(String polyline) {
        List<LatLng> points = PolyUtil.decode(polyline);
        double dis = 0;
        // Walks back from the last point, the checkpoint end, adding up segment lengths until the
        // total passes 500 m. It then steps from the earlier point toward the later one by dis -
        // 500. For example, segments of 300 m and then 400 m give dis = 700, so the spot lies 200
        // m past p2, which is 500 m before the end.
        for (int i = points.size() - 1; i > 0; i--) {
            LatLng p1 = points.get(i);
            LatLng p2 = points.get(i - 1);
            dis = dis + SphericalUtil.computeDistanceBetween(p1, p2);
            if (dis > 500) {
                // The heading points from p2 toward p1, the direction of travel toward the
                // checkpoint.
                double heading = SphericalUtil.computeHeading(p2, p1);
                LatLng pos = SphericalUtil.computeOffset(p2, dis - 500, heading);

                return new DistanceAlert(pos, heading);
            }
        }
        return null;
    }

    public void buildOverSpeedAlert(String polyline) {
        List<LatLng> points = PolyUtil.decode(polyline);
        double dis = 0;
        for (int i = points.size() - 1; i > 0; i--) {
            LatLng p1 = points.get(i);
            LatLng p2 = points.get(i - 1);
            dis = dis + SphericalUtil.computeDistanceBetween(p1, p2);

            // Same backward walk as buildDistanceAlert, but the spot lies 250 m before the end and
            // carries the checkpoint's speed limit.
            if (dis > 250) {
                double heading = SphericalUtil.computeHeading(p2, p1);
                LatLng pos = SphericalUtil.computeOffset(p2, dis - 250, heading);
                overSpeedAlerts.add(new OverSpeedAlert(pos, heading, checkpoint.getSpeedLimit()));
                break;
            }
        }
    }
}
