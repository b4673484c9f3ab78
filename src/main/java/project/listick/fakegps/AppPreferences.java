/*
 * Reads the app's settings from the default shared preferences, parsing list values stored as
 * strings into numbers and falling back to a default when a key is absent. Each getter reads the
 * preferences again on every call, so a changed setting applies at the next read. speedToMeters
 * uses the stored unit choice to convert a speed to meters per second, and getSpeedUnitAbbr maps
 * the same unit ids to localized labels.
 */
package project.listick.fakegps;

import android.content.Context;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

public class AppPreferences {
    public static final String KEY_ACCURACY_PREFERENCE = "accuracy";
    public static final String KEY_AUTO_ALTITUDE_DETECTION = "auto_altitude_detection";
    public static final String KEY_BRAKE_ON_TURNS = "brake_on_turns";
    public static final String KEY_DEFAULT_UNIT = "default_unit";
    public static final String KEY_LOCATION_DEVIATION = "location_deviation";
    public static final String KEY_MAP_PROVIDER = "map_provider";
    public static final String KEY_REALISTIC_ACCELERATION = "realistic_acceleration";
    public static final String KEY_SPOOF_FUSED_PROVIDER = "spoof_fused_provider";
    public static final String KEY_TRAFFIC_SIDE = "default_traffic_side";
    public static final String KEY_UPDATES_DELAY = "updates_delay";
    /**
     * Unit, provider and traffic-side ids are stored as strings and parsed back with
     * Integer.parseInt, so these values must match the stored entries.
     */
    public static final int KILOMETERS = 1;
    public static final int MAP_PROVIDER_GOOGLE = 1;
    public static final int MAP_PROVIDER_OSM = 0;
    public static final int MAP_PROVIDER_OSM_WIKIMEDIA = 2;
    public static final int METERS = 0;
    public static final int MILES = 2;
    public static final int TRAFFIC_HAND_LEFT = 1;
    public static final int TRAFFIC_HAND_RIGHT = 0;

    public static long getUpdatesDelayMs(Context context) {
        // The delay is stored in seconds as text and scaled to milliseconds: "0.5" becomes 500,
        // and an unset key gives 1000; text that is not a number throws NumberFormatException.
        return (long) (Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_UPDATES_DELAY, "1")) * 1000.0f);
    }

    public static boolean isBrakeOnTurnsEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_BRAKE_ON_TURNS, true);
    }

    public static boolean isFusedProviderSpoofingEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SPOOF_FUSED_PROVIDER, true);
    }

    public static int getDefaultUnit(Context context) {
        // When unset this falls back to KILOMETERS, so speeds are read as km/h by default.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_DEFAULT_UNIT, String.valueOf(KILOMETERS)));
    }

    public static int getDefaultTrafficSide(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_TRAFFIC_SIDE, String.valueOf(TRAFFIC_HAND_RIGHT)));
    }

    public static boolean isDeviationEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_LOCATION_DEVIATION, true);
    }

    public static boolean isRealisticAccelerationEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_REALISTIC_ACCELERATION, true);
    }

    public static boolean isAutoAltitudeEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_AUTO_ALTITUDE_DETECTION, true);
    }

    public static int getMapProvider(Context context) {
        // An unset provider falls back to OSM.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_MAP_PROVIDER, String.valueOf(MAP_PROVIDER_OSM)));
    }

    public static float getAccuracyMeters(Context context) {
        // An unset value gives 10 meters; the stored string must parse as a float.
        return Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_ACCURACY_PREFERENCE, "10"));
    }

    /**
     * Takes no Context and reads the unit through the application context, so it depends on
     * FakeGPSApplication having one.
     */
    public static double speedToMeters(double speed) {
        int unitId = getDefaultUnit(FakeGPSApplication.getAppContext());
        if (unitId == KILOMETERS) {
            return Geometry.Speed.kphToMps(speed);
        }
        // Any id other than KILOMETERS or MILES, METERS included, returns the speed unchanged as
        // already being meters per second; with MILES, 10 goes through mphToMps instead.
        if (unitId != MILES) {
            return speed;
        }
        return Geometry.Speed.mphToMps(speed);
    }

    public static String getSpeedUnitAbbr(Context context, int unitId) {
        Resources resources = context.getResources();
        if (unitId == KILOMETERS) {
            return resources.getString(R.string.kph);
        }
        if (unitId == MILES) {
            return resources.getString(R.string.mph);
        }
        if (unitId == METERS) {
            return resources.getString(R.string.mps);
        }
        // Any other id yields null, so callers must handle that.
        return null;
    }
}
