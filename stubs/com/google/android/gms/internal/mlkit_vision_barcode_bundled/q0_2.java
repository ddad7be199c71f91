// Stand-in for protobuf-lite's ProtobufList (mlkit bundled copy, q0_2): a repeated field.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface q0_2 extends List<Object> {
}
