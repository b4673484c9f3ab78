package project.listick.fakegps;

import android.app.Application;
import android.content.Context;

/**
 * The application that Android creates from the manifest. It keeps its context for code that has
 * none of its own, such as AppPreferences.speedToMeters.
 */
public class FakeGPSApplication extends Application {
    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
