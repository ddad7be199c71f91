// Stand-in for mobile_scanner's image analysis result (barcode): the barcodes found.
package barcode;

import java.util.List;

public class ScanResult {
    public final List<?> barcodes;

    public ScanResult(List<?> barcodes) {
        this.barcodes = barcodes;
    }
}
