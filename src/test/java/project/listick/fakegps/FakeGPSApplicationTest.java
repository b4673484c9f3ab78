/*
 * Tests that Robolectric builds the application class from the manifest and that its onCreate
 * stores the context.
 */
package project.listick.fakegps;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FakeGPSApplicationTest {

    @Test
    public void startsFromTheManifestAndHandsOutItsContext() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof FakeGPSApplication);
        // getApplicationContext of an Application returns the Application itself, so the stored
        // context is the same object.
        assertSame(application, FakeGPSApplication.getAppContext());
    }
}
