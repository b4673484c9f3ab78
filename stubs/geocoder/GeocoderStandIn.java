/*
 * Stand-in for the device's geocoding service, which can't be had under Robolectric: a shadow of
 * android.location.Geocoder, named in src/test/resources/robolectric.properties. Both lookups
 * answer from the addresses handed to setAddresses, or fail with the message given to setError.
 */
package geocoder;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class GeocoderStandIn {
    private static List<Address> sAddresses = new ArrayList<>();
    private static String sError;

    public static void setAddresses(List<Address> addresses) {
        sAddresses = addresses;
    }

    public static void setError(String message) {
        sError = message;
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        answer(maxResults, listener);
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
            double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude,
            Geocoder.GeocodeListener listener) {
        answer(maxResults, listener);
    }

    private static void answer(int maxResults, Geocoder.GeocodeListener listener) {
        if (sError != null) {
            listener.onError(sError);
            return;
        }
        listener.onGeocode(new ArrayList<>(sAddresses.subList(0, Math.min(maxResults, sAddresses.size()))));
    }
}
