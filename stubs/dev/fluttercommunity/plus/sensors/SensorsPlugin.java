// Stand-in for sensors_plus's plugin: one stream per sensor, each with its sampling period and listener.
package dev.fluttercommunity.plus.sensors;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Unlike sensors_plus, builds its five stream handlers in the constructor and sets up no event
 * channels.
 */
public class SensorsPlugin {
    public final StreamHandlerImpl magnetometerStreamHandler;
    public final StreamHandlerImpl accelerometerStreamHandler;
    public final StreamHandlerImpl gyroscopeStreamHandler;
    public final StreamHandlerImpl barometerStreamHandler;
    public final StreamHandlerImpl userAccelStreamHandler;

    public SensorsPlugin(SensorManager manager) {
        magnetometerStreamHandler = new StreamHandlerImpl(manager, Sensor.TYPE_MAGNETIC_FIELD);
        accelerometerStreamHandler = new StreamHandlerImpl(manager, Sensor.TYPE_ACCELEROMETER);
        gyroscopeStreamHandler = new StreamHandlerImpl(manager, Sensor.TYPE_GYROSCOPE);
        barometerStreamHandler = new StreamHandlerImpl(manager, Sensor.TYPE_PRESSURE);
        userAccelStreamHandler = new StreamHandlerImpl(manager, Sensor.TYPE_LINEAR_ACCELERATION);
    }
}
