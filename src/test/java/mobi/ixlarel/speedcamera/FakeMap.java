/*
 * Builds a GoogleMap whose delegate is a dynamic proxy that records every call by name and every
 * argument, and sorts MarkerOptions and PolylineOptions into lists of their own. The constructor
 * also installs recording proxies as the camera update and bitmap descriptor factory delegates.
 * Interface return types are answered with further recording proxies, so objects the map hands
 * back log into the same lists, and returned zzah proxies are kept in markerDelegates. Tests read
 * listeners back with last and call them in place of the renderer's callbacks. The lists are
 * shared by every nested proxy and guarded by the calls lock.
 */
package mobi.ixlarel.speedcamera;

import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Plays Play services' map renderer: a GoogleMap on a recording delegate, as NOTES.md says. */
public final class FakeMap {
    /**
     * Method names in call order across the map and every nested proxy; it is also the lock for
     * all the lists.
     */
    public final List<String> calls = new ArrayList<>();
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public final List<Object> given = new ArrayList<>();    // every argument handed to the map, in order
    public final List<zzah> markerDelegates = new ArrayList<>();   // what addMarker returned, in the order of markers
    public final GoogleMap map;

    public FakeMap() {
        // Every GoogleMap call reaches the proxy below.
        map = new GoogleMap(proxy(IGoogleMapDelegate.class));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(proxy(zzi.class));
    }

    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Class<?> r = method.getReturnType();
            // Object's own methods are answered without recording: identity equality, identity
            // hash, and the proxied type's name as toString.
            if (method.getDeclaringClass() == Object.class)
                return method.getName().equals("equals") ? self == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getName();
            // Locked so that recording from other threads stays consistent with the scan in last.
            synchronized (calls) {
                calls.add(method.getName());
                for (Object arg : args == null ? new Object[0] : args) {
                    if (arg instanceof MarkerOptions) markers.add((MarkerOptions) arg);
                    if (arg instanceof PolylineOptions) polylines.add((PolylineOptions) arg);
                    given.add(arg);
                }
            }
            if (r == boolean.class) return args != null && args.length == 1 && args[0] == self;   // a delegate's equals
            if (r == int.class) return System.identityHashCode(self);                               // a delegate's hashCode
            // Primitive numbers come back as zero, so sizes, zoom levels and similar answers are
            // 0.
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            // A fixed camera position at zoom 12 with bearing and tilt 0 answers position queries.
            if (r == CameraPosition.class) return new CameraPosition(new LatLng(-33.87, 151.21), 12, 0, 0);
            if (r == VisibleRegion.class) {
                // A region 0.1 degrees of latitude by 0.2 of longitude; the bounds are built from
                // the same sw and ne as the four corners, so they agree.
                LatLng sw = new LatLng(-33.9, 151.1), ne = new LatLng(-33.8, 151.3);
                return new VisibleRegion(sw, new LatLng(-33.9, 151.3), new LatLng(-33.8, 151.1), ne, new LatLngBounds(sw, ne));
            }
            // Other interfaces get a fresh recording proxy so returned objects log too; classes,
            // strings and void get null.
            Object made = r.isInterface() ? proxy(r) : null;
            if (made instanceof zzah) synchronized (calls) { markerDelegates.add((zzah) made); }
            return made;
        });
    }

    /** The last argument of this type handed to the map: a listener Play services would call, a camera's bounds. */
    public <T> T last(Class<T> type) {
        synchronized (calls) {
            // Scans newest first, so the listener or bounds registered most recently wins; returns
            // null when none match.
            for (int i = given.size() - 1; i >= 0; i--)
                if (type.isInstance(given.get(i))) return type.cast(given.get(i));
        }
        return null;
    }
}
