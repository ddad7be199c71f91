// Stand-in for CameraX's CaptureSessionOnClosedNotCalledQuirk: a device quirk marker, looked up by class in a quirk registry.
package androidx.camera.camera2.internal.compat.quirk;

public final class CaptureSessionOnClosedNotCalledQuirk {
}
