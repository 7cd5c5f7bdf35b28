/*
 * Stand-in for the analytics service (outside code, not rebuilt here): each sent event is written
 * to the log with its name and parameters.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventReporter {
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public Event event(String name) {
        return new Event(name);
    }

    public static class Event {
        private final String name;
        private final Map<String, Integer> params = new LinkedHashMap<>();

        Event(String name) {
            this.name = name;
        }

        public Event param(String key, int value) {
            params.put(key, value);
            return this;
        }

        public void send() {
            Log.i("EventReporter", name + " " + params);
        }
    }
}
