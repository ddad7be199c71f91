// Stand-in for protobuf-lite's Internal.ProtobufList (mlkit bundled copy): a repeated field.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface ProtobufList extends List<Object> {
}
