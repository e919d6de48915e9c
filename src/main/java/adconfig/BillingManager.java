package adconfig;

import android.util.Log;

/** The remove-ads purchase. No store is reachable here, so a purchase never completes: ads stay on (unpaid). */
public final class BillingManager {
    public void startPurchase() {
        Log.d("BillingManager", "startPurchase: store not available, ads stay");
    }
}
