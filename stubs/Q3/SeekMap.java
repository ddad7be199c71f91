// Stand-in for the second media library copy's SeekMap: only its type is used.
package Q3;

public interface SeekMap {
}
