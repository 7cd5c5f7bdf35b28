/*
 * Stand-in for the in-app billing service (outside code, not rebuilt here). A purchase answers
 * unpaid, later on the main looper; only a test's own call to setPaid makes it succeed.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.prosfun.core.pay.PayListener;
import com.prosfun.core.pay.PayResult;

public class InAppPurchaseManager {
    private static final String TAG = "InAppPurchaseManager";
    /** USER_CANCELED, as the billing service reports an unpaid purchase. */
    private static final int RESULT_CANCELED = 1;
    private static boolean paid = false;

    private final PayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InAppPurchaseManager(Activity activity, PayListener listener) {
        this.listener = listener;
    }

    /** For tests only: whether later purchases are paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public void purchase(Activity activity, final String productId) {
        Log.i(TAG, "purchase:" + productId);
        final boolean isPaid = paid;
        handler.post(() -> {
            Purchase purchase = new Purchase(productId);
            if (isPaid) {
                listener.onPaySuccess("inapp", purchase);
            } else {
                listener.onPayFail("inapp", "unpaid", purchase, new PayResult(RESULT_CANCELED, "unpaid"));
            }
        });
    }
}
