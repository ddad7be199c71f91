// Stand-in for ExoPlayer's SeekMap (v1.w_2): only its type is used.
package v1;

public interface w_2 {
}
