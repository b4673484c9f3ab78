/*
 * Tests that a Bookmark keeps the segments it is given and its fixed point and address.
 */
package project.listick.fakegps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Test
    public void keepsSegmentsInOrderAndTheFixedPlace() {
        Bookmark bookmark = new Bookmark(3, "Home");
        RouteSegmentInfo first = new RouteSegmentInfo();
        RouteSegmentInfo second = new RouteSegmentInfo();
        bookmark.addSegment(first);
        bookmark.addSegment(second);
        // Adding the same segment twice keeps both entries, in the order they were added.
        bookmark.addSegment(first);
        assertEquals(Arrays.asList(first, second, first), bookmark.getSegments());

        GeoPoint point = new GeoPoint(55.7539, 37.6208);
        bookmark.setFixedPoint(point);
        bookmark.setFixedAddress("Red Square");
        // assertSame shows the point object itself is kept, so later changes to it show through
        // the bookmark.
        assertSame(point, bookmark.getFixedPoint());
        assertEquals("Red Square", bookmark.getFixedAddress());
    }
}
