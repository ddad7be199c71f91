// Stand-in for protobuf-lite's Internal.IntList (mlkit bundled copy): a repeated enum field; only its type is used.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface IntList {
}
