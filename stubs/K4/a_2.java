// Stand-in for the second media library copy's extractor output holder (K4.a_2): only its type is used.
package K4;

public interface a_2 {
}
