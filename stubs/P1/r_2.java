// Stand-in for ExoPlayer's fragmented-MP4 Track (P1.r_2): its format and per-description encryption boxes.
package P1;

public final class r_2 {
    public final androidx.media3.common.Format g;
    public final s_2[] l;

    public r_2(androidx.media3.common.Format format, s_2[] encryptionBoxes) {
        this.g = format;
        this.l = encryptionBoxes;
    }
}
