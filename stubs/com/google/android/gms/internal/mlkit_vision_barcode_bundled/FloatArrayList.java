// Stand-in for protobuf-lite's FloatArrayList (mlkit bundled copy).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class FloatArrayList extends AbstractProtobufList implements FloatList {
    public void addFloat(float value) {
        add(value);
    }
}
