// Stand-in for the second media library copy's Format (L3.Format).
package L3;

public class Format {
}
