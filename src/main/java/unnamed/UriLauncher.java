package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UriLauncher {
    /**
     * Opens the URI in the app that handles it, in a task of its own when newTask is set.
     */
    public static void open(Activity activity, String uri, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
}
