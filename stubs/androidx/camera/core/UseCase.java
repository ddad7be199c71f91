// Stand-in for CameraX's UseCase (androidx.camera.core), the type of the extensions placeholder use case.
package androidx.camera.core;

public class UseCase {
}
