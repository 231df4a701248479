// Stand-in for Google Maps' UiSettings: the placeholder map has no built-in buttons, so this
// setting changes nothing.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
