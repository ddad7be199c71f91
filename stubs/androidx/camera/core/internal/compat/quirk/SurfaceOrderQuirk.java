// Stand-in for CameraX's SurfaceOrderQuirk: a device quirk marker, looked up by class in a quirk registry.
package androidx.camera.core.internal.compat.quirk;

public final class SurfaceOrderQuirk {
}
