// Stand-in for ExoPlayer's ExtractorsFactory (v1.A_2): only its type is used.
package v1;

public interface A_2 {
}
