/*
 * Static helpers for direction and device checks. getRoadHeading asks the Directions web API for a
 * route from a point to a point 1 km due north, then passes the route's first point and the
 * bearing of its first segment to a listener. getHeadingDirection buckets a bearing into eight
 * compass sectors, headingTo compares two bearings, hasOverlayPermission checks drawing over other
 * apps, and Sound plays one clip through a SoundPool.
 */
package mobi.ixlarel.library.geo;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public static  void getRoadHeading(Context context, LatLng location, String apiKey, RoadHeadingListener listener ){
        // "%2C" is the URL-encoded comma, so origin and destination take the form "lat,lng".
        String now = location.latitude + "%2C" + location.longitude;
        // Offsets 1000 m at heading 0, due north, to get a destination that makes the API return a
        // route along the nearest road.
        LatLng nextLocation = SphericalUtil.computeOffset(location, 1000, 0);
        String next = nextLocation.latitude + "%2C" + nextLocation.longitude;
        RequestQueue queue = Volley.newRequestQueue(context);
        // The host can be overridden with the "maps.api.host" system property.
        String url = String.format("%s/maps/api/directions/json?origin=%s&destination=%s&key=%s", System.getProperty("maps.api.host", "https://maps.googleapis.com"), now, next, apiKey);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, (response)->{
            // Each call creates its own queue and stops it in both the success and error
            // callbacks.
            queue.stop();
            try {
                // Any status other than OK ends without calling the listener.
                if(response.getString("status").equals("OK")){
                    JSONArray array = response.getJSONArray("routes");
                    JSONObject route = array.getJSONObject(0);
                    JSONObject overviewPolyline = route.getJSONObject("overview_polyline");
                    String polyline = overviewPolyline.getString("points");
                    List<LatLng> roads = PolyUtil.decode(polyline);
                    // The bearing runs from the first decoded point to the second, in degrees
                    // within about -180 to 180; it needs at least two decoded points.
                    double heading = SphericalUtil.computeHeading(roads.get(0), roads.get(1));

                    listener.onResult(roads.get(0), heading);
                }
            } catch (JSONException e) {
                // Malformed JSON is thrown from the response callback as an unchecked exception
                // without its cause.
                throw new RuntimeException();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                queue.stop();
                mobi.ixlarel.library.core.Utils.log(this, "info: " + volleyError.getMessage());
            }
        });
        queue.add(request);
    }

    public interface RoadHeadingListener{
        void onResult(LatLng roadLatlng, double heading);
    }

    public static HeadingDirections getHeadingDirection(double heading){
        // Maps negative bearings into 0–360, e.g. -30 becomes 330, which falls in NORTHWEST
        // (292–338).
        if(heading < 0){
            heading = 360 + heading;
        }
        // Any value of at least 338 counts as NORTH, so this default survives only when no
        // comparison holds, as with NaN.
        HeadingDirections direction = HeadingDirections.EAST;
        if(heading >= 338 || heading < 22){
            direction = HeadingDirections.NORTH;//向北
        }else if(heading >= 22 && heading < 67){
            direction = HeadingDirections.NORTHEAST;
        }else if(heading >= 67 && heading < 112){
            direction = HeadingDirections.EAST;
        }else if(heading >= 112 && heading < 157){
            direction = HeadingDirections.SOUTHEAST;
        }else if(heading >= 157 && heading < 202){
            direction = HeadingDirections.SOUTH;//向南
        }else if(heading >= 202 && heading < 247){
            direction = HeadingDirections.SOUTHWEST;
        }else if(heading >= 247 && heading < 292){
            direction = HeadingDirections.WEST;//向西
        }else if(heading >= 292 && heading < 338){
            direction = HeadingDirections.NORTHWEST;//向北西
        }
        return direction;
    }

    public enum HeadingDirections{
        EAST, WEST, SOUTH, NORTH, NORTHEAST, NORTHWEST, SOUTHEAST, SOUTHWEST
    }


    public static boolean hasOverlayPermission(Context context){
        // Before Android M the overlay permission is granted at install, so the check reports
        // true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * Bearings are first shifted into 0–360. For a target between 45 and 315 the result is true
     * when from lies strictly within 45° of it (to 90, from 120 gives true). For a target near
     * north the result only asks whether from is also near north (to 10, from 350 gives true),
     * avoiding the wrap at 0/360.
     */
    public static boolean headingTo(double to, double from){
        if(to < 0) to += 360;
        if(from < 0) from += 360;
        if(to >= 45 && to <= 315){
            if(to < from + 45 && to > from - 45){
                return true;
            }else{
                return false;
            }
        }else{
            if(from < 45 || from > 315){
                return true;
            }else{
                return false;
            }
        }
    }

    public static class Sound{
        private Context _context;
        private SoundPool _soundPool;
        private int sound_id;
        private float _volume;

        public Sound(Context context, int resId, float volume){
            _context = context;
            // Up to five simultaneous streams on the music stream.
            _soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
            sound_id = _soundPool.load(_context, resId, 1);
            _volume = volume;
        }

        public void play(){
            // Plays at the same volume on both channels, priority 0, no loop, normal rate.
            _soundPool.play(sound_id, _volume, _volume, 0, 0, 1);
        }
        /**
         * Releases the pool once; a second call does nothing because the field is nulled.
         */
        public void destroy(){
            if(_soundPool != null){
                _soundPool.release();
                _soundPool = null;
            }
        }
    }
}
