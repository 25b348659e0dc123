package unnamed;

import android.content.Context;
import android.hardware.SensorManager;

/**
 * ShakeMonitor for a screen: it takes its sensor service from the screen, and a new sensitivity
 * is in force at once. The screen stops it when it is destroyed.
 */
public class ShakeSensor extends ShakeMonitor {

    public interface Callback extends ShakeMonitor.Listener {
    }

    private final SensorManager sensorManager;

    public <T extends Context & Callback> ShakeSensor(T screen) {
        super(screen);
        sensorManager = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void setSensitivity(int sensitivity) {
        super.setSensitivity(sensitivity);
        applySensitivity();
    }

    public void start() {
        start(sensorManager);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }
}
