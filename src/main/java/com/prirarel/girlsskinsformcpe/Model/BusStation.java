/*
 * Holds one process-wide Otto event bus, created once when the class loads.
 */
package com.prirarel.girlsskinsformcpe.Model;

import com.squareup.otto.Bus;

public class BusStation {

    private static Bus mbus;

    static{
        mbus = new Bus();
    }

    public static Bus getMbus() {
        return mbus;
    }
}
