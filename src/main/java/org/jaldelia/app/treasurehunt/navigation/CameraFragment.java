/*
 * Shows the camera preview beneath a radar overlay and a corner compass, and keeps both turned to
 * the device heading. The heading comes from accelerometer and magnetometer readings, each
 * smoothed by lowPass into the gravity and geomagnetic arrays. Every magnetometer event combines
 * the two into an azimuth and hands it to RadarView and CompassView when it has moved more than
 * one degree. Sensors are registered in onResume and dropped in onPause, while the surface
 * callbacks open and release the camera. Taps on the touch surface pass through a gesture detector
 * to onSingleTapUp, which hit-tests the radar's treasures and reports one within 0.03 km back
 * through onTreasureSelected to the host.
 */
package org.jaldelia.app.treasurehunt.navigation;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.festember17.app.R;

import org.jaldelia.app.treasurehunt.model.Treasure;
import org.jaldelia.app.treasurehunt.utils.GeoUtils;

import java.io.IOException;

/**
 * One object serves as the sensor, gesture, surface and radar-selection listener, so every
 * callback below shares these fields.
 */
public final class CameraFragment extends Fragment implements SensorEventListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, SurfaceHolder.Callback, RadarView.TreasureSelectionListener {

    public SensorManager sensorManager;
    public RadarView radarView;
    public CompassView compassView;
    private Sensor magnetometer, accelerometer;
    private CameraViewListener viewListener;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * The filtered vectors are kept between events and updated in place. Both start at zero, so
     * the first readings only climb gradually toward the real values.
     */
    private float[] gravity = new float[3], geomagnetic = new float[3];
    private float[] rotationMatrix = new float[9], orientation = new float[3];
    private float[] filteredValues = new float[3];
    /**
     * lastBearing is the azimuth last sent to the views, used to skip changes of one degree or
     * less.
     */
    private double azimuth = 0, lastBearing = 0;
    private GestureDetectorCompat gestureDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        FrameLayout mainLayout = (FrameLayout) view.findViewById(R.id.main_frame);
        RelativeLayout touchSurface = (RelativeLayout) view.findViewById(R.id.touchSurface);
        surfaceView = (SurfaceView) view.findViewById(R.id.camera_preview);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        radarView = new RadarView(getActivity(), this);
        compassView = new CompassView(getActivity());
        // onDown returns true, which the detector needs before it will report onSingleTapUp for
        // the same touch.
        gestureDetector = new GestureDetectorCompat(getActivity(), this);
        gestureDetector.setOnDoubleTapListener(this);
        mainLayout.addView(radarView);
        mainLayout.addView(compassView);
        touchSurface.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true claims the whole down-to-up sequence, so the detector sees every
                // event of a tap.
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensors are looked up again on every resume, and the listener registered here is removed
        // in onPause.
        this.sensorManager = (SensorManager) getActivity().getSystemService(android.content.Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this, accelerometer);
        this.sensorManager.unregisterListener(this, magnetometer);
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CameraViewListener; any other context fails here at attach time
        // rather than later on a treasure tap.
        if (context instanceof CameraViewListener)
            viewListener = (CameraViewListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement CameraViewListener");

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A camera in use by another app, or without permission, throws here; the radar and
            // compass still work without the preview.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera must be released so it can be opened again when the surface comes back. It
        // is null when opening it failed.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the magnetometer branch recomputes the heading, so the heading updates at the
            // magnetometer's rate using the newest smoothed gravity.
            filteredValues = lowPass(sensorEvent.values, gravity);
            gravity[0] = filteredValues[0];
            gravity[1] = filteredValues[1];
            gravity[2] = filteredValues[2];
        } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            filteredValues = lowPass(sensorEvent.values, geomagnetic);
            geomagnetic[0] = filteredValues[0];
            geomagnetic[1] = filteredValues[1];
            geomagnetic[2] = filteredValues[2];
            // The inclination matrix is not needed, hence null; orientation[0] is the azimuth in
            // radians, from −π to π.
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
            SensorManager.getOrientation(rotationMatrix, orientation);
            azimuth = orientation[0];
            azimuth = Math.toDegrees(azimuth);
            // Shifts the degree value into 0..360, so −90 becomes 270.
            if (azimuth < 0) {
                azimuth = 360 + azimuth;
            }
            // Offset the azimuth by 90 degrees
            if (azimuth < 270) {
                azimuth = azimuth + 90;
            } else {
                // From 270 up the sum passes 360 and the modulo wraps it: 300 becomes 390, then
                // 30. Below 270 the sum stays under 360, so the result always lies in 0..360.
                azimuth = azimuth + 90;
                azimuth = azimuth % 360;
            }

            // Redraws only on a change above one degree: a last value of 120 and a new one of
            // 120.8 is skipped, while 121.5 goes through. The check does not wrap, so 359.5
            // against 0.2 counts as a change.
            if (Math.abs(lastBearing - azimuth) > 1) {
                radarView.setCompassBearing(azimuth);
                compassView.bearing = (float) azimuth;
                // CompassView draws its treasure dots only once this flag and its own
                // locationReady are both true.
                compassView.bearingReady = true;
                compassView.invalidate();
                lastBearing = azimuth;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Exponential smoothing in place: each reading moves the stored value a quarter of the way
     * toward it. Starting from 0 with readings of 9.8, the stored value goes to 2.45, then 4.29.
     * The method returns the same prevValues array, and the loop runs over currValues.length, so
     * prevValues must be at least that long. Only a null prevValues gets the raw reading back.
     */
    private static float[] lowPass(float[] currValues, float[] prevValues) {
        final float alpha = 0.25f;
        if (prevValues != null) {
            for (int i = 0; i < currValues.length; i++) {
                prevValues[i] += alpha * (currValues[i] - prevValues[i]);
            }
            return prevValues;
        }
        return currValues;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;

    }

    /**
     * Must return true, or the detector drops the gesture and no single tap is reported.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    /**
     * Hit-tests the tap against each visible treasure's square bitmap, which starts at (x, y) and
     * is dpToPx(100)/scale pixels wide, the same box RadarView draws. At 480 dpi with scale 2 that
     * box is 150 px. Every treasure under the tap is handled, so overlapping bitmaps can each be
     * selected or each show a toast.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        RadarView radar = radarView;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        for (Treasure treasure : radar.visibleTreasures) {
            // Tap inside the bounds of the treasure's bitmap
            if (x > treasure.x && x < treasure.x + radar.dpToPx(100) / treasure.scale
                    && y > treasure.y && y < treasure.y + radar.dpToPx(100) / treasure.scale) {
                radar.selectedTreasure = treasure;
                // A treasure can be claimed only within 0.03 km. A match farther away stays
                // selected but only shows the toast.
                if (GeoUtils.distanceKm(radar.currentLocation, radar.selectedTreasure.location) < 0.03) {
                    radar.treasureFound = true;
                    // radar.listener is this fragment, passed in when the radar was built, so this
                    // call lands in onTreasureSelected.
                    radar.listener.onTreasureSelected(treasure.id);
                    continue;
                }
                Toast.makeText(radar.context, "You need to get closer to the treasure", Toast.LENGTH_SHORT).show();
            }
        }
        // Redraws whether or not anything was hit.
        radar.invalidate();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    /** Implemented by the host context **/
    public interface CameraViewListener {
        void onTreasureCaptured(int id);
    }

    @Override
    public void onTreasureSelected(int id) {
        // Forwards the id unchanged to the host.
        viewListener.onTreasureCaptured(id);

    }
}
