// Stand-in for protobuf-lite's MessageLiteOrBuilder (mlkit bundled copy): marks messages and builders.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface MessageLiteOrBuilder {
}
