// Stand-in for protobuf-lite's Internal.FloatList (mlkit bundled copy).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface FloatList extends ProtobufList {
}
