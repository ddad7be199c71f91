// Stand-in for ExoPlayer's TrackEncryptionBox: whether encrypted, per-sample IV size, constant IV.
package androidx.media3.extractor.mp4;

public final class TrackEncryptionBox {
    public final boolean isEncrypted;
    public final int perSampleIvSize;
    public final byte[] defaultInitializationVector;

    public TrackEncryptionBox(boolean isEncrypted, int perSampleIvSize, byte[] constantIv) {
        this.isEncrypted = isEncrypted;
        this.perSampleIvSize = perSampleIvSize;
        this.defaultInitializationVector = constantIv;
    }
}
