/*
 * Stand-in for the subscription billing service (outside code, not rebuilt here): a query
 * reports no subscriptions (unpaid), later on the main looper.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.GSVpP;
import com.prosfun.core.pay.PayListener;

import java.util.ArrayList;

public class SubscriptionManager {
    private final PayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SubscriptionManager(Activity activity, PayListener listener) {
        this.listener = listener;
    }

    public void querySubscriptions() {
        Log.i("SubscriptionManager", "querySubscriptions");
        handler.post(() -> listener.onQuerySuccess("subs", new ArrayList<GSVpP>()));
    }
}
