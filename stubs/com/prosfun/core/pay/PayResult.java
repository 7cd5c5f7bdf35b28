/*
 * Stand-in for the payment SDK's result (outside code, not rebuilt here).
 */
package com.prosfun.core.pay;

public class PayResult {
    public int resultCode;
    private final String message;

    public PayResult(int resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PayResult{" + resultCode + ", " + message + "}";
    }
}
