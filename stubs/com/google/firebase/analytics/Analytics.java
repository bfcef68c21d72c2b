// Stand-in for Firebase Analytics, which no registry serves: it records the events it is given.
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The analytics client, keeping each logged event's name and parameters. */
public final class Analytics {
    public static final Analytics instance = new Analytics();
    public final Client client = new Client();

    public static final class Client {
        public final List<String> eventNames = new ArrayList<>();
        public final List<Bundle> eventParams = new ArrayList<>();

        public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean immediate, Long timestamp) {
            eventNames.add(name);
            eventParams.add(params);
        }
    }
}
