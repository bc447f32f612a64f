// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Counts steps from the accelerometer: a step is the magnitude of acceleration rising well above
 * gravity after it had fallen below it. Each step fires WalkStep.
 */
public class Pedometer implements Component, SensorEventListener {
    /** Metres per step. */
    private static final float STRIDE_LENGTH = 0.73f;
    /** How far above gravity, in m/s², the magnitude must rise to count a step. */
    private static final float STEP_RISE = 2f;
    private final Form form;
    private int walkSteps;
    private boolean belowGravity;

    public Pedometer(final ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void Start() {
        SensorManager sensors = (SensorManager) form.getSystemService(Context.SENSOR_SERVICE);
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        float[] values = event.values;
        double magnitude = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
        if (magnitude < SensorManager.GRAVITY_EARTH) {
            belowGravity = true;
        } else if (belowGravity && magnitude > SensorManager.GRAVITY_EARTH + STEP_RISE) {
            belowGravity = false;
            walkSteps++;
            // Only WalkStep fires here; App Inventor's Pedometer also fires SimpleStep.
            WalkStep(walkSteps, walkSteps * STRIDE_LENGTH);
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    public void WalkStep(final int walkSteps, final float distance) {
        EventDispatcher.dispatchEvent(this, "WalkStep", walkSteps, distance);
    }
}
