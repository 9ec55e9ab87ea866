package com.android.vending.billing;

/**
 * Stand-in for the app store's billing service, which cannot be reached here: every purchase
 * answers unpaid. Only a test's own call to setPaid makes it answer paid.
 */
public class BillingService {
    private static boolean paid;

    public static void setPaid(boolean paid) {
        BillingService.paid = paid;
    }

    /**
     * Asks the store to buy sku; true once it is paid.
     */
    public static boolean purchase(String sku) {
        return paid;
    }
}
