/*
 * Fuses accelerometer and magnetometer readings into orientation angles through SensorManager, and
 * keeps the first successful result as a baseline. GameState.context must be set before
 * construction. register() starts delivery to onSensorChanged and unregister() stops it. Both
 * fields are package-visible for readers elsewhere.
 */
package passthrough;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class OrientationSensor implements SensorEventListener {

    float[] orientation = new float[3];
    float[] baseOrientation = null;

    private SensorManager sensorManager;
    private float[] gravity;
    private float[] geomagnetic;
    private Sensor accelerometer;
    private Sensor magnetometer;

    public OrientationSensor() {
        sensorManager = (SensorManager)GameState.context.getSystemService(android.content.Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public final void register() {
        sensorManager.registerListener( this, accelerometer, SensorManager.SENSOR_DELAY_GAME );
        sensorManager.registerListener( this, magnetometer, SensorManager.SENSOR_DELAY_GAME );
    }

    public final void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Keeps the latest array from each sensor type. Orientation is computed only after both
        // have arrived at least once.
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            gravity = event.values;
        else if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            geomagnetic = event.values;

        if(gravity != null && geomagnetic != null) {
            float[] rotationMatrix = new float[9];
            float[] rotationMatrixI = new float[9];
            // A false result leaves orientation holding its previous values.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, rotationMatrixI, gravity, geomagnetic);
            if (success) {
                SensorManager.getOrientation(rotationMatrix, this.orientation);
                // The baseline is set once, from the first successful reading. It is a separate
                // array, so later writes into orientation leave it unchanged.
                if( baseOrientation == null ) {
                    baseOrientation = new float[orientation.length];
                    System.arraycopy(orientation, 0, baseOrientation, 0, orientation.length);
                }
            }
        }
    }
}
