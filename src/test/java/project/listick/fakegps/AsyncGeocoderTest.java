/*
 * Tests that AsyncGeocoder looks up addresses by name and by coordinates and gives the result to
 * its Callback on the main thread. The GeocoderStandIn shadow answers the Geocoder calls from
 * static lists set by given. Each lookup waits in answer until exactly one callback has arrived.
 */
package project.listick.fakegps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.os.Looper;

import geocoder.GeocoderStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncGeocoderTest {
    private final AsyncGeocoder geocoder = new AsyncGeocoder(Robolectric.buildActivity(Activity.class).setup().get());
    // Each callback adds what it got, null for onError.
    private final List<List<Address>> answers = new ArrayList<>();
    private final AsyncGeocoder.Callback callback = new AsyncGeocoder.Callback() {
        @Override
        public void onError() {
            // An error is recorded as null, which also checks that onError runs on the main
            // thread.
            onSuccess(null);
        }

        @Override
        public void onSuccess(List<Address> list) {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            answers.add(list);
        }
    };

    private static List<Address> given(int count) {
        List<Address> addresses = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            addresses.add(new Address(Locale.ROOT));
        }
        GeocoderStandIn.setAddresses(addresses);
        // The shadow's fields are static and outlive a test, so an error set earlier is cleared
        // here.
        GeocoderStandIn.setError(null);
        return addresses;
    }

    // Runs the UI thread until one answer comes, for at most two seconds.
    private List<Address> answer() throws Exception {
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            // Results are expected to be posted to the main looper, which Robolectric only runs
            // when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback is allowed per lookup; removing it leaves the list empty for the
        // next call.
        assertEquals(1, answers.size());
        return answers.remove(0);
    }

    private List<Address> byName() throws Exception {
        // The shadow ignores the name and the coordinates and answers only from given.
        geocoder.getFromAddress("Red Square, Moscow", callback);
        return answer();
    }

    private List<Address> byLocation() throws Exception {
        geocoder.getLocationAddress(55.7539, 37.6208, callback);
        return answer();
    }

    @Test
    public void forwardGeocoding() throws Exception {
        assertEquals(given(2), byName());
    }

    @Test
    public void reverseGeocoding() throws Exception {
        assertEquals(given(2), byLocation());
    }

    @Test
    public void moreThanFiveAddressesGiveFive() throws Exception {
        // The shadow cuts the list to maxResults, so getting the first five of seven shows that
        // AsyncGeocoder asks for five.
        List<Address> five = given(7).subList(0, 5);
        assertEquals(five, byName());
        assertEquals(five, byLocation());
    }

    @Test
    public void noAddressOrAFailingServiceGiveOnError() throws Exception {
        // An empty result counts as an error, just as the message from setError does.
        given(0);
        assertNull(byName());
        assertNull(byLocation());
        given(2);
        GeocoderStandIn.setError("service not available");
        assertNull(byName());
        assertNull(byLocation());
    }
}
