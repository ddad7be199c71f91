// Stand-in for flutter_image_compress's compress call (compress): the method call and its reply.
package compress;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ImageCompressCall {
    public final MethodCall call;
    private final MethodChannel.Result result;

    public ImageCompressCall(MethodCall call, MethodChannel.Result result) {
        this.call = call;
        this.result = result;
    }

    public void reply(Object value) {
        result.success(value);
    }
}
