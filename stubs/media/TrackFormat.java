// Stand-in for a media track format (media): its MIME type.
package media;

public class TrackFormat {
    public final String mimeType;

    public TrackFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
