/*
 * Stand-in for the Huawei Map Kit MapView (the kit is not served by any registry). A plain View:
 * no tiles are loaded. It draws a grid, the camera centre and the markers of its HuaweiMap in a
 * simple equirectangular projection around the camera centre, and turns a long press into the
 * LatLng under the finger for the map's long-click listener.
 */
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;

public class MapView extends View {
    private final HuaweiMap map = new HuaweiMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.longClickListener != null) {
                    map.longClickListener.onMapLongClick(fromScreen(e.getX(), e.getY()));
                }
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The map is handed over on the main thread after the current message, as the kit does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Degrees per pixel at the camera zoom (zoom 15 gives about 1e-5 degree per pixel). */
    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, map.getCameraPosition().zoom));
    }

    private LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double scale = degreesPerPixel();
        return new LatLng(camera.target.latitude - (y - getHeight() / 2f) * scale,
                camera.target.longitude + (x - getWidth() / 2f) * scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(236, 233, 226));
        paint.setColor(Color.rgb(210, 206, 198));
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        CameraPosition camera = map.getCameraPosition();
        double scale = degreesPerPixel();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float x = (float) (getWidth() / 2f + (p.longitude - camera.target.longitude) / scale);
            float y = (float) (getHeight() / 2f - (p.latitude - camera.target.latitude) / scale);
            paint.setColor(Color.rgb(220, 60, 50));
            canvas.drawCircle(x, y, radius, paint);
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x + radius * 1.5f, y, paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.format(java.util.Locale.US, "%.6f, %.6f", camera.target.latitude,
                camera.target.longitude), radius, getHeight() - radius, paint);
    }
}
