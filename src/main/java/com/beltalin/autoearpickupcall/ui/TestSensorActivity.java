/*
 * Looks the proximity sensor up once in onCreate, listens to it only between onResume and onPause,
 * and rewrites the text on each reading; without a sensor the message set in onCreate stays and
 * nothing is registered.
 */
package com.beltalin.autoearpickupcall.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltalin.autoearpickupcall.R;


/**
 * Shows the proximity sensor's reading while the screen is shown. A distance of 0 is "near", as
 * MyService takes it to answer a call.
 */
public class TestSensorActivity extends AppCompatActivity implements SensorEventListener {
    SensorManager sensorManager;
    Sensor proximitySensor;
    TextView sensorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_sensor);
        sensorText = findViewById(R.id.tv_sensor);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // getDefaultSensor returns null on a device without the sensor, so onResume must check
        // before registering.
        if (proximitySensor == null) {
            sensorText.setText("No proximity sensor");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (proximitySensor != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs without a null check: with no sensor nothing was registered, and the call simply
        // has no listener to remove.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float distance = event.values[0];
        // Only an exact 0 counts as near: a reading of 5.0 prints Far (5.0 cm), while 0.0 prints
        // Near (0.0 cm).
        sensorText.setText((distance == 0 ? "Near" : "Far") + " (" + distance + " cm)");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
