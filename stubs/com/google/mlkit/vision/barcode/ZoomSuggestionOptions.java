// Stand-in for ML Kit's ZoomSuggestionOptions (com.google.mlkit.vision.barcode): its zoom callback type.
package com.google.mlkit.vision.barcode;

public class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float ratio);
    }
}
