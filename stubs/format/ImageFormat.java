// Stand-in for flutter_image_compress's format handler (format): decode, scale, rotate and compress through android.graphics.
package format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import java.io.OutputStream;

public class ImageFormat {
    private final Bitmap.CompressFormat type;

    public ImageFormat(Bitmap.CompressFormat type) {
        this.type = type;
    }

    // Scales down to fit minWidth x minHeight (never up), rotates by rotate degrees, then compresses.
    public void compress(Context context, byte[] bytes, OutputStream out, int minWidth, int minHeight,
                         int quality, int rotate, boolean keepExif, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) throw new IllegalArgumentException("undecodable image");
        float scale = Math.max(1f, Math.min(bitmap.getWidth() / (float) minWidth, bitmap.getHeight() / (float) minHeight));
        Matrix matrix = new Matrix();
        matrix.postScale(1f / scale, 1f / scale);
        matrix.postRotate(rotate);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (!result.compress(type, quality, out)) throw new IllegalStateException("compress failed");
    }
}
