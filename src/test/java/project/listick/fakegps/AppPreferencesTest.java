/*
 * Tests the AppPreferences readers against the default shared preferences that Robolectric gives
 * each test empty. Values are written through store before each reader is called. The tests check
 * the defaults, the stored numeric strings, the unit conversion done by speedToMeters, the unit
 * names, and the exceptions for text that is not a number.
 */
package project.listick.fakegps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static project.listick.fakegps.AppPreferences.*;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Order matters, because store writes its arguments to these keys by position, so store("1",
     * "2") sets only the delay and the unit.
     */
    private final String[] lists = {KEY_UPDATES_DELAY, KEY_DEFAULT_UNIT, KEY_TRAFFIC_SIDE, KEY_MAP_PROVIDER, KEY_ACCURACY_PREFERENCE};

    private List<Boolean> switches() {
        return Arrays.asList(isBrakeOnTurnsEnabled(context), isFusedProviderSpoofingEnabled(context), isDeviationEnabled(context),
                isRealisticAccelerationEnabled(context), isAutoAltitudeEnabled(context));
    }

    private void store(String... values) {
        for (int i = 0; i < values.length; i++) {
            // commit writes at once, so the next reader already sees the value.
            prefs.edit().putString(lists[i], values[i]).commit();
        }
    }

    @Test
    public void readersGiveDefaultsThenStoredValues() {
        assertEquals(1000L, getUpdatesDelayMs(context));
        assertEquals(KILOMETERS, getDefaultUnit(context));
        assertEquals(TRAFFIC_HAND_RIGHT, getDefaultTrafficSide(context));
        assertEquals(MAP_PROVIDER_OSM, getMapProvider(context));
        assertEquals(10f, getAccuracyMeters(context), 0f);
        // All five switches are expected to default to on.
        assertEquals(Collections.nCopies(5, true), switches());

        // Worked values: a delay of "2.5" is read as 2500 ms, so it is seconds times 1000, like
        // the 1000 ms default; unit "2" is MILES, side "1" is left and provider "2" is
        // OSM_WIKIMEDIA.
        store("2.5", "2", "1", "2", "3.5");
        // Same order as switches, so turning all five off must give five falses.
        for (String key : new String[] {KEY_BRAKE_ON_TURNS, KEY_SPOOF_FUSED_PROVIDER, KEY_LOCATION_DEVIATION,
                KEY_REALISTIC_ACCELERATION, KEY_AUTO_ALTITUDE_DETECTION}) {
            prefs.edit().putBoolean(key, false).commit();
        }
        assertEquals(2500L, getUpdatesDelayMs(context));
        assertEquals(MILES, getDefaultUnit(context));
        assertEquals(TRAFFIC_HAND_LEFT, getDefaultTrafficSide(context));
        assertEquals(MAP_PROVIDER_OSM_WIKIMEDIA, getMapProvider(context));
        assertEquals(3.5f, getAccuracyMeters(context), 0f);
        assertEquals(Collections.nCopies(5, false), switches());
    }

    @Test
    public void speedToMetersFollowsTheStoredUnit() {
        // speedToMeters takes no context, so it must read these same preferences through the
        // application context; with the default unit of kilometres, 72 / 3.6 gives 20 m/s.
        assertEquals(20.0, speedToMeters(72), 1e-9);
        store("1", "2");
        // Unit "2" is miles, and 10 × 0.44704 gives 4.4704 m/s.
        assertEquals(4.4704, speedToMeters(10), 1e-9);
        store("1", "0");
        // Unit "0" returns the speed unchanged, with zero tolerance.
        assertEquals(7.5, speedToMeters(7.5), 0);
    }

    @Test
    public void unitNames() {
        assertEquals("m/s", getSpeedUnitAbbr(context, METERS));
        assertEquals("km/h", getSpeedUnitAbbr(context, KILOMETERS));
        assertEquals("mph", getSpeedUnitAbbr(context, MILES));
    }

    @Test
    public void unknownUnitPassesSpeedThroughAndHasNoName() {
        // Unit 7 has no conversion or name, so the speed passes through and the name is null.
        store("1", "7");
        assertEquals(7.5, speedToMeters(7.5), 0);
        assertNull(getSpeedUnitAbbr(context, 7));
    }

    @Test
    public void nonNumericListValuesThrow() {
        // Every list value is stored as a string and parsed, so text that is not a number makes
        // each reader throw rather than fall back to its default.
        store("fast", "fast", "fast", "fast", "fast");
        assertThrows(NumberFormatException.class, () -> getUpdatesDelayMs(context));
        assertThrows(NumberFormatException.class, () -> getDefaultUnit(context));
        assertThrows(NumberFormatException.class, () -> getDefaultTrafficSide(context));
        assertThrows(NumberFormatException.class, () -> getMapProvider(context));
        assertThrows(NumberFormatException.class, () -> getAccuracyMeters(context));
    }
}
