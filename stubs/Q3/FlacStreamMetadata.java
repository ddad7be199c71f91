// Stand-in for the FLAC stream metadata: only its identity is used.
package Q3;

public final class FlacStreamMetadata {
}
