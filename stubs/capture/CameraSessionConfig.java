// Stand-in for CameraX's session configuration (capture), passed to a request's error callback.
package capture;

public class CameraSessionConfig {
}
