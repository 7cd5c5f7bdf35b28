/*
 * Stand-in for the event-tracking service (outside code, not rebuilt here): each event is written
 * to the log with its name and value.
 */
package unnamed;

import android.util.Log;

public class EventTracker {
    public static void track(String name, int value) {
        Log.i("EventTracker", name + " " + value);
    }
}
