/*
 * Round-trips Spot records through Database: two adds, a read-back of every field that was set, an
 * update of the first record and a delete, checking the list after each step. The first spot added
 * is expected first in the list. The survivor of the delete has the same id as a freshly built
 * Spot at the same coordinates, so ids are expected to follow from position alone.
 */
package mobi.ixlarel.speedcamera;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mobi.ixlarel.speedcamera.object.Spot;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void spotsAreAddedUpdatedDeletedAndListed() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        Spot spot = new Spot(-33.877, 151.2148);
        spot.heading = 10;
        spot.voice = false;
        spot.show = true;
        spot.message = "School zone";
        db.addSpot(spot);
        db.addSpot(new Spot(-33.9, 151.2));

        List<Spot> spots = db.getSpots();
        assertEquals(2, spots.size());
        // The first spot added is expected back first.
        Spot read = spots.get(0);
        assertEquals(spot.getId(), read.getId());
        assertEquals(10, read.heading, 0);
        assertFalse(read.voice);
        assertTrue(read.show);
        assertEquals("School zone", read.message);

        read.heading = 190;
        read.voice = true;
        read.message = "Camera";
        // Only the fields changed on the read copy are checked after the update; the id stays the
        // same, so the record is replaced in place.
        db.updateSpot(read);
        read = db.getSpots().get(0);
        assertEquals(190, read.heading, 0);
        assertTrue(read.voice);
        assertEquals("Camera", read.message);

        db.deleteSpot(spot.getId());
        spots = db.getSpots();
        assertEquals(1, spots.size());
        assertEquals(new Spot(-33.9, 151.2).getId(), spots.get(0).getId());
    }
}
