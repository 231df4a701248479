// Stand-in for Google Maps' MapView: a FrameLayout that draws a plain placeholder map (one solid
// colour, markers as dots) with a linear projection around the camera target, and reports the
// LatLng under a tap to the GoogleMap's OnMapClickListener.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE5, 0xEE, 0xD8));
        markerPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
    }

    /**
     * These lifecycle calls do nothing here. The library's MapView needs them forwarded so it can
     * create, show and release its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** Degrees per pixel: the whole world (360 degrees) is 256 dp wide at zoom 0, twice as wide per zoom level. */
    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, map.getCameraPosition().zoom) * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        double scale = degreesPerPixel();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            float x = (float) (getWidth() / 2.0 + (p.longitude - camera.target.longitude) / scale);
            float y = (float) (getHeight() / 2.0 - (p.latitude - camera.target.latitude) / scale);
            canvas.drawCircle(x, y, radius, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.clickListener == null) {
            return super.onTouchEvent(event);
        }
        // Any finger lift counts as a tap, even after a drag, and dragging never pans the camera.
        // The library's map pans on drags and reports only taps.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            CameraPosition camera = map.getCameraPosition();
            double scale = degreesPerPixel();
            double lat = camera.target.latitude - (event.getY() - getHeight() / 2.0) * scale;
            double lng = camera.target.longitude + (event.getX() - getWidth() / 2.0) * scale;
            lat = Math.max(-90, Math.min(90, lat));
            lng = ((lng + 180) % 360 + 360) % 360 - 180;
            map.clickListener.onMapClick(new LatLng(lat, lng));
        }
        return true;
    }
}
