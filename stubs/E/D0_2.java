// Stand-in for CameraX's extensions placeholder use case (E, obfuscated).
package E;

public class D0_2 {
}
