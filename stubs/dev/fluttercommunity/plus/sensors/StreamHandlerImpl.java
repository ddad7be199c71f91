// Stand-in for sensors_plus's sensor stream: its sensor manager and sensor, its listener (null until listened to) and
// its sampling period in microseconds.
package dev.fluttercommunity.plus.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class StreamHandlerImpl {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public SensorEventListener sensorEventListener;
    public int samplingPeriod = 200000;

    StreamHandlerImpl(SensorManager sensorManager, int sensorType) {
        this.sensorManager = sensorManager;
        this.sensor = sensorManager.getDefaultSensor(sensorType);
    }
}
