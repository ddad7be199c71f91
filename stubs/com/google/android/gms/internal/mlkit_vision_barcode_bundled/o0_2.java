// Stand-in for protobuf-lite's FloatList (mlkit bundled copy, o0_2).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface o0_2 extends q0_2 {
}
