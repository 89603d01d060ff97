// Stand-in for Google Play billing (an outside service): connects, and reports no purchase unless a
// test records one. This file holds the purchase type that BillingClientWrapper reports.
package anywheresoftware.b4a.inappbilling3;

public class BillingManager3 {
    /** A purchase of a product; state 0 means purchased. */
    public static class Prchase {
        private final String productId;
        private final int purchaseState;

        public Prchase(String productId, int purchaseState) {
            this.productId = productId;
            this.purchaseState = purchaseState;
        }

        public String getProductId() {
            return productId;
        }

        public int getPurchaseState() {
            return purchaseState;
        }
    }
}
