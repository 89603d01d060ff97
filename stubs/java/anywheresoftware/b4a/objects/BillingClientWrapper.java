// Stand-in for Google Play billing (an outside service): connects, and reports no purchase unless a
// test records one; a purchase flow answers not paid.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class BillingClientWrapper {
    private static final ArrayList<Object> purchases = new ArrayList<Object>();
    /** The client last initialized: the store reports purchase updates to it. */
    private static BillingClientWrapper listener;
    private BA ba;
    private String eventName;

    /** Test only: records a completed purchase of the product, as if the user had paid for it, and reports it as the store does. */
    public static void recordPurchaseForTest(String productId) {
        BillingManager3.Prchase p = new BillingManager3.Prchase(productId, 0);
        purchases.add(p);
        if (listener != null)
            listener.purchasesUpdated(true, p);
    }

    /** Test only: forgets the purchases recorded by tests. */
    public static void clearPurchasesForTest() {
        purchases.clear();
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        listener = this;
    }

    /** Raises <event>_connected(result) from the returned sender; the connection always succeeds. */
    public Object ConnectIfNeeded(BA ba) {
        return post(ba, "_connected", new BillingResultWrapper(true));
    }

    /** Raises <event>_purchasesquerycompleted(result, purchases) with the purchases recorded so far. */
    public Object QueryPurchases(BA ba, String type) {
        List list = new List();
        list.setObject(new ArrayList<Object>(purchases));
        return post(ba, "_purchasesquerycompleted", new BillingResultWrapper(true), list);
    }

    /** Opens the purchase of the product; the buyer does not pay, so <event>_purchasesupdated reports a failed result and no purchase. */
    public BillingResultWrapper LaunchBillingFlow(BA ba, String productId) {
        purchasesUpdated(false);
        return new BillingResultWrapper(true);
    }

    private void purchasesUpdated(boolean success, Object... bought) {
        List list = new List();
        list.setObject(new ArrayList<Object>(java.util.Arrays.asList(bought)));
        post(ba, "_purchasesupdated", new BillingResultWrapper(success), list);
    }

    private Object post(final BA ba, final String event, final Object... args) {
        final Object sender = new Object();
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent2(sender, false, eventName + event, false, args);
            }
        });
        return sender;
    }

    public static class BillingResultWrapper {
        private final boolean success;

        public BillingResultWrapper(boolean success) {
            this.success = success;
        }

        public boolean getIsSuccess() {
            return success;
        }
    }
}
