// Stand-in for ExoPlayer's TrackEncryptionBox (P1.s_2): whether encrypted, per-sample IV size, constant IV.
package P1;

public final class s_2 {
    public final boolean a;
    public final int d;
    public final byte[] e;

    public s_2(boolean isEncrypted, int perSampleIvSize, byte[] constantIv) {
        this.a = isEncrypted;
        this.d = perSampleIvSize;
        this.e = constantIv;
    }
}
