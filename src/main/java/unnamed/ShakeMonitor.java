package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer and reports a shake when the acceleration goes above the sensitivity,
 * in m/s². setSensitivity takes a new value, and applySensitivity puts it in force.
 */
public class ShakeMonitor implements SensorEventListener {

    public interface Listener {
        void onShake();
    }

    static final int DEFAULT_SENSITIVITY = 13;
    private final Listener listener;
    private int sensitivity = DEFAULT_SENSITIVITY;
    private int threshold = DEFAULT_SENSITIVITY;

    public ShakeMonitor(Listener listener) {
        this.listener = listener;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void applySensitivity() {
        threshold = sensitivity;
    }

    /** Listens to the default accelerometer, where the device has one. */
    public void start(SensorManager sensorManager) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (Math.sqrt(x * x + y * y + z * z) > threshold) {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
