// Stand-in for CameraX's CameraXExecutors (androidx.camera.core.impl.utils.executor): hands out the shared direct executor.
package androidx.camera.core.impl.utils.executor;

public final class CameraXExecutors {
    private static final DirectExecutor DIRECT = new DirectExecutor();

    public static DirectExecutor directExecutor() {
        return DIRECT;
    }
}
