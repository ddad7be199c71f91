// Stand-in for the second media library copy's ExtractorInput (Q3.i_2): only its type is used.
package Q3;

public interface i_2 {
}
