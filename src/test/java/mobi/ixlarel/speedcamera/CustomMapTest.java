/*
 * Stands up a local HTTP server that answers the Directions path and points the app at it, and at
 * a temp JSON database file, through system properties. The test then opens the custom map screen
 * and long-presses on it. The server returns a road computed from the request's own origin and
 * destination, so the test can rebuild the same road afterwards and check that the new checkpoint
 * sits on its first point, facing along it. Icon requests are captured by swapping the bitmap
 * factory's static delegate through reflection, and the order of selected and plain icons shows
 * how taps select and deselect. The finally block stops the server and undoes every global change.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.ixlarel.speedcamera.fragment.CustomMap;
import mobi.ixlarel.speedcameraalert.sydney.R;

/** A long press on the custom map asks Directions for the road and adds a checkpoint on it; tap selects. */
@RunWith(RobolectricTestRunner.class)
public class CustomMapTest {

    /**
     * Splits on the comma with no URL decoding, so the query must carry plain comma-separated
     * numbers.
     */
    private static LatLng latLng(String text) {
        String[] parts = text.split(",");
        return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    /** Plays the Directions service: the road starts 20 m east of the origin and runs east of the destination. */
    private static List<LatLng> road(Map<String, String> query) {
        // A pure function of the query, so calling it again in the test body rebuilds exactly the
        // points the server sent; offsets at heading 90 move the points east.
        return PolyUtil.decode(PolyUtil.encode(Arrays.asList(SphericalUtil.computeOffset(latLng(query.get("origin")), 20, 90),
                SphericalUtil.computeOffset(latLng(query.get("destination")), 400, 90))));   // to the polyline's precision
    }

    @Test
    public void longPressAddsCheckpointOnRoadAndTapsSelect() throws Exception {
        // A minimal database holding only the places API key, which the test expects the request
        // to carry as the key parameter.
        File database = File.createTempFile("database", ".json");
        Files.write(database.toPath(), "{\"apikey\":{\"places\":\"test-key\"}}".getBytes());
        List<Map<String, String>> asked = new ArrayList<>();
        // Port 0 lets the OS pick a free port, read back when the host property is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/maps/api/directions/json", exchange -> {
            Map<String, String> query = new HashMap<>();
            // Values are kept undecoded, matching how the assertions compare them.
            for (String pair : exchange.getRequestURI().getQuery().split("&"))
                query.put(pair.split("=")[0], pair.split("=")[1]);
            asked.add(query);
            // One route whose overview polyline is the encoded road; JSONObject.quote escapes the
            // backslashes that an encoded polyline can contain.
            byte[] body = ("{\"status\":\"OK\",\"routes\":[{\"overview_polyline\":{\"points\":"
                    + JSONObject.quote(PolyUtil.encode(road(query))) + "}}]}").getBytes();
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Announcing the exact body length makes the server send a fixed Content-Length
            // instead of a chunked body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Field factory = BitmapDescriptorFactory.class.getDeclaredField("zza");   // zza(...) sets it only once
        factory.setAccessible(true);
        // The original delegate is kept so the finally block can put it back for later tests.
        Object played = factory.get(null);
        // Both properties are set before the activity is built.
        System.setProperty("firebase.database.file", database.getPath());
        System.setProperty("maps.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            menu.performIdentifierAction(R.id.nav_custom_map, 0);
            // Draining the main looper lets navigation finish so CustomMap is the primary
            // navigation fragment.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
            CustomMap customMap = (CustomMap) host.getChildFragmentManager().getPrimaryNavigationFragment();

            FakeMap fake = new FakeMap();
            List<Object> icons = new ArrayList<>();
            // Set after new FakeMap() so this proxy, not FakeMap's, receives icon requests; each
            // request's first argument, a drawable id as the assertions compare, is recorded and
            // wrapped as the descriptor.
            factory.set(null, Proxy.newProxyInstance(zzi.class.getClassLoader(), new Class<?>[]{zzi.class}, (self, method, args) -> {
                icons.add(args[0]);
                return ObjectWrapper.wrap(args[0]);
            }));
            customMap.onMapReady(fake.map);
            // The marker appears only after the HTTP round trip, so the loop sleeps 50 ms and
            // drains the main looper up to 100 times, about 5 seconds, until one is recorded.
            customMap.onMapLongClick(new LatLng(-33.87, 151.21));
            for (int i = 0; i < 100 && fake.markers.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("test-key", asked.get(0).get("key"));
            List<LatLng> road = road(asked.get(0));
            MarkerOptions checkpoint = fake.markers.get(0);
            // The checkpoint must sit on the first road point, 20 m east of the press rather than
            // at the press itself, and face the heading from the first road point to the second.
            assertTrue(SphericalUtil.computeDistanceBetween(road.get(0), checkpoint.getPosition()) < 0.1);
            assertEquals(SphericalUtil.computeHeading(road.get(0), road.get(1)), checkpoint.getRotation(), 0.01);
            assertEquals(mobi.ixlarel.library.geo.R.drawable.ic_spot_on, icons.get(icons.size() - 1));

            customMap.onMapClick(new LatLng(-33.86, 151.2));   // deselects the new checkpoint
            // Deselecting switches to this app's ic_spot, while the selected icon comes from the
            // geo library's resources.
            assertEquals(R.drawable.ic_spot, icons.get(icons.size() - 1));
            // With nothing selected, a second map tap must request no icon, so the count stays the
            // same.
            int count = icons.size();
            customMap.onMapClick(new LatLng(-33.86, 151.2));   // nothing selected
            assertEquals(count, icons.size());
            // A marker added straight to the fake map is tapped and is expected to get the
            // selected icon.
            customMap.onMarkerClick(fake.map.addMarker(new MarkerOptions().position(new LatLng(-33.85, 151.2))));
            assertEquals(mobi.ixlarel.library.geo.R.drawable.ic_spot_on, icons.get(icons.size() - 1));
            customMap.onMapClick(new LatLng(-33.86, 151.2));
            assertEquals(R.drawable.ic_spot, icons.get(icons.size() - 1));
        } finally {
            // Teardown stops the server, restores the static delegate and clears both properties,
            // so later tests start from the original state.
            server.stop(0);
            factory.set(null, played);
            System.clearProperty("maps.api.host");
            System.clearProperty("firebase.database.file");
        }
    }
}
