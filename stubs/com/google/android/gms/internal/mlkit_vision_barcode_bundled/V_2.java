// Stand-in for protobuf-lite's ByteString (mlkit bundled copy, V_2): an immutable byte sequence; v is the empty one.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class V_2 {
    public static final V_2 v = new V_2(new byte[0]);
    private final byte[] bytes;

    public V_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
