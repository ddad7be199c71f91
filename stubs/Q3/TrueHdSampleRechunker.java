// Stand-in for the TrueHD sample rechunker: only its creation is used.
package Q3;

public final class TrueHdSampleRechunker {
    public TrueHdSampleRechunker(int kind) {
    }
}
