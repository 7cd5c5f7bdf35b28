package unnamed;

import android.content.SharedPreferences;

/**
 * Saved flags in the app's shared preferences; a put is written by the editor's commit.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value);
    }
}
