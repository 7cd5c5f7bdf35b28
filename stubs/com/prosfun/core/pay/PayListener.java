/*
 * Stand-in for the payment SDK's listener (outside code, not rebuilt here): the billing
 * stand-ins report purchases and queries through it.
 */
package com.prosfun.core.pay;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PayListener {
    void onPaySuccess(String skuType, Purchase product);

    void onPayFail(String skuType, String msg, Purchase product, PayResult result);

    void onQuerySuccess(String skuType, List<Purchase> purchases);
}
