/*
 * Stand-in for the billing library's purchase (outside code, not rebuilt here): it carries the
 * product id that the billing stand-ins report.
 */
package com.android.billingclient.api;

public class Purchase {
    private final String productId;

    public Purchase(String productId) {
        this.productId = productId;
    }

    /** The purchased product's id. */
    public String getSku() {
        return productId;
    }

    @Override
    public String toString() {
        return "Purchase{" + productId + "}";
    }
}
