/*
 * Stand-in for the payment SDK's listener (outside code, not rebuilt here): the billing
 * stand-ins report purchases and queries through it.
 */
package com.prosfun.core.pay;

import com.android.billingclient.api.GSVpP;

import java.util.List;

public interface PayListener {
    void onPaySuccess(String skuType, GSVpP product);

    void onPayFail(String skuType, String msg, GSVpP product, PayResult result);

    void onQuerySuccess(String skuType, List<GSVpP> purchases);
}
