// Stand-in for Camera2's device state callback wrapper (camera2): holds the wrapped CameraDevice.StateCallback.
package camera2;

public final class DeviceCallbackWrapper {
    public final Object callback;

    public DeviceCallbackWrapper(Object callback) {
        this.callback = callback;
    }
}
