// Stand-in for the Airship SDK (com.urbanairship), which no registry here serves: the members the app calls.
// It sends nothing; it keeps what the app sets so that a run or a test can read it back.
package com.urbanairship;

import android.app.Application;
import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static UAirship sharedAirship;

    private final Application application;
    private final ActionRegistry actionRegistry = new ActionRegistry();
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();
    private boolean dataCollectionEnabled;

    private UAirship(Application application) {
        this.application = application;
    }

    /** Each take-off (one per application start) gives a fresh instance, then calls the callback with it. */
    public static void takeOff(Application application, OnReadyCallback readyCallback) {
        UAirship airship = new UAirship(application);
        sharedAirship = airship;
        if (readyCallback != null) readyCallback.onAirshipReady(airship);
    }

    public static UAirship shared() {
        if (sharedAirship == null) throw new IllegalStateException("takeOff must be called before shared()");
        return sharedAirship;
    }

    public Application getApplication() { return application; }

    public ActionRegistry getActionRegistry() { return actionRegistry; }

    public PushManager getPushManager() { return pushManager; }

    public AirshipChannel getChannel() { return channel; }

    public void setDataCollectionEnabled(boolean enabled) { dataCollectionEnabled = enabled; }

    public boolean isDataCollectionEnabled() { return dataCollectionEnabled; }
}
