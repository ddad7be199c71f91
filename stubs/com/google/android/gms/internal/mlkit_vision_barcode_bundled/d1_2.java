// Stand-in for a protobuf-lite repeated-field type (mlkit bundled copy, d1_2): only its type is used.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface d1_2 {
}
