/*
 * Bridges the game's purchase calls to the SdkCenter singleton. Purchases start from tryPayment
 * with a product id. isSuccess, isVIPActive and isWaiting read SdkCenter on each call, not the
 * static flags here. Prices come from a fixed table, and several entry points have empty bodies.
 */
package sdk.group.payment;

import android.app.Activity;
import android.content.Intent;

import com.games.sdk.SdkCenter;

import java.util.HashMap;

public class PaymentManager {

    static boolean paySuccess = false;
    static boolean vipActive = false;
    static boolean payAvailable = false;
    static boolean payWaiting = false;

    public static String historyPurchesId = ";";

    /**
     * Builds a random lowercase string of the given length.
     */
    public static String getExtraStr(int nlen) {
        String extra = "";
        String c = "abcdefghijklmnopqrstuvwxyz";
        char ch;
        while (extra.length() < nlen) {
            ch = c.charAt((int) (Math.random() * c.length()));
            extra += ch;
        }
        return extra;
    }

    public static int getVersionCode() {
        int code = 1;
        return code;
    }

    public static void init(Activity activity) {
    }

    public static boolean isSuccess() {
        return SdkCenter.getInstance().allowPayReward();
    }

    public static boolean isVIPActive() {
        return SdkCenter.getInstance().isMaxVip();
    }

    public static void setVIPActive(boolean state) {
        vipActive = state;
    }

    public static void onActivityDestroy() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isWaiting() {
        return SdkCenter.getInstance().isIapPaying();
    }

    public static void getTruePrices() {
    }

    public static void doPaymentStraight(String sku, String goodType) {
    }

    /**
     * The incoming basicprice is ignored. Each known id maps to a fixed string, for example
     * "shield_150" gives "$1.99", and any other id falls to "$0.99".
     */
    public static String getNewPrices(String productId, String basicprice) {
        SdkCenter.logDebug("getNewPrices:" + productId);

        switch (productId) {
            case "vip_weekly":
                basicprice = "$6.99";
                break;
            case "vip_permanent":
                basicprice = "$4.99";
                break;
            case "ads_remove":
                basicprice = "$2.99";
                break;
            case "shield_50":
                basicprice = "$0.99";
                break;
            case "shield_150":
                basicprice = "$1.99";
                break;
            case "shield_300":
                basicprice = "$2.99";
                break;
            default:
                basicprice = "$0.99";
        }

        return basicprice;
    }

    public static String getHistoryPurchesBuffer() {
        return historyPurchesId;
    }

    public static void tryPayment(HashMap<String, String> data) {
        // Only the "id" entry of the map is used; a missing id passes null on to iapBuyProduct.
        String pid = data.get("id");
        SdkCenter.getInstance().iapBuyProduct(pid);
    }

    static boolean isOrderIdLegal(String orderId) {
        return true;
    }

}
