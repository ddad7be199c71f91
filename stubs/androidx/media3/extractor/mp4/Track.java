// Stand-in for ExoPlayer's fragmented-MP4 Track: its format and per-description encryption boxes.
package androidx.media3.extractor.mp4;

public final class Track {
    public final Q0.o_2 format;
    public final TrackEncryptionBox[] sampleDescriptionEncryptionBoxes;

    public Track(Q0.o_2 format, TrackEncryptionBox[] encryptionBoxes) {
        this.format = format;
        this.sampleDescriptionEncryptionBoxes = encryptionBoxes;
    }
}
