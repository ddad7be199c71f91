// Stand-in for mobile_scanner's MobileScannerHandler (dev.steenbakker.mobile_scanner): records zoom, errors and barcodes; answers results.
package dev.steenbakker.mobile_scanner;

import barcode.ScanResult;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike mobile_scanner, errors and barcodes only go into events, never to an event channel.
 */
public class MobileScannerHandler {
    public float zoom = 1f;
    public final List<Object> events = new ArrayList<>();

    public static boolean e(MobileScannerHandler handler, float ratio) {
        handler.zoom = ratio;
        return true;
    }

    public static void f(MobileScannerHandler handler, String error) {
        handler.events.add(error);
    }

    public static void g(MobileScannerHandler handler, List<?> barcodes) {
        handler.events.add(barcodes);
    }

    public static void h(MethodChannel.Result result, ScanResult scan) {
        result.success(scan.barcodes);
    }

    public static void k(MethodChannel.Result result, Exception e) {
        result.error("MOBILE_SCANNER_GENERIC_ERROR", e.getMessage(), null);
    }
}
