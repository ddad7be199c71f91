// Stand-in for ExoPlayer's extractor output holder (r1.a_2): only its type is used.
package r1;

public interface a_2 {
}
