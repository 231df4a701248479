// Stand-in for Google Maps' MapsInitializer: the placeholder map needs no set-up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0, the success code. */
    public static int initialize(Context context) {
        return 0;
    }
}
