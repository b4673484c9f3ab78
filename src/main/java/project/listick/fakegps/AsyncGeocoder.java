/*
 * Runs Android Geocoder lookups, by place name or by coordinates, each on a new thread, and hands
 * the outcome to a Callback on the activity's UI thread. Both methods ask for at most five
 * addresses. A null or empty result and an IOException both end in onError, so onSuccess only ever
 * receives a non-empty list.
 */
package project.listick.fakegps;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class AsyncGeocoder {
    private final Activity mActivity;
    private final Geocoder mGeocoder;

    /**
     * Both methods are posted through runOnUiThread, so handlers may update views; onError does
     * not tell "no match" apart from an I/O failure.
     */
    public interface Callback {
        void onError();

        void onSuccess(List<Address> list);
    }

    public AsyncGeocoder(Activity activity) {
        this.mGeocoder = new Geocoder(activity);
        this.mActivity = activity;
    }

    // Geocoder lookups block, so they run on a worker thread and report back on the UI thread.
    public void getFromAddress(final String address, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The second argument caps the result at five candidate addresses.
                    List<Address> addresses = mGeocoder.getFromLocationName(address, 5);
                    if (addresses == null || addresses.isEmpty()) {
                        mActivity.runOnUiThread(callback::onError);
                        return;
                    }
                    mActivity.runOnUiThread(() -> callback.onSuccess(addresses));
                } catch (IOException e) {
                    // The error is posted to the UI thread before the exception is logged.
                    mActivity.runOnUiThread(callback::onError);
                    Log.d("project.listick.fakegps", null, e);
                }
            }
        }).start();
    }

    /**
     * Same flow as getFromAddress, but resolves coordinates to addresses instead of a name to
     * places.
     */
    public void getLocationAddress(final double latitude, final double longitude, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = mGeocoder.getFromLocation(latitude, longitude, 5);
                    if (addresses == null || addresses.isEmpty()) {
                        mActivity.runOnUiThread(callback::onError);
                        return;
                    }
                    mActivity.runOnUiThread(() -> callback.onSuccess(addresses));
                } catch (IOException e) {
                    mActivity.runOnUiThread(callback::onError);
                    Log.d("project.listick.fakegps", null, e);
                }
            }
        }).start();
    }
}
