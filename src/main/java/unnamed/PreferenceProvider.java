/*
 * Wraps the app's default shared preferences in a new PreferenceStore on each call.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceProvider {
    public static PreferenceStore get(Context context) {
        return new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context));
    }
}
