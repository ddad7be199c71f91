// Stand-in for flutter_image_compress's format registry (registry): handlers by format index (0 JPEG, 1 PNG, 3 WebP).
package registry;

import android.graphics.Bitmap;
import format.ImageFormat;
import java.util.HashMap;
import java.util.Map;

public final class FormatRegistry {
    public static final Map<Integer, ImageFormat> formats = new HashMap<>();

    static {
        formats.put(0, new ImageFormat(Bitmap.CompressFormat.JPEG));
        formats.put(1, new ImageFormat(Bitmap.CompressFormat.PNG));
        formats.put(3, new ImageFormat(Bitmap.CompressFormat.WEBP));
    }
}
