// Stand-in for CameraX's StreamSharing use case (W, obfuscated).
package W;

public class f_2 {
}
