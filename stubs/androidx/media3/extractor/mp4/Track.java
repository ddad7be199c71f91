// Stand-in for ExoPlayer's fragmented-MP4 Track: its format and per-description encryption boxes.
package androidx.media3.extractor.mp4;

public final class Track {
    public final androidx.media3.common.Format format;
    public final TrackEncryptionBox[] sampleDescriptionEncryptionBoxes;

    public Track(androidx.media3.common.Format format, TrackEncryptionBox[] encryptionBoxes) {
        this.format = format;
        this.sampleDescriptionEncryptionBoxes = encryptionBoxes;
    }
}
