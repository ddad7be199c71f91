// Stand-in for CameraX's surface provider (E.m0_2): answers a surface request.
package E;

public interface m0_2 {
    void f(z0_2 request);
}
