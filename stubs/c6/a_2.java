// Stand-in for sensors_plus's plugin (c6.a_2): one stream per sensor, each with its sampling period and listener.
package c6;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class a_2 {
    public final Stream e0;
    public final Stream X;
    public final Stream Z;
    public final Stream f0;
    public final Stream Y;

    public a_2(SensorManager manager) {
        e0 = new Stream(manager, Sensor.TYPE_MAGNETIC_FIELD);
        X = new Stream(manager, Sensor.TYPE_ACCELEROMETER);
        Z = new Stream(manager, Sensor.TYPE_GYROSCOPE);
        f0 = new Stream(manager, Sensor.TYPE_PRESSURE);
        Y = new Stream(manager, Sensor.TYPE_LINEAR_ACCELERATION);
    }

    // A sensor stream: manager c, sensor x, listener w (null until listened to), period z in microseconds.
    public static class Stream {
        public final SensorManager c;
        public final Sensor x;
        public SensorEventListener w;
        public int z = 200000;

        Stream(SensorManager c, int type) {
            this.c = c;
            this.x = c.getDefaultSensor(type);
        }
    }
}
