/*
 * A geographic checkpoint with a name, a type, a speed limit and the approach points that lead to
 * it. The type string from the data is mapped to an enum, and the enum gives the name of the
 * localized string resource for display.
 */
package mobi.ixlarel.speedcamera.object;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.ixlarel.library.geo.object.GeoSpot;

public class Checkpoint extends GeoSpot {

    String name;

    Types type;

    int speedLimit;

    /**
     * Filled by Checkpoints.readFile after construction, one entry per approach point in the data.
     */
    public List<Alertpoint> alertpoints = new ArrayList<>();

    public Checkpoint(double lat, double lng, double heading, int radiusMeters, @NonNull String name, @NonNull String typeStr, int speedLimit) {
        super(lat, lng);
        this.heading = heading;
        this.radiusMeters = radiusMeters;
        this.name = name;
        this.speedLimit = speedLimit;

        // Only "speed" and "light" are recognized. Any other string becomes UNKNOWN.
        switch (typeStr) {
            case "speed":
                type = Types.SPEED_CAMERA;
                break;
            case "light":
                type = Types.TRAFFIC_LIGHT;
                break;
            default:
                type = Types.UNKNOWN;
        }
    }

    public String getName() {
        return name;
    }

    public Types getType() {
        return type;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public int getTypeStringResId(Context context) {
        // Derives the resource name from the enum, e.g. SPEED_CAMERA gives
        // "checkpoint_type_speed_camera". getIdentifier returns 0 if that string resource does not
        // exist.
        return context.getResources().getIdentifier("checkpoint_type_" + type.name().toLowerCase(Locale.ROOT), "string", context.getPackageName());
    }

    @NonNull
    public String getTypeName(Context context) {
        return context.getString(getTypeStringResId(context));
    }

    public enum Types {
        SPEED_CAMERA, TRAFFIC_LIGHT, UNKNOWN
    }
}
