// Stand-in for a media MIME type helper (media).
package media;

public final class MimeTypeUtil {
    public static boolean isImage(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
