// Stand-in for Google Maps' BitmapDescriptor: a marker icon. The placeholder map draws markers as
// dots, so the image itself is not kept.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
