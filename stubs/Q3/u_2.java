// Stand-in for the second media library copy's SeekMap (Q3.u_2): only its type is used.
package Q3;

public interface u_2 {
}
