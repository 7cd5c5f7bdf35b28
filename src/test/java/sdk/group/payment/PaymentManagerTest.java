/*
 * Tests PaymentManager and SdkCenter's VIP state. InAppPurchaseManager answers each purchase later
 * on the main looper and succeeds only after setPaid(true). SubscriptionManager reports the
 * subscriptions the test has listed. VIP is read back two ways: through SdkCenter.isVip, which a
 * start restores from the is_vip default preference, and through isVIPActive, which the tests
 * expect only after the weekly product. The @After method resets both static services.
 */
package sdk.group.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.games.sdk.SdkCenter;

import java.util.HashMap;

import org.cocos2dx.cpp.App;
import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sdk.group.advertisement.AdsManager;
import unnamed.InAppPurchaseManager;
import unnamed.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {
    /**
     * Builds the map with only an id, which is all tryPayment is given here.
     */
    private static void buy(String item) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", item);
        PaymentManager.tryPayment(data);
    }

    @After
    public void unpaid() {
        InAppPurchaseManager.setPaid(false);
        SubscriptionManager.setSubscribed();
    }

    @Test
    public void savedVipIsRestoredAndRefusesFullAdsAndBanners() {
        // commit writes synchronously, so the value is stored before App.start reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("is_vip", true).commit();
        App.start();
        assertTrue(SdkCenter.getInstance().isVip());
        // The saved flag restores VIP but not the weekly VIP, so isVIPActive stays false.
        assertFalse(PaymentManager.isVIPActive());
        AdsManager.loadScreenAds("Level Finish");
        AdsManager.displayScreenAds("Level Finish");
        SdkCenter.getInstance().showBanner("Home");
        SdkCenter.getInstance().setBannerVisible(true);
        assertFalse(App.logged("AdNetwork", "full_screen"));
        assertTrue(App.logged("SdkCenter", "vip not allow showBanner"));
        assertTrue(App.logged("SdkCenter", "vip not allow setBannerVisible"));
    }

    @Test
    public void setIsVipIsSavedForTheNextStart() {
        App.start();
        assertFalse(SdkCenter.getInstance().isVip());
        SdkCenter.getInstance().showBanner("Home");
        assertTrue(App.logged("SdkCenter", "showBanner:Home"));
        SdkCenter.getInstance().setIsVip();
        // The second start reads the preference back, so a true result shows that setIsVip saved
        // it.
        App.start();
        assertTrue(SdkCenter.getInstance().isVip());
    }

    @Test
    public void unpaidPurchaseWaitsThenFails() {
        App.start();
        buy("shield_50");
        // Waiting is expected to be set at once and cleared only when the posted unpaid answer
        // runs in App.idle. The button event carries 4 for shield_50.
        assertTrue(PaymentManager.isWaiting());
        assertTrue(App.logged("EventTracker", "c_iap_button 4"));
        App.idle();
        assertFalse(PaymentManager.isWaiting());
        assertFalse(PaymentManager.isSuccess());
        assertFalse(SdkCenter.getInstance().isVip());
    }

    @Test
    public void paidPurchasesGrantVip() {
        App.start();
        InAppPurchaseManager.setPaid(true);
        buy("vip_weekly");
        buy("shield_50");
        App.idle();
        assertTrue(App.logged("SdkCenter", "onPaySuccessOther"));
        // Expected: shield_50's success goes through onPaySuccessOther, and this pair of purchases
        // leaves isVip false.
        assertFalse(SdkCenter.getInstance().isVip());
        assertTrue(PaymentManager.isSuccess());

        buy("vip_permanent");
        App.idle();
        assertTrue(SdkCenter.getInstance().isVip());
        // vip_permanent is expected to grant VIP without setting the weekly flag; only the later
        // vip_weekly sets isVIPActive and logs c_iap_ok with 1.
        assertFalse(PaymentManager.isVIPActive());

        buy("vip_weekly");
        App.idle();
        assertTrue(PaymentManager.isVIPActive());
        assertTrue(PaymentManager.isSuccess());
        assertTrue(App.logged("EventTracker", "c_iap_ok 1"));
    }

    @Test
    public void aListedWeeklySubscriptionGrantsVipOnResume() {
        ActivityController<AppActivity> app = App.start();
        SdkCenter.getInstance().querySubscribe();
        App.idle();
        assertFalse(SdkCenter.getInstance().isVip());
        // Lists the store id that getIapProductId maps vip_weekly to. The resume after the pause
        // queries subscriptions and finds it.
        SubscriptionManager.setSubscribed(SdkCenter.getInstance().getIapProductId("vip_weekly"));
        app.pause().resume();
        App.idle();
        assertTrue(SdkCenter.getInstance().isVip());
        assertTrue(PaymentManager.isVIPActive());
    }

    @Test
    public void pricesAndExtraStrings() {
        // The price is expected to come from the item and not from the price passed in: $6.99 for
        // vip_weekly, and $0.99 for other items such as coins.
        assertEquals("$6.99", PaymentManager.getNewPrices("vip_weekly", "$1"));
        assertEquals("$0.99", PaymentManager.getNewPrices("coins", "$1"));
        // getExtraStr(n) is expected to give n lowercase letters, and the empty string for 0.
        assertTrue(PaymentManager.getExtraStr(8).matches("[a-z]{8}"));
        assertEquals("", PaymentManager.getExtraStr(0));
    }
}
