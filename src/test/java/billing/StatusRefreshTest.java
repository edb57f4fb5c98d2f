package billing;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;

import app.tracking.DeviceIdHelper;
import app.user.PurchaseStatus;
import subscription.SubscriptionStatus;

/** The start's status refresh sets the premium check from the pay server and caches the catalog. */
@RunWith(RobolectricTestRunner.class)
public class StatusRefreshTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void refreshAppliesTheServersStatusAndCachesTheCatalog() {
        // Time to bring up the consent dialog.
        AppRun run = AppRun.launch(false);
        run.run(1000);
        // Consent starts the services, the status refresh among them.
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        run.run(2000);
        // Fresh from the server: not subscribed, with three products in the catalog.
        BillingManager billing = PurchaseStatus.INSTANCE.config;
        assertEquals(SubscriptionStatus.NotSubscribed, billing.subscriptionStatus);
        assertEquals("", billing.signType);
        assertFalse(PurchaseStatus.INSTANCE.isPremium());
        assertEquals(3, billing.products.size());
        assertEquals("28.00", billing.findProduct("vip_month").price);
        assertEquals("1.00", billing.findProduct("vip_week_trial").priceDis);

        // Once the server has the device's payment, the next refresh makes the user premium.
        AppRun.server.markDevicePaid(DeviceIdHelper.getAndroidId());
        billing.refresh();
        // Real time for the request and the main-looper callbacks.
        run.run(1500);
        assertEquals(SubscriptionStatus.Subscribed, billing.subscriptionStatus);
        assertEquals("sign", billing.signType);
        assertTrue(PurchaseStatus.INSTANCE.isPremium());
        assertFalse(PurchaseStatus.INSTANCE.isUnsigned());
    }
}
