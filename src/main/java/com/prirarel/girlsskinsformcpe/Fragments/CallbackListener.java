package com.prirarel.girlsskinsformcpe.Fragments;

/**
 * Implemented by the activity that hosts the lists: called when the locked sixth row is tapped.
 */
public interface CallbackListener {
    /**
     * The call carries no row or list, so any locked row leads to the same purchase.
     */
    void callback();
}
