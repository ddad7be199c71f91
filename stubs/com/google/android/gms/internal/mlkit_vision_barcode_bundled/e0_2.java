// Stand-in for protobuf-lite's FloatArrayList (mlkit bundled copy, e0_2).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class e0_2 extends AbstractProtobufList implements o0_2 {
    public void e(float value) {
        add(value);
    }
}
