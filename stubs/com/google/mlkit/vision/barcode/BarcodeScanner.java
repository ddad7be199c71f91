// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit.vision.barcode): closable.
package com.google.mlkit.vision.barcode;

public class BarcodeScanner {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
