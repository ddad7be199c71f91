// Stand-in for ExoPlayer's ExtractorInput (v1.j_2): only its type is used.
package v1;

public interface j_2 {
}
