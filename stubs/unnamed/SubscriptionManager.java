/*
 * Stand-in for the subscription billing service (outside code, not rebuilt here): a query
 * reports no subscriptions (unpaid), later on the main looper; only a test's own call to
 * setSubscribed makes it list some.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.prosfun.core.pay.PayListener;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionManager {
    private static String[] subscribed = {};

    private final PayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SubscriptionManager(Activity activity, PayListener listener) {
        this.listener = listener;
    }

    /** For tests only: the product ids that later queries list. */
    public static void setSubscribed(String... productIds) {
        subscribed = productIds;
    }

    public void querySubscriptions() {
        Log.i("SubscriptionManager", "querySubscriptions");
        final List<Purchase> purchases = new ArrayList<Purchase>();
        for (String productId : subscribed) {
            purchases.add(new Purchase(productId));
        }
        handler.post(() -> listener.onQuerySuccess("subs", purchases));
    }
}
